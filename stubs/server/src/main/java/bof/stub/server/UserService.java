// Part of the stand-in for the BI server (see StubServer), not the real server.
package bof.stub.server;

import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * Remote UserService: users, groups and departments ("groups", a department has "department":
 * true), roles, functions and user attributes. Arguments come in the SDK's order.
 */
public class UserService {
	static final String[] RESOURCE = { "id", "name", "alias", "desc" };

	public Object login(Call c) {
		JSONObject user = c.store.find("users", "name", c.str(0));
		boolean ok = user != null && user.getString("password").equals(c.str(1)) && user.optBoolean("enabled", true);
		c.session.user = ok ? user : null;
		return ok;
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
	 * Users whose name contains the key, from fromIndex up to but not including toIndex.
	 */
	public Object searchUsers(Call c) {
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject user : c.store.all("users")) {
			if (user.getString("name").contains(c.str(0)))
				found.add(user);
		}
		int to = Math.min(c.integer(2), found.size());
		return Store.views(found.subList(Math.min(c.integer(1), to), to), RESOURCE);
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

	// departments: (parentGroupId, name, alias, desc, departmentCode)
	public Object createDepartment(Call c) {
		JSONObject department = resource(c.str(1), c.str(2), c.str(3));
		department.put("parentId", c.str(0) == null ? "" : c.str(0));
		department.put("code", c.str(4));
		department.put("department", true);
		return c.store.add("groups", department).getString("id");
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
		JSONArray ret = new JSONArray();
		for (String id : ids(user(c, c.str(0)), "groups")) {
			JSONObject department = department(c, "id", id);
			if (department != null)
				ret.put(view(department));
		}
		return ret;
	}

	public Object getUsersOfDepartment(Call c) {
		return usersWith(c, "groups", c.str(0));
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

	public Object deleteRole(Call c) {
		return c.store.remove("roles", c.str(0));
	}

	public Object assignRolesToUser(Call c) {
		Store.set(user(c, c.str(0)), "roles", c.array(1));
		return true;
	}

	public Object getAllRolesOfUser(Call c) {
		JSONArray ret = new JSONArray();
		for (String id : ids(user(c, c.str(0)), "roles")) {
			ret.put(view(c.store.find("roles", "id", id)));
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

	public Object getRootFunctions(Call c) {
		return Store.views(c.store.filter("functions", "parentId", ""), RESOURCE);
	}

	public Object getSubFunctions(Call c) {
		return Store.views(c.store.filter("functions", "parentId", c.str(0)), RESOURCE);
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

	// attributes: (userId, key, value, longValue)
	public Object addUserAttribute(Call c) {
		JSONObject user = user(c, c.str(0));
		if (attribute(user, c.str(1)) != null)
			return false;
		JSONObject attribute = new JSONObject();
		attribute.put("key", c.str(1));
		attribute.put("value", c.str(2));
		attribute.put("longValue", c.str(3));
		JSONArray attributes = user.optJSONArray("attributes");
		Store.set(user, "attributes", (attributes == null ? new JSONArray() : attributes).put(attribute));
		return true;
	}

	public Object getUserAttribute(Call c) {
		return attribute(user(c, c.str(0)), c.str(1));
	}

	public Object getAllUserAttributes(Call c) {
		JSONArray attributes = user(c, c.str(0)).optJSONArray("attributes");
		return attributes == null ? new JSONArray() : attributes;
	}

	public Object removeUserAttribute(Call c) {
		JSONObject user = user(c, c.str(0));
		JSONObject attribute = attribute(user, c.str(1));
		if (attribute == null)
			return false;
		JSONArray kept = new JSONArray();
		JSONArray attributes = user.getJSONArray("attributes");
		for (int i = 0; i < attributes.length(); i++) {
			if (attributes.get(i) != attribute)
				kept.put(attributes.get(i));
		}
		Store.set(user, "attributes", kept);
		return true;
	}

	private static JSONObject attribute(JSONObject user, String key) {
		JSONArray attributes = user.optJSONArray("attributes");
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
