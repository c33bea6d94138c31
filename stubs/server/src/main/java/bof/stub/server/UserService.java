// Part of the stand-in for the BI server (see StubServer), not the real server.
package bof.stub.server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * Remote UserService: users, groups and departments ("groups", a department has "department":
 * true), roles, functions and user and group attributes. Arguments come in the SDK's order. A
 * group's roles ("roles": {roleId, descend}) reach the groups below it when descend is on; a user
 * holds its own roles and those of its groups, and a role's functions reach its holders.
 */
public class UserService {
	static final String[] RESOURCE = { "id", "name", "alias", "desc" };

	public Object login(Call c) {
		JSONObject user = c.store.find("users", "name", c.str(0));
		boolean ok = user != null && user.getString("password").equals(c.str(1)) && user.optBoolean("enabled", true);
		c.session.user = ok ? user : null;
		return ok;
	}

	// (user, password, systemId): there is one system
	public Object loginFor(Call c) {
		return login(c);
	}

	public Object logout(Call c) {
		c.session.user = null;
		c.session.opened.clear();
		return true;
	}

	public Object isLogged(Call c) {
		return c.session.user != null;
	}

	public Object getCurrentUser(Call c) {
		return Store.view(c.session.user, RESOURCE);
	}

	public Object changePassword(Call c) {
		if (!c.session.user.getString("password").equals(c.str(0))) {
			throw new Refused("The old password is wrong");
		}
		Store.set(c.session.user, "password", c.str(1));
		return null;
	}

	public Object getPassword(Call c) {
		JSONObject user = c.store.find("users", "name", c.str(0));
		return user == null ? null : user.getString("password");
	}

	/**
	 * Whether the user, group, role or function with this id is marked "builtIn".
	 */
	public Object isBuiltIn(Call c) {
		for (String list : new String[] { "users", "groups", "roles", "functions" }) {
			JSONObject obj = c.store.find(list, "id", c.str(0));
			if (obj != null)
				return obj.optBoolean("builtIn");
		}
		return false;
	}

	public Object isGroupAdmin(Call c) {
		return user(c, c.str(0)).optBoolean("groupAdmin");
	}

	public Object isAdmin(Call c) {
		return user(c, c.str(0)).optBoolean("admin");
	}

	public Object isCurrentUserAdmin(Call c) {
		return c.session.user.optBoolean("admin");
	}

	// users: (parentGroupId, name, alias, desc, password, enabled)
	public Object createUser(Call c) {
		JSONObject user = resource(c.str(1), c.str(2), c.str(3));
		user.put("password", c.str(4));
		user.put("enabled", c.bool(5));
		user.put("groups", new JSONArray().put(c.str(0)));
		return c.store.add("users", user).getString("id");
	}

	// (userId, alias, desc, password, enabled)
	public Object updateUser(Call c) {
		JSONObject user = c.store.find("users", "id", c.str(0));
		if (user == null)
			return false;
		Store.set(user, "alias", c.str(1));
		Store.set(user, "desc", c.str(2));
		Store.set(user, "password", c.str(3));
		Store.set(user, "enabled", c.bool(4));
		return true;
	}

	public Object deleteUser(Call c) {
		return c.store.remove("users", c.str(0));
	}

	public Object getUserById(Call c) {
		return view(c.store.find("users", "id", c.str(0)));
	}

	public Object getUserByName(Call c) {
		return view(c.store.find("users", "name", c.str(0)));
	}

	public Object getAllUsers(Call c) {
		return Store.views(c.store.all("users"), RESOURCE);
	}

