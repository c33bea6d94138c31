/*
 * Creates a Report on the stored connector and opens it at once, so callers receive it already
 * open.
 */
package bof.sdk.service.simplereport;

import bof.sdk.ClientConnector;

public class SimpleReportService {
	private ClientConnector connector;

	public SimpleReportService(ClientConnector clientConnector) {
		this.connector = clientConnector;
	}
	
	public Report openReport(String reportId) {
		Report report = new Report(connector);
		report.open(reportId);
		return report;
	}
	
}
