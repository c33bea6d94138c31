/*
 * One role entry for a group or department grant, with a descend flag.
 */
package bof.usermanager;

import bof.user.IRole;

public interface IRoleForGroup {
	IRole getRole();

	boolean isDescend();

	String getRoleId();
}
