// Part of the stand-in for the BI server (see StubServer), not the real server.
package bof.stub.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * The rows a report, page or dashboard shows: the rows of its definition, kept where each
 * parameter with a value equals it in the parameter's field and where each condition holds, then
 * sorted by its order.
 */
class Table {
	private Table() {
	}

	static List<List<Object>> rows(JSONObject state) {
		List<List<Object>> rows = toRows(state.getJSONArray("rows"));
		JSONArray params = state.optJSONArray("params");
		for (int i = 0; params != null && i < params.length(); i++) {
			JSONObject param = params.getJSONObject(i);
			if (param.has("field") && value(param).length() > 0) {
				keep(rows, column(state, param.getString("field")), "=", value(param));
			}
		}
		JSONArray conditions = state.optJSONArray("conditions");
		for (int i = 0; conditions != null && i < conditions.length(); i++) {
			JSONObject condition = conditions.getJSONObject(i);
			keep(rows, column(state, condition.getString("fieldId")), condition.getString("operator"), condition.getString("value"));
		}
		JSONObject order = state.optJSONObject("order");
		if (order != null && !order.isNullObject()) {
			final int column = column(state, order.getString("fieldId"));
			final int sign = "DESC".equalsIgnoreCase(order.getString("type")) ? -1 : 1;
			Collections.sort(rows, new Comparator<List<Object>>() {
				public int compare(List<Object> a, List<Object> b) {
					return sign * Table.compare(a.get(column), b.get(column));
				}
			});
		}
		return rows;
	}

	/**
	 * The parameter's current value: the value set, else its default.
	 */
	static String value(JSONObject param) {
		return param.has("value") ? param.getString("value") : param.optString("defaultValue");
	}

	/**
	 * The text shown for the parameter: the one set with its value, else its default's.
	 */
	static String displayValue(JSONObject param) {
		return param.has("value") ? param.optString("displayValue") : param.optString("defaultDisplayValue");
	}

	/**
	 * Keeps the state's current rows as its executed result.
	 */
	static JSONObject execute(JSONObject state) {
		JSONObject result = new JSONObject();
		result.put("cells", JSONArray.fromObject(rows(state)));
		Store.set(state, "executed", result.getJSONArray("cells"));
		return result;
	}

	/**
	 * The rows of the state's last execution; none before it was executed.
	 */
	static List<List<Object>> executed(JSONObject state) {
		return toRows(state.optJSONArray("executed"));
	}

	static List<List<Object>> toRows(JSONArray data) {
		List<List<Object>> rows = new ArrayList<List<Object>>();
		for (int i = 0; data != null && i < data.length(); i++) {
			rows.add(new ArrayList<Object>(JSONArray.toList(data.getJSONArray(i))));
		}
		return rows;
	}

	static int column(JSONObject state, String fieldId) {
		JSONArray fields = state.getJSONArray("fields");
		for (int i = 0; i < fields.length(); i++) {
			if (fields.getJSONObject(i).getString("id").equals(fieldId)) {
				return i;
			}
		}
		throw new Refused("No field " + fieldId);
	}

	/**
	 * Keeps the rows whose cell in the column satisfies "cell operator value", for =, !=, > and <.
	 */
	static void keep(List<List<Object>> rows, int column, String operator, String value) {
		checkOperator(operator);
		for (int i = rows.size() - 1; i >= 0; i--) {
			if (!holds(compare(rows.get(i).get(column), value), operator)) {
				rows.remove(i);
			}
		}
	}

	/**
	 * Whether a comparison's result satisfies the operator, one of =, !=, > and <.
	 */
	static boolean holds(int c, String operator) {
		return operator.equals("=") ? c == 0 : operator.equals("!=") ? c != 0 : operator.equals(">") ? c > 0 : c < 0;
	}

	static void checkOperator(String operator) {
		if (!operator.equals("=") && !operator.equals("!=") && !operator.equals(">") && !operator.equals("<")) {
			throw new Refused("Unknown operator " + operator);
		}
	}

	/**
	 * Numbers compare as numbers, anything else by its text.
	 */
	static int compare(Object a, Object b) {
		try {
			return Double.compare(Double.parseDouble(a.toString()), Double.parseDouble(b.toString()));
		} catch (NumberFormatException e) {
			return a.toString().compareTo(b.toString());
		}
	}

	static <T> List<T> page(List<T> rows, int pageIndex, int rowsPerPage) {
		int from = Math.min(pageIndex * rowsPerPage, rows.size());
		return rows.subList(from, Math.min(from + rowsPerPage, rows.size()));
	}

	/**
	 * One line a row, cells joined by the delimiter.
	 */
	static String toText(List<List<Object>> rows, String delimiter) {
		StringBuilder text = new StringBuilder();
		for (List<Object> row : rows) {
			for (int i = 0; i < row.size(); i++) {
				text.append(i == 0 ? "" : delimiter).append(row.get(i));
			}
			text.append('\n');
		}
		return text.toString();
	}

	/**
	 * The [value, name] pairs a parameter offers.
	 */
	static JSONArray standby(JSONObject state, String paramId) {
		return param(state, paramId).getJSONArray("standbyValues");
	}

	static JSONObject param(JSONObject state, String paramId) {
		JSONArray params = state.getJSONArray("params");
		for (int i = 0; i < params.length(); i++) {
			if (params.getJSONObject(i).getString("id").equals(paramId)) {
				return params.getJSONObject(i);
			}
		}
		throw new Refused("No parameter " + paramId);
	}

	/**
	 * Sets the parameter's value and the text shown for it.
	 */
	static void setValue(JSONObject state, String paramId, String value, String displayValue) {
		JSONObject param = param(state, paramId);
		Store.set(param, "value", value);
		Store.set(param, "displayValue", displayValue);
	}
}
