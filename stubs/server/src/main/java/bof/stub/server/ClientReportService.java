// Part of the stand-in for the BI server (see StubServer), not the real server.
package bof.stub.server;

import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * Remote ClientReportService: simple reports ("reports": fields, params naming the field they
 * filter, rows). An opened report is a copy of its definition that the calls change: parameter
 * values, conditions, order, aggregates and page size.
 */
public class ClientReportService {

	public Object openQuery(Call c) {
		JSONObject state = Store.copy(c.store.get("reports", c.str(0)));
		Store.set(state, "rowsPerPage", 100);
		JSONObject bean = new JSONObject();
		bean.put("params", Store.views(Store.objects(state, "params"), "id", "name", "alias", "desc", "type", "componentType", "defaultValue", "displayValue"));
		bean.put("fields", Store.views(Store.objects(state, "fields"), "id", "alias", "dataType", "dataFormat", "format", "aggregateMethod", "tempId"));
		JSONObject ret = new JSONObject();
		ret.put("clientId", c.session.open(state));
		ret.put("reportBean", bean);
		return ret;
	}

	public Object getFunctionValue(Call c) {
		if (!"CurrentReportName".equals(c.str(1)))
			throw new Refused("Unknown function " + c.str(1));
		return c.opened(0).getString("name");
	}

	public Object setRowsPerPage(Call c) {
		Store.set(c.opened(0), "rowsPerPage", c.integer(1));
		return null;
	}

	public Object getTotalRowsCount(Call c) {
		return Table.rows(c.opened(0)).size();
	}

	/**
	 * The page's rows as text, inside a one-element array.
	 */
	public Object getReportData(Call c) {
		JSONArray matrix = new JSONArray();
		for (List<Object> row : page(c)) {
			JSONArray texts = new JSONArray();
			for (Object cell : row)
				texts.put(String.valueOf(cell));
			matrix.put(texts);
		}
		return new JSONArray().put(matrix);
	}

	/**
	 * The page's rows as cells typed by their field's dataType.
	 */
	public Object getRawReportData(Call c) {
		JSONArray fields = c.opened(0).getJSONArray("fields");
		JSONArray matrix = new JSONArray();
		for (List<Object> row : page(c)) {
			JSONArray cells = new JSONArray();
			for (int i = 0; i < row.size(); i++) {
				String type = fields.getJSONObject(i).getString("dataType");
				JSONObject cell = new JSONObject();
				cell.put("type", type);
				cell.put("displayValue", String.valueOf(row.get(i)));
				if (type.equals("DOUBLE"))
					cell.put("doubleValue", Double.parseDouble(row.get(i).toString()));
				else if (type.equals("INTEGER"))
					cell.put("intValue", Integer.parseInt(row.get(i).toString()));
				else if (type.equals("STRING"))
					cell.put("stringValue", String.valueOf(row.get(i)));
				else
					cell.put("dateValue", String.valueOf(row.get(i)));
				cells.put(cell);
			}
			matrix.put(cells);
		}
		return matrix;
	}

	public Object removeFromSession(Call c) {
		c.session.opened.remove(c.str(0));
		return null;
	}

	// (clientId, paramId, value, displayValue)
	public Object setParamValue(Call c) {
		Table.setValue(c.opened(0), c.str(1), c.str(2), c.str(3));
		return true;
	}

	public Object getParamStandbyValue(Call c) {
		return Table.standby(c.opened(0), c.str(1));
	}

	/**
	 * [value, value] pairs of the field's distinct values over all the report's rows, in the order
	 * they first appear.
	 */
	public Object getFieldDistinctValues(Call c) {
		JSONObject state = c.opened(0);
		int column = Table.column(state, c.str(1));
		List<String> values = new ArrayList<String>();
		JSONArray rows = state.getJSONArray("rows");
		for (int i = 0; i < rows.length(); i++) {
			String value = rows.getJSONArray(i).getString(column);
			if (!values.contains(value))
				values.add(value);
		}
		JSONArray ret = new JSONArray();
		for (String value : values)
			ret.put(new JSONArray().put(value).put(value));
		return ret;
	}

	// (clientId, fieldId, ASC or DESC)
	public Object setOrderByType(Call c) {
		Table.column(c.opened(0), c.str(1));
		JSONObject order = new JSONObject();
		order.put("fieldId", c.str(1));
		order.put("type", c.str(2));
		Store.set(c.opened(0), "order", order);
		return true;
	}

	public Object setFieldAggregate(Call c) {
		JSONObject state = c.opened(0);
		Store.set(state.getJSONArray("fields").getJSONObject(Table.column(state, c.str(1))), "aggregateMethod", c.str(2));
		return true;
	}

	// (clientId, fieldId, operator, value)
	public Object setAutoCondition(Call c) {
		return condition(c.opened(0), c.str(1), c.str(2), c.str(3));
	}

	// (clientId, {fieldId, operator, value})
	public Object setCustomCondition(Call c) {
		JSONObject filter = c.object(1);
		return condition(c.opened(0), filter.getString("fieldId"), filter.getString("operator"), filter.getString("value"));
	}

	/**
	 * (clientId, parentNodeId, name, alias, desc): stores a copy of the opened report under a new
	 * id, with a catalog element under the parent.
	 */
	public Object cloneQuery(Call c) {
		JSONObject copy = Store.copy(c.opened(0));
		String id = CatalogService.add(c, c.str(1), null, c.str(2), c.str(3), c.str(4), 0, "SIMPLE_REPORT").getString("id");
		Store.set(copy, "id", id);
		Store.set(copy, "name", c.str(2));
		Store.set(copy, "alias", c.str(3));
		Store.set(copy, "desc", c.str(4));
		c.store.add("reports", copy);
		return id;
	}

	/**
	 * (clientId, replacedReportId, desc): stores the opened report's state as the definition of
	 * the given report.
	 */
	public Object overwriteQuery(Call c) {
		Store.set(replace(c, c.str(1)), "desc", c.str(2));
		return true;
	}

	/**
	 * (clientId, reportId): stores the opened report's state as the definition of the given
	 * report.
	 */
	public Object dump(Call c) {
		replace(c, c.str(1));
		return null;
	}

	private static JSONObject replace(Call c, String reportId) {
		JSONObject copy = Store.copy(c.opened(0));
		c.store.get("reports", reportId);
		c.store.remove("reports", reportId);
		Store.set(copy, "id", reportId);
		return c.store.add("reports", copy);
	}

	/**
	 * Filters the field with the operator, replacing the field's earlier condition.
	 */
	private static Object condition(JSONObject state, String fieldId, String operator, String value) {
		Table.column(state, fieldId);
		Table.checkOperator(operator);
		JSONArray kept = new JSONArray();
		for (JSONObject condition : Store.objects(state, "conditions")) {
			if (!condition.getString("fieldId").equals(fieldId))
				kept.put(condition);
		}
		JSONObject condition = new JSONObject();
		condition.put("fieldId", fieldId);
		condition.put("operator", operator);
		condition.put("value", value);
		Store.set(state, "conditions", kept.put(condition));
		return true;
	}

	private static List<List<Object>> page(Call c) {
		JSONObject state = c.opened(0);
		return Table.page(Table.rows(state), c.integer(1), state.getInt("rowsPerPage"));
	}
}
