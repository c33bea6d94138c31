package bof.catalogtree.auth;

import bof.catalogtree.ICatalogElement;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletContext;

/**
 * 功能：目录元素权限控制
 */
public interface IResourcePermissionAuthorization
{
	/**
	 * 允许使用该资源
	 */
	int ACCESS_ALLOW = 1;
	/**
	 * 不允许使用该资源
	 */
	int ACCESS_DENY = 2;
	/**
	 * 使用平台的默认处理逻辑进行处理
	 */
	int ACCESS_USE_BIOFFICE_DEFAULT = 3;

	/**
	 * 服务初始化
	 * @param servletContext servletContext
	 * @throws IOException IOException
	 */
	void config(ServletContext servletContext) throws IOException;

	/**
	 * 标识该二次开发逻辑是否可以获取当前资源的权限。
	 * 例如针对某些扩展资源，只支持处理仪表盘
	 * @param rootItem 资源
	 * @return 如果可以处理，则返回true
	 */
	boolean shallValidate(ICatalogElement rootItem);

	/**
	 * 计算用户具有的权限
	 * @param userId 用户ID
	 * @param action 用户正在执行的操作
	 * @param itemPath 目录元素路径
	 * @return 取值只能取ACCESS_ALLOW,ACCESS_DENY,ACCESS_USE_BIOFFICE_DEFAULT
	 */
	int isAccessible(String userId, String action, List<ICatalogElement> itemPath);
}
