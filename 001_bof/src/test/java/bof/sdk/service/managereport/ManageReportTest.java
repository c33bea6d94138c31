package bof.sdk.service.managereport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import bof.managereport.ITabItem;
import bof.managereport.TabItemBean;
import bof.sdk.ClientConnector;
import bof.sdk.RemoteException;
import bof.sdk.StandIn;
import bof.sdk.managereport.IManageReport;
import bof.sdk.managereport.ISDKManageReportModule;
import bof.sdk.managereport.ManageReportFactory;
import bof.sdk.service.simplereport.Parameter;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

public class ManageReportTest {
	@Rule
	public final StandIn standIn = StandIn.galtanor();
	/**
	 * Set before each test by connect and used by every test.
	 */
	private ClientConnector conn;

	@Before
	public void connect() {
		conn = standIn.connect("admin", "manager");
	}

	@Test
	public void metricReportParametersTabItemsAndExport() throws Exception {
		ManageReportService service = new ManageReportService(conn);
		// "balance" exists but is a complex report, so opening it as a metric report gives null.
		assertNull(service.openMetricReportByName("balance"));
		MetricReport report = service.openMetricReportByName("monthly");
		assertEquals("t_metric_month", report.getMapTable());
		assertEquals("月度指标报表", report.getAlias());

		Parameter department = report.getParameters().get(0);
		assertEquals("MP_DEPT", department.getId());
		assertEquals("STRING", department.getType());
		assertEquals("COMBOBOX", department.getComponentType());
		assertEquals("D01", department.getDefaultValue());
		// In the standby list, index 1 is D02, 华北分公司.
		assertEquals("华北分公司", report.getParamStandbyValue("MP_DEPT").get(1).getName());
		// getParameters shows the display value and getParams the raw value.
		report.setParamValue("MP_DEPT", "D02", "华北分公司");
		assertEquals("华北分公司", report.getParameters().get(0).getDisplayValue());
		assertEquals("D02", report.getParams().get(0).getValue());

		// Before the save, one rule fails. Saving 80 into R2C3 clears it, matching the export's
		// cost 80 below income 120 under the rule "成本小于收入".
		assertEquals(1, service.verifyReport(report.getClientId()).size());
		assertTrue(report.saveTabItemValue("R2C3", "80", "2024-01"));
		assertTrue(service.verifyReport(report.getClientId()).isEmpty());
		// getCalRule takes a list of [row, column] cell positions.
		assertEquals("成本小于收入", service.getCalRule(Arrays.asList(Arrays.asList(1, 2)), report.getClientId()).get(0).getName());
		// An unknown tab key is rejected with false.
		assertFalse(report.saveTabItemValue("R9C9", "1", "2024-01"));
		ITabItem saved = report.getTabValues().get(1);
		assertEquals("R2C3", saved.getKey());
		assertEquals("80", saved.getValue());
		// A fresh open sees 80, so saving persists on the server rather than in the instance.
		assertEquals("80", service.openMetricReportByName("monthly").getTabItems().get(1).getValue());

		assertEquals("cost", report.getMetrics().get(1).getName());
		assertEquals("币种", report.getAttributes().get(0).getAlias());
		assertEquals("SUM_ALL", report.getSummaryFlag());
		assertEquals("EDITING", service.getReportDataState(report.getClientId()));
		// Data areas are [row, column] pairs, and [0, 0] is not one of them.
		assertEquals(Arrays.asList(Arrays.asList(1, 1), Arrays.asList(1, 2)), service.getAllDataAreas(report.getClientId()));
		assertTrue(service.isDataArea(Arrays.asList(1, 2), report.getClientId()));
		assertFalse(service.isDataArea(Arrays.asList(0, 0), report.getClientId()));
		assertEquals(6, service.getData(report.getClientId()).size());

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		service.export(report.getClientId(), "CSV", out);
		assertEquals("项目,收入,成本\n本月,120,80\n", out.toString("UTF-8"));

		// The first instance stays AUDITED, while the state looked up by report name and
		// department D01 reads the later SUBMITTED; department 0002 is untouched and stays
		// EDITING.
		service.saveReportData("AUDITED", report.getClientId());
		service.saveReportData("SUBMITTED", service.openMetricReportByName("monthly").getClientId());
		assertEquals("AUDITED", service.getReportDataState(report.getClientId()));
		assertEquals("SUBMITTED", service.getReportState("monthly", "D01", "", "", "", ""));
		assertEquals("EDITING", service.getReportState("monthly", "0002", "", "", "", ""));
		// The stub's getReportState takes the department before the report id.
		assertEquals("AUDITED", ManageReportFactory.getInstance().createServiceStub(conn).getReportState("D_NORTH", "MR_MONTH", "", "", ""));
		service.closeReport(report.getClientId());
	}

