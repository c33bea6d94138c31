/*
 * Client state for one open dashboard. getDashboard opens it on the server and stores the returned
 * clientId, parameterPanelId and parameter list taken from fixed positions of the reply array.
 * setParamValue, doExport and getChartDefine then use the stored clientId, and
 * getParamStandbyValue uses the stored panel id. getDashboard must therefore run first, and
 * opening another dashboard replaces the stored state. close takes an explicit id instead.
 */
package bof.sdk.service.portal;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import bof.sdk.ClientConnector;
import bof.sdk.InvokeResult;
import bof.sdk.service.simplereport.NameValuePair;
import bof.sdk.service.simplereport.Parameter;
import bof.util.JSONUtil;
import bof.util.StringUtil;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class DashboardService {
	private ClientConnector connector;
	/**
	 * Used by every remote call here except getParamStandbyValue, which calls
	 * ParameterPanelService, and doExport, which downloads from a servlet.
	 */
	private final String serviceName = "DashboardService";
	
	/**
	 * getDashboard fills this list anew with the parameters of the dashboard it opens.
	 */
	private List<Parameter> params = new ArrayList<Parameter>();
	private String parameterPanelId = null;
	private String clientId = null;
	/**
	 * Export size sent as width and height in doExport; kept as strings and appended as they are.
	 */
	private String width = "400";
	private String height = "300";
	//指定Flash加速模块在服务器端的位置
	private String flashBasePath = "";  

	public DashboardService(ClientConnector conn) {
		this.connector = conn;
	}

	public List<Parameter> getParams() {
		return params;
	}

	public String getDashboard(String resId) {
		InvokeResult result = connector.remoteInvoke(serviceName,
				"getDashboard", new Object[] { resId });

		// On a null result or payload the method returns before params.clear(), so the state of
		// the previous dashboard is kept.
		if (result == null)
			return null;

		JSONArray retArray = (JSONArray) result.getResult();
		if (retArray == null)
			return null;
		// Reply layout read here: index 0 is clientId, index 6 is the parameter list, and index 8
		// is the parameter panel id.
		JSONArray paramArray = retArray.getJSONArray(6);
		// The list is cleared in place, so a list obtained earlier through getParams changes with
		// it.
		params.clear();
		if (paramArray != null) {
			for (int i = 0; i < paramArray.length(); i++) {
				JSONObject paramObj = paramArray.getJSONObject(i);
				Parameter param = new Parameter();
				param.setId(paramObj.getString("id"));
				param.setAlias(paramObj.getString("alias"));
				param.setDisplayValue(paramObj.getString("displayValue"));
				param.setName(paramObj.getString("name"));
				param.setType(paramObj.getString("type"));
				param.setDefaultValue(paramObj.getString("defaultValue"));
				params.add(param);
			}
		}

		parameterPanelId = retArray.getString(8);
		this.clientId = retArray.getString(0);
		return this.clientId;
	}

	public List<NameValuePair> getParamStandbyValue(String paramId) {
		// Returns null without a remote call if no panel id is stored yet or paramId is null or
		// empty.
		if (StringUtil.isNullOrEmpty(parameterPanelId)
				|| StringUtil.isNullOrEmpty(paramId))
			return null;

		InvokeResult result = connector.remoteInvoke("ParameterPanelService",
				"getParamStandbyValue", new Object[] { parameterPanelId,
						paramId });

		if (result == null)
			return null;

		JSONArray retArray = (JSONArray) result.getResult();
		if (retArray == null)
			return null;
		List<NameValuePair> retList = new ArrayList<NameValuePair>();
		for (int i = 0; i < retArray.length(); i++) {
			// Each item is a two-element array: index 0 is the value and index 1 the display name.
			JSONArray item = retArray.getJSONArray(i);
			NameValuePair pair = new NameValuePair();
			pair.setValue(item.getString(0));
			pair.setName(item.getString(1));
			retList.add(pair);
		}

		return retList;
	}

	public void setParamValue(String paramId, String paramValue,
			String paramDisplayValue) {
		// Does nothing until getDashboard has stored a clientId.
		if (this.clientId == null) {
			return;
		}
		
		connector.remoteInvoke(serviceName, "setParamValue", new Object[] {
				this.clientId, paramId, paramValue, paramDisplayValue });
	}

	// 从服务端下载导出结果，写入给定的输出流
	public void doExport(String exportType, OutputStream os) {
		
		// If encoding throws, the path is sent as an empty string.
		String encodedFlashBasePath = "";
		try {
			encodedFlashBasePath = URLEncoder.encode(this.flashBasePath, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}	
		
		StringBuffer postData = new StringBuffer();
		// Only flashBasePath is URL-encoded; the other values are appended raw. A null clientId is
		// sent as the text null.
		postData.append("clientId=" + this.clientId);
		postData.append("&type=" + exportType);
		postData.append("&width=" + this.width);
		postData.append("&height=" + this.height);
		postData.append("&flashBasePath=" + encodedFlashBasePath);
		postData.append("&hideCataName=true");

		// The built string is posted to the servlet path, and the downloaded export is written to
		// os.
		connector.download("/vision/DpExportServlet", postData.toString(),
				os);
	}

	/**
	 * Uses the given id rather than the stored one, and leaves the stored clientId unchanged.
	 */
	public void close(String clientId) {
		this.connector.remoteInvoke(serviceName, "removeFromSession",
				new Object[] { clientId });
	}

	public String getParameterPanelId() {
		return parameterPanelId;
	}

	public void setParameterPanelId(String parameterPanelId) {
		this.parameterPanelId = parameterPanelId;
	}

	public void setParams(List<Parameter> params) {
		this.params = params;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getFlashBasePath() {
		return flashBasePath;
	}

	public void setFlashBasePath(String flashBasePath) {
		this.flashBasePath = flashBasePath;
	}
	
	public ChartDefine getChartDefine() {
		InvokeResult result = connector.remoteInvoke(serviceName,
				"getChartDefine", new Object[] { this.clientId});
		if (result == null)
			return null;
		
		JSONObject obj=(JSONObject)result.getResult();
		// The reply is expected to be a JSONObject and is converted into a ChartDefine by
		// JSONUtil.
		ChartDefine chartDefine=(ChartDefine)JSONUtil.jsonToObject(obj, ChartDefine.class, ChartDefine.class);
		return chartDefine;
	}
}
