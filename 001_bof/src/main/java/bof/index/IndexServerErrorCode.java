/*
 * Index-server error codes whose text comes from a message bundle rather than the constant name.
 */
package bof.index;

import bof.util.MessageHelper;

/**
 * 错误码
 * 
 */
public enum IndexServerErrorCode {
    /** 未知错误。 */
    UNKNOWN_ERROR,

    /** 非法索引存储目录。 */
    INDEX_DIRECTORY_INVALID,

    /** 重建索引系统正在运行 */
    REBUILD_INDEX_IS_RUNNING,

    /** 索引器未开始初始化,当作未初始化处理。 */
    INDEX_NOT_INIT,

    /** 参数取值错误。 */
    PARAMETER_VALUE_INVALID,

    /** 命令执行失败。 */
    CMD_EXECUTE_FAILED,

    /** IndexWriter未初始化。 */
    INDEX_WRITER_IS_NULL,

    /** IndexSearcher未初始化 。 */
    INDEX_SEARCHER_IS_NULL,

    /** 索引目录初始化失败 。 */
    INDEX_DIRECTORY_INIT_FAILED;

    private static final MessageHelper helper = MessageHelper.getInstance(IndexServerErrorCode.class);

    @Override
    public String toString() {
        // The lookup key is the constant's name, e.g. INDEX_NOT_INIT, so renaming a constant
        // changes which message is found.
        return helper.getMessage(this.name());
    }
}
