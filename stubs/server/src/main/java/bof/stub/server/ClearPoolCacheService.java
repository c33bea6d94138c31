// Part of the stand-in for the BI server (see StubServer), not the real server.
package bof.stub.server;

import java.util.Arrays;

/**
 * Remote ClearPoolCacheService. The stand-in keeps no pools; it accepts the four pool names the
 * server has and refuses others.
 */
public class ClearPoolCacheService {

	public Object clearByName(Call c) {
		if (!Arrays.asList("BusinessViewBOPool", "FixedReportPool", "ExecutedReportPool", "DBSQLResultStorePool").contains(c.str(0)))
			throw new Refused("No pool " + c.str(0));
		return null;
	}

	public Object clearCache(Call c) {
		return null;
	}
}
