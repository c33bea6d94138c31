/*
 * Wraps the remote OLAP query service for analysis reports. openAnalysisReport returns a client
 * id, and the other methods take that id back to work on the same open report until
 * closeAnalysisReport. Most calls forward directly to a proxy built in the constructor. Export
 * instead posts form fields to an export servlet over the connector and writes the response into
 * the caller's stream. Parameter and standby-value lookups are turned into SDK Parameter and
 * NameValuePair lists.
 */
package bof.sdk.service.analysisreport;

import bof.olap.IOlapQueryService;
import bof.olap.query.IResult;
import bof.param.IParameter;
import bof.sdk.ClientConnector;
import bof.sdk.RemoteInvocationHandler;
import bof.sdk.service.simplereport.NameValuePair;
import bof.sdk.service.simplereport.Parameter;

import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class AnalysisReportService {
	private ClientConnector clientConnector;
	private IOlapQueryService olapQueryService;

	public AnalysisReportService(ClientConnector clientConnector) {
		this.clientConnector = clientConnector;
		// The proxy routes every IOlapQueryService method to the remote OlapQueryService under the
		// same name and with the same arguments.
		this.olapQueryService = (IOlapQueryService) Proxy.newProxyInstance(IOlapQueryService.class.getClassLoader(),
				new Class[] { IOlapQueryService.class }, new RemoteInvocationHandler(clientConnector, "OlapQueryService"));
	}

	/**
	 * The returned client id is what callers pass to every later method for this opened report.
	 */
	public String openAnalysisReport(String reportId) {
		return olapQueryService.openOlapReport(reportId);
	}

	public void closeAnalysisReport(String clientId) {
		olapQueryService.closeQuery(clientId);
	}

	public void setParamValue(String clientId, String paramId, String value, String text) {
		olapQueryService.setParamValueByParameterPanel(clientId, paramId, value, text);
	}

	public IResult executeQuery(String clientId) {
		return olapQueryService.executeQuery(clientId);
	}

	/**
	 * 导出报表
	 * 
	 * @param clientId
	 * @param type
	 *            导出类型
	 */
	public void doExport(String clientId, String type, String delimiter, OutputStream os, String resourceBasePath) {
		// Fields are joined as they are, without URL encoding, and a null value is written as the
		// text null, for example resourceBasePath=null.
		String postData = "clientId=" + clientId + "&" + "type=" + type + "&" + "delimiter=" + delimiter + "&"
				+ "resourceBasePath=" + resourceBasePath;
		clientConnector.download("/vision/OlapExportServlet", postData, os);
	}

	/**
	 * 导出报表，resourceBasePath 为 null
	 * 
	 * @param clientId
	 * @param type
	 *            导出类型
	 */
	public void doExport(String clientId, String type, String delimiter, OutputStream os) {
		doExport(clientId, type, delimiter, os, null);
	}

	public void setParameterValueAsDefault(String clientId, String parameterId) {
		olapQueryService.setParameterValueAsDefault(clientId, parameterId);
	}

	public IParameter getParameter(String clientId, String parameterId) {
		return olapQueryService.getParameterByParameterPanel(clientId, parameterId);
	}

	public String getParameterDisplayValue(String clientId, String parameterId) {
		return olapQueryService.getParameterDisplayValue(clientId, parameterId);
	}

	public List<String> getParameterDefaultValue(String clientId, String parameterId) {
		return olapQueryService.getParameterDefaultValue(clientId, parameterId);
	}

	/**
	 * Only id, alias, name and description are copied; type, component type, default value and
	 * display value stay null, and a null or empty server list gives an empty result.
	 */
	public List<Parameter> getParameters(String clientId) {
		List<Parameter> result = new ArrayList<Parameter>();
		List<IParameter> params = olapQueryService.getParameters(clientId);
		if (params != null && params.size() > 0) {
			for (IParameter param : params) {
				Parameter p = new Parameter();
				p.setId(param.getId());
				p.setAlias(param.getAlias());
				p.setName(param.getName());
				p.setDesc(param.getDesc());
				p.setType(null);
				p.setComponentType(null);
				p.setDefaultValue(null);
				p.setDisplayValue(null);
				result.add(p);
			}
		}
		return result;
	}

	public List<NameValuePair> getParamStandbyValue(String clientId, String paramId) {
		List<NameValuePair> result = new ArrayList<NameValuePair>();
		ArrayList<ArrayList<String>> rets = olapQueryService.getParamStandbyValue(clientId, paramId);
		if (rets != null) {
			// Each inner list holds the value at index 0 and the name at index 1; a shorter list
			// throws IndexOutOfBoundsException.
			for (ArrayList<String> ret : rets) {
				NameValuePair pair = new NameValuePair();
				pair.setValue(ret.get(0));
				pair.setName(ret.get(1));
				result.add(pair);
			}
		}
		return result;
	}
}
