// Part of the stand-in for the BI server (see StubServer), not the real server.
package bof.stub.server;

import java.util.List;
import java.util.Map;

/**
 * The rows each export servlet writes for what the session opened.
 */
class Exports {
	private Exports() {
	}

	/**
	 * Null for an unknown servlet.
	 */
	static List<List<Object>> rows(Session session, Store store, String servlet, Map<String, String> form) {
		if (servlet.equals("ExportServlet")) {
			List<List<Object>> rows = Table.rows(session.opened(form.get("clientId")));
			return rows.subList(0, Math.min(rows.size(), Integer.parseInt(form.get("maxRow"))));
		}
		if (servlet.equals("ManageReportExport")) {
			String reportId = session.opened(form.get("sessionId")).getString("id");
			return ManageReportService.cells(store.get("manageReports", reportId));
		}
		if (servlet.equals("OlapExportServlet") || servlet.equals("PortalExportServlet")) {
			return Table.executed(session.opened(form.get("clientId")));
		}
		if (servlet.equals("DpExportServlet")) {
			return Table.rows(session.opened(form.get("clientId")));
		}
		return null;
	}
}
