// Part of the stand-in for the BI server (see StubServer), not the real server.
package bof.stub.server;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * Remote OlapQueryService: analysis reports ("analysisReports": fields, params naming the field
 * they narrow, rows). executeQuery keeps the narrowed rows as the result that the export writes.
 */
public class OlapQueryService {
	static final String[] PARAMETER = { "id", "name", "alias", "desc" };

	public Object openOlapReport(Call c) {
		return c.session.open(Store.copy(c.store.get("analysisReports", c.str(0))));
	}

	public Object closeQuery(Call c) {
		c.session.opened.remove(c.str(0));
		return null;
	}

	public Object getParameters(Call c) {
		return Store.views(Store.objects(c.opened(0), "params"), PARAMETER);
	}

	public Object getParameterByParameterPanel(Call c) {
		return Store.view(Table.param(c.opened(0), c.str(1)), PARAMETER);
	}

	// (clientId, paramId, value, text)
	public Object setParamValueByParameterPanel(Call c) {
		Table.setValue(c.opened(0), c.str(1), c.str(2), c.str(3));
		return null;
	}

	public Object setParameterValueAsDefault(Call c) {
		JSONObject param = Table.param(c.opened(0), c.str(1));
		param.remove("value");
		param.remove("displayValue");
		return null;
	}

	public Object getParameterDisplayValue(Call c) {
		return Table.displayValue(Table.param(c.opened(0), c.str(1)));
	}

	public Object getParameterDefaultValue(Call c) {
		return new JSONArray().put(Table.param(c.opened(0), c.str(1)).optString("defaultValue"));
	}

	public Object getParamStandbyValue(Call c) {
		return Table.standby(c.opened(0), c.str(1));
	}

	public Object executeQuery(Call c) {
		return Table.execute(c.opened(0));
	}
}
