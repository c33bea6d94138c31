package bof.index;

/**
 * 搜索索引指令类型
 */
public enum IndexCommandType {
    /**
     * 重新建立索引的开始
     */
    REBUILD_INDEX_BEGIN,

    /**
     * 重新建立索引的文件计数
     */
    REBUILD_INDEX_COUNT,

    /**
     * 重新建立索引的结束
     */
    REBUILD_INDEX_END,

    /**
     * 全部重新索引
     */
    REBUILD_INDEX,

    /** 清除索引内容 */
    CLEAN_INDEX,

    /** 清除手工添加的索引内容。 */
    CLEAN_MANUAL_INDEX,

    /** 删除指定索引 */
    DELETE_DOCUMENT,

    /** 手工添加索引 */
    ADD_DOCUMENT,

    /** 未知命令 */
    UNKNOWN
}
