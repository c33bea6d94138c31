/*
 * Declares the catalog tree service: typed elements addressed by string id, with registration of
 * per-type DAOs and of importers, exporters, duplicators and listeners. It also covers navigation,
 * search, creation, update, move, delete, ordering and per-element permissions. In this package
 * Duplicator, Exporter and Importer reach the tree only through this interface, and each uses a
 * small part of it. Duplicator saves through getDAO before it calls duplicateCatalogElement.
 * Exporter climbs the tree with getParentCatalogElement. Importer descends from getRootElements
 * and creates any missing folders.
 */
package bof.catalogtree;

import bof.framework.IModule;
import bof.repository.AbstractDAO;
import bof.repository.IResource;

import java.util.List;

import org.w3c.dom.Element;

public interface ICatalogTreeModule extends IModule
{
	/**
	 * Duplicator looks DAOs up with ICatalogElement.getType through getDAO, so register them under
	 * those same type strings.
	 */
	void registerDAO(String elementType, AbstractDAO dao);

	void registerCascadeDeleteDAO(String elementType, AbstractDAO dao);

	void registerNonChildElementType(String elementType);

	void registerFolderType(String type);

	/**
	 * Registers an Importer and an Exporter together.
	 */
	void registerExporter(Importer importer, Exporter exporter);

	void registerExporter(IExportSessions exportSessions);

	/**
	 * Importer.mkdirs starts its name-by-name folder search from this list.
	 */
	List<? extends ICatalogElement> getRootElements();

	List<? extends ICatalogElement> getChildElements(String id);

	List<? extends ICatalogElement> getChildElementsWithPurviewType(String id, String highPurviewType);

	/**
	 * Importer.mkdirs descends with this call and compares each returned element's name.
	 */
	List<? extends ICatalogElement> getAllChildren(String id);

	/**
	 * Exporter.buildAttributes calls this repeatedly and stops at null, so it must return null
	 * above the topmost element.
	 */
	ICatalogElement getParentCatalogElement(String id);

	ICatalogElement getCatalogElementById(String id);

	ICatalogElement getChildElementByName(String parentId, String name);

	ICatalogElement getChildElementByType(String parentId, String type);

	ICatalogElement getChildElementById(String parentId, String id);

	ICatalogElement getResourceNodeById(String id);

	boolean hasDuplicateName(String parentId, String name, String type);

	boolean hasDuplicateNameExceptOne(String parentId, String name, String id);

	ICatalogElement createResourceNode(String parentId, IResource resource, String type, int order);

	ICatalogElement createResourceNode(String parentId, IResource resource, String type);
	
	/**
	 * Importer.mkdirs passes the alias from path2, an empty desc, a null customImage and false for
	 * hiddenInBrowse. It then uses the returned element's id as the next parent.
	 */
	ICatalogElement createFolder(String parentId, String name, String alias, String desc,	String customImage,boolean hiddenInBrowse);

	void updateCatalogElement(String id, String name, String alias);

	void updateCatalogElementEx(String id, String name, String alias, boolean hiddenInBrowse);

	void updateCatalogElementImage(String id, String customImage);

	void deleteCatalogElement(String id);

	void deleteCatalogElementWithoutCheck(String id);

	void updateCatalogElementExOther(String id, String name, String alias, boolean hiddenInBrowse, String customImage, boolean hasChild);

	void updateCatalogElementExtended(String id, String extended);

	IResourcePermission getAssignedPermissions(String id);

	List<? extends IResourcePermissionItem> getInheritedPermissions(String id);

	List<? extends IResourcePermissionItem> getInheritedPermissionsByRole(String roleId, String purviewType);

	void assertAccessible(String id, PurviewType purviewType);

	void setAssignedPermissions(String id, boolean ownerInherited, List<? extends IResourcePermissionItem> permissionItems);

	void setOwner(String id, String assigneeId, AssigneeType assigneeType);

	void setAssignedPermissionByUser(String userId, String userId2, String purviewType, boolean isFolder, String applyToScope);

	void setAssignedPermissionByRole(String roleId, String roleId2, String purviewType, boolean isFolder, String applyToScope);

