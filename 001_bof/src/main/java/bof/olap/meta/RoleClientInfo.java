/*
 * Package-private holder for a role's id and name.
 */
package bof.olap.meta;

class RoleClientInfo {
	private String id;
	private String name; 
}
