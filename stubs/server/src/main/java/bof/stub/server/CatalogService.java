// Part of the stand-in for the BI server (see StubServer), not the real server.
package bof.stub.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * Remote CatalogService: the catalog tree ("catalog", roots have an empty parentId) and the
 * permissions assigned on its elements.
 */
public class CatalogService {
	static final List<String> PURVIEW_ORDER = Arrays.asList("NONE", "REF", "READ", "WRITE", "ALL", "OWNER");

	/**
	 * True for an admin when the element exists; for another user when a permission of this type
	 * or a higher one reaches the element and the user.
	 */
	public Object isCatalogElementAccessible(Call c) {
		JSONObject element = c.store.find("catalog", "id", c.str(0));
		if (element == null)
			return false;
		if (c.session.user.optBoolean("admin"))
			return true;
		int required = PURVIEW_ORDER.indexOf(c.str(1));
		for (JSONObject permission : reaching(c, element, true)) {
			String type = permission.getString("purviewType");
			if (reaches(c, c.session.user, permission) && (type.equals(c.str(1)) || required >= 0 && PURVIEW_ORDER.indexOf(type) >= required))
				return true;
		}
		return false;
	}

	public Object getRootElements(Call c) {
		return views(c, c.store.filter("catalog", "parentId", ""));
	}

	public Object getChildElements(Call c) {
		return views(c, c.store.filter("catalog", "parentId", c.str(0)));
	}

	public Object getCatalogElementById(Call c) {
		JSONObject element = c.store.find("catalog", "id", c.str(0));
		return element == null ? null : view(c, element);
	}

	public Object getCatalogElementByType(Call c) {
		return views(c, c.store.filter("catalog", "type", c.str(0)));
	}

	// (parentId, name, alias, desc, type, hiddenInBrowse)
	public Object createFolder(Call c) {
		String type = c.str(4) == null || c.str(4).isEmpty() ? "DEFAULT_TREENODE" : c.str(4);
		JSONObject folder = add(c, c.str(0), null, c.str(1), c.str(2), c.str(3), 0, type);
		folder.put("hiddenInBrowse", c.bool(5));
		folder.put("folder", true);
		return view(c, folder);
	}

	// (parentId, id, name, alias, desc, order, type)
	public Object createCatalogElement(Call c) {
		return view(c, add(c, c.str(0), c.str(1), c.str(2), c.str(3), c.str(4), c.integer(5), c.str(6)));
	}

	// (elementId, userId, type, inherited, permissionDescendType)
	public Object setAssignedPermissionByUser(Call c) {
		return assign(c, "USER", false);
	}

	public Object setAssignedPermissionByRole(Call c) {
		return assign(c, "ROLE", false);
	}

	// (elementId, groupId, type, inherited, permissionDescendType, isGroupDescend)
	public Object setAssignedPermissionByGroup(Call c) {
		return assign(c, "GROUP", c.bool(5));
	}

	public Object getAssignedPermissions(Call c) {
		JSONObject element = c.store.get("catalog", c.str(0));
		JSONObject ret = new JSONObject();
		ret.put("inherited", element.optBoolean("permissionInherited"));
		ret.put("permissionItems", items(c, Store.objects(element, "permissions")));
		return ret;
	}

	/**
	 * The permissions assigned on the element's ancestors that reach it, nearest first.
	 */
	public Object getInheritedPermissions(Call c) {
		return items(c, reaching(c, c.store.get("catalog", c.str(0)), false));
	}

	/**
	 * The permissions that reach the element: those on it, when self is set, and those on its
	 * ancestors whose scope takes in the element (FOLDER_FILE all, FOLDER_ONLY folders,
	 * FILE_ONLY the rest, NONE nothing), nearest first.
	 */
	private static List<JSONObject> reaching(Call c, JSONObject element, boolean self) {
		List<JSONObject> ret = self ? Store.objects(element, "permissions") : new ArrayList<JSONObject>();
		String kind = element.optBoolean("folder") ? "FOLDER_ONLY" : "FILE_ONLY";
		while ((element = c.store.find("catalog", "id", element.getString("parentId"))) != null) {
			for (JSONObject permission : Store.objects(element, "permissions")) {
				String scope = permission.getString("applyToScope");
				if (scope.equals("FOLDER_FILE") || scope.equals(kind))
					ret.add(permission);
			}
		}
		return ret;
	}

