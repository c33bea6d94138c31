/*
 * One grant: assignee, purview type, apply-to scope and the groupDescend flag.
 */
package bof.catalogtree;

public interface IResourcePermissionItem
{
	IAssignee getAssignee();

	boolean isGroupDescend();

	PermissionApplyToScope getPermissionApplyToScope();

	PurviewType getPurviewType();
}
