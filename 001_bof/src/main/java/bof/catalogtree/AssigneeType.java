/*
 * Enumerates the kinds of principal a permission or owner can name: user, role or group.
 */
package bof.catalogtree;

public enum AssigneeType
{
	USER, ROLE, GROUP;
}
