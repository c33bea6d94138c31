// Part of the stand-in for the BI server (see StubServer), not the real server.
package bof.stub.server;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * The server's content: the data file's JSON object, whose lists of objects the calls read and
 * change.
 */
class Store {
	private final JSONObject root;

	Store(JSONObject root) {
		this.root = root;
	}

	JSONArray list(String name) {
		if (!root.has(name)) {
			root.put(name, new JSONArray());
		}
		return root.getJSONArray(name);
	}

	List<JSONObject> all(String list) {
		return filter(list, null, null);
	}

	/**
	 * The objects of the list whose key has the value; a null key keeps them all.
	 */
	List<JSONObject> filter(String list, String key, String value) {
		List<JSONObject> ret = new ArrayList<JSONObject>();
		for (JSONObject obj : objects(root, list)) {
			if (key == null || obj.optString(key).equals(value)) {
				ret.add(obj);
			}
		}
		return ret;
	}

	JSONObject find(String list, String key, String value) {
		List<JSONObject> found = filter(list, key, value);
		return found.isEmpty() ? null : found.get(0);
	}

	/**
	 * The object with this id; an unknown id refuses the call.
	 */
	JSONObject get(String list, String id) {
		JSONObject obj = find(list, "id", id);
		if (obj == null) {
			throw new Refused("No " + list + " entry " + id);
		}
		return obj;
	}

	/**
	 * The objects in the array under the key; none when there is no such array.
	 */
	static List<JSONObject> objects(JSONObject obj, String key) {
		List<JSONObject> ret = new ArrayList<JSONObject>();
		JSONArray array = obj.optJSONArray(key);
		for (int i = 0; array != null && i < array.length(); i++)
			ret.add(array.getJSONObject(i));
		return ret;
	}

	JSONObject add(String list, JSONObject obj) {
		list(list).put(obj);
		return obj;
	}

	boolean remove(String list, String id) {
		for (Iterator<?> it = list(list).iterator(); it.hasNext();) {
			if (((JSONObject) it.next()).optString("id").equals(id)) {
				it.remove();
				return true;
			}
		}
		return false;
	}

	/**
	 * Replaces the key's value; a null value is kept as "". (A plain put of a key that is already
	 * there would collect both values in an array.)
	 */
	static void set(JSONObject obj, String key, Object value) {
		obj.remove(key);
		obj.put(key, value == null ? "" : value);
	}

	static String newId() {
		return "I" + UUID.randomUUID().toString().replace("-", "");
	}

	/**
	 * A new object with the given keys of source; a missing key gets "".
	 */
	static JSONObject view(JSONObject source, String... keys) {
		JSONObject ret = new JSONObject();
		for (String key : keys) {
			ret.put(key, source.has(key) ? source.get(key) : "");
		}
		return ret;
	}

	static JSONArray views(List<JSONObject> sources, String... keys) {
		JSONArray ret = new JSONArray();
		for (JSONObject source : sources) {
			ret.put(view(source, keys));
		}
		return ret;
	}

	static JSONObject copy(JSONObject source) {
		return JSONObject.fromString(source.toString());
	}
}