	void setAssignedPermissionByGroup(String groupId, String groupId2, String purviewType, boolean isFolder, String applyToScope, boolean isAllMember);

	void changeOrder(String id, int newOrder);

	boolean isAccessible(String id, PurviewType purviewType);
	
	boolean isCatalogElementAccessible(String resourceId, String purview);

	ResourceStatus getResourceTreeNodeStatus(String id);

	void updateResourceTreeNodeStatus(String id, ResourceStatus status);

	void moveCatalogElement(String id, String toParentId);

	void clearCache();

	ICatalogElement createCatalogElement(String parentId, String type, String name, String alias, String desc,
			int order, String customImage);

	void changeCatalogElementType(String id, String type);

	/**
	 * Duplicator puts this path into the detail of a folder-clash error.
	 */
	String getCatalogElementFullPath(String id);

	List<? extends ICatalogElement> getCatalogElementPath(String id);

	List<? extends ICatalogElement> getCatalogElementByName(String name);

	List<String> getPurviewTypes(String type);

	List<List<String>> getPurviewTypeOrders(String type);

	public void changeChildrenOrders(String parentId, List<String> idArray);

	/**
	 * Returns the item type that Importer subclasses receive in accept and importResource.
	 */
	ImportResourceItem parseImportItem(String id, String type, String path, String path2, String alias,
			String customImage, String datasource, Element element);

	List<ICatalogSearchResult> searchCatalogTree(String parentId, String keyword);
	ICatalogSearchResult getSearchResultByElementId(String id);

	List getBusinessViewCatalogTreeByProcedureId(String procedureId, String procedureName);

	List<? extends ICatalogElement> getOperableChildElements(String id);

	List<? extends ICatalogElement> getOperableChildElementsWithPurviewType(String id, String highPurviewType);

	List<? extends ICatalogElement> getAllElements();

	IResourcePermissionItem getAssignedPermissionItemByRole(String roleId, String purviewType);

	IResourcePermissionItem getInheritedPermissionItemByRole(String roleId, String purviewType);

	boolean canInherited(String id);

	<T extends IResource> List<T> orderResource(List<T> resultList);

	void checkDuplicateName(String parentId, String name, String id);

	void registerGetRelyResource(String type, IGetRelyResource getRelyResource);

	List<? extends ICatalogElement> getAllChildrenIgnorePurview(String id);

	List<? extends ICatalogElement> getCatalogElementByType(String relType);

	void addDocument(String address);

	void deleteDocument(String address);

	void initDescendants(String sql);

	ICatalogElement getParentElement(ICatalogElement catalogElement);

	void updateCatalogElementType(String id, String type);

	void changeParentElement(String id, String parentId);

	/**
	 * Listeners receive the ICatalogTreeListener callbacks.
	 */
	void addCatalogTreeListener(ICatalogTreeListener listener);
	
	/**
	 * IDragListener.canDrag is asked about a node and a drop target.
	 */
	void addDragListener(IDragListener listener);

	void removeDragListener(IDragListener listener);
	
	void updateCatalogElementProperty(String id, String alias, String folderName, String tableName);
	
	List<ICatalogSearchResult> serchCatalogElementLikeAlias(String elementType, String alias);
	
	List<ICatalogSearchResult> serchCatalogElementByAlias(String elementType, String alias);

	/**
	 * Each Duplicator subclass registered here declares through accept which elements it handles.
	 */
	void registerDuplicator(Duplicator duplicator);

	void registerCascadeDuplicator(CascadeDuplicator cascadeDuplicator);

	/**
	 * Duplicator.duplicateSimpleResource calls load, save and delete on the DAO returned for the
	 * source element's type.
	 */
	AbstractDAO getDAO(String type);
	
	/**
	 * Called after the cloned entity has been saved. A BOFException here makes Duplicator delete
	 * that entity, and the error code name CATALOG_DUPLICATE_FOLDER is treated as a folder clash.
	 */
	ICatalogElement duplicateCatalogElement(ICatalogElement toElement, ICatalogElement srcElement, String id, String name, String alias, String desc);
	
	/**
	 * Duplicator.duplicateChildElements forwards to this unchanged.
	 */
	void duplicateChildElements(ICatalogElement toElement, ICatalogElement srcElement);
}
