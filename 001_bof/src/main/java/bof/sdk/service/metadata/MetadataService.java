/*
 * Builds display trees of reference relations for a resource, using a dynamic proxy that forwards
 * IMetadataModule calls to the remote MetadataService. searchByReferenced and searchReferringTo
 * fetch the documents directly related to resId and skip resId itself. They turn each remaining
 * document into a node through a builder that, when recursive is set, queries again for that
 * node's id and recurses. A child whose id already lies on the path to the root is skipped, which
 * stops cycles. The root is a placeholder holding only resId and is never returned; the result is
 * its children.
 */
package bof.sdk.service.metadata;

import bof.index.IDocument;
import bof.metadata.IMetadataModule;
import bof.metadata.assist.CategoryResource;
import bof.sdk.ClientConnector;
import bof.sdk.RemoteInvocationHandler;
import bof.util.StringUtil;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 元数据服务
 */
public class MetadataService {

	private ClientConnector clientConnector;

	/**
	 * Proxy through which every metadata query in this class is sent; it is created once in the
	 * constructor.
	 */
	private IMetadataModule metadataModule = null;

	/**
	 * 构造Service的方法
	 * 
	 * @param conn
	 *            连接器
	 */
	public MetadataService(ClientConnector conn) {
		this.clientConnector = conn;

		// 通过代理将IMetadataModule的调用转发到服务端的MetadataService
		this.metadataModule = (IMetadataModule) Proxy.newProxyInstance(
				IMetadataModule.class.getClassLoader(),
				new Class[] { IMetadataModule.class },
				new RemoteInvocationHandler(conn, "MetadataService"));
	}

	/**
	 * 根据资源ID查询被引用关系,返回需要展示的树形节点.
	 * 
	 * @param resId
	 *            资源ID
	 * @param recursive
	 *            是否递归
	 * @return 被引用关系向上追溯的树形节点列表
	 */
	public List<DocumentTreeNode> searchByReferenced(String resId,
			boolean recursive) {
		// Only the id is filled in; the query resource's other four fields are null.
		CategoryResource res = new CategoryResource(resId, null, null, null,
				null);
		List<IDocument> documents = this.metadataModule
				.searchByReferencedRecursive(res, null, false);
		List<DocumentTreeNode> treeNodes = new ArrayList<DocumentTreeNode>();
		// The placeholder root gives top-level nodes a parent, so getAncestors includes resId; a
		// chain leading back to resId then stops. For example, if A is referenced by B and B by A,
		// A's tree holds B, and B's child A is skipped.
		DocumentTreeNode root = new DocumentTreeNode();
		root.setId(resId);
		// 遍历所有直接节点，对每个节点调用递归函数构建子树
		for (IDocument doc : documents) {
			// The server may list the resource itself among the results; it is left out of the
			// tree.
			if (StringUtil.equals(resId, doc.getId())) {
				continue;
			}
			treeNodes.add(buildReferencedDocumentTreeNode(root, doc, recursive));
		}
		return treeNodes;
	}

	//递归函数
	private DocumentTreeNode buildReferencedDocumentTreeNode(
			DocumentTreeNode parent, IDocument doc, boolean recursive) {
		DocumentTreeNode treeNode = new DocumentTreeNode();
		treeNode.setId(doc.getId());
		treeNode.setName(doc.getName());
		treeNode.setAlias(doc.getAlias());
		treeNode.setContent(doc.getContent());
		treeNode.setDesc(doc.getDesc());
		treeNode.setDocOrder(doc.getDocOrder());
		treeNode.setFlag(doc.getFlag());
		treeNode.setPath(doc.getPath());
		treeNode.setType(doc.getType());
		treeNode.setAffid(doc.getAffid());
		treeNode.setRefid(doc.getRefid());
		// The parent link must be set before getAncestors runs, or the path set would hold only
		// this node's id.
		treeNode.setParent(parent);

		CategoryResource res = new CategoryResource(treeNode.getId(), null,
				null, null, null);
		// The set includes this node's own id, so a document related to itself is skipped as its
		// own child.
		Set<String> ancestors = getAncestors(treeNode);
		List<DocumentTreeNode> childrenNodes = new ArrayList<DocumentTreeNode>();
		// When recursive is false, the node still gets an empty, non-null children list.
		if (recursive) {
			List<IDocument> childrenDocs = this.metadataModule
					.searchByReferencedRecursive(res, null, false);
			for (IDocument childDoc : childrenDocs) {
				// 判断递归终止条件 如果已经在祖先中
				if(ancestors.contains(childDoc.getId())){
					continue;
				}
				// Only the current path is checked, not siblings, so a document reachable through
				// two branches is built once per branch, with its own remote query each time.
				childrenNodes.add(buildReferencedDocumentTreeNode(treeNode,
						childDoc, recursive));
			}
		}
		treeNode.setChildren(childrenNodes);
		return treeNode;
	}

