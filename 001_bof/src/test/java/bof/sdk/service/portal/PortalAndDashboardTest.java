package bof.sdk.service.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import bof.chart.chartdefine.AxisType;
import bof.chart.chartdefine.ChartField;
import bof.chart.chartdefine.ChartType;
import bof.sdk.ClientConnector;
import bof.sdk.StandIn;
import bof.sdk.service.simplereport.Parameter;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

public class PortalAndDashboardTest {
	@Rule
	public final StandIn standIn = StandIn.galtanor();
	private ClientConnector conn;

	@Before
	public void connect() {
		conn = standIn.connect("admin", "manager");
	}

	@Test
	public void portalPageParametersQueriesAndExport() throws Exception {
		PortalService portal = new PortalService(conn);
		String clientId = portal.openEntirePage("PAGE_SALES");
		// getParameters takes the page id, not the client id.
		Parameter year = portal.getParameters("PAGE_SALES").get(0);
		assertEquals("PP_YEAR", year.getId());
		assertEquals("2024年", year.getDisplayValue());
		assertEquals("COMBOBOX", year.getComponentType());
		// The default comes back as display text, "2024年".
		assertEquals("2024年", portal.getParamDefaultValue(clientId, "PP_YEAR"));
		assertEquals("2023年", portal.getParamStandbyValue(clientId, "PP_YEAR").get(0).getName());

		portal.setParamValue(clientId, "PP_YEAR", "2023", "2023年");
		// The queries run after setParamValue, so the export holds the 2023 rows.
		portal.excuteAllQueryInPage(clientId, new String[] { "GRID" });
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		portal.doExport(clientId, "CSV", 800, out);
		assertEquals("华东,2023,120.5\n华北,2023,98\n华南,2023,77.25\n", out.toString("UTF-8"));
		portal.closeEntirePage(clientId);
	}

	@Test
	public void dashboardParametersExportAndChartDefine() throws Exception {
		DashboardService dashboard = new DashboardService(conn);
		String clientId = dashboard.getDashboard("DASH_SALES");
		assertNotNull(dashboard.getParameterPanelId());
		Parameter region = dashboard.getParams().get(0);
		assertEquals("DP_REGION", region.getId());
		assertEquals("全部", region.getDisplayValue());
		// Index 2 of the standby list is 华南, and setting it narrows the export to two 华南 rows.
		assertEquals("华南", dashboard.getParamStandbyValue("DP_REGION").get(2).getValue());

		dashboard.setParamValue("DP_REGION", "华南", "华南");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		dashboard.doExport("CSV", out);
		assertEquals("华南,2023,77.25\n华南,2024,80\n", out.toString("UTF-8"));

		ChartDefine chart = dashboard.getChartDefine();
		assertEquals("Column", chart.getChartType());
		List<ChartField> fields = chart.getChartFields();
		assertEquals("sales", fields.get(1).getId());
		// Field 1, "sales", is plotted on the y axis and rendered as columns.
		assertEquals("crosskpi", fields.get(1).getChecked());
		assertSame(AxisType.yAxis, fields.get(1).getType());
		assertSame(ChartType.Column, fields.get(1).getRenderAs());
		dashboard.close(clientId);
	}
}
