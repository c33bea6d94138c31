package bof.index;

import bof.framework.IModule;

import java.io.IOException;
import java.util.List;

/**
 * 全文搜索引擎对外调用的接口
 */
public interface IIndexService extends IModule {

    /**
     * 设置索引存储的路径，手工设置索引存储路径此方法一般不用调用，而是通过配置文件来设置索引存储位置
     */
    void setIndexDirectory(String indexDirectory) throws IOException;
    
    /**
     * 获取索引存储的路径，如果索引路径目录下有文件，这认为可用，否则为无效路径
     */
    String getIndexDirectory() throws IOException;
    
    /**
     * 获取索引的状态
     */
    IndexStatus getIndexStatus();
    
    /**
     * This marks whether a full rebuild is in progress, which getIndexStatus reports as
     * REINDEXING.
     */
    void setReindexing(boolean isReindexing);

    /**
     * 清楚索引全部内容，IsFullVersion为true时，导出和导入时 这方法用来删除所有
     * 
     * @throws IOException
     */
    void cleanIndex() throws IOException;

    /**
     * 清空本次登录用户手工增加的索引 IsFullVersion为true时，导出和导入时 这方法用来删除所有
     * 
     * @throws IOException
     */
    boolean cleanManualIndex() throws IOException;

    /**
     * 在索引中增加一个索引记录
     * 
     * @param doc
     *            索引记录
     * @throws IOException
     */
    void addDocument(IDocument doc) throws IOException;

    /**
     * 让文件增加多个索引
     *
     * @param docs
     *            索引记录列表
     * @throws IOException
     */
    void addDocuments(List<IDocument> docs) throws IOException;

    /**
     * 删除文件的所有索引
     *
     * @param fileID
     *            要删除的索引对应的文件ID名
     * @throws IOException
     */
    void deleteDocument(String fileID) throws IOException;

    /**
     * 让文件删除多个索引
     *
     * @param docs
     *            索引记录列表
     * @throws IOException
     */
    void deleteDocuments(List<IDocument> docs) throws IOException;

    /**
     * 提交索引，此方法重要：当索引中某些文档需要删除或者增加后，需要提交后才能真正的生效
     *
     * @throws IOException
     */
    void commit() throws IOException;

    /**
     * 根据ID列表和关键
     *
     * @params visibleFolders 文件夹ID列表
     * @params keyword 关键字
     * @params fieldName 需要检索的域
     */
    List<IDocument> searchByKeywords(String keyword, List<String> visibleFolders, String fieldName,
                                   int loopMax, int loopLimit) throws IOException;
    
    /**
     *
     * 根据fieldName 的值 查询出Document 快速查询方式，效率较高
     *
     * @param fieldName 查找的域名
     * @param fieldValue 查找的类型
     */
    List<IDocument> searchByFieldValue(String fieldName, String fieldValue) throws IOException;

    /**
     * 查询预览 给出关键字，给出一个按related排序的，命中关键字最多（域里包含关键字的数量）的若干关联文件ID
     * 
     * @param searchField
     *            关键字,由一个字符串组成, 如果里面有or and则做为多个关键字进行处理,如果需要严格的检索条件,需要在参数里用空格隔开
     *            可以写成类似Lucene的查询条件
     * 
     * @param structedSearchFields
     *            查找的域名
     * @param relatedFileGUID
     *            上级目录范围
     * @return 文件GUID的列表
     */
    List<String> presearch(String searchField, List<String> structedSearchFields,
                               String relatedFileGUID) throws IOException;

    /**
     * 根据ID查询出Document
     *
     * @param docID
     *            document的ID
     * @return 搜索到的document
     */
    IDocument searchDocumentById(String docID) throws IOException;

    /**
     * 搜索该对象使用的所有引用对象
     *
     * @param doc
     *            需要搜索的对象
     * @param fields
     *            需要搜索的域
     * @param isFileSearch
     *            是否文件搜索
     * @return
     */
    List<IDocument> searchByReferenced(IDocument doc, List<String> fields, boolean isFileSearch) throws IOException;

    /**
     * 搜索引用该对象的所有对象
     *
     * @return
     */
    List<IDocument> searchReferringTo(IDocument doc, List<String> fields, boolean isFileSearch) throws IOException;

    /**
     * 添加索引指令，由索引队列服务进行处理
     *
     * @param indexCmd
     * @throws InterruptedException
     */
    void addCommand(IIndexCommand indexCmd) throws InterruptedException;

    /**
     * 获取重建索引进度 返回一个在 (0,100)之间的进度。($)
     *
     * @return
     */
    double getRebuildIndexProgress();
}
