/*
 * Offers user, department, role, function and extension-attribute operations as ordinary methods
 * that delegate to one IUserManagerModule proxy built in the constructor. Each call on the proxy
 * goes to a RemoteInvocationHandler bound to the connector and the service name "UserService", so
 * results come from that remote service rather than from local logic. Almost every method passes
 * its arguments through unchanged and returns the proxy's result as is; createRole and updateRole
 * also supply a null final argument. No other state is kept, so calls need no particular order
 * here.
 */
package bof.sdk.service.user;

import bof.sdk.ClientConnector;
import bof.sdk.RemoteInvocationHandler;
import bof.user.IDepartment;
import bof.user.IExtensionAttribute;
import bof.user.IFunction;
import bof.user.IRole;
import bof.user.IUser;
import bof.usermanager.IRoleForGroup;
import bof.usermanager.IRolesOfGroup;
import bof.usermanager.IUserManagerModule;

import java.lang.reflect.Proxy;
import java.util.List;

public class UserManagerService {


    private ClientConnector clientConnector;

    /**
     * Proxy that serves every public method of this class; it is null only until the constructor
     * assigns it and is not reassigned afterwards.
     */
    private IUserManagerModule userManagerHandler = null;

    public UserManagerService(ClientConnector conn) {
        this.clientConnector = conn;
        // Proxy.newProxyInstance builds a class implementing IUserManagerModule that sends all its
        // method calls to RemoteInvocationHandler.invoke. Loading it with the interface's own
        // class loader lets the proxy class resolve that interface. The handler is given the same
        // connector and the fixed name "UserService".
        this.userManagerHandler = (IUserManagerModule) Proxy.newProxyInstance(IUserManagerModule.class.getClassLoader()
                , new Class[]{IUserManagerModule.class}, new RemoteInvocationHandler(conn, "UserService"));
    }

    /**
     * Returns the boolean produced by the remote login call; the inputs are not checked here.
     */
    public boolean login(String user, String password) {
        return userManagerHandler.login(user, password);
    }

    /**
     * Same as login but also passes systemId as the third argument; the pasword parameter is
     * forwarded as given.
     */
    public boolean loginFor(String user, String pasword, String systemId) {
        return userManagerHandler.loginFor(user, pasword, systemId);
    }

    public boolean logout() {
        return userManagerHandler.logout();
    }

    public boolean isLogged() {
        return userManagerHandler.isLogged();
    }

    /**
     * Returns whatever user the proxy reports; nothing is cached here, so each call goes through
     * the proxy again.
     */
    public IUser getCurrentUser() {
        return userManagerHandler.getCurrentUser();
    }

    public List<? extends IFunction> getAllFunctionsOfCurrentUser() {
        return userManagerHandler.getAllFunctionsOfCurrentUser();
    }

    public boolean isCurUserFuncTypeAccessible(String funcId) {
        return userManagerHandler.isCurUserFuncTypeAccessible(funcId);
    }

    /**
     * Declared void, so unlike updateUser it hands no success flag back to the caller.
     */
    public void changePassword(String oldPassword, String newPassword) {
        userManagerHandler.changePassword(oldPassword, newPassword);
    }

    /**
     * Forwards all six arguments in order, including isEnabled, and returns the String the remote
     * side produces.
     */
    public String createUser(String parentGroupId, String userName, String userAlias, String desc, String password, boolean isEnabled) {
        return userManagerHandler.createUser(parentGroupId, userName, userAlias, desc, password, isEnabled);
    }

    public boolean updateUser(String userId, String alias, String desc, String password, boolean isEnabled) {
        return userManagerHandler.updateUser(userId, alias, desc, password, isEnabled);
    }

    /**
     * Returns the proxy's boolean; no local cleanup of related departments or roles is done before
     * or after.
     */
    public boolean deleteUser(String userId) {
        return userManagerHandler.deleteUser(userId);
    }

