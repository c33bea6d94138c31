// Part of the stand-in for the BI server (see StubServer), not the real server.
package bof.stub.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * Remote ManageReportService: manage reports ("manageReports", type METRIC_REPORT or
 * COMPLEX_REPORT, with params, tabItems, metrics, attributes, fields, cells, dataAreas, rules,
 * formulas and inputConditions). An opened report is a copy that keeps its own parameter values
 * and the tab item values it was opened or last saved with; a saved tab item value is kept in the
 * report itself, and its cells show each tab item's value in the item's cell. A rule compares the
 * numbers in two cells; a cell without a number breaks it. A snapshot ("snapshots") is a named
 * copy of a report's tab item values for one department, the department code being the value of
 * the opened report's "department" parameter; a saved data state is kept per department too.
 * User-defined summaries are kept in "summaries".
 */
public class ManageReportService {
	private static final String[] REPORT = { "id", "name", "alias", "desc", "mapTable" };
	private static final String[] RULE = { "id", "name", "content", "metric", "attribute", "allowError" };
	private static final String[] SUMMARY = { "id", "name", "content", "departmentCode", "describe" };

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
	 * (clientId, key, value, snapShotName): false when the report has no item with the key; the
	 * value also goes into the snapshot of that name of the opened report's department.
	 */
	public Object saveMetricTabItemValue(Call c) {
		JSONObject report = opened(c);
		for (JSONObject item : Store.objects(report, "tabItems")) {
			if (item.getString("key").equals(c.str(1))) {
				Store.set(item, "value", c.str(2));
				return c.size() < 4 || saveToSnapshot(c, report, department(c.opened(0)), c.str(3));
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
		return state(opened(c), department(c.opened(0)));
	}

	/**
	 * The SDK's (name, departmentCode, currency, date, interval, summaryFlag) or the stub's
	 * (deptId, reportId, regulator, dataTime, visionCxtName): the report's data state in the
	 * department.
	 */
	public Object getReportState(Call c) {
		if (c.size() == 6)
			return state(report(c, c.str(0)), c.str(1));
		return state(c.store.get("manageReports", c.str(1)), c.store.get("groups", c.str(0)).getString("code"));
	}

	/**
	 * (type, clientId): the opened report keeps its current values as the ones it was saved with,
	 * and the report's data state in the opened report's department becomes type.
	 */
	public Object saveReportData(Call c) {
		JSONObject report = definition(c, 1);
		Store.set(c.opened(1), "tabItems", Store.copy(report).getJSONArray("tabItems"));
		if (!report.has("dataStates"))
			report.put("dataStates", new JSONObject());
		Store.set(report.getJSONObject("dataStates"), department(c.opened(1)), c.str(0));
		return null;
	}

	/**
	 * The report's cells as {row, column, value}.
	 */
	public Object getData(Call c) {
		return cellList(cells(opened(c)));
	}

	/**
	 * The cells with the values the report was opened or last saved with.
	 */
	public Object getOriginalData(Call c) {
		return cellList(cells(c.opened(0)));
	}

	public Object getSummaryData(Call c) {
		return getData(c);
	}

	// (clientId, flag)
	public Object displayModifiedDataByFlag(Call c) {
		return getData(c);
	}

	// (coordinates, clientId): the rules whose left cell is one of the coordinates
	public Object getCalRule(Call c) {
		JSONArray ret = new JSONArray();
		for (JSONObject rule : Store.objects(definition(c, 1), "rules")) {
			if (contains(c.array(0), rule.getJSONArray("left")))
				ret.put(Store.view(rule, RULE));
		}
		return ret;
	}

	// (column, row, clientId)
	public Object getFormulaContent(Call c) {
		String cell = new JSONArray().put(c.integer(1)).put(c.integer(0)).toString();
		for (JSONObject formula : Store.objects(definition(c, 2), "formulas")) {
			if (formula.getJSONArray("cell").toString().equals(cell))
				return formula.getString("content");
		}
		return null;
	}

	/**
	 * (coordinates, clientId): per coordinate its bound conditions, an empty list where none.
	 */
	public Object getAllInputConditions(Call c) {
		return inputConditions(c, false);
	}

	public Object getAllInputConditionsBindingOnly(Call c) {
		return inputConditions(c, true);
	}

	/**
	 * The rules the report's current values break.
	 */
	public Object verifyReport(Call c) {
		return broken(opened(c));
	}

	// (clientId, snapShotName)
	public Object verifyReportBySnapShot(Call c) {
		JSONObject report = Store.copy(opened(c));
		load(c, report, department(c.opened(0)), c.str(1));
		return broken(report);
	}

	public Object verifyFreeReportBySnapShot(Call c) {
		return verifyReportBySnapShot(c);
	}

	/**
	 * (clientId, snapShotName): stores the report's current values as the snapshot of the opened
	 * report's department.
	 */
	public Object updateSnapShot(Call c) {
		JSONObject report = opened(c);
		Store.set(snapshot(c, report, department(c.opened(0)), c.str(1), true), "tabItems", Store.copy(report).getJSONArray("tabItems"));
		return null;
	}

	/**
	 * (clientId, snapShotName): the snapshot's values become the report's.
	 */
	public Object showSnapShotData(Call c) {
		JSONObject report = opened(c);
		load(c, report, department(c.opened(0)), c.str(1));
		return getData(c);
	}

	// (snapShotName, reportId, params): the first parameter value is the department code
	public Object isSnapShotExist(Call c) {
		return find(c, c.str(1), c.strings(2).get(0), c.str(0)) != null;
	}

	// (reportId, key, value, snapShotName, departmentCode, currency, time, interval[, userDefinedSummaryFlag])
	public Object saveMetricTabItemValueByParams(Call c) {
		return saveToSnapshot(c, c.store.get("manageReports", c.str(0)), c.str(4), c.str(3));
	}

	// (reportId, key, value, paramsInfo): paramsInfo is {"snapShotName": ..., "departmentCode": ...}
	public Object saveComplexTabItemValueByParams(Call c) {
		JSONObject info = JSONObject.fromString(c.str(3));
		return saveToSnapshot(c, c.store.get("manageReports", c.str(0)), info.optString("departmentCode"), info.getString("snapShotName"));
	}

	/**
	 * (clientId, snapShotName): the sub-departments of the opened report's department that have
	 * no snapshot of that name.
	 */
	public Object getSubDepartmentsWithoutSnapShot(Call c) {
		JSONArray ret = new JSONArray();
		for (JSONObject department : subDepartments(c, department(c.opened(0)))) {
			if (find(c, opened(c).getString("id"), department.getString("code"), c.str(1)) == null)
				ret.put(Store.view(department, UserService.RESOURCE));
		}
		return ret;
	}

	/**
	 * (clientId, snapShotName): the sum of the sub-departments' snapshots becomes the report's
	 * values.
	 */
	public Object summarizeSnapShotData(Call c) {
		summarize(c, opened(c), department(c.opened(0)), c.str(1));
		return getData(c);
	}

	/**
	 * The stub's (dsDID, reportId, regulatorId, loginName, visionCxtName, dateTime): the sum of
	 * the snapshots named dateTime of the department's sub-departments becomes the report's values.
	 */
	public Object summaryReport(Call c) {
		summarize(c, c.store.get("manageReports", c.str(1)), c.store.get("groups", c.str(0)).getString("code"), c.str(5));
		return true;
	}

	/**
	 * The stub's (dsDID, reportId, regulatorId, loginName, visionCxtName, dateTime): the rules
	 * that the department's snapshot named dateTime breaks.
	 */
	public Object validateReport(Call c) {
		JSONObject report = Store.copy(c.store.get("manageReports", c.str(1)));
		String department = c.store.get("groups", c.str(0)).getString("code");
		load(c, report, department, c.str(5));
		return broken(report);
	}

	/**
	 * The data file's summary flags and the names of the department's user-defined summaries;
	 * the stub's form gives a login name and means the user's departments.
	 */
	public Object getAllSummaryFlag(Call c) {
		List<String> codes = new ArrayList<String>();
		JSONObject user = c.store.find("users", "name", c.str(0));
		if (user == null)
			codes.add(c.str(0));
		else
			for (JSONObject group : UserService.groupsOf(c, user))
				codes.add(group.optString("code"));
		List<String> flags = Call.strings(c.store.list("summaryFlags"));
		for (JSONObject summary : c.store.all("summaries")) {
			if (codes.contains(summary.getString("departmentCode")))
				flags.add(summary.getString("name"));
		}
		return JSONArray.fromObject(flags);
	}

	/**
	 * The departments that have sub-departments to summarize.
	 */
	public Object getSummaryDepartments(Call c) {
		JSONArray ret = new JSONArray();
		for (JSONObject group : c.store.all("groups")) {
			if (group.optBoolean("department") && !subDepartments(c, group.optString("code")).isEmpty())
				ret.put(Store.view(group, UserService.RESOURCE));
		}
		return ret;
	}

	/**
	 * (pdDID, loginName): the department and those below it that have user-defined summaries.
	 */
	public Object getUserDefinedSummaryDepartments(Call c) {
		JSONArray ret = new JSONArray();
		for (JSONObject group : c.store.all("groups")) {
			boolean below = false;
			for (JSONObject above : UserService.ancestors(c, group, true))
				below |= above.getString("id").equals(c.str(0));
			if (below && c.store.find("summaries", "departmentCode", group.optString("code")) != null)
				ret.put(Store.view(group, UserService.RESOURCE));
		}
		return ret;
	}

	// (name, content, departmentCode, describe)
	public Object addUserDefinedSummary(Call c) {
		JSONObject summary = new JSONObject();
		summary.put("id", Store.newId());
		describe(c, summary, 0);
		return c.store.add("summaries", summary).getString("id");
	}

	// (id, name, content, departmentCode, describe)
	public Object updateUserDefinedSummary(Call c) {
		describe(c, c.store.get("summaries", c.str(0)), 1);
		return null;
	}

	public Object deleteUserDefinedSummary(Call c) {
		c.store.remove("summaries", c.str(0));
		return null;
	}

	// (name, departmentCode)
	public Object getUserDefinedSummaryByNameAndDepartment(Call c) {
		JSONArray ret = new JSONArray();
		for (JSONObject summary : c.store.filter("summaries", "name", c.str(0))) {
			if (summary.getString("departmentCode").equals(c.str(1)))
				ret.put(Store.view(summary, SUMMARY));
		}
		return ret;
	}

	public Object getUserDefinedSummaryOfDepartment(Call c) {
		return Store.views(c.store.filter("summaries", "departmentCode", c.str(0)), SUMMARY);
	}

	public Object getAllDataAreas(Call c) {
		return opened(c).getJSONArray("dataAreas");
	}

	// (coordinate, clientId)
	public Object isDataArea(Call c) {
		return contains(definition(c, 1).getJSONArray("dataAreas"), c.array(0));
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

	public Object getAvailableMetricsByReportNameList(Call c) {
		return byName(c, "metrics");
	}

	public Object getAvailableAttributesByReportNameList(Call c) {
		return byName(c, "attributes");
	}

	/**
	 * Each known report name in the first argument, mapped to the report's list under the key.
	 */
	private static JSONObject byName(Call c, String key) {
		JSONObject ret = new JSONObject();
		for (String name : c.strings(0)) {
			JSONObject report = c.store.find("manageReports", "name", name);
			if (report != null)
				ret.put(name, report.getJSONArray(key));
		}
		return ret;
	}

	/**
	 * The report's cells with each tab item's value in the item's cell.
	 */
	static List<List<Object>> cells(JSONObject report) {
		List<List<Object>> cells = Table.toRows(report.getJSONArray("cells"));
		for (JSONObject item : Store.objects(report, "tabItems")) {
			JSONArray cell = item.getJSONArray("cell");
			cells.get(cell.getInt(0)).set(cell.getInt(1), item.getString("value"));
		}
		return cells;
	}

	private static JSONArray cellList(List<List<Object>> cells) {
		JSONArray ret = new JSONArray();
		for (int row = 0; row < cells.size(); row++) {
			for (int column = 0; column < cells.get(row).size(); column++) {
				JSONObject cell = new JSONObject();
				cell.put("row", row);
				cell.put("column", column);
				cell.put("value", cells.get(row).get(column));
				ret.put(cell);
			}
		}
		return ret;
	}

	private static boolean contains(JSONArray coordinates, JSONArray coordinate) {
		for (int i = 0; i < coordinates.length(); i++) {
			if (coordinates.getJSONArray(i).toString().equals(coordinate.toString()))
				return true;
		}
		return false;
	}

	private static JSONArray inputConditions(Call c, boolean boundOnly) {
		JSONArray ret = new JSONArray();
		for (int i = 0; i < c.array(0).length(); i++) {
			JSONArray conditions = new JSONArray();
			for (JSONObject bound : Store.objects(definition(c, 1), "inputConditions")) {
				if (bound.getJSONArray("cell").toString().equals(c.array(0).getJSONArray(i).toString()))
					conditions = bound.getJSONArray("conditions");
			}
			if (!boundOnly || conditions.length() > 0)
				ret.put(conditions);
		}
		return ret;
	}

	private static JSONArray broken(JSONObject report) {
		List<List<Object>> cells = cells(report);
		JSONArray ret = new JSONArray();
		for (JSONObject rule : Store.objects(report, "rules")) {
			try {
				double left = Double.parseDouble(cell(cells, rule.getJSONArray("left")));
				double right = Double.parseDouble(cell(cells, rule.getJSONArray("right")));
				if (Table.holds(Double.compare(left, right), rule.getString("operator")))
					continue;
			} catch (NumberFormatException e) {
				// a cell without a number breaks the rule
			}
			ret.put(Store.view(rule, RULE));
		}
		return ret;
	}

	private static String cell(List<List<Object>> cells, JSONArray coordinate) {
		return String.valueOf(cells.get(coordinate.getInt(0)).get(coordinate.getInt(1)));
	}

	/**
	 * Gives the report's tab items the values of the items with the same key.
	 */
	private static void setValues(JSONObject report, List<JSONObject> items) {
		for (JSONObject item : items) {
			for (JSONObject tabItem : Store.objects(report, "tabItems")) {
				if (tabItem.getString("key").equals(item.getString("key")))
					Store.set(tabItem, "value", item.getString("value"));
			}
		}
	}

	/**
	 * Gives the report the values of the department's snapshot of that name.
	 */
	private static void load(Call c, JSONObject report, String department, String name) {
		setValues(report, Store.objects(snapshot(c, report, department, name, false), "tabItems"));
	}

	/**
	 * The value of the opened report's "department" parameter; "" when it has none.
	 */
	private static String department(JSONObject state) {
		for (JSONObject param : Store.objects(state, "params")) {
			if (param.getString("name").equals("department"))
				return Table.value(param);
		}
		return "";
	}

	/**
	 * The report's data state in the department; the data file's where none was saved.
	 */
	private static String state(JSONObject report, String department) {
		JSONObject states = report.optJSONObject("dataStates");
		return states != null && states.has(department) ? states.getString(department) : report.getString("dataState");
	}

	private static JSONObject find(Call c, String reportId, String department, String name) {
		for (JSONObject snapshot : c.store.filter("snapshots", "reportId", reportId)) {
			if (snapshot.getString("departmentCode").equals(department) && snapshot.getString("name").equals(name))
				return snapshot;
		}
		return null;
	}

	/**
	 * The report's snapshot; a missing one is added empty when create is set, else refuses the
	 * call.
	 */
	private static JSONObject snapshot(Call c, JSONObject report, String department, String name, boolean create) {
		JSONObject snapshot = find(c, report.getString("id"), department, name);
		if (snapshot == null && !create)
			throw new Refused("No snapshot " + name + " of department " + department);
		if (snapshot == null) {
			snapshot = new JSONObject();
			snapshot.put("reportId", report.getString("id"));
			snapshot.put("departmentCode", department);
			snapshot.put("name", name);
			snapshot.put("tabItems", new JSONArray());
			c.store.add("snapshots", snapshot);
		}
		return snapshot;
	}

	/**
	 * Puts the value of the call's item (report, key, value) into the department's snapshot;
	 * false when the report has no item with the key.
	 */
	private static boolean saveToSnapshot(Call c, JSONObject report, String department, String name) {
		if (!hasItem(report, c.str(1)))
			return false;
		JSONObject snapshot = snapshot(c, report, department, name, true);
		JSONArray items = new JSONArray();
		for (JSONObject item : Store.objects(snapshot, "tabItems")) {
			if (!item.getString("key").equals(c.str(1)))
				items.put(item);
		}
		JSONObject item = new JSONObject();
		item.put("key", c.str(1));
		item.put("value", c.str(2));
		Store.set(snapshot, "tabItems", items.put(item));
		return true;
	}

	private static boolean hasItem(JSONObject report, String key) {
		for (JSONObject item : Store.objects(report, "tabItems")) {
			if (item.getString("key").equals(key))
				return true;
		}
		return false;
	}

	/**
	 * Sums, per key, the numbers in the sub-departments' snapshots of that name into the
	 * report's values; an item that none of them holds becomes empty.
	 */
	private static void summarize(Call c, JSONObject report, String department, String name) {
		Map<String, BigDecimal> sums = new LinkedHashMap<String, BigDecimal>();
		for (JSONObject sub : subDepartments(c, department)) {
			JSONObject snapshot = find(c, report.getString("id"), sub.getString("code"), name);
			for (JSONObject item : snapshot == null ? new ArrayList<JSONObject>() : Store.objects(snapshot, "tabItems")) {
				if (item.getString("value").length() > 0) {
					BigDecimal sum = sums.get(item.getString("key"));
					BigDecimal value = new BigDecimal(item.getString("value"));
					sums.put(item.getString("key"), sum == null ? value : sum.add(value));
				}
			}
		}
		List<JSONObject> items = new ArrayList<JSONObject>();
		for (Map.Entry<String, BigDecimal> sum : sums.entrySet()) {
			JSONObject item = new JSONObject();
			item.put("key", sum.getKey());
			item.put("value", sum.getValue().toPlainString());
			items.add(item);
		}
		for (JSONObject item : Store.objects(report, "tabItems"))
			Store.set(item, "value", "");
		setValues(report, items);
	}

	/**
	 * The departments directly below the department with the code.
	 */
	private static List<JSONObject> subDepartments(Call c, String code) {
		List<JSONObject> ret = new ArrayList<JSONObject>();
		JSONObject department = c.store.find("groups", "code", code);
		for (JSONObject group : department == null ? ret : c.store.filter("groups", "parentId", department.getString("id"))) {
			if (group.optBoolean("department"))
				ret.add(group);
		}
		return ret;
	}

	/**
	 * Sets name, content, departmentCode and describe from the call's arguments from the index on.
	 */
	private static void describe(Call c, JSONObject summary, int from) {
		for (int i = 0; i < 4; i++)
			Store.set(summary, SUMMARY[i + 1], c.str(from + i));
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
		return definition(c, 0);
	}

	/**
	 * The definition of the report opened under the argument at the index.
	 */
	private static JSONObject definition(Call c, int index) {
		return c.store.get("manageReports", c.opened(index).getString("id"));
	}

	private static JSONObject report(Call c, String name) {
		JSONObject report = c.store.find("manageReports", "name", name);
		if (report == null)
			throw new Refused("No manage report " + name);
		return report;
	}
}
