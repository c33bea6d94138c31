/*
 * Calls the remote CatalogService directly: each method sends one remoteInvoke with the service
 * name, the method name and the arguments in order, then reads the result. The two element queries
 * get back a JSON array, which jsonArrayToElementList turns into CatalogElement objects in the
 * order the server sent them.
 */
package bof.sdk.catalog;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import bof.sdk.ClientConnector;
import bof.sdk.InvokeResult;

import java.util.ArrayList;
import java.util.List;

public class CatalogService {
	private ClientConnector clientConnector;

	public CatalogService(ClientConnector clientConnector) {
		this.clientConnector = clientConnector;
	}

	public boolean isCatalogElementAccessible(String elementId, String accType) {
		InvokeResult result = this.clientConnector.remoteInvoke("CatalogService", "isCatalogElementAccessible", new Object[] { elementId, accType });
		// A failed call makes getResult return null, and unboxing that null here throws
		// NullPointerException instead of returning false.
		return (Boolean) result.getResult();
	}

	public List<CatalogElement> getRootElements() {
		InvokeResult result = this.clientConnector.remoteInvoke("CatalogService", "getRootElements", new Object[0]);
		return jsonArrayToElementList((JSONArray) result.getResult());
	}

	public List<CatalogElement> getChildElements(String nodeID) {
		InvokeResult result = this.clientConnector.remoteInvoke("CatalogService", "getChildElements",
				new Object[] { nodeID });
		return jsonArrayToElementList((JSONArray) result.getResult());
	}

	/**
	 * Copies six fields from each array entry; json-lib's getString and getBoolean throw when a
	 * key is missing, and a null array throws NullPointerException.
	 */
	private List<CatalogElement> jsonArrayToElementList(JSONArray jsonArray) {
		List<CatalogElement> ret = new ArrayList<CatalogElement>();
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject jsonObject = jsonArray.getJSONObject(i);
			CatalogElement element = new CatalogElement();
			element.setId(jsonObject.getString("id"));
			element.setName(jsonObject.getString("name"));
			element.setAlias(jsonObject.getString("alias"));
			element.setDesc(jsonObject.getString("desc"));
			element.setType(jsonObject.getString("type"));
			element.setHasChild(jsonObject.getBoolean("hasChild"));
			ret.add(element);
		}
		return ret;
	}
}