	/**
	 * 获取当前资源的所有祖先资源ID
	 * 
	 * @param treeNode
	 *            资源树形节点
	 * @return 所有祖先资源ID
	 */
	private Set<String> getAncestors(DocumentTreeNode treeNode) {
		// A fresh set is built per call by walking parent links upward; for C under B under the
		// root A it returns {C, B, A}.
		Set<String> ancestors = new HashSet<String>();
		ancestors.add(treeNode.getId());
		DocumentTreeNode parent = treeNode.getParent();
		//递归噢！
		if (parent != null) {
			ancestors.addAll(getAncestors(parent));
		}
		return ancestors;
	}

	/**
	 * 根据资源ID查询引用到关系,返回需要展示的树形节点.
	 * 
	 * @param resId
	 *            资源ID
	 * @param recursive
	 *            是否递归
	 * @return 引用到关系向上追溯的树形节点列表
	 */
	public List<DocumentTreeNode> searchReferringTo(String resId,
			boolean recursive) {
		// Works like searchByReferenced but follows references in the other direction through
		// searchReferringToRecursive.
		CategoryResource res = new CategoryResource(resId, null, null, null,
				null);
		List<IDocument> documents = this.metadataModule
				.searchReferringToRecursive(res, null, false);
		List<DocumentTreeNode> treeNodes = new ArrayList<DocumentTreeNode>();
		DocumentTreeNode root = new DocumentTreeNode();
		root.setId(resId);
		for (IDocument doc : documents) {
			if (StringUtil.equals(resId, doc.getId())) {
				continue;
			}
			treeNodes.add(buildReferringToDocumentTreeNode(root, doc, recursive));
		}
		return treeNodes;
	}

	/**
	 * Mirrors buildReferencedDocumentTreeNode, with the same field copy and ancestor check, but
	 * fetches children through searchReferringToRecursive.
	 */
	private DocumentTreeNode buildReferringToDocumentTreeNode(
			DocumentTreeNode parent, IDocument doc, boolean recursive) {
		DocumentTreeNode treeNode = new DocumentTreeNode();
		treeNode.setId(doc.getId());
		treeNode.setName(doc.getName());
		treeNode.setAlias(doc.getAlias());
		treeNode.setContent(doc.getContent());
		treeNode.setDesc(doc.getDesc());
		treeNode.setDocOrder(doc.getDocOrder());
		treeNode.setFlag(doc.getFlag());
		treeNode.setPath(doc.getPath());
		treeNode.setType(doc.getType());
		treeNode.setAffid(doc.getAffid());
		treeNode.setRefid(doc.getRefid());
		treeNode.setParent(parent);

		CategoryResource res = new CategoryResource(treeNode.getId(), null,
				null, null, null);
		Set<String> ancestors = getAncestors(treeNode);
		List<DocumentTreeNode> childrenNodes = new ArrayList<DocumentTreeNode>();
		if (recursive) {
			List<IDocument> childrenDocs = this.metadataModule
					.searchReferringToRecursive(res, null, false);
			for (IDocument childDoc : childrenDocs) {
				// 判断递归终止条件 如果已经在祖先中
				if(ancestors.contains(childDoc.getId())){
					continue;
				}
				childrenNodes.add(buildReferringToDocumentTreeNode(treeNode,
						childDoc, recursive));
			}
		}
		treeNode.setChildren(childrenNodes);
		return treeNode;
	}

}
