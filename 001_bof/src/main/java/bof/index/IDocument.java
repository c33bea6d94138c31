/*
 * Read-only view of one indexed document: identifying strings, its content, path and type, and an
 * integer sort order.
 */
package bof.index;

/**
 * 索引中的一个文档，即一个被索引的资源
 */
public interface IDocument {
	String getId();

	String getName();

	String getAlias();

	String getContent();

	String getDesc();

	int getDocOrder();

	String getFlag();

	String getPath();

	String getType();

	String getAffid();

	String getRefid();
}
