/*
 * Mutable IDocument implementation that also links into a tree through a parent reference and a
 * list of children. The IDocument getters return whatever the setters stored. The tree links are
 * independent of each other: setParent does not add the node to the parent's children, and
 * setChildren does not set the children's parent. Callers must set both sides to keep the tree
 * consistent.
 */
package bof.sdk.service.metadata;

import bof.index.IDocument;

import java.util.List;

/**
 * 引用关系树的节点：一个文档及其父节点和子节点
 */
public class DocumentTreeNode implements IDocument {
	private String id;
	private String name;
	private String alias;
	private String content;
	private String desc;
	private int docOrder;
	private String flag;
	private String path;
	private String type;
	private String affid;
	private String refid;
	/**
	 * Null for a root, and for any node whose parent was never set.
	 */
	private DocumentTreeNode parent;
	/**
	 * Null until setChildren runs; no empty list is created by default.
	 */
	private List<DocumentTreeNode> children;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public int getDocOrder() {
		return docOrder;
	}

	public void setDocOrder(int docOrder) {
		this.docOrder = docOrder;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getAffid() {
		return affid;
	}

	public void setAffid(String affid) {
		this.affid = affid;
	}

	public String getRefid() {
		return refid;
	}

	public void setRefid(String refid) {
		this.refid = refid;
	}

	public DocumentTreeNode getParent() {
		return parent;
	}

	public void setParent(DocumentTreeNode parent) {
		this.parent = parent;
	}

	public List<DocumentTreeNode> getChildren() {
		return children;
	}

	/**
	 * Stores the given list itself, so later changes to that list show through getChildren.
	 */
	public void setChildren(List<DocumentTreeNode> children) {
		this.children = children;
	}
}
