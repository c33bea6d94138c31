// Part of the stand-in for the BI server (see StubServer), not the real server.
package bof.stub.server;

/**
 * Remote ConfigClientService: the system configs ("systemConfigs": key, value, longValue).
 */
public class ConfigClientService {

	public Object getSystemConfigs(Call c) {
		return Store.views(c.store.all("systemConfigs"), "key", "value", "longValue");
	}

	/**
	 * The stand-in keeps no cache, so there is nothing to clear.
	 */
	public Object clearCache(Call c) {
		return null;
	}
}
