/*
 * Wraps one server-side query session in a small state machine: open fetches the view and its
 * client id, execute sets the page size and fetches the row count, getPage reads one page of typed
 * cells, and close removes the session. Query calls go through _ClientReportService keyed by the
 * client id from open, so open must come first. State moves from INITIAL to OPEN to EXECUTED to
 * CLOSED, and open accepts only INITIAL, so a closed object cannot be reopened. Export instead
 * downloads through the connector directly.
 */
package bof.sdk.service.simplereport;

import bof.sdk.ClientConnector;
import bof.sdk.service.catalog.CatalogService;
import bof.util.StringUtil;

import java.io.OutputStream;
import java.util.List;

public class Report {
	private String reportId;
	
	private ClientReportView view;
	
	private ClientConnector connector;
	
	private CatalogService catalogService;
	
	private _ClientReportService reportService;
	
	private boolean readOnly;
	
	private String currentReportName;
	
	private int rowsPerPage = DEFAULT_ROWS_PER_PAGE;
	private static final int DEFAULT_ROWS_PER_PAGE = 100;
	
	private static final int STATE_INITIAL = 0;
	private static final int STATE_OPEN = 1;
	private static final int STATE_EXECUTED = 2;
	private static final int STATE_CLOSED = 3;

	/**
	 * Starts at STATE_INITIAL because an int field defaults to 0; the guarded methods throw
	 * IllegalStateException when called out of order.
	 */
	private int state;
		
	public String getCurrentReportName() {
		return currentReportName;
	}

	boolean isReadOnly() {
		return readOnly;
	}
	
	public int getRowsPerPage() {
		return rowsPerPage;
	}

