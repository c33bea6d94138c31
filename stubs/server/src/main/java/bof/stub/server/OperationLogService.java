// Part of the stand-in for the BI server (see StubServer), not the real server.
package bof.stub.server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * Remote OperationLogService: operation logs ("logs", time as yyyy-MM-dd HH:mm).
 */
public class OperationLogService {
	private static final String[] LOG = { "id", "userName", "userAlias", "type", "detail", "time" };

	public Object getAllLogByType(Call c) {
		return Store.views(c.store.filter("logs", "type", c.str(0)), LOG);
	}

	/**
	 * (type, start, end): the entries of the type whose time lies between start and end, both
	 * included; an entry whose time does not parse lies in no range.
	 */
	public Object getByType(Call c) {
		JSONArray ret = new JSONArray();
		Date start = time(c.str(1));
		Date end = time(c.str(2));
		if (start == null || end == null)
			throw new Refused("Times are written yyyy-MM-dd HH:mm");
		for (JSONObject log : c.store.filter("logs", "type", c.str(0))) {
			Date time = time(log.getString("time"));
			if (time != null && !time.before(start) && !time.after(end))
				ret.put(Store.view(log, LOG));
		}
		return ret;
	}

	private static Date time(String text) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		format.setLenient(false);
		try {
			return format.parse(text);
		} catch (ParseException e) {
			return null;
		}
	}
}
