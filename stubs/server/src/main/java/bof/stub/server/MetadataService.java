// Part of the stand-in for the BI server (see StubServer), not the real server.
package bof.stub.server;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * Remote MetadataService: documents ("documents") and the references between them ("references":
 * from refers to to). Each call answers one step; the SDK builds the trees.
 */
public class MetadataService {

	/**
	 * The documents that refer to the resource.
	 */
	public Object searchByReferencedRecursive(Call c) {
		return documents(c, "to", "from");
	}

	/**
	 * The documents the resource refers to.
	 */
	public Object searchReferringToRecursive(Call c) {
		return documents(c, "from", "to");
	}

	private static JSONArray documents(Call c, String resourceEnd, String documentEnd) {
		JSONArray ret = new JSONArray();
		for (JSONObject reference : c.store.filter("references", resourceEnd, c.object(0).getString("id"))) {
			ret.put(c.store.get("documents", reference.getString(documentEnd)));
		}
		return ret;
	}
}
