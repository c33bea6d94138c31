/*
 * A resource the security module checks: id, labels, a folder flag and its assigned permissions as
 * XML.
 */
package bof.catalogtree;

public interface ISecurityResource
{
	boolean isFolder();

	String getId();

	String getName();

	String getAlias();

	String getAssignedPermissionXML();
}
