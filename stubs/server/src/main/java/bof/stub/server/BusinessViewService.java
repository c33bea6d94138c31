package bof.stub.server;

/**
 * Remote BusinessViewService: business views ("businessViews": id, sql).
 */
public class BusinessViewService {

	public Object getSQLStringByBusinessViewId(Call c) {
		return c.store.get("businessViews", c.str(0)).getString("sql");
	}
}
