/*
 * Pairs a group with the role entries attached to it.
 */
package bof.usermanager;

import bof.user.IGroup;

import java.util.List;

/**
 * @description:角色所属组
 */
public interface IRolesOfGroup {

	List<? extends IRoleForGroup> getRolesList();

	IGroup getGroup();
}
