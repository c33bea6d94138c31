/*
 * Holds what an opened query returns: the server-side client id that later report calls pass back,
 * and the report bean with its parameters and fields; the setters are package-private.
 */
package bof.sdk.service.simplereport;

public class ClientReportView {
	private String clientId;
	
	private ReportBean reportBean;

	public String getClientId() {
		return clientId;
	}

	void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public ReportBean getReportBean() {
		return reportBean;
	}

	void setReportBean(ReportBean reportBean) {
		this.reportBean = reportBean;
	}
	
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("clientId=" + clientId);
		sb.append("reportBean=" + reportBean);

		return sb.toString();
	}
}
