// Part of the stand-in for the BI server (see StubServer), not the real server.
package bof.stub.server;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * Remote ManageReportService: manage reports ("manageReports", type METRIC_REPORT or
 * COMPLEX_REPORT, with params, tabItems, metrics, attributes, fields, cells and dataAreas). An
 * opened report is a copy that keeps its own parameter values; a saved tab item value is kept in
 * the report itself.
 */
public class ManageReportService {
	private static final String[] REPORT = { "id", "name", "alias", "desc", "mapTable" };

	public Object openReportByName(Call c) {
		JSONObject report = report(c, c.str(0));
		JSONObject bean = Store.view(report, REPORT);
		bean.put("clientId", c.session.open(Store.copy(report)));
		return bean;
	}

	public Object openComplexReportByName(Call c) {
		return openReportByName(c);
	}

	public Object getReportTypeByName(Call c) {
		return report(c, c.str(0)).getString("type");
	}

	/**
	 * The stand-in's reports have no data source to read again.
	 */
	public Object refreshComplexReport(Call c) {
		c.opened(0);
		return null;
	}

	public Object removeSessionInfo(Call c) {
		c.session.opened.remove(c.str(0));
		return null;
	}

	public Object getParams(Call c) {
		return params(c.opened(0));
	}

	public Object getComplexReportParams(Call c) {
		return getParams(c);
	}

	/**
	 * Looked up by parameter id in every report, since no client id is given.
	 */
	public Object getParamStandbyValue(Call c) {
		for (JSONObject report : c.store.all("manageReports")) {
			for (JSONObject param : Store.objects(report, "params")) {
				if (param.getString("id").equals(c.str(0)))
					return param.getJSONArray("standbyValues");
			}
		}
		throw new Refused("No parameter " + c.str(0));
	}

	public Object getComplexReportParamStandbyValue(Call c) {
		return Table.standby(c.opened(0), c.str(1));
	}

	// (paramId, value, displayValue, clientId)
	public Object setParamValue(Call c) {
		Table.setValue(c.opened(3), c.str(0), c.str(1), c.str(2));
		return null;
	}

	// (clientId, paramId, value, displayValue)
	public Object setComplexReportParamValue(Call c) {
		Table.setValue(c.opened(0), c.str(1), c.str(2), c.str(3));
		return null;
	}

	public Object getReportTabItems(Call c) {
		return opened(c).getJSONArray("tabItems");
	}

	public Object getRepInfoData(Call c) {
		return getReportTabItems(c);
	}

	public Object getComplexReportTabItems(Call c) {
		return getReportTabItems(c);
	}

	/**
	 * (clientId, key, value, snapShotName): false when the report has no item with the key.
	 */
	public Object saveMetricTabItemValue(Call c) {
		for (JSONObject item : Store.objects(opened(c), "tabItems")) {
			if (item.getString("key").equals(c.str(1))) {
				Store.set(item, "value", c.str(2));
				return true;
			}
		}
		return false;
	}

	// (clientId, key, value)
	public Object saveComplexTabItemValue(Call c) {
		return saveMetricTabItemValue(c);
	}

	public Object getReportAvailableMetrics(Call c) {
		return opened(c).getJSONArray("metrics");
	}

	public Object getReportAvailableAttributes(Call c) {
		return opened(c).getJSONArray("attributes");
	}

	public Object getReportSummaryFlag(Call c) {
		return opened(c).getString("summaryFlag");
	}

	public Object getComplexReportFields(Call c) {
		return opened(c).getJSONArray("fields");
	}

	public Object getReportDataState(Call c) {
		return opened(c).getString("dataState");
	}

	/**
	 * The report's cells as {row, column, value}.
	 */
	public Object getData(Call c) {
		JSONArray ret = new JSONArray();
		JSONArray cells = opened(c).getJSONArray("cells");
		for (int row = 0; row < cells.length(); row++) {
			for (int column = 0; column < cells.getJSONArray(row).length(); column++) {
				JSONObject cell = new JSONObject();
				cell.put("row", row);
				cell.put("column", column);
				cell.put("value", cells.getJSONArray(row).get(column));
				ret.put(cell);
			}
		}
		return ret;
	}

	public Object getAllDataAreas(Call c) {
		return opened(c).getJSONArray("dataAreas");
	}

	// (coordinate, clientId)
	public Object isDataArea(Call c) {
		JSONArray areas = c.store.get("manageReports", c.opened(1).getString("id")).getJSONArray("dataAreas");
		for (int i = 0; i < areas.length(); i++) {
			if (areas.getJSONArray(i).toString().equals(c.array(0).toString()))
				return true;
		}
		return false;
	}

	// the SDK's ISDKManageReportModule
	public Object getManageReport(Call c) {
		JSONObject report = c.store.find("manageReports", "name", c.str(0));
		return report == null ? null : Store.view(report, REPORT);
	}

	public Object getManageReportList(Call c) {
		JSONObject ret = new JSONObject();
		for (String name : c.strings(0)) {
			JSONObject report = c.store.find("manageReports", "name", name);
			if (report != null)
				ret.put(name, Store.view(report, REPORT));
		}
		return ret;
	}

	public Object getAvailableMetricsByReportName(Call c) {
		return report(c, c.str(0)).getJSONArray("metrics");
	}

	public Object getAvailableAttributesByReportName(Call c) {
		return report(c, c.str(0)).getJSONArray("attributes");
	}

	private static JSONArray params(JSONObject state) {
		JSONArray ret = new JSONArray();
		for (JSONObject param : Store.objects(state, "params")) {
			JSONObject view = Store.view(param, "id", "name", "alias", "desc", "path", "valueType", "componentType", "defaultValue", "displayValue");
			view.put("value", Table.value(param));
			ret.put(view);
		}
		return ret;
	}

	/**
	 * The definition of the report opened under the first argument.
	 */
	private static JSONObject opened(Call c) {
		return c.store.get("manageReports", c.opened(0).getString("id"));
	}

	private static JSONObject report(Call c, String name) {
		JSONObject report = c.store.find("manageReports", "name", name);
		if (report == null)
			throw new Refused("No manage report " + name);
		return report;
	}
}