	/**
	 * Users whose name contains the key: at most maxRecord of them, from firstRecord on.
	 */
	public Object searchUsers(Call c) {
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject user : c.store.all("users")) {
			if (user.getString("name").contains(c.str(0)))
				found.add(user);
		}
		int from = Math.min(c.integer(1), found.size());
		return Store.views(found.subList(from, Math.min(from + c.integer(2), found.size())), RESOURCE);
	}

	// groups: (name, alias, desc, parent)
	public Object createGroup(Call c) {
		JSONObject group = resource(c.str(0), c.str(1), c.str(2));
		group.put("parentId", c.str(3));
		return c.store.add("groups", group).getString("id");
	}

	public Object getGroupByName(Call c) {
		return view(c.store.find("groups", "name", c.str(0)));
	}

	public Object deleteGroup(Call c) {
		return c.store.remove("groups", c.str(0));
	}

	/**
	 * Replaces the group's users: the listed users are in it, no other.
	 */
	public Object assignUsersToGroup(Call c) {
		return assignUsers(c, "groups");
	}

	/**
	 * The groups directly below the group, then its users.
	 */
	public Object getSubGroupsAndUsers(Call c) {
		JSONArray ret = Store.views(c.store.filter("groups", "parentId", c.str(0)), RESOURCE);
		JSONArray users = usersWith(c, "groups", c.str(0));
		for (int i = 0; i < users.length(); i++)
			ret.put(users.get(i));
		return ret;
	}

	// departments: (parentGroupId, name, alias, desc, departmentCode)
	public Object createDepartment(Call c) {
		JSONObject department = resource(c.str(1), c.str(2), c.str(3));
		department.put("parentId", c.str(0) == null ? "" : c.str(0));
		department.put("code", c.str(4));
		department.put("department", true);
		return c.store.add("groups", department).getString("id");
	}

	// (groupId, alias, desc, departmentCode)
	public Object updateDepartment(Call c) {
		JSONObject department = department(c, "id", c.str(0));
		if (department != null)
			Store.set(department, "code", c.str(3));
		return describe(c, department);
	}

	public Object getDepartmentByCode(Call c) {
		return view(department(c, "code", c.str(0)));
	}

	/**
	 * (groupId, toGroupId): false when either is no department or the target lies in the moved
	 * department's subtree.
	 */
	public Object moveDepartment(Call c) {
		JSONObject department = department(c, "id", c.str(0));
		JSONObject target = department(c, "id", c.str(1));
		if (department == null || target == null || ancestors(c, target, true).contains(department))
			return false;
		Store.set(department, "parentId", c.str(1));
		return true;
	}

	public Object getAllDepartments(Call c) {
		return departments(c, null, null);
	}

	public Object getDepartmentById(Call c) {
		return view(department(c, "id", c.str(0)));
	}

	public Object getDepartmentByName(Call c) {
		return view(department(c, "name", c.str(0)));
	}

	public Object getRootDepartments(Call c) {
		return departments(c, "parentId", "");
	}

	public Object getSubDepartments(Call c) {
		return departments(c, "parentId", c.str(0));
	}

	public Object getParentDepartment(Call c) {
		JSONObject department = department(c, "id", c.str(0));
		return department == null ? null : view(department(c, "id", department.getString("parentId")));
	}

	public Object deleteDepartment(Call c) {
		return department(c, "id", c.str(0)) != null && c.store.remove("groups", c.str(0));
	}

	/**
	 * Replaces the user's departments; the user's other groups stay.
	 */
	public Object assignDepartmentsToUser(Call c) {
		JSONObject user = user(c, c.str(0));
		List<String> groups = new ArrayList<String>();
		for (String id : ids(user, "groups")) {
			if (department(c, "id", id) == null)
				groups.add(id);
		}
		groups.addAll(c.strings(1));
		Store.set(user, "groups", JSONArray.fromObject(groups));
		return true;
	}

	public Object getDepartmentsOfUser(Call c) {
		return departmentsOf(c, user(c, c.str(0)));
	}

	/**
	 * The user's departments and every department above them.
	 */
	public Object getAllDepartmentsOfUser(Call c) {
		Set<JSONObject> all = new LinkedHashSet<JSONObject>();
		for (String id : ids(user(c, c.str(0)), "groups")) {
			JSONObject department = department(c, "id", id);
			if (department != null)
				all.addAll(ancestors(c, department, true));
		}
		return Store.views(new ArrayList<JSONObject>(all), RESOURCE);
	}

	public Object getDepartmentsOfCurrentUser(Call c) {
		return departmentsOf(c, c.session.user);
	}

	/**
	 * For an admin the root departments, for another user its own.
	 */
	public Object getRootGrantableDepartmentsOfCurrentUser(Call c) {
		return c.session.user.optBoolean("admin") ? getRootDepartments(c) : departmentsOf(c, c.session.user);
	}

	/**
	 * Kept apart from the membership; false unless the user is in each of them.
	 */
	public Object setDefaultDepartments(Call c) {
		JSONObject user = user(c, c.str(0));
		if (!ids(user, "groups").containsAll(c.strings(1)))
			return false;
		Store.set(user, "defaultDepartments", c.array(1));
		return true;
	}

	// (userId, hierId): there is one hierarchy
	public Object getDefaultDepartment(Call c) {
		List<String> defaults = ids(user(c, c.str(0)), "defaultDepartments");
		return defaults.isEmpty() ? null : view(department(c, "id", defaults.get(0)));
	}

	public Object getUsersOfDepartment(Call c) {
		return usersWith(c, "groups", c.str(0));
	}

	/**
	 * (groupId, [{roleId, descend}]): replaces the department's own roles; false for an unknown
	 * role.
	 */
	public Object assignRolesToDepartment(Call c) {
		JSONArray entries = new JSONArray();
		for (int i = 0; i < c.array(1).length(); i++) {
			JSONObject entry = c.array(1).getJSONObject(i);
			if (c.store.find("roles", "id", entry.optString("roleId")) == null)
				return false;
			entries.put(roleEntry(entry.getString("roleId"), entry.optBoolean("descend")));
		}
		Store.set(c.store.get("groups", c.str(0)), "roles", entries);
		return true;
	}

	/**
	 * Replaces the departments that hold the role; they pass it on to the departments below.
	 */
	public Object assignDepartmentsToRole(Call c) {
		c.store.get("roles", c.str(0));
		for (JSONObject group : c.store.all("groups")) {
			JSONArray entries = withoutRole(group, c.str(0));
			if (c.strings(1).contains(group.getString("id")))
				entries.put(roleEntry(c.str(0), true));
			Store.set(group, "roles", entries);
		}
		return true;
	}

	/**
	 * [{role, roleId, descend}] of the department's own roles.
	 */
	public Object getAssignedRolesOfDepartment(Call c) {
		return rolesForGroup(c, Store.objects(c.store.get("groups", c.str(0)), "roles"));
	}

	public Object getInheritedRolesOfDepartment(Call c) {
		return roles(c, roleIds(inherited(c, c.store.get("groups", c.str(0)))));
	}

	public Object getUnionRolesOfDepartment(Call c) {
		return roles(c, groupRoleIds(c, c.store.get("groups", c.str(0))));
	}

	// roles: (name, alias, desc, groupId, hierarchy)
	public Object createRole(Call c) {
		JSONObject role = resource(c.str(0), c.str(1), c.str(2));
		role.put("groupId", c.str(3));
		return c.store.add("roles", role).getString("id");
	}

	public Object getRoleById(Call c) {
		return view(c.store.find("roles", "id", c.str(0)));
	}

	public Object getRoleByName(Call c) {
		return view(c.store.find("roles", "name", c.str(0)));
	}

	public Object getAllRoles(Call c) {
		return Store.views(c.store.all("roles"), RESOURCE);
	}

	// (roleId, alias, desc, roleTypeId)
	public Object updateRole(Call c) {
		return describe(c, c.store.find("roles", "id", c.str(0)));
	}

	/**
	 * Removes the role and takes it from its users and groups.
	 */
	public Object deleteRole(Call c) {
		for (JSONObject user : c.store.all("users"))
			Store.set(user, "roles", without(ids(user, "roles"), c.str(0)));
		for (JSONObject group : c.store.all("groups"))
			Store.set(group, "roles", withoutRole(group, c.str(0)));
		return c.store.remove("roles", c.str(0));
	}

	public Object assignRolesToUser(Call c) {
		Store.set(user(c, c.str(0)), "roles", c.array(1));
		return true;
	}

	/**
	 * Replaces the role's users: the listed users hold it directly, no other.
	 */
	public Object assignUsersToRole(Call c) {
		return assignUsers(c, "roles");
	}

	/**
	 * The user's own roles and those of its groups.
	 */
	public Object getAllRolesOfUser(Call c) {
		return roles(c, roleIds(c, user(c, c.str(0))));
	}

	public Object getUnionRolesOfUser(Call c) {
		return getAllRolesOfUser(c);
	}

	/**
	 * The roles of the user's groups.
	 */
	public Object getInheritedRolesOfUser(Call c) {
		Set<String> ids = new LinkedHashSet<String>();
		for (JSONObject group : groupsOf(c, user(c, c.str(0))))
			ids.addAll(groupRoleIds(c, group));
		return roles(c, ids);
	}

	/**
	 * [{group, rolesList: [{role, roleId, descend}]}], one entry a group of the user.
	 */
	public Object getAllRolesOfUserForClient(Call c) {
		JSONArray ret = new JSONArray();
		for (JSONObject group : groupsOf(c, user(c, c.str(0)))) {
			List<JSONObject> entries = Store.objects(group, "roles");
			entries.addAll(inherited(c, group));
			JSONObject item = new JSONObject();
			item.put("group", view(group));
			item.put("rolesList", rolesForGroup(c, entries));
			ret.put(item);
		}
		return ret;
	}

	public Object getUsersOfRole(Call c) {
		return usersWith(c, "roles", c.str(0));
	}

	// functions: (funcId, parentFuncId, name, alias, desc)
	public Object createFunction(Call c) {
		if (c.store.find("functions", "id", c.str(0)) != null)
			return false;
		JSONObject function = resource(c.str(2), c.str(3), c.str(4));
		Store.set(function, "id", c.str(0));
		function.put("parentId", c.str(1) == null ? "" : c.str(1));
		c.store.add("functions", function);
		return true;
	}

	public Object getFunctionById(Call c) {
		return view(c.store.find("functions", "id", c.str(0)));
	}

	// (funcId, alias, desc)
	public Object updateFunction(Call c) {
		return describe(c, c.store.find("functions", "id", c.str(0)));
	}

	/**
	 * Removes the function and takes it from the roles.
	 */
	public Object deleteFunction(Call c) {
		for (JSONObject role : c.store.all("roles"))
			Store.set(role, "functions", without(ids(role, "functions"), c.str(0)));
		return c.store.remove("functions", c.str(0));
	}

	public Object getRootFunctions(Call c) {
		return Store.views(c.store.filter("functions", "parentId", ""), RESOURCE);
	}

	public Object getSubFunctions(Call c) {
		return Store.views(c.store.filter("functions", "parentId", c.str(0)), RESOURCE);
	}

	public Object getParentFunction(Call c) {
		JSONObject function = c.store.get("functions", c.str(0));
		return view(c.store.find("functions", "id", function.getString("parentId")));
	}

	public Object getAllFunctions(Call c) {
		return Store.views(c.store.all("functions"), RESOURCE);
	}

	/**
	 * The functions of every role the current user holds.
	 */
	public Object getAllFunctionsOfCurrentUser(Call c) {
		return Store.views(functionsOfCurrentUser(c), RESOURCE);
	}

	public Object getRootFunctionsOfCurrentUser(Call c) {
		List<JSONObject> roots = new ArrayList<JSONObject>();
		for (JSONObject function : functionsOfCurrentUser(c)) {
			if (function.getString("parentId").isEmpty())
				roots.add(function);
		}
		return Store.views(roots, RESOURCE);
	}

	public Object isCurUserFuncTypeAccessible(Call c) {
		for (JSONObject function : functionsOfCurrentUser(c)) {
			if (function.getString("id").equals(c.str(0)))
				return true;
		}
		return false;
	}

	public Object setFunctionsOfRole(Call c) {
		Store.set(c.store.get("roles", c.str(0)), "functions", c.array(1));
		return true;
	}

	public Object getFunctionsOfRole(Call c) {
		JSONArray ret = new JSONArray();
		for (String id : ids(c.store.get("roles", c.str(0)), "functions")) {
			ret.put(view(c.store.find("functions", "id", id)));
		}
		return ret;
	}

	public Object getFunctionsByRoleId(Call c) {
		return getFunctionsOfRole(c);
	}

	// attributes: (userId or groupId, key, value, longValue)
	public Object addUserAttribute(Call c) {
		return addAttribute(c, user(c, c.str(0)));
	}

	public Object updateUserAttribute(Call c) {
		return updateAttribute(c, user(c, c.str(0)));
	}

	public Object getUserAttribute(Call c) {
		return attribute(user(c, c.str(0)), c.str(1));
	}

	public Object getAllUserAttributes(Call c) {
		return attributes(user(c, c.str(0)));
	}

	public Object removeUserAttribute(Call c) {
		return removeAttribute(c, user(c, c.str(0)));
	}

	public Object addGroupAttribute(Call c) {
		return addAttribute(c, c.store.get("groups", c.str(0)));
	}

	public Object updateGroupAttribute(Call c) {
		return updateAttribute(c, c.store.get("groups", c.str(0)));
	}

	public Object getGroupAttribute(Call c) {
		return attribute(c.store.get("groups", c.str(0)), c.str(1));
	}

	public Object getAllGroupAttributes(Call c) {
		return attributes(c.store.get("groups", c.str(0)));
	}

	public Object removeGroupAttribute(Call c) {
		return removeAttribute(c, c.store.get("groups", c.str(0)));
	}

	private static boolean addAttribute(Call c, JSONObject owner) {
		if (attribute(owner, c.str(1)) != null)
			return false;
		JSONObject attribute = new JSONObject();
		attribute.put("key", c.str(1));
		attribute.put("value", c.str(2));
		attribute.put("longValue", c.str(3));
		Store.set(owner, "attributes", attributes(owner).put(attribute));
		return true;
	}

	private static boolean updateAttribute(Call c, JSONObject owner) {
		JSONObject attribute = attribute(owner, c.str(1));
		if (attribute == null)
			return false;
		Store.set(attribute, "value", c.str(2));
		Store.set(attribute, "longValue", c.str(3));
		return true;
	}

	private static boolean removeAttribute(Call c, JSONObject owner) {
		JSONObject attribute = attribute(owner, c.str(1));
		if (attribute == null)
			return false;
		JSONArray kept = new JSONArray();
		JSONArray attributes = owner.getJSONArray("attributes");
		for (int i = 0; i < attributes.length(); i++) {
			if (attributes.get(i) != attribute)
				kept.put(attributes.get(i));
		}
		Store.set(owner, "attributes", kept);
		return true;
	}

	private static JSONArray attributes(JSONObject owner) {
		JSONArray attributes = owner.optJSONArray("attributes");
		return attributes == null ? new JSONArray() : attributes;
	}

	private static JSONObject attribute(JSONObject owner, String key) {
		JSONArray attributes = owner.optJSONArray("attributes");
		for (int i = 0; attributes != null && i < attributes.length(); i++) {
			if (attributes.getJSONObject(i).getString("key").equals(key))
				return attributes.getJSONObject(i);
		}
		return null;
	}

	private static JSONObject user(Call c, String id) {
		return c.store.get("users", id);
	}

	private static JSONObject department(Call c, String key, String value) {
		for (JSONObject group : c.store.filter("groups", key, value)) {
			if (group.optBoolean("department"))
				return group;
		}
		return null;
	}

	private static JSONArray departmentsOf(Call c, JSONObject user) {
		JSONArray ret = new JSONArray();
		for (JSONObject group : groupsOf(c, user)) {
			if (group.optBoolean("department"))
				ret.put(view(group));
		}
		return ret;
	}

	/**
	 * The groups the user is in that still exist.
	 */
	static List<JSONObject> groupsOf(Call c, JSONObject user) {
		List<JSONObject> ret = new ArrayList<JSONObject>();
		for (String id : ids(user, "groups")) {
			JSONObject group = c.store.find("groups", "id", id);
			if (group != null)
				ret.add(group);
		}
		return ret;
	}

	/**
	 * The groups above the group, nearest first, with the group itself first when self is set.
	 */
	static List<JSONObject> ancestors(Call c, JSONObject group, boolean self) {
		List<JSONObject> ret = new ArrayList<JSONObject>();
		if (self)
			ret.add(group);
		while ((group = c.store.find("groups", "id", group.optString("parentId"))) != null)
			ret.add(group);
		return ret;
	}

	/**
	 * The role entries that reach the group from the groups above it: those with descend on.
	 */
	private static List<JSONObject> inherited(Call c, JSONObject group) {
		List<JSONObject> ret = new ArrayList<JSONObject>();
		for (JSONObject above : ancestors(c, group, false)) {
			for (JSONObject entry : Store.objects(above, "roles")) {
				if (entry.optBoolean("descend"))
					ret.add(entry);
			}
		}
		return ret;
	}

	private static Set<String> roleIds(List<JSONObject> entries) {
		Set<String> ids = new LinkedHashSet<String>();
		for (JSONObject entry : entries)
			ids.add(entry.getString("roleId"));
		return ids;
	}

	/**
	 * The ids of the group's own roles and those it inherits.
	 */
	private static Set<String> groupRoleIds(Call c, JSONObject group) {
		Set<String> ids = roleIds(Store.objects(group, "roles"));
		ids.addAll(roleIds(inherited(c, group)));
		return ids;
	}

	/**
	 * The ids of the user's own roles and those of its groups.
	 */
	static Set<String> roleIds(Call c, JSONObject user) {
		Set<String> ids = new LinkedHashSet<String>(ids(user, "roles"));
		for (JSONObject group : groupsOf(c, user))
			ids.addAll(groupRoleIds(c, group));
		return ids;
	}

	private static List<JSONObject> functionsOfCurrentUser(Call c) {
		Set<JSONObject> functions = new LinkedHashSet<JSONObject>();
		for (String roleId : roleIds(c, c.session.user)) {
			for (String id : ids(c.store.get("roles", roleId), "functions"))
				functions.add(c.store.get("functions", id));
		}
		return new ArrayList<JSONObject>(functions);
	}

	private static JSONArray roles(Call c, Collection<String> ids) {
		JSONArray ret = new JSONArray();
		for (String id : ids)
			ret.put(view(c.store.get("roles", id)));
		return ret;
	}

	private static JSONArray rolesForGroup(Call c, List<JSONObject> entries) {
		JSONArray ret = new JSONArray();
		for (JSONObject entry : entries) {
			JSONObject item = roleEntry(entry.getString("roleId"), entry.optBoolean("descend"));
			item.put("role", view(c.store.get("roles", entry.getString("roleId"))));
			ret.put(item);
		}
		return ret;
	}

	private static JSONObject roleEntry(String roleId, boolean descend) {
		JSONObject entry = new JSONObject();
		entry.put("roleId", roleId);
		entry.put("descend", descend);
		return entry;
	}

	private static JSONArray withoutRole(JSONObject group, String roleId) {
		JSONArray kept = new JSONArray();
		for (JSONObject entry : Store.objects(group, "roles")) {
			if (!entry.getString("roleId").equals(roleId))
				kept.put(entry);
		}
		return kept;
	}

	private static JSONArray without(List<String> ids, String id) {
		ids.remove(id);
		return JSONArray.fromObject(ids);
	}

	/**
	 * Puts the group or role in the call's first argument under the key of exactly the listed
	 * users.
	 */
	private static boolean assignUsers(Call c, String key) {
		c.store.get(key, c.str(0));
		for (JSONObject user : c.store.all("users")) {
			List<String> ids = ids(user, key);
			ids.remove(c.str(0));
			if (c.strings(1).contains(user.getString("id")))
				ids.add(c.str(0));
			Store.set(user, key, JSONArray.fromObject(ids));
		}
		return true;
	}

	private static JSONArray departments(Call c, String key, String value) {
		JSONArray ret = new JSONArray();
		for (JSONObject group : c.store.filter("groups", key, value)) {
			if (group.optBoolean("department"))
				ret.put(view(group));
		}
		return ret;
	}

	private static JSONArray usersWith(Call c, String key, String id) {
		JSONArray ret = new JSONArray();
		for (JSONObject user : c.store.all("users")) {
			if (ids(user, key).contains(id))
				ret.put(view(user));
		}
		return ret;
	}

	/**
	 * The texts in the array under the key; none when there is no such array.
	 */
	static List<String> ids(JSONObject obj, String key) {
		return Call.strings(obj.optJSONArray(key));
	}

	/**
	 * Sets the object's alias and desc to the call's second and third arguments; false for no
	 * object.
	 */
	private static boolean describe(Call c, JSONObject obj) {
		if (obj == null)
			return false;
		Store.set(obj, "alias", c.str(1));
		Store.set(obj, "desc", c.str(2));
		return true;
	}

	private static JSONObject resource(String name, String alias, String desc) {
		JSONObject obj = new JSONObject();
		obj.put("id", Store.newId());
		obj.put("name", name);
		obj.put("alias", alias == null ? "" : alias);
		obj.put("desc", desc == null ? "" : desc);
		return obj;
	}

	private static JSONObject view(JSONObject obj) {
		return obj == null ? null : Store.view(obj, RESOURCE);
	}
}