    public IUser getUserById(String id) {
        return userManagerHandler.getUserById(id);
    }

    public IUser getUserByName(String name) {
        return userManagerHandler.getUserByName(name);
    }

    /**
     * Neither the name nor the fromIndex and toIndex range is checked here; both indexes reach the
     * remote call exactly as given.
     */
    public List<? extends IUser> searchUsers(String name, int fromIndex, int toIndex) {
        return userManagerHandler.searchUsers(name, fromIndex, toIndex);
    }

    public String getPassword(String userName) {
        return userManagerHandler.getPassword(userName);
    }

    public String createDepartment(String parentGroupId, String groupName, String groupAlias, String desc, String departmentCode) {
        return userManagerHandler.createDepartment(parentGroupId, groupName, groupAlias, desc, departmentCode);
    }

    public boolean updateDepartment(String groupId, String groupAlias, String desc, String departmentCode) {
        return userManagerHandler.updateDepartment(groupId, groupAlias, desc, departmentCode);
    }

    public boolean deleteDepartment(String groupId) {
        return userManagerHandler.deleteDepartment(groupId);
    }

    public List<? extends IDepartment> getRootDepartments() {
        return userManagerHandler.getRootDepartments();
    }

    public IDepartment getDepartmentById(String id) {
        return userManagerHandler.getDepartmentById(id);
    }

    public IDepartment getDepartmentByName(String name) {
        return userManagerHandler.getDepartmentByName(name);
    }

    public IDepartment getDepartmentByCode(String code) {
        return userManagerHandler.getDepartmentByCode(code);
    }

    public boolean moveDepartment(String groupId, String toGroupId) {
        return userManagerHandler.moveDepartment(groupId, toGroupId);
    }

    /**
     * The underlying method takes a fifth argument that this wrapper always fills with null, so
     * callers of this class cannot set it.
     */
    public String createRole(String roleName, String roleAlias, String desc, String groupId) {
        return userManagerHandler.createRole(roleName, roleAlias, desc, groupId, null);
    }

    /**
     * As with createRole, the fourth argument of the underlying method is always null here.
     */
    public boolean updateRole(String roleId, String roleAlias, String desc) {
        return userManagerHandler.updateRole(roleId, roleAlias, desc, null);
    }

    public boolean deleteRole(String roleId) {
        return userManagerHandler.deleteRole(roleId);
    }

    public IRole getRoleById(String id) {
        return userManagerHandler.getRoleById(id);
    }

    public IRole getRoleByName(String name) {
        return userManagerHandler.getRoleByName(name);
    }

    public IFunction getFunctionById(String funcId) {
        return userManagerHandler.getFunctionById(funcId);
    }

    public boolean createFunction(String funcId, String parentFuncId, String funcName, String funcAlias, String funcDesc) {
        return userManagerHandler.createFunction(funcId, parentFuncId, funcName, funcAlias, funcDesc);
    }

    public boolean updateFunction(String funcId, String funcAlias, String funcDesc) {
        return userManagerHandler.updateFunction(funcId, funcAlias, funcDesc);
    }

    /**
     * Returns the proxy's boolean; sub-functions listed by getSubFunctions are not touched here.
     */
    public boolean deleteFunction(String funcId){
        return userManagerHandler.deleteFunction(funcId);
    }

    public List<? extends IFunction> getRootFunctions() {
        return userManagerHandler.getRootFunctions();
    }

    public List<? extends IFunction> getRootFunctionsOfCurrentUser() {
        return userManagerHandler.getRootFunctionsOfCurrentUser();
    }

    public IFunction getParentFunction(String funcId) {
        return userManagerHandler.getParentFunction(funcId);
    }

    public List<? extends IFunction> getSubFunctions(String funcId) {
        return userManagerHandler.getSubFunctions(funcId);
    }

    public List<? extends IFunction> getAllFunctions() {
        return userManagerHandler.getAllFunctions();
    }

