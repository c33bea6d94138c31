package bof.metadata;

import bof.framework.IModule;
import bof.index.IDocument;
import bof.index.IndexStatus;
import bof.metadata.assist.CategoryResource;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface IMetadataModule extends IModule {
	/**
	 * A registered reference declares, through IReference.accept, which element types it handles.
	 */
	public void registerReference(IReference reference);

	public void setIndexDirectory(String indexPath);

	public String getIndexDirectory();

	public void rebuildAllIndex();

	// 增加一个单一对象内容文档
	public void addDocument(String uniqueId);

	/**
	 * This is the set form of addDocument; deleteDocuments mirrors deleteDocument the same way.
	 */
	public void addDocuments(Set<String> uniqueIds);

	// 删除一个单一对象内容文档
	public void deleteDocument(String uniqueId);

	public void deleteDocuments(Set<String> uniqueIds);
	
	public List<String> presearch(String key, List<String> types, String filterType);
	
	/**
	 * 返回需求值若干条	
	 * @param key 检索内容
	 * @param types 检索实体类型
	 * @param filterType 检索关键词排除类型
	 * @param startIndex 获取起始值
	 * @param size 获取数量 
	 * @return 需求值
	 */
	public List<IDocument> searchByKeywords(String key, List<String> types, String filterType, int startIndex, int size);

	public List<IDocument> searchByReferenced(CategoryResource object, List<String> types);

	public List<IDocument> searchByReferencedRecursive(CategoryResource object, List<String> types, boolean phd);

	public List<IDocument> searchReferringTo(CategoryResource object, List<String> types);

	public List<IDocument> searchReferringToRecursive(CategoryResource object, List<String> types, boolean phd);

	public boolean cleanManualIndex();

	public void setIndexServerUrl(String url);

	public List<List<String>> loadManualIndexData();

	public IndexStatus getIndexStatus();

	public List<List<String>> getFilterTypes(CategoryResource catalog);
	
	public void addCategoryResource(CategoryResource resource);
	
	public void addCategoryResources(List<CategoryResource> resources);
	
	/**
	 * 获取对象的相关信息，包含面积元素、相关元素相关信息
	 * 
	 * @param element
	 * @param types
	 * @return
	 */
	public List<IDocument> getAllRelated(CategoryResource element, List<String> types);

	/**
	 * 获取对象的相关信息，不含相关元素相关信息
	 * 
	 * @param element
	 * @param types
	 * @return
	 */
	public List<IDocument> getRelated(CategoryResource element, List<String> types);
	
	/**
	 * 获取索引重建的进度
	 * @return @String * 如果正常返回，是包含进度信息的标准的JSON格式的字符串，格式如下：
	 * <pre>
	 * {"total":6, //需要索引的对象个数
	 * "current":"12满意度",//当前正在索引的对象
	 * "counter":1 //索引的进度，可以根据这个值占total的比率，计算出进度}
	 * </pre>
	 * <br>
	 * 如果错误，返回格式：
	 * <pre>
	 * {"error":"xxxxx",//xxxx是错误的信息
	 * "stacktrace":"xxxxxx" //xxxx是错误的详细信息，因为有多行，因此是array格式
	 * }
	 * </pre>
	 * 
	 */
	public String getRebuildIndexProgress();
	
	/**
	 * These deletions qualify each id by element type. The map version holds one type per element
	 * id, since ids are its keys.
	 */
	public void deleteDocumentWithType(String elementId, String elementType);
	public void deleteDocumentsWithType(Map<String, String> elementIdAndTypes);

	/**
	 * This is paired by name with endAddCache; implementations of the pair must agree on what
	 * happens between the two calls.
	 */
	public void beginAddCache();
	
	public void endAddCache();

	/**
	 * 按类型重建索引
	 * @param types 需要重建的类型集合
	 */
	public void rebuildIndexByElementTypes(List<String> types);
	
	/**
	 *是否停用索引
	 * @return true 停用 　false　使用
	 */
	public boolean isDisableIndex();
	
	/**
	 * 设置是否停用该模块的索引功能(索引、搜索)
	 * 该功能可以在Vcube.config,配置文件中设置
	 * 同时显示的设置该标识的优先级高于配置文件，当显示设置了索引使用状态，将不再信任
	 * 配置文件中的设置
	 * @param disableIndex
	 */
	public void setDisableIndex(boolean disableIndex);
	
	/**
	 * 配置文件重载后，需要更新该标识
	 * 该标识作用与本地索引的使用状态，而不是索引服务配置的使用状态
	 * 此处重新刷新该值
	 */
	public void refreshDisableIndexFromConfigFile();
}
