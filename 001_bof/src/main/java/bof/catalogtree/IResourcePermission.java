/*
 * Permissions assigned to one resource: an inheritance flag, the owner and the permission items.
 */
package bof.catalogtree;

import java.util.List;

public interface IResourcePermission
{
	boolean isInherited();

	IAssignee getOwner();

	List<? extends IResourcePermissionItem> getPermissionItems();
}
