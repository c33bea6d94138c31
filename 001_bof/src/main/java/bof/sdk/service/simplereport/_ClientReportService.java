/*
 * Acts as the client-side proxy for the remote ClientReportService: each method sends one
 * remoteInvoke with its arguments and converts the JSON result into beans of this package.
 * openQuery is the starting point, and it returns the client id that every other method passes
 * first to address the same server session. Page reads come in two forms, plain string matrices
 * and typed CellData matrices, and list lookups return NameValuePair objects built from
 * two-element arrays. The constructor is package-private, so only package code such as Report
 * creates instances.
 */
package bof.sdk.service.simplereport;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import bof.sdk.ClientConnector;
import bof.sdk.InvokeResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class _ClientReportService {
	private ClientConnector connector;
	
	_ClientReportService(ClientConnector connector) {
		this.connector = connector;
	}

	public ClientReportView openQuery(String queryId) {
		InvokeResult result = connector.remoteInvoke("ClientReportService", "openQuery",
				new Object[] { queryId });

		// The reply object holds reportBean, with its params and fields arrays, plus the clientId
		// read at the end.
		JSONObject jsonObject = (JSONObject) result.getResult();

		// report bean
		JSONObject jsonReportBean = jsonObject.getJSONObject("reportBean");
		
		// parameters
		JSONArray jsonParams = jsonReportBean.getJSONArray("params");
		List params = new ArrayList();
		for (int i = 0; i < jsonParams.length(); i++) {
			JSONObject jsonParam = jsonParams.getJSONObject(i);
			Parameter param = new Parameter();
			param.setAlias(jsonParam.getString("alias"));
			param.setDefaultValue(jsonParam.getString("defaultValue"));
			param.setDesc(jsonParam.getString("desc"));
			param.setId(jsonParam.getString("id"));
			param.setName(jsonParam.getString("name"));
			param.setType(jsonParam.getString("type"));
			param.setComponentType(jsonParam.getString("componentType"));
			
			// The display value prefers displayValue, then currentDisplayValue; with neither key
			// it stays unset, while the other keys are read without a has check.
			if (jsonParam.has("displayValue"))
				param.setDisplayValue(jsonParam.getString("displayValue"));
			else if (jsonParam.has("currentDisplayValue"))
				param.setDisplayValue(jsonParam.getString("currentDisplayValue"));
			params.add(param);
		}
		ReportBean reportBean = new ReportBean();
		reportBean.setParams(params);

		// fields
		JSONArray jsonFields = jsonReportBean.getJSONArray("fields");
		List fields = new ArrayList();
		for (int i = 0; i < jsonFields.length(); i++) {
			JSONObject jsonField = jsonFields.getJSONObject(i);
			
			Field field = new Field();
			field.setAggregateMethod(jsonField.getString("aggregateMethod"));
			field.setAlias(jsonField.getString("alias"));
			field.setDataFormat(jsonField.getString("dataFormat"));
			field.setDataType(jsonField.getString("dataType"));
			field.setFormat(jsonField.getString("format"));
			field.setId(jsonField.getString("id"));
			field.setTempId(jsonField.getString("tempId"));
			
			fields.add(field);
		}
		reportBean.setFields(fields);

		ClientReportView view = new ClientReportView();
		view.setClientId(jsonObject.getString("clientId"));
		view.setReportBean(reportBean);
		
		return view;
	}
	
	public String getFunctionValue(String clientId, String func) {
		InvokeResult result = connector.remoteInvoke("ClientReportService", "getFunctionValue",
				new Object[] {clientId, func});
		// Returns the server's string for the named function; Report uses it with
		// CurrentReportName.
		return (String) result.getResult();
	}


	/**
	 * The page size is boxed as an Integer because the argument array holds objects.
	 */
	public void setRowsPerPage(String clientId, int rowsPerPage) { 		
		connector.remoteInvoke("ClientReportService", "setRowsPerPage",
				new Object[] {clientId, new Integer(rowsPerPage)});
	}

	
	/**
	 * Calls getTotalRowsCount with a fixed second argument 0 (autoboxed) and returns the count,
	 * which Report.execute hands back as its result; the reply must be an Integer.
	 */
	public int executeQuery(String clientId) {
		// 执行查询即获取总记录数
		InvokeResult result = connector.remoteInvoke("ClientReportService", "getTotalRowsCount",
				new Object[] {clientId, 0});
		
		return ((Integer)result.getResult()).intValue();
	}


	public ReportData getReportData(String clientId,int pageNum) {
		InvokeResult result = connector.remoteInvoke("ClientReportService", "getReportData",
				new Object[] {clientId, new Integer(pageNum)});
		
		// The reply is an array whose first element is the row matrix, and each cell is read as a
		// string, so the result holds no CellData and ReportData.getCellData wraps the cells as
		// STRING.
		JSONArray jsonArray = (JSONArray)result.getResult();
		JSONArray jsonMatrix  = jsonArray.getJSONArray(0);
		List matrix = new ArrayList();
		for (int i = 0; i < jsonMatrix.length(); i++) {
			JSONArray jsonRow = jsonMatrix.getJSONArray(i);
			List row = new ArrayList();
			for (int j = 0; j < jsonRow.length(); j++) {
				String cellValue = jsonRow.getString(j);
				row.add(cellValue);
			}
			matrix.add(row);
		}
		
		ReportData data = new ReportData();
		data.setMatrix(matrix);
		
		return data;
	}


	/**
	 * Ends the server session for this client id; Report.close calls it before marking itself
	 * closed.
	 */
	public void removeFromSession(String clientId) {
		connector.remoteInvoke("ClientReportService", "removeFromSession",
				new Object[] {clientId});
	}
	
	public boolean setParamValue(String clientId, String paramId, String paramValue, String paramDisplayValue) {
		InvokeResult result = connector.remoteInvoke("ClientReportService", "setParamValue",
				new Object[] {clientId,paramId,paramValue,paramDisplayValue});
		
		// Unboxes the server's Boolean; Report.setParamValue discards it.
		return  ((Boolean)result.getResult()).booleanValue();
	}
	
	/**
	 * @param fieldId, 查询字段的id
	 * @param orderType, 排序类型
	 */
	public boolean setOrderByType(String clientId, String fieldId, String orderType) {
		InvokeResult result = connector.remoteInvoke("ClientReportService", "setOrderByType",
				new Object[] {clientId, fieldId, orderType});
		
		return ((Boolean)result.getResult()).booleanValue();
	}
	
	/**
	 * @param fieldId, 查询字段的id
	 * @param aggregate, 统计类型
	 */
	public boolean setFieldAggregate(String clientId, String fieldId, String aggregate) {
		InvokeResult result = connector.remoteInvoke("ClientReportService", "setFieldAggregate",
				new Object[] {clientId, fieldId, aggregate});
		
		return ((Boolean)result.getResult()).booleanValue();
	}
	
	/**
	 * 获取某一个字段的去重复数据
	 * @param fieldId, 查询字段的id
	 * @return List of NameValuePair
	 */
	public List getFieldDistinctValues(String clientId, String fieldId) {		
		InvokeResult result = connector.remoteInvoke("ClientReportService", "getFieldDistinctValues",
				new Object[] {clientId, fieldId});
		
		JSONArray jsonArray = (JSONArray)result.getResult();
		
		List ret = new ArrayList();
		for (int i = 0; i < jsonArray.length(); i++) {
			// Each entry is a two-element array: index 0 is stored as the value and index 1 as the
			// name, e.g. ["01","North"] gives value 01 and name North.
			JSONArray jsonValue = (JSONArray)jsonArray.get(i);
			String id = jsonValue.getString(0);
			String name = jsonValue.getString(1);
			NameValuePair pair = new NameValuePair();
			pair.setValue(id);
			pair.setName(name);
			ret.add(pair);
		}
		return ret;
	}
	
	/**
	 * @param fieldId, 查询字段的id
	 * @param operator, 操作符
	 */
	public boolean setAutoCondition(String clientId, String fieldId, String operator, String value) {
		InvokeResult result = connector.remoteInvoke("ClientReportService", "setAutoCondition",
				new Object[] {clientId, fieldId, operator, value});
		
		return ((Boolean)result.getResult()).booleanValue();
	}
	
	/**
	 * @param filterData, Advance的条件对象
	 */
	public boolean setCustomCondition(String clientId, CustomFilterDataBean filterData) {
		// The filter bean goes into the argument array as is; its conversion is left to the
		// connector.
		InvokeResult result = connector.remoteInvoke("ClientReportService", "setCustomCondition",
				new Object[] {clientId, filterData});
		
		return ((Boolean)result.getResult()).booleanValue();
	}

	/**
	 * @return report data whose rows are lists of CellData
	 */
	public ReportData getRawReportData(String clientId, int pageNum) {
		InvokeResult result = connector.remoteInvoke("ClientReportService", "getRawReportData",
				new Object[] {clientId,new Integer(pageNum)});
		
		// Unlike in getReportData, the reply array is itself the list of rows, and each cell is a
		// JSON object with type, displayValue and one typed value.
		JSONArray jsonArray = (JSONArray)result.getResult();

		List list = new ArrayList();
        
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONArray jsonRow = jsonArray.getJSONArray(i);
			List row = new ArrayList();
			for (int j = 0; j < jsonRow.length(); j++) {
				JSONObject jsonCell = jsonRow.getJSONObject(j);
				
				CellData cell = new CellData();
				String type = jsonCell.getString("type");
				cell.setType(type);
				cell.setDisplayValue(jsonCell.getString("displayValue"));
				
				// Only the value slot matching the type is filled: DOUBLE, INTEGER and STRING read
				// doubleValue, intValue and stringValue, and any unlisted type keeps just its type
				// and display value.
				if ("DOUBLE".equals(type))
					cell.setDoubleValue(jsonCell.getDouble("doubleValue"));
				else if ("INTEGER".equals(type))
					cell.setIntValue(jsonCell.getInt("intValue"));
				else if ("STRING".equals(type))
					cell.setStringValue(jsonCell.getString("stringValue"));
				else if ("DATE".equals(type) || "TIME".equals(type) || "DATETIME".equals(type)) {
					// Dates arrive either as an object whose time field holds epoch milliseconds
					// or as a string in yyyy-MM-dd HH:mm:ss; any other form leaves dateValue
					// unset.
					Object obj = jsonCell.get("dateValue");

				    if (obj instanceof JSONObject) {
				    	JSONObject dateValue = (JSONObject)obj;
				    	cell.setDateValue(new Date(dateValue.getLong("time")));
				    } else if (obj instanceof String) {
				    	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				    	try {
							Date dateValue = dateFormat.parse((String)obj);
					    	cell.setDateValue(dateValue);
						} catch (ParseException e) {
							e.printStackTrace();
						}
				    }
				}

				row.add(cell);
			}
			list.add(row);
		}
		
		ReportData reportData = new ReportData();
		reportData.setMatrix(list);
		
		return reportData;
	}

	/**
	 * Get param standby value by the id of parameter 
	 * @param paramId
	 * @return List of NameValuePair, null if none matched is found
	 */
	public List getParamStandbyValue(String clientId, String paramId) {
		InvokeResult result = connector.remoteInvoke("ClientReportService", "getParamStandbyValue",
				new Object[] { clientId, paramId });
		
		JSONArray jsonArray = (JSONArray)result.getResult();
		
		// A null reply means no match and is passed on as null, not as an empty list; pairs follow
		// the same value-then-name order as getFieldDistinctValues.
		if (jsonArray == null)
			return null;
		
		List ret = new ArrayList();
		
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONArray jsonPair = jsonArray.getJSONArray(i);
			
			NameValuePair pair = new NameValuePair();
			pair.setValue(jsonPair.getString(0));
			pair.setName(jsonPair.getString(1));
			
			ret.add(pair);
		}
		
		return ret;	}
	
	/**
	 * @param parentNodeId
	 * @param name, 新的查询的名称
	 * @param alias, 新的查询的别名
	 * @param desc, 新的查询的描述
	 */
	public String cloneQuery(String clientId, String parentNodeId, String name, String alias, String desc) {		
		// Identifies the source query only by client id and returns the server's string reply.
		InvokeResult result = connector.remoteInvoke("ClientReportService", "cloneQuery",
				new Object[] {clientId, parentNodeId, name, alias, desc});

		return (String) result.getResult();
	}

	public void dump(String clientId, String reportId) {
		connector.remoteInvoke("ClientReportService", "dump",
				new Object[] {clientId, reportId});
	}

	/**
	 * Saves the session's query over replacedReportId with the given description and returns the
	 * server's Boolean.
	 */
	public boolean overwriteQuery(String clientId, String replacedReportId, String desc) {
		InvokeResult result = connector.remoteInvoke("ClientReportService", "overwriteQuery",
				new Object[] {clientId, replacedReportId, desc});

		return ((Boolean)result.getResult()).booleanValue();
	}

}
