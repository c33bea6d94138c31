/*
 * Wraps the remote DPPortalService for whole portal pages without keeping any state.
 * openEntirePage returns a clientId that the caller must pass to the later calls: running queries,
 * reading and setting parameters, exporting and closing the page. getParameters is keyed by page
 * id instead. Most methods return null or an empty list when the server sends nothing.
 */
package bof.sdk.service.portal;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import bof.sdk.ClientConnector;
import bof.sdk.InvokeResult;
import bof.sdk.service.simplereport.NameValuePair;
import bof.sdk.service.simplereport.Parameter;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PortalService {
	private ClientConnector connector;

	public PortalService(ClientConnector conn) {
		this.connector = conn;
	}

	public String openEntirePage(String pageId) {
		InvokeResult result = connector.remoteInvoke("DPPortalService",
				"openPageForTask", new Object[] { pageId });
		// A null result or payload gives null, so callers must check before using the id.
		if (result == null)
			return null;

		JSONObject obj = (JSONObject) result.getResult();
		if (obj == null)
			return null;

		// The page's client id is read from the clientId key of the reply object.
		return obj.getString("clientId");
	}

	/**
	 * The whole portletType array is sent as a single argument.
	 */
	public void excuteAllQueryInPage(String clientId, String[] portletType) {
		this.connector.remoteInvoke("DPPortalService", "excuteAllQueryInPage",
				new Object[] { clientId, portletType });
	}

	public void closeEntirePage(String clientId) {
		this.connector.remoteInvoke("DPPortalService", "closeEntirePage",
				new Object[] { clientId });
	}

	public void doExport(String clientId, String exportType, int pageWidth,
			OutputStream os) {
		// Built by plain concatenation with no URL encoding; pageWidth is appended as decimal
		// text.
		String postData = "clientId=" + clientId + "&type=" + exportType
				+ "&pageWidth=" + pageWidth;
		this.connector.download("/vision/PortalExportServlet", postData, os);
	}

	public String getParamDefaultValue(String clientId, String paramId) {
		InvokeResult result = connector.remoteInvoke("DPPortalService",
				"getPageParamDefaultDisplayValue", new Object[] { clientId,
						paramId });
		// Here the result is not checked for null before use, and the payload is cast to String.
		return (String) result.getResult();
	}

	public void setParamValue(String clientId, String paramId,
			String paramValue, String paramDisplayValue) {

		this.connector.remoteInvoke("DPPortalService",
				"setPageAndPortletParamValue", new Object[] { clientId,
						paramId, paramValue, paramDisplayValue });
	}

	public List<Parameter> getParameters(String pageId) {
		List<Parameter> params = new ArrayList<Parameter>();

		InvokeResult result = this.connector.remoteInvoke("DPPortalService",
				"getPublicParamInPage", new Object[] { pageId });
		// A null payload gives an empty list, not null; the InvokeResult itself is not checked.
		if (result.getResult() != null) {
			JSONArray paramArray = (JSONArray) result.getResult();

			for (int i = 0; i < paramArray.length(); i++) {
				JSONObject paramObj = paramArray.getJSONObject(i);
				Parameter param = new Parameter();
				param.setId(paramObj.getString("id"));
				param.setName(paramObj.getString("name"));
				param.setAlias(paramObj.getString("alias"));
				param.setDesc(paramObj.getString("desc"));
				// id, name, alias and desc are read unconditionally; the optional keys are set
				// only when present, so the others keep Parameter's defaults.
				if (paramObj.has("type"))
					param.setType(paramObj.getString("type"));
				if (paramObj.has("displayValue"))
					param.setDisplayValue(paramObj.getString("displayValue"));
				if (paramObj.has("defaultValue"))
					param.setDefaultValue(paramObj.getString("defaultValue"));
				if (paramObj.has("componentType"))
					param.setComponentType(paramObj.getString("componentType"));

				params.add(param);
			}
		}

		return params;
	}

	public List<NameValuePair> getParamStandbyValue(String clientId,
			String paramId) {
		List<NameValuePair> values = new ArrayList<NameValuePair>();
		InvokeResult result = this.connector.remoteInvoke("DPPortalService",
				"getPageParamStandbyValue", new Object[] { clientId, paramId });
		// A null payload gives an empty list.
		if (result.getResult() != null) {

			JSONArray retArray = (JSONArray) result.getResult();
			for (int i = 0; i < retArray.length(); i++) {
				// Each item is a two-element array: index 0 is the value and index 1 the display
				// name.
				JSONArray item = retArray.getJSONArray(i);
				NameValuePair pair = new NameValuePair();
				pair.setValue(item.getString(0));
				pair.setName(item.getString(1));
				values.add(pair);
			}
		}

		return values;
	}
}