	int getState() {
		return state;
	}
	
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("\nstate=" + state);
		sb.append("\ncurrentReportName=" + currentReportName);
		sb.append("\nreadOnly=" + readOnly);
		sb.append("\nreportId=" + reportId);
		return sb.toString();
	}

	public Report(ClientConnector connector)	{
		this.connector = connector;
		this.reportService = new _ClientReportService(connector);
		this.catalogService = new CatalogService(connector);
	}
	
	/**
	 * Both list getters read the view, which only open sets, so open must run first.
	 */
	public List getParameters() {
		return view.getReportBean().getParams();
	}
	
	public List getFields() {
		return view.getReportBean().getFields();
	}
	
	public void open(String reportId) {
		if (STATE_INITIAL != this.state)
			throw new IllegalStateException();
		
		this.reportId = reportId;
		this.view = reportService.openQuery(reportId);
		
		// Ids with the MEM. prefix are always writable; for any other id, readOnly is the negation
		// of catalog WRITE access, so no WRITE access gives readOnly true.
		if (this.reportId.startsWith("MEM."))
			this.readOnly = false;
		else
			this.readOnly = !catalogService.isCatalogElementAccessible(this.reportId, "WRITE");
		this.currentReportName = reportService.getFunctionValue(view.getClientId(), "CurrentReportName");
		
		this.state = STATE_OPEN;
	}
	
	/**
	 * May be called again after a run to change the page size; returns the total row count from
	 * the server, not the number of rows in one page.
	 */
	public int execute(int rowsPerPage) {
		if ((STATE_OPEN != this.state) && (STATE_EXECUTED != this.state))
			throw new IllegalStateException();
		
		
		this.rowsPerPage = rowsPerPage;
		reportService.setRowsPerPage(view.getClientId(), rowsPerPage);
		int rows = reportService.executeQuery(view.getClientId());
		
		this.state = STATE_EXECUTED;
		
		return rows;
	}
	
	public ReportData getPage(int pageIndex) {
		if (STATE_EXECUTED != this.state)
			throw new IllegalStateException();
		
		// Uses the raw call, so each row of the returned matrix holds CellData values rather than
		// plain strings.
		return reportService.getRawReportData(view.getClientId(), pageIndex);
	}
	
	/**
	 * Has no state check of its own; afterwards open, execute, getPage, setParamValue and doExport
	 * all reject STATE_CLOSED.
	 */
	public void close() {
		reportService.removeFromSession(view.getClientId());
		
		this.state = STATE_CLOSED;
	}
	
	public void setParamValue(String paramId, String paramValue) {
		if ((STATE_OPEN != this.state) && (STATE_EXECUTED != this.state))
			throw new IllegalStateException();
		
		// Sends an empty display value; the three-argument overload takes one.
		String paramDisplayValue = "";
		reportService.setParamValue(view.getClientId(), paramId, paramValue, paramDisplayValue);
	}
	
	public void setParamValue(String paramId, String paramValue, String displayValue) {
		if ((STATE_OPEN != this.state) && (STATE_EXECUTED != this.state))
			throw new IllegalStateException();
		
		reportService.setParamValue(view.getClientId(), paramId, paramValue, displayValue);
	}
	
	public void doExport(String type, String delimiter, String maxRow, OutputStream os) {
		doExport(type, delimiter, maxRow, os, null);
	}
	
	public void doExport(String type, String delimiter, String maxRow, OutputStream os, String resourceBasePath) {
		if ((STATE_OPEN != this.state) && (STATE_EXECUTED != this.state))
			throw new IllegalStateException();
		
		// Builds the body by plain concatenation, e.g. type X, delimiter ',' and maxRow 500 give
		// type=X&clientId=<id>&delimiter=,&maxRow=500; resourceBasePath is appended only when it
		// is non-empty.
		String postData = "type=" + type;
		postData += "&clientId=" + view.getClientId();
		postData += "&delimiter=" + delimiter;
		postData += "&maxRow=" + maxRow;
		if (!StringUtil.isNullOrEmpty(resourceBasePath)){
			postData += "&resourceBasePath=" + resourceBasePath;
		}
		connector.download("/vision/ExportServlet", postData, os);
	}
	
	/**
	 * @param fieldId, 查询字段的id
	 * @param orderType, 排序类型
	 */
	public void setOrderByType(String fieldId, String orderType) {
		// This setter and the two below skip the state check but still need the view from open for
		// its client id, and they drop the boolean the service returns.
		reportService.setOrderByType(view.getClientId(), fieldId, orderType);
	}
	
	/**
	 * @param fieldId, 查询字段的id
	 * @param aggregate, 统计类型
	 */
	public void setFieldAggregate(String fieldId, String aggregate) {
		reportService.setFieldAggregate(view.getClientId(), fieldId, aggregate);
	}
	
	/**
	 * @param fieldId, 查询字段的id
	 * @param operator, 操作符
	 */
	public void setAutoCondition(String fieldId, String operator, String value) {
		reportService.setAutoCondition(view.getClientId(), fieldId, operator, value);
	}
	
	/**
	 * @param filterData, Advance的查询条件对象
	 */
	public boolean setCustomCondition(CustomFilterDataBean filterData) {
		return reportService.setCustomCondition(view.getClientId(), filterData);
	}

	/**
	 * Get param standby value by the id of parameter 
	 * @param paramId
	 * @return List of NameValuePair, null if none matched is found
	 */
	public List getParamStandbyValue(String paramId) {
		return reportService.getParamStandbyValue(view.getClientId(), paramId);		
	}
	
	/**
	 * Clones the currently opened query.
	 * @param parentNodeId
	 * @param name, 新的查询的名称
	 * @param alias, 新的查询的别名
	 * @param desc, 新的查询的描述
	 */
	public String cloneQuery(String reportId, String parentNodeId, String name, String alias, String desc) {
		return reportService.cloneQuery(view.getClientId(), parentNodeId, name, alias, desc);
	}

	public void dump(String reportId) {
		reportService.dump(view.getClientId(), reportId);
	}

	public void updateQuery() {
		// Overwrites the query saved under the id given to open, with an empty description.
		reportService.overwriteQuery(view.getClientId(), reportId, "");
	}

}
