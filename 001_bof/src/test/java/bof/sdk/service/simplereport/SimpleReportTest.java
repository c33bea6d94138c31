/*
 * Runs the simple-report API on report REPORT, with a connection that connect opens as admin
 * before each test. The first test sets a parameter, an auto condition and a sort. It then pages
 * the rows, exports a filtered text file and clones the query. The second test checks that paging
 * needs execute first and reads rows through _ClientReportService. It also shows that updateQuery
 * and dump change what a later open of the same report returns.
 */
package bof.sdk.service.simplereport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import bof.sdk.ClientConnector;
import bof.sdk.StandIn;

import java.io.ByteArrayOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

public class SimpleReportTest {
	/**
	 * Id given to openReport, cloneQuery, updateQuery's later reopen and dump; both tests use this
	 * one report.
	 */
	private static final String REPORT = "I2c9090e312e74bd80112f4d95f0d01a9";

	@Rule
	public final StandIn standIn = StandIn.galtanor();
	private ClientConnector conn;

	@Before
	public void connect() {
		conn = standIn.connect("admin", "manager");
	}

	@Test
	public void parameterConditionOrderPagesExportAndClone() throws Exception {
		Report report = new SimpleReportService(conn).openReport(REPORT);
		assertEquals("销售明细", report.getCurrentReportName());
		assertEquals(5, report.getFields().size());
		Parameter region = (Parameter) report.getParameters().get(0);
		assertEquals("P_REGION", region.getId());
		NameValuePair first = (NameValuePair) report.getParamStandbyValue("P_REGION").get(0);
		assertEquals("华东", first.getValue());
		assertEquals("华东地区", first.getName());

		report.setParamValue("P_REGION", "华东", "华东地区");
		report.setAutoCondition("quantity", ">", "20");
		report.setOrderByType("amount", "DESC");
		// With 4 as the argument, the 6 matching rows fall into a page of 4 and a page of 2, as
		// the next asserts check.
		assertEquals(6, report.execute(4));
		ReportData page0 = report.getPage(0);
		ReportData page1 = report.getPage(1);
		assertEquals(4, page0.getMatrix().size());
		assertEquals(2, page1.getMatrix().size());
		// Cells are read by row, then column: column 3 is amount and column 2 is quantity, so with
		// the DESC sort row 0 holds the largest amount.
		CellData top = page0.getCellData(0, 3);
		assertEquals("DOUBLE", top.getType());
		assertEquals(10405.07, top.getDoubleValue(), 0.001);
		assertEquals(59, page0.getCellData(0, 2).getIntValue());
		assertEquals(21, page1.getCellData(1, 2).getIntValue());

		CustomFilterDataBean notTv = new CustomFilterDataBean();
		notTv.setFieldId("product");
		notTv.setOperator("!=");
		notTv.setValue("电视");
		// The custom filter works on top of the region, quantity and sort settings: the export
		// below keeps 3 of the 6 rows, still ordered by amount.
		assertTrue(report.setCustomCondition(notTv));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The expected text puts | between fields and ends each row with a newline, prints 7407
		// without decimals and gives each date a time part.
		report.doExport("TXT", "|", "100", out);
		assertEquals("华东|冰箱|59|10405.07|2024-01-13 00:00:00\n华东|空调|53|9346.93|2024-01-07 00:00:00\n华东|冰箱|42|7407|2024-01-04 00:00:00\n",
				out.toString("UTF-8"));

		report.setFieldAggregate("amount", "SUM");
		// cloneQuery returns the new report's id. The copy, named eastTop, executes to the same 3
		// rows and keeps the SUM aggregate set on amount.
		String copyId = report.cloneQuery(REPORT, "C_REPORTS", "eastTop", "华东前列", "");
		Report copy = new SimpleReportService(conn).openReport(copyId);
		assertEquals("eastTop", copy.getCurrentReportName());
		assertEquals(3, copy.execute(100));
		assertEquals("SUM", ((Field) copy.getFields().get(3)).getAggregateMethod());
		report.close();
	}

	@Test
	public void plainRowsAndAnOverwrittenQuery() {
		Report report = new SimpleReportService(conn).openReport(REPORT);
		try {
			// Paging before any execute call throws IllegalStateException; the empty catch lets
			// the test go on.
			report.getPage(0);
			fail("getPage before execute must throw");
		} catch (IllegalStateException e) {
		}
		_ClientReportService service = new _ClientReportService(conn);
		String clientId = service.openQuery(REPORT).getClientId();
		// Rows per page is set on the client id before reading, so the page read next holds 6
		// rows, fewer than the 10 allowed.
		service.setRowsPerPage(clientId, 10);
		ReportData text = service.getReportData(clientId, 2);
		assertEquals(6, text.getMatrix().size());
		assertEquals("华南", text.getCellData(0, 0).getStringValue());
		assertEquals(3, service.getFieldDistinctValues(clientId, "product").size());

		// updateQuery stores the region condition into REPORT itself, so a new openReport of it
		// executes to the 8 华南 rows.
		report.setAutoCondition("region", "=", "华南");
		report.updateQuery();
		assertEquals(8, new SimpleReportService(conn).openReport(REPORT).execute(10));
		// dump writes the report's current state, with the quantity > 20 condition, under id
		// REPORT; a query opened afterwards reads 3 rows on page 0.
		report.setAutoCondition("quantity", ">", "20");
		report.dump(REPORT);
		assertEquals(3, service.getReportData(service.openQuery(REPORT).getClientId(), 0).getMatrix().size());
	}
}
