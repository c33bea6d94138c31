/*
 * Declares security checks at two levels: function access by FunctionType per user, and resource
 * access by PurviewType on ISecurityResource objects. It includes filtering lists, granting
 * permissions, changing owners, and reading assigned or all permissions.
 */
package bof.catalogtree;

import bof.framework.IModule;

import java.util.List;

public interface ISecurityModule extends IModule
{
	void assertFunctionAccessible(FunctionType functionType);

	List<FunctionType> getAccessibleFunctions(String userId);

	void grantFunctionAccessible(String userId, List<FunctionType> functionTypes);

	<T extends ISecurityResource> List<T> filterResource(List<T> resultList, PurviewType purviewType);

	boolean isResourceAccessible(ISecurityResource securityResource, PurviewType purviewType);

	void assertResourceAccessible(ISecurityResource securityResource, PurviewType purviewType);

	void grantPermission(ISecurityResource securityResource, IResourcePermission permission);

	void updateOwner(ISecurityResource resource, IAssignee owner);

	IResourcePermission getAssignedPermission(ISecurityResource resource);

	IResourcePermission getAllPermission(ISecurityResource resource);

}
