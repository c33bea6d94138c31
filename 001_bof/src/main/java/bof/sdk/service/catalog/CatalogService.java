package bof.sdk.service.catalog;

import bof.catalogtree.ICatalogElement;
import bof.catalogtree.ICatalogTreeModule;
import bof.catalogtree.IResourcePermission;
import bof.catalogtree.IResourcePermissionItem;
import bof.sdk.ClientConnector;
import bof.sdk.InvokeResult;
import bof.sdk.RemoteInvocationHandler;

import java.lang.reflect.Proxy;
import java.util.List;

/**
 * Catalog tree access for one connection. Most methods go through a dynamic proxy; URL link calls
 * use the connector directly.
 */
public class CatalogService {

    private ClientConnector clientConnector;
    private ICatalogTreeModule catalogHandler = null;

    public CatalogService(ClientConnector conn) {
        this.clientConnector = conn;
        // The proxy turns each ICatalogTreeModule call into a remote call named "CatalogService",
        // so method names and argument order must match the server side.
        catalogHandler = (ICatalogTreeModule) Proxy.newProxyInstance(ICatalogTreeModule.class.getClassLoader(),
                new Class[]{ICatalogTreeModule.class}, new RemoteInvocationHandler(conn, "CatalogService"));
    }

    /**
     * 验证用户是否有指定资源的访问权限
     *
     * @param elementId
     * @param type
     */
    public boolean isCatalogElementAccessible(String elementId, String type) {
        // Answers for the user who opened the connection, since no user is passed in.
        return this.catalogHandler.isCatalogElementAccessible(elementId, type);
    }

    /**
     * 获取目录树根结点
     *
     * @return 根结点列表
     */
    public List getRootElements() {
        // Returns a raw List; element type depends on what the remote side sends back.
        return this.catalogHandler.getRootElements();
    }

    /**
     * 获取目录树指定结点的子节点
     *
     * @param nodeId
     */
    public List<? extends ICatalogElement> getChildElements(String nodeId) {
        return this.catalogHandler.getChildElements(nodeId);
    }

    /**
     * 添加目录
     *
     * @param parentNodeId
     * @param name
     * @param alias
     * @param desc
     * @param type
     * @param hiddenInBrowse
     */
    public ICatalogElement createFolder(String parentNodeId, String name, String alias, String desc, String type,
                                        boolean hiddenInBrowse) {
        return this.catalogHandler.createFolder(parentNodeId, name, alias, desc, type, hiddenInBrowse);
    }

    /**
     * 创建目录树资源
     *
     * @param parentId
     * @param id
     * @param name
     * @param alias
     * @param desc
     * @param order
     * @param type
     */
    public ICatalogElement createCatalogElement(String parentId, String id, String name, String alias, String desc,
                                                int order, String type) {
        return this.catalogHandler.createCatalogElement(parentId, id, name, alias, desc, order, type);
    }

    /**
     * 按用户设置资源权限
     *
     * @param elementId
     * @param userId
     * @param type
     * @param inherited
     * @param permissionDescendType
     */
    public void setAssignedPermissionByUser(String elementId, String userId, String type, boolean inherited,
                                            String permissionDescendType) {
        this.catalogHandler.setAssignedPermissionByUser(elementId, userId, type, inherited, permissionDescendType);
    }

    /**
     * 按角色设置资源权限
     *
     * @param elementId
     * @param roleId
     * @param type
     * @param inherited
     * @param permissionDescendType
     */
    public void setAssignedPermissionByRole(String elementId, String roleId, String type, boolean inherited,
                                            String permissionDescendType) {
        this.catalogHandler.setAssignedPermissionByRole(elementId, roleId, type, inherited, permissionDescendType);
    }

    /**
     * 按用户组设置资源权限
     *
     * @param elementId
     * @param groupId
     * @param type
     * @param inherited
     * @param permissionDescendType
     * @param isGroupDescend
     */
    public void setAssignedPermissionByGroup(String elementId, String groupId, String type, boolean inherited,
                                             String permissionDescendType, boolean isGroupDescend) {
        // isGroupDescend is only available for group assignments; user and role variants take no
        // such flag.
        this.catalogHandler.setAssignedPermissionByGroup(elementId, groupId, type, inherited, permissionDescendType,
                isGroupDescend);
    }

    /**
     * 获取资源指派的权限
     *
     * @param resId
     */
    public IResourcePermission getAssignedPermissions(String resId) {
        return this.catalogHandler.getAssignedPermissions(resId);
    }

    /**
     * 获取资源继承的权限
     *
     * @param resId
     */
    public List<? extends IResourcePermissionItem> getInheritedPermissions(String resId) {
        return this.catalogHandler.getInheritedPermissions(resId);
    }

    /**
     * 根据目录树资源id获取目录树资源
     *
     * @param elementId
     */
    public ICatalogElement getCatalogElementById(String elementId) {
        return catalogHandler.getCatalogElementById(elementId);
    }

    /**
     * 根据资源类型获取目录树资源
     *
     * @param type
     */
    public List<? extends ICatalogElement> getCatalogElementByType(String type) {
        return catalogHandler.getCatalogElementByType(type);
    }

    /**
     * 创建URL链接
     *
     * @param parentFolderId 父目录ID
     * @param urlName        URL连接名称
     * @param urlAlias       URL连接别名
     * @param urlDesc        URL连接描述
     * @param url            URL连接地址
     * @param setting        设置
     */
    public String createURLLink(String parentFolderId, String urlName, String urlAlias,
                                String urlDesc, String url, String setting) {
        // Goes straight through the connector rather than the proxy because URL links belong to
        // the remote "UrlLinkService", not the catalog module.
        InvokeResult result = this.clientConnector.remoteInvoke("UrlLinkService", "createURLLink",
                new Object[]{parentFolderId, urlName, urlAlias, urlDesc, url, setting});
        // A null remote result is passed back as null; anything else is turned into its string
        // form, so non-String results still yield text.
        if (result.getResult() != null) {
            return result.getResult().toString();
        }
        return null;
    }

    /**
     * 更新URL链接
     *
     * @param urlID
     * @param urlAlias
     * @param urlDesc
     * @param url
     * @param setting
     */
    public void updateURLLink(String urlID, String urlAlias, String urlDesc, String url, String setting) {
        // The remote result is ignored, so the caller gets no sign of whether the update took
        // effect.
        this.clientConnector.remoteInvoke("UrlLinkService", "updateURLLink",
                new Object[]{urlID, urlAlias, urlDesc, url, setting});
    }

}
