// Part of the stand-in for the BI server (see StubServer), not the real server.
package bof.stub.server;

/**
 * Remote BusinessViewService: business views ("businessViews": id, sql).
 */
public class BusinessViewService {

	public Object getSQLStringByBusinessViewId(Call c) {
		return c.store.get("businessViews", c.str(0)).getString("sql");
	}
}
