/*
 * Demonstrates running a simple report: log in, open the report by its id, execute it for 20 rows,
 * read the first page and print it.
 */
package bof.sdk.demo;

import bof.sdk.ClientConnector;
import bof.sdk.service.simplereport.Report;
import bof.sdk.service.simplereport.ReportData;

public class ReportDemo {

	private static final String GALTANOR_URL = "http://localhost:8080/galtanor";

	private static final String USERNAME = "admin";

	private static final String PASSWORD = "manager";

	private static final String REPORT_ID = "I2c9090e312e74bd80112f4d95f0d01a9";

	public static void main(String[] args) {
		// 使用用户名密码方式登录
		ClientConnector connector = new ClientConnector(GALTANOR_URL);
		connector.open(USERNAME, PASSWORD);
		try {
			// 创建Report对象
			Report report = new Report(connector);
			// 打开报表
			report.open(REPORT_ID);

			// 执行报表,指定取20条数据
			report.execute(20);

			// 取第一页数据
			ReportData data = report.getPage(0);

			System.out.println(data);
		} finally {
			// There is no catch here, so a failure still closes the connection and then propagates
			// out of main.
			connector.close();
		}
	}

}
