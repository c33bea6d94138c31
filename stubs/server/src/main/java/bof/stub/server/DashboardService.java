// Part of the stand-in for the BI server (see StubServer), not the real server.
package bof.stub.server;

import net.sf.json.JSONArray;
import net.sf.json.JSONNull;
import net.sf.json.JSONObject;

/**
 * Remote DashboardService: dashboards ("dashboards": params naming the field they narrow, a chart
 * definition, fields and rows). An opened dashboard is also open under its parameter panel's id.
 */
public class DashboardService {

	/**
	 * [clientId, ..., parameters at 6, ..., parameter panel id at 8].
	 */
	public Object getDashboard(Call c) {
		JSONObject state = Store.copy(c.store.get("dashboards", c.str(0)));
		JSONArray params = new JSONArray();
		for (JSONObject param : Store.objects(state, "params")) {
			JSONObject view = Store.view(param, "id", "name", "alias", "type", "defaultValue");
			view.put("displayValue", Table.displayValue(param));
			params.put(view);
		}
		JSONArray ret = new JSONArray();
		ret.put(c.session.open(state));
		for (int i = 1; i < 6; i++)
			ret.put(JSONNull.getInstance());
		ret.put(params);
		ret.put(JSONNull.getInstance());
		ret.put(c.session.open(state));
		return ret;
	}

	// (clientId, paramId, value, displayValue)
	public Object setParamValue(Call c) {
		Table.setValue(c.opened(0), c.str(1), c.str(2), c.str(3));
		return null;
	}

	/**
	 * {chartType, chartFields: [{id, alias, checked}]}.
	 */
	public Object getChartDefine(Call c) {
		return c.opened(0).getJSONObject("chart");
	}

	public Object removeFromSession(Call c) {
		c.session.opened.remove(c.str(0));
		return null;
	}
}
