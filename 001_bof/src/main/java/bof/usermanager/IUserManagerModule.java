/*
 * Declares the remote contract for user, group, department, role, function, hierarchy and
 * extension-attribute management; it carries the RemoteInterface mark and extends IModule. The SDK
 * factory wraps it in a java.lang.reflect.Proxy, so each client call becomes one invocation of a
 * RemoteInvocationHandler bound to "UserService". No method declares a checked exception, so
 * through that proxy any checked exception from the handler arrives wrapped in
 * UndeclaredThrowableException. Methods with no user or hierarchy argument depend on state the
 * implementation keeps between calls, not on their arguments.
 */
package bof.usermanager;

import bof.framework.IModule;
import bof.framework.RemoteInterface;
import bof.user.IDepartment;
import bof.user.IExtensionAttribute;
import bof.user.IFunction;
import bof.user.IGroup;
import bof.user.IGroupExp;
import bof.user.IHierarchy;
import bof.user.IRole;
import bof.user.IUser;
import bof.util.UserLevel;

import java.util.List;
import java.util.Map;

/**
 * Returned lists use ? extends wildcards, so callers can read elements as the named type but
 * cannot add to them, apart from null.
 */
@RemoteInterface
public interface IUserManagerModule extends IModule {
	/**
	 * Through the proxy, a null reply for this or any other boolean or int return throws
	 * NullPointerException, and a reply of another type throws ClassCastException.
	 */
	boolean login(String user, String pwd);

	boolean loginFor(String user, String pwd, String target);

	boolean logout();

	boolean isLogged();// 模块是否已登录

	String getSystemId();// 返回系统ID

	/**
	 * Takes a system alongside the user and returns only a name and a password, not an IUser.
	 */
	IUserInfo getLocalUserInfo(String system, String user);// 返回本地用户信息

	/**
	 * Raw Map: key and value types are fixed only by the implementation, so callers must cast the
	 * entries.
	 */
	Map getMyAccountInfo();// 返回当前用户的账号信息

	IUser getCurrentUser();

	UserLevel getCurUserLevel();// 返回当前用户级别

	/**
	 * Returns void, so any outcome other than a normal return can reach the caller only as an
	 * exception; the assert methods further down return a boolean instead.
	 */
	void assertCurFunctionAccessible(String url);// 当前用户访问该资源

	boolean isCurUserFuncTypeAccessible(String functionCode);

	List<? extends IFunction> getAllFunctionsOfCurrentUser();// 返回当前用户的权限范围；

	void changePassword(String oldPwd, String newPwd);// 修改用户口令

	/**
	 * Level goes in as a String here and in updateUser, while getCurUserLevel hands back a
	 * UserLevel.
	 */
	String createUser(String user, String pwd, String description, String fullName, String level, boolean enable);// 创建用户

	boolean updateUser(String id, String fullName, String description, String level, boolean enable);// 修改用户数据

	boolean deleteUser(String id);// 删除用户；

	boolean moveUserFromGroup(String user, String group);

	IUser getUserById(String id);// 根据ID返回用户数据

	IUser getUserByName(String name);// 根据登录名返回用户数据

	/**
	 * Shares its key argument with getMatchUsersNumber; the same pairing of list search and int
	 * count holds for the InCurUser, department and role methods.
	 */
	List<? extends IUser> searchUsers(String key, int firstRecord, int maxRecord);// 返回匹配关键字的所有用户信息，包括指定数据范围内的数据

	List<? extends IUser> searchUsersInCurUser(String key, int startPos, int maxRecord);// 返回当前用户管辖范围内与查询字符串匹配的所有用户信息

	int getMatchUsersNumber(String key);// 返回匹配关键字的用户数量

	int getMatchUsersNumberInCurUser(String key);

	boolean assertCurrentUserCanOperateUser(String userId);

	String getPassword(String userId);

	String createGroup(String group, String code, String description, String parent);

	boolean updateGroup(String id, String description, String parent);

	boolean deleteGroup(String id);

	IGroup getRootGroup();