	/**
	 * Whether the permission is the user's, one of its roles', or one of its groups'; with
	 * groupDescend also a group's above one of its groups.
	 */
	private static boolean reaches(Call c, JSONObject user, JSONObject permission) {
		String assignee = permission.getString("assigneeId");
		String type = permission.getString("assigneeType");
		if (type.equals("USER"))
			return user.getString("id").equals(assignee);
		if (type.equals("ROLE"))
			return UserService.roleIds(c, user).contains(assignee);
		for (JSONObject group : UserService.groupsOf(c, user)) {
			for (JSONObject above : UserService.ancestors(c, group, true)) {
				if (above.getString("id").equals(assignee) && (above == group || permission.getBoolean("groupDescend")))
					return true;
			}
		}
		return false;
	}

	/**
	 * Replaces the permission the assignee had on the element.
	 */
	private static Object assign(Call c, String assigneeType, boolean groupDescend) {
		JSONObject element = c.store.get("catalog", c.str(0));
		JSONArray kept = new JSONArray();
		JSONArray permissions = element.optJSONArray("permissions");
		for (int i = 0; permissions != null && i < permissions.length(); i++) {
			if (!permissions.getJSONObject(i).getString("assigneeId").equals(c.str(1)))
				kept.put(permissions.get(i));
		}
		JSONObject permission = new JSONObject();
		permission.put("assigneeId", c.str(1));
		permission.put("assigneeType", assigneeType);
		permission.put("purviewType", c.str(2));
		permission.put("applyToScope", c.str(4) == null ? "NONE" : c.str(4));
		permission.put("groupDescend", groupDescend);
		Store.set(element, "permissions", kept.put(permission));
		Store.set(element, "permissionInherited", c.bool(3));
		return null;
	}

	private static JSONArray items(Call c, List<JSONObject> permissions) {
		JSONArray ret = new JSONArray();
		for (JSONObject permission : permissions) {
			String type = permission.getString("assigneeType");
			JSONObject assignee = c.store.find(type.equals("USER") ? "users" : type.equals("ROLE") ? "roles" : "groups", "id", permission.getString("assigneeId"));
			JSONObject item = new JSONObject();
			item.put("assignee", Store.view(assignee == null ? permission : assignee, "id", "name", "alias"));
			item.getJSONObject("assignee").put("type", type);
			item.put("groupDescend", permission.getBoolean("groupDescend"));
			item.put("permissionApplyToScope", permission.getString("applyToScope"));
			item.put("purviewType", permission.getString("purviewType"));
			ret.put(item);
		}
		return ret;
	}

	/**
	 * Adds an element under the parent; an empty id gets a new one.
	 */
	static JSONObject add(Call c, String parentId, String id, String name, String alias, String desc, int order, String type) {
		JSONObject element = new JSONObject();
		element.put("id", id == null || id.isEmpty() ? Store.newId() : id);
		element.put("parentId", parentId == null ? "" : parentId);
		element.put("name", name);
		element.put("alias", alias == null ? "" : alias);
		element.put("desc", desc == null ? "" : desc);
		element.put("type", type);
		element.put("order", order);
		return c.store.add("catalog", element);
	}

	static JSONObject view(Call c, JSONObject element) {
		JSONObject view = Store.view(element, "id", "name", "alias", "desc", "type", "extended", "customImage");
		view.put("order", element.optInt("order"));
		view.put("hiddenInBrowse", element.optBoolean("hiddenInBrowse"));
		view.put("hasChild", c.store.find("catalog", "parentId", element.getString("id")) != null);
		return view;
	}

	private static JSONArray views(Call c, List<JSONObject> elements) {
		JSONArray ret = new JSONArray();
		for (JSONObject element : elements)
			ret.put(view(c, element));
		return ret;
	}
}
