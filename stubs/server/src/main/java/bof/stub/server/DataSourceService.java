// Part of the stand-in for the BI server (see StubServer), not the real server.
package bof.stub.server;

/**
 * Remote DataSourceService: data sources ("dataSources") and their tables' fields ("tableFields").
 */
public class DataSourceService {

	public Object getDataSource(Call c) {
		return c.store.get("dataSources", c.str(0));
	}

	/**
	 * Answers the field as JSON text, not as an object.
	 */
	public Object getFieldAttribute(Call c) {
		return c.store.get("tableFields", c.str(0)).toString();
	}
}
