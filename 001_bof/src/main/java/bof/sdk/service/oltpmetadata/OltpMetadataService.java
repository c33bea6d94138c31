/*
 * Fetches calculated fields, data sources and table field attributes by id from named remote
 * services through the connector. It turns each JSON reply into a bean with json-lib's toBean.
 */
package bof.sdk.service.oltpmetadata;

import net.sf.json.JSONObject;
import bof.sdk.ClientConnector;
import bof.sdk.InvokeResult;

/**
 * OltpMetadata 服务得封装
 */
public class OltpMetadataService {
	private ClientConnector clientConnector;

	public OltpMetadataService(ClientConnector conn) {
		this.clientConnector = conn;
	}

	public CalcField getCalcFieldById(String calcFieldById) {
		InvokeResult result = clientConnector.remoteInvoke("CalcFieldService",
				"getCalcFieldById", new Object[] { calcFieldById });
		// The reply is expected to be a JSONObject already; any other type fails this cast.
		JSONObject jsonObject = (JSONObject)result.getResult();
		
		return (CalcField)JSONObject.toBean(jsonObject, CalcField.class);
	}

	public DataSource getDataSource(String dataSourceID) {
		InvokeResult result = clientConnector.remoteInvoke("DataSourceService",
				"getDataSource", new Object[] { dataSourceID });
		JSONObject jsonObject = (JSONObject)result.getResult();
		
		return (DataSource)JSONObject.toBean(jsonObject, DataSource.class);
	}

	public TableField getFieldAttribute(String fieldId) {
		InvokeResult result = clientConnector.remoteInvoke("DataSourceService",
				"getFieldAttribute", new Object[] { fieldId });
		// Unlike the other two methods, this reply arrives as a JSON string and is parsed with
		// fromString before conversion.
		String jsonString=(String)result.getResult();
		
		return (TableField)JSONObject.toBean(JSONObject.fromString(jsonString), TableField.class);
	}

}
