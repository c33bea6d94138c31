package bof.user;

/**
 * 部门是一种用户组
 */
public interface IDepartment extends IGroup {
}
