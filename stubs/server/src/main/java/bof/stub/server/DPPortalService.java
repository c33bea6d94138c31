// Part of the stand-in for the BI server (see StubServer), not the real server.
package bof.stub.server;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * Remote DPPortalService: portal pages ("pages": public params naming the field they narrow, the
 * fields and rows of the page's queries). excuteAllQueryInPage keeps the narrowed rows that the
 * export writes.
 */
public class DPPortalService {

	public Object openPageForTask(Call c) {
		JSONObject ret = new JSONObject();
		ret.put("clientId", c.session.open(Store.copy(c.store.get("pages", c.str(0)))));
		return ret;
	}

	public Object closeEntirePage(Call c) {
		c.session.opened.remove(c.str(0));
		return null;
	}

	/**
	 * The page definition's public parameters, showing their defaults.
	 */
	public Object getPublicParamInPage(Call c) {
		JSONArray ret = new JSONArray();
		for (JSONObject param : Store.objects(c.store.get("pages", c.str(0)), "params")) {
			JSONObject view = Store.view(param, "id", "name", "alias", "desc", "type", "defaultValue", "componentType");
			view.put("displayValue", Table.displayValue(param));
			ret.put(view);
		}
		return ret;
	}

	public Object getPageParamDefaultDisplayValue(Call c) {
		return Table.param(c.opened(0), c.str(1)).optString("defaultDisplayValue");
	}

	public Object getPageParamStandbyValue(Call c) {
		return Table.standby(c.opened(0), c.str(1));
	}

	// (clientId, paramId, value, displayValue)
	public Object setPageAndPortletParamValue(Call c) {
		Table.setValue(c.opened(0), c.str(1), c.str(2), c.str(3));
		return null;
	}

	// (clientId, portletTypes)
	public Object excuteAllQueryInPage(Call c) {
		Table.execute(c.opened(0));
		return null;
	}
}