    public List<? extends IFunction> getFunctionsOfRole(String roleId) {
        return userManagerHandler.getFunctionsOfRole(roleId);
    }

    public List<? extends IUser> getUsersOfDepartment(String groupId) {
        return userManagerHandler.getUsersOfDepartment(groupId);
    }

    public List<? extends IDepartment> getDepartmentsOfCurrentUser() {
        return userManagerHandler.getDepartmentsOfCurrentUser();
    }

    public List<? extends IDepartment> getDepartmentsOfUser(String userId) {
        return userManagerHandler.getDepartmentsOfUser(userId);
    }

    public List<? extends IDepartment> getAllDepartmentsOfUser(String userId) {
        return userManagerHandler.getAllDepartmentsOfUser(userId);
    }

    /**
     * The whole list is handed over as is, despite the singular parameter name; it is not copied
     * or filtered here.
     */
    public boolean assignDepartmentsToUser(String userId, List<String> groupId) {
        return userManagerHandler.assignDepartmentsToUser(userId, groupId);
    }

    public boolean setDefaultDepartments(String userId, List<String> defaultDepartments) {
        return userManagerHandler.setDefaultDepartments(userId, defaultDepartments);
    }

    public IDepartment getDefaultDepartment(String userId, String hierId) {
        return userManagerHandler.getDefaultDepartment(userId, hierId);
    }

    public List<? extends IDepartment> getRootGrantableDepartmentsOfCurrentUser() {
        return userManagerHandler.getRootGrantableDepartmentsOfCurrentUser();
    }

    /**
     * Results come back typed as IRolesOfGroup, unlike the IRole lists returned by
     * getUnionRolesOfUser and its neighbours.
     */
    public List<? extends IRolesOfGroup> getAllRolesOfUserForClient(String userId) {
        return userManagerHandler.getAllRolesOfUserForClient(userId);
    }

    public boolean assignUsersToGroup(String groupId, List<String> userIdList){
        return userManagerHandler.assignUsersToGroup(groupId, userIdList);
    }

    /**
     * The union, inherited and all variants each map to their own remote method; this class does
     * not combine their results.
     */
    public List<? extends IRole> getUnionRolesOfUser(String userId) {
        return userManagerHandler.getUnionRolesOfUser(userId);
    }

    public List<? extends IRole> getInheritedRolesOfUser(String userId) {
        return userManagerHandler.getInheritedRolesOfUser(userId);
    }

    public List<? extends IRole> getAllRolesOfUser(String userId) {
        return userManagerHandler.getAllRolesOfUser(userId);
    }

    public boolean assignRolesToUser(String userId, List<String> roleIdList) {
        return userManagerHandler.assignRolesToUser(userId, roleIdList);
    }

    public boolean assignUsersToRole(String roleId, List<String> userIdList) {
        return userManagerHandler.assignUsersToRole(roleId, userIdList);
    }

    public List<? extends IUser> getUsersOfRole(String roleId) {
        return userManagerHandler.getUsersOfRole(roleId);
    }

    public List<? extends IDepartment> getSubDepartments(String groupId) {
        return userManagerHandler.getSubDepartments(groupId);
    }

    public IDepartment getParentDepartment(String groupId) {
        return userManagerHandler.getParentDepartment(groupId);
    }

    /**
     * Unlike the other assign methods, this one takes IRoleForGroup objects instead of strings and
     * passes them to the proxy unchanged.
     */
    public boolean assignRolesToDepartment(String groupId, List<IRoleForGroup> groupToRoleList) {
        return userManagerHandler.assignRolesToDepartment(groupId, groupToRoleList);
    }

    public boolean assignDepartmentsToRole(String roleId, List<String> groupIdList){
        return userManagerHandler.assignDepartmentsToRole(roleId, groupIdList);
    }

    public List<? extends IRoleForGroup> getAssignedRolesOfDepartment(String groupId){
        return userManagerHandler.getAssignedRolesOfDepartment(groupId);
    }