	IGroup getGroupById(String id);

	IGroup getGroupByName(String group);

	/**
	 * Like createRole, takes a hierarchy string besides the parent, whereas createGroup takes only
	 * a parent.
	 */
	String createDepartment(String dept, String code, String description, String parentDept, String hierarchy);

	boolean updateDepartment(String id, String name, String code, String description);

	boolean deleteDepartment(String id);

	/**
	 * Returns a list, whereas getRootDepartmentsInCurHierarchy returns a single IDepartment and
	 * takes no hierarchy argument.
	 */
	List<? extends IDepartment> getRootDepartments();

	IDepartment getRootDepartmentsInCurHierarchy();

	IDepartment getDepartmentById(String id);

	IDepartment getDepartmentByName(String name);

	IDepartment getDepartmentByCode(String code);

	List<? extends IDepartment> searchDepartmentsInCurUser(String userName, int firstRecord, int maxRecord);

	List<? extends IDepartment> searchAllDepartments(String filter);

	int getMatchDepartmentsNumber(String strsearch);

	int getMatchDepartmentsNumberInCurUser(String strsearch);

	List<? extends IDepartment> getPathOfDepartment(String id, int endLevel);

	boolean moveDepartment(String departId, String parentId);

	String createRole(String role, String code, String description, String roleTypeId, String hierarchy);

	boolean updateRole(String id, String name, String description, String roleTypeId);

	boolean deleteRole(String id);

	IRole getRoleById(String id);

	IRole getRoleByName(String role);

	List<? extends IRole> searchRoles(String userName, int firstRecord, int maxRecord);

	List<? extends IRole> searchRolesInCurUser(String roleName, int first, int max);

	int getMatchRolesNumber(String strsearch);

	int getMatchRolesNumberInCurUser(String strsearch);

	IFunction getFunctionById(String id);

	/**
	 * Unlike the other create methods, returns a boolean rather than a String, and takes the order
	 * as a String.
	 */
	boolean createFunction(String function, String url, String description, String parentFunction, String order);

	boolean updateFunction(String id, String url, String description);

	boolean deleteFunction(String id);

	List<? extends IFunction> getRootFunctions();

	List<? extends IFunction> getRootFunctionsOfCurrentUser();

	IFunction getParentFunction(String funct);

	List<? extends IFunction> getSubFunctions(String func);

	List<? extends IFunction> getSubFunctionsOfCurrentUser(String function);

	List<? extends IFunction> getAllFunctions();

	List<? extends IFunction> getFunctionsOfRole(String role);

	List<? extends IUser> getUsersOfGroup(String group);// 返回指定用户组中的用户

	List<? extends IGroup> getGroupsOfUser(String user);// 返回指定用户所属的组列表

	boolean assignGroupsToUser(String user, List<String> groups);// 创建（修改）用户所属组

	boolean setDefaultGroups(String user, List<String> groups);// 创建（修改）用户默认所属用户组

	List<String> getDefaultGroups(String user);

	List<? extends IGroup> getGrantableGroupsOfCurrentUser();// 返回当前用户可授权的组

	List<? extends IDepartment> getGrantableDepartmentsOfCurrentUser();// 返回当前用户可授权的部门（按层级）

	boolean assignUsersToGroup(String group, List<String> users);// 创建（修改）组内用户

	List<? extends IUser> getGrantableUsersOfDepartment(String departId);// 返回部门可授权用户

	List<? extends IGroup> getRootGrantableGroupsOfCurrentUser();// 返回当前用户可授权的根用户组

	List<? extends IGroup> getGroupsOfRole(String role);// 返回指定角色直接所属的用户组

	List<? extends IUser> getUsersOfDepartment(String departmentId);// 返回指定部门中的用户

	List<? extends IDepartment> getDepartmentsOfUserInCurHier(String user);// 返回指定用户所属的直接部门列表

	List<? extends IDepartment> getDepartmentsOfUserInCurUser(String user);

	List<? extends IDepartment> getDepartmentsOfCurrentUser();

