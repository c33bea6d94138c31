package bof.sdk.service.analysisreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import bof.sdk.RemoteException;
import bof.sdk.StandIn;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;

public class AnalysisReportTest {
	@Rule
	public final StandIn standIn = StandIn.galtanor();

	@Test
	public void parametersExecuteExportAndClose() throws Exception {
		AnalysisReportService service = new AnalysisReportService(standIn.connect("admin", "manager"));
		String clientId = service.openAnalysisReport("OLAP_SALES");
		assertEquals("OP_REGION", service.getParameters(clientId).get(0).getId());
		assertEquals("地区", service.getParameter(clientId, "OP_REGION").getAlias());
		assertEquals(3, service.getParamStandbyValue(clientId, "OP_REGION").size());
		assertEquals("全部", service.getParameterDisplayValue(clientId, "OP_REGION"));

		// The value and the display value are set separately, and the display value reads back the
		// second argument.
		service.setParamValue(clientId, "OP_REGION", "华北", "华北地区");
		assertEquals("华北地区", service.getParameterDisplayValue(clientId, "OP_REGION"));
		assertNotNull(service.executeQuery(clientId));
		assertEquals("华北\t2023\t98\n华北\t2024\t101.5\n", export(service, clientId));

		// Resetting to default restores the display "全部" with a default value list holding one
		// empty string. The re-run query then exports six lines instead of the two for 华北.
		service.setParameterValueAsDefault(clientId, "OP_REGION");
		assertEquals("全部", service.getParameterDisplayValue(clientId, "OP_REGION"));
		assertEquals(Arrays.asList(""), service.getParameterDefaultValue(clientId, "OP_REGION"));
		service.executeQuery(clientId);
		assertEquals(6, export(service, clientId).split("\n").length);

		// Once closed, the client id no longer exports; the empty catch is the expected path.
		service.closeAnalysisReport(clientId);
		try {
			export(service, clientId);
			fail("a closed report has nothing to export");
		} catch (RemoteException e) {
		}
	}

	/**
	 * Collects the export in memory and decodes it as UTF-8, since the data holds Chinese text.
	 */
	private static String export(AnalysisReportService service, String clientId) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		service.doExport(clientId, "TXT", "\t", out);
		return out.toString("UTF-8");
	}
}