	@Test
	public void snapshotsOfTwoSubDepartmentsSumIntoTheParent() {
		ManageReportService service = new ManageReportService(conn);
		// A new instance defaults MP_DEPT to D01.
		MetricReport east = service.openMetricReportByName("monthly");
		// Saving with period "2024-01" also records a D01 snapshot for that period.
		assertTrue(east.saveTabItemValue("R2C3", "30", "2024-01"));
		assertTrue(service.isSnapShotExist("2024-01", "MR_MONTH", Arrays.asList("D01")));
		assertTrue(east.saveTabItemValue("R2C3", "200", "2024-02"));
		// Loads the 2024-01 snapshot back into the instance, replacing the 200 saved for 2024-02
		// with 30.
		service.displaySnapshotData(east.getClientId(), "2024-01");
		assertEquals("30", east.getTabValues().get(1).getValue());
		// Cost 30 passes the cost-below-income rule, while 200 breaks it once.
		assertTrue(service.verifyReportBySnapShot(east.getClientId(), "2024-01").isEmpty());
		assertEquals(1, service.verifyReportBySnapShot(east.getClientId(), "2024-02").size());
		try {
			// A period with no snapshot throws, naming the period and the department.
			service.verifyReportBySnapShot(east.getClientId(), "2024-03");
			fail("a missing snapshot must be reported");
		} catch (RemoteException e) {
			assertTrue(e.getMessage(), e.getMessage().endsWith("No snapshot 2024-03 of department D01"));
		}

		MetricReport sales = service.openMetricReportByName("monthly");
		// Department 0002, 销售部, has 华北分公司 among its sub-departments, and that sub-department still
		// lacks a 2024-01 snapshot.
		sales.setParamValue("MP_DEPT", "0002", "销售部");
		assertEquals("华北分公司", service.getSubDepartmentsWithoutSnapShot(sales.getClientId(), "2024-01").get(0).getName());
		// Saving by params for D02 creates its snapshot, which empties the missing list.
		assertTrue(service.saveMetricTabItemValueByParams("MR_MONTH", "R2C3", "50", "2024-01", "D02", "", "", ""));
		assertTrue(service.getSubDepartmentsWithoutSnapShot(sales.getClientId(), "2024-01").isEmpty());
		// Summing gives R2C3 = 30 from D01 + 50 from D02 = 80. The item with no values stays an
		// empty string rather than becoming 0.
		service.summarizeSnapShotData(sales.getClientId(), "2024-01");
		assertEquals("80", sales.getTabValues().get(1).getValue());
		assertEquals("", sales.getTabValues().get(0).getValue());
		// Writes the summed values as department 0002's own 2024-01 snapshot.
		service.updateSnapShot(sales.getClientId(), "2024-01");
		assertTrue(service.isSnapShotExist("2024-01", "MR_MONTH", Arrays.asList("0002")));
	}

	@Test
	public void complexReportAndTheFactoryStub() {
		ManageReportService service = new ManageReportService(conn);
		// openReportByName returns a general type, so the cast relies on "balance" being a
		// COMPLEX_REPORT.
		ComplexReport report = (ComplexReport) service.openReportByName("balance");
		assertEquals("COMPLEX_REPORT", service.getReportTypeByName("balance"));
		assertEquals("CP_YEAR", report.getParameters().get(0).getId());
		assertEquals(2, report.getParamStandbyValue("CP_YEAR").size());
		report.setParamValue("CP_YEAR", "2023", "2023年");
		assertEquals("2023", report.getParams().get(0).getValue());
		TabItemBean item = report.getTabItems().get(0);
		assertEquals("5000", item.getValue());
		// A complex report's saveTabItemValue takes no period.
		assertTrue(report.saveTabItemValue("B3", "6000"));
		assertEquals("6000", report.getTabItems().get(0).getValue());
		assertEquals(2, report.getDatasetFields().size());

		ISDKManageReportModule stub = ManageReportFactory.getInstance().createServiceStub(conn);
		assertEquals("t_metric_month", stub.getManageReport("monthly").getMapTable());
		// Unknown names are skipped, so three names give two entries, and getManageReport returns
		// null for them.
		Map<String, IManageReport> reports = stub.getManageReportList(Arrays.asList("monthly", "balance", "missing"));
		assertEquals(2, reports.size());
		assertEquals("资产负债表", reports.get("balance").getAlias());
		assertEquals("收入", stub.getAvailableMetricsByReportName("monthly").get(0).getAlias());
		assertEquals("currency", stub.getAvailableAttributesByReportName("monthly").get(0).getName());
		assertNull(stub.getManageReport("missing"));
	}
}