	List<? extends IDepartment> getDepartmentsOfUser(String user);

	List<? extends IDepartment> getAllDepartmentsOfUser(String user);// 返回指定用户所属的全部部门列表

	boolean assignDepartmentsToUser(String userId, List<String> departments);// 创建（修改）用户所属部门

	boolean setDefaultDepartments(String user, List<String> departments);// 创建（修改）用户默认所属部门

	List<String> getDefaultDepartments(String user);

	IDepartment getDefaultDepartment(String user, String hier);

	List<? extends IDepartment> getRootGrantableDepartmentsOfCurrentUser();// 返回当前用户可授权的根部门

	List<? extends IRole> getGrantableRolesOfCurUser();// 返回当前用户可授权的角色

	List<? extends IRole> getAssignedRolesOfUser(String user);// 返回用户被直接分配的角色列表

	/**
	 * Returns IRolesOfGroup elements, each pairing an IGroup with a list of IRoleForGroup entries,
	 * rather than the flat IRole lists of the neighbouring methods.
	 */
	List<? extends IRolesOfGroup> getAllRolesOfUserForClient(String user);

	List<? extends IRole> getUnionRolesOfUser(String user);// 返回给定用户的非自建角色和继承角色的并集

	List<? extends IRole> getInheritedRolesOfUser(String user);// 返回给定用户的继承角色列表

	List<? extends IRole> getAllRolesOfUser(String user);// 返回用户所有角色列表，包含：非自建角色，继承角色,自建角色

	boolean assignRolesToUser(String user, List<String> roles);// 创建（修改）用户所拥有的直接角色

	boolean assignUsersToRole(String role, List<String> users);// 创建（修改）角色的授权用户

	List<? extends IUser> getCurUsersOfRole(String role);// 返回具有角色的当前用户管辖的用户列表

	List<? extends IUser> getUsersOfRole(String id);// 返回具有角色的用户列表

	List<? extends IRole> getCreatedRolesOfCurrentUser();// 返回当前用户创建的角色列表

	List<? extends IGroup> getSubGroups(String id);// 返回指定parentId的用户组列表

	IGroup getParentGroup(String id);// 返回指定groupId的父用户组

	/**
	 * Takes IRoleForGroup entries carrying a role id and a descend flag, whereas
	 * assignGroupsToRole takes plain strings; assignRolesToDepartment follows the same shape.
	 */
	boolean assignRolesToGroup(String id, List<IRoleForGroup> role);// 创建（修改）用户组所拥有的直接角色

	boolean assignGroupsToRole(String id, List<String> groups);// 创建（修改）角色的授权组

	/**
	 * Returns the same entry type that assignRolesToGroup accepts.
	 */
	List<? extends IRoleForGroup> getAssignedRolesOfGroup(String id);// 返回用户组被直接分配的角色列表

	List<? extends IRole> getInheritedRolesOfGroup(String group);// 返回用户组自动继承的角色列表

	List<? extends IRole> getUnionRolesOfGroup(String group);// 返回用户组的非自建角色和继承角色的并集

	List<? extends IRole> getCreatedRolesOfGroup(String group);// 返回用户组拥有的自建角色列表

	List<? extends IDepartment> getSubDepartments(String parentId);// 返回指定parentId的部门列表

	IDepartment getParentDepartment(String id);// 返回指定部门的父部门

	boolean assignRolesToDepartment(String id, List<IRoleForGroup> role);// 创建（修改）部门拥有的直接角色

	boolean assignDepartmentsToRole(String id, List<String> departmentList);// 创建（修改）角色的授权部门

	List<? extends IRoleForGroup> getAssignedRolesOfDepartment(String id);// 返回部门直接拥有的角色列表

	List<? extends IRole> getInheritedRolesOfDepartment(String department);// 返回部门自动继承的角色列表

	List<? extends IRole> getUnionRolesOfDepartment(String department);// 返回部门的非自建角色和继承角色的并集

	List<? extends IFunction> getFunctionsByRoleId(String id);// 根据角色Id返回相关功能

