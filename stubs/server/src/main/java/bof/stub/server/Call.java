// Part of the stand-in for the BI server (see StubServer), not the real server.
package bof.stub.server;

import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONNull;
import net.sf.json.JSONObject;

/**
 * One remote call: the caller's session, the server's data and the arguments.
 */
class Call {
	final Session session;
	final Store store;
	private final JSONArray args;

	Call(Session session, Store store, JSONArray args) {
		this.session = session;
		this.store = store;
		this.args = args;
	}

	int size() {
		return args.length();
	}

	/**
	 * The argument's text; a JSON null gives null.
	 */
	String str(int index) {
		Object arg = args.get(index);
		return arg instanceof JSONNull ? null : arg.toString();
	}

	int integer(int index) {
		return Integer.parseInt(str(index));
	}

	boolean bool(int index) {
		return Boolean.parseBoolean(str(index));
	}

	List<String> strings(int index) {
		return strings(args.getJSONArray(index));
	}

	static List<String> strings(JSONArray array) {
		List<String> ret = new ArrayList<String>();
		for (int i = 0; array != null && i < array.length(); i++) {
			ret.add(array.getString(i));
		}
		return ret;
	}

	JSONObject object(int index) {
		return args.getJSONObject(index);
	}

	JSONArray array(int index) {
		return args.getJSONArray(index);
	}

	/**
	 * What the session opened under the client id in the argument.
	 */
	JSONObject opened(int index) {
		return session.opened(str(index));
	}
}