    public List<? extends IRole> getInheritedRolesOfDepartment(String groupId){
        return userManagerHandler.getInheritedRolesOfDepartment(groupId);
    }

    public List<? extends IRole> getUnionRolesOfDepartment(String groupId){
        return userManagerHandler.getUnionRolesOfDepartment(groupId);
    }

    /**
     * Forwards to getFunctionsByRoleId, a separate remote method from the one getFunctionsOfRole
     * calls.
     */
    public List<? extends IFunction> getFunctionsByRoleId(String roleId){
        return userManagerHandler.getFunctionsByRoleId(roleId);
    }

    /**
     * Takes a list of strings for the role's functions; the list goes to the proxy as given.
     */
    public boolean setFunctionsOfRole(String roleId, List<String> functionList){
        return userManagerHandler.setFunctionsOfRole(roleId, functionList);
    }

    /**
     * Attributes carry both value and longValue, forwarded side by side, matching the two value
     * fields SystemConfig also uses.
     */
    public boolean addUserAttribute(String userId, String key, String value, String longValue){
        return userManagerHandler.addUserAttribute(userId, key, value, longValue);
    }

    public boolean removeUserAttribute(String userId, String key){
        return userManagerHandler.removeUserAttribute(userId, key);
    }

    public boolean updateUserAttribute(String userId, String key, String value, String longValue){
        return userManagerHandler.updateUserAttribute(userId, key, value, longValue);
    }

    public List<? extends IExtensionAttribute> getAllUserAttributes(String userId){
        return userManagerHandler.getAllUserAttributes(userId);
    }

    public IExtensionAttribute getUserAttribute(String userId, String key){
        return userManagerHandler.getUserAttribute(userId, key);
    }

    /**
     * Group attribute methods mirror the user ones above but take a group id instead of a user id.
     */
    public boolean addGroupAttribute(String groupId, String key, String value, String longValue){
        return userManagerHandler.addGroupAttribute(groupId, key, value, longValue);
    }

    public boolean removeGroupAttribute(String groupId, String key){
        return userManagerHandler.removeGroupAttribute(groupId, key);
    }

    public boolean updateGroupAttribute(String groupId, String key, String value, String longValue){
        return userManagerHandler.updateGroupAttribute(groupId, key, value, longValue);
    }

    public List<? extends IExtensionAttribute> getAllGroupAttributes(String groupId){
        return userManagerHandler.getAllGroupAttributes(groupId);
    }

    public IExtensionAttribute getGroupAttribute(String groupId, String key){
        return userManagerHandler.getGroupAttribute(groupId, key);
    }

    /**
     * The id is forwarded without any indication of what kind of entity it names.
     */
    public boolean isBuiltIn(String id){
        return userManagerHandler.isBuiltIn(id);
    }
    public boolean isAdmin(String userId){
        return userManagerHandler.isAdmin(userId);
    }

    public boolean isGroupAdmin(String userId){
        return userManagerHandler.isGroupAdmin(userId);
    }

    public boolean isCurrentUserAdmin(){
        return userManagerHandler.isCurrentUserAdmin();
    }

    /**
     * Returns a raw List, so the compiler does not check element types; callers must inspect each
     * element before casting.
     */
    public List getSubGroupsAndUsers(String groupId){
        return userManagerHandler.getSubGroupsAndUsers(groupId);
    }

    /**
     * Like the other list getters, returns a wildcard-typed list, so callers can read elements as
     * IDepartment but cannot add to it through this type.
     */
    public List<? extends IDepartment> getAllDepartments() {
        return userManagerHandler.getAllDepartments();
    }

    public List<? extends IRole> getAllRoles(){
        return userManagerHandler.getAllRoles();
    }

    /**
     * Fetches every user in one call, without the paging that searchUsers offers.
     */
    public List<? extends IUser> getAllUsers() {
        return userManagerHandler.getAllUsers();
    }
}