	boolean setFunctionsOfRole(String id, List<String> functionList);// 创建（修改）角色的功能列表

	boolean isBuiltIn(String role);// 判断是否是内置角色

	boolean isAdmin(String userId);

	boolean isGroupAdmin(String userId);

	boolean isGroupAdminOfRootGroup(String userId);

	boolean isCurrentUserAdmin();

	boolean assertCurrentUserCanUpdateRole(String roleId);

	boolean canCurrentUserOperateUserManager();

	/**
	 * Returns boxed Booleans, so unboxing a null element throws NullPointerException.
	 */
	List<Boolean> groupIsDescend(String id);

	/**
	 * Raw List with no declared element type; callers must check and cast each element.
	 */
	List getSubGroupsAndUsers(String Id);

	boolean checkVersion(String version);

	IUserProperty getUserPropertyByName(String expName);

	String getUserPropertyValue(String propertyName);

	List<? extends IHierarchy> getAllHierarchy();

	/**
	 * Takes a tenant name and description plus a hierarchy name and returns a String; the other
	 * hierarchy methods address a hierarchy by id.
	 */
	String createHierarchy(String tenantName, String tenantDescription, String hierarchyName); // 创建租户树

	IHierarchy getHierarchyById(String id);

	boolean deleteHierarchy(String id);

	boolean updateHierarchy(String id, String name, String description);

	/**
	 * This getter and the setter below are the only methods here that read and write a
	 * current-hierarchy value; the InCurHierarchy and InCurHier methods take no hierarchy
	 * argument.
	 */
	String getCurrentHierarchyId();

	void setCurrentHierarchyId(String hierarchy);

	/**
	 * Users, groups and departments each get the same five attribute methods, add, remove, update,
	 * get-all and get-one, keyed by owner id and attribute name.
	 */
	boolean addUserAttribute(String userId, String attributeName, String attributeValue, String desc);

	boolean removeUserAttribute(String userId, String attributeName);

	boolean updateUserAttribute(String userId, String attributeName, String attributeValue, String desc);

	List<? extends IExtensionAttribute> getAllUserAttributes(String userId);

	IExtensionAttribute getUserAttribute(String userId, String attributeName);

	boolean addGroupAttribute(String groupId, String attributeName, String attributeValue, String desc);

	boolean removeGroupAttribute(String groupId, String attributeName);

	boolean updateGroupAttribute(String groupId, String attributeName, String attributeValue, String desc);

	List<? extends IExtensionAttribute> getAllGroupAttributes(String groupId);

	IExtensionAttribute getGroupAttribute(String groupId, String attributeName);

	boolean addDepartmentAttribute(String departmentId, String attributeName, String attributeValue,
			String desc);

	boolean removeDepartmentAttribute(String departmentId, String attributeName);

	boolean updateDepartmentAttribute(String departmentId, String attributeName, String attributeValue,
			String desc);

	List<? extends IExtensionAttribute> getAllDepartmentAttributes(String departmentId);

	IExtensionAttribute getDepartmentAttribute(String departmentId, String attributeName);

	/**
	 * Takes expressions as nested string lists; the signature fixes neither the inner list length
	 * nor what each string means.
	 */
	boolean addGroupExpByList(String groupId, List<List<String>> expressionList); // 向授权组增加数据限制条件

	IGroupExp getDataLimitGroupExp(String userId, String moduleFlag);

	boolean getFunctionConfig();

	boolean hasRoleByUserId(String userId, String roleId);

	/**
	 * Unlike getUsersOfGroup, takes both a user id and a group id and answers with a single
	 * boolean.
	 */
	boolean isUserOfGroupRecursively(String userId, String groupId);

	List<? extends IRole> getAllRolesOfGroup(String groupId);

	List<? extends IGroup> getAllGroups();

	List<? extends IDepartment> getAllDepartments();

	List<? extends IRole> getAllRoles();

	List<? extends IUser> getAllUsers();

	int getCurrentUserQueryMaxRow();
}
