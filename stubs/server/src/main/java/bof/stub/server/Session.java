// Part of the stand-in for the BI server (see StubServer), not the real server.
package bof.stub.server;

import java.util.HashMap;
import java.util.Map;

import net.sf.json.JSONObject;

/**
 * One client's session: the logged-in user and what it has opened, by client id.
 */
class Session {
	JSONObject user;

	final Map<String, JSONObject> opened = new HashMap<String, JSONObject>();

	JSONObject opened(String clientId) {
		JSONObject state = opened.get(clientId);
		if (state == null) {
			throw new Refused("Nothing is open under " + clientId);
		}
		return state;
	}

	/**
	 * Keeps state under a new client id and returns the id.
	 */
	String open(JSONObject state) {
		String clientId = Store.newId();
		opened.put(clientId, state);
		return clientId;
	}
}
