package bof.index;

/**
 * 索引状态
 */
public enum IndexStatus {
	/** INVALID 未初始化 */
	INVALID,
	/** EMPTY 空索引 */
	EMPTY,
	/** REINDEXING 索引重建中 */
	REINDEXING,
	/** AVAILABLE 正常 */
	AVAILABLE;
}
