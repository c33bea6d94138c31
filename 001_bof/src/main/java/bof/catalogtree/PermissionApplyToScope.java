/*
 * Scopes a permission item can apply to: none, folders and files, folders only, or files only.
 */
package bof.catalogtree;

public enum PermissionApplyToScope
{
	NONE, FOLDER_FILE, FOLDER_ONLY, FILE_ONLY
}
