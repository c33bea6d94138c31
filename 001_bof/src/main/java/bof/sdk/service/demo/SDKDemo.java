/*
 * Runnable walkthrough of the client services that opens one authenticated connection, builds
 * several service objects on that same connector and prints what each returns. Every service call
 * sits inside the branch where open succeeded. The finally block closes the connector whether
 * login failed, a call threw, or all calls finished.
 */
package bof.sdk.service.demo;

import bof.sdk.ClientConnector;
import bof.sdk.service.catalog.CatalogService;
import bof.sdk.service.managereport.ManageReportService;
import bof.sdk.service.simplereport.Report;
import bof.sdk.service.simplereport.SimpleReportService;
import bof.sdk.service.systemconfig.SystemConfig;
import bof.sdk.service.systemconfig.SystemConfigService;
import bof.sdk.service.user.UserManagerService;
import bof.user.IDepartment;

import java.util.List;

public class SDKDemo {

    public void conn() {
        String BIOffice_URL = "http://localhost:8080/bioffice";//地址要指定到项目名称为止
        ClientConnector conn = new ClientConnector(BIOffice_URL);
        try {
            // open reports login success as a boolean; when it is false nothing below runs, but
            // the connection is still closed in finally.
            boolean ret = conn.open("admin", "YOUR_PASSWORD");
            if (ret) {
                //查看资源是否可访问
                CatalogService catalogService = new CatalogService(conn);
                String elementId = "I2c9490741d4647ab011d4b92363f2061";
                String elementType = "SIMPLE_REPORT";
                boolean result = catalogService.isCatalogElementAccessible(elementId, elementType);
                System.out.println(result);

                //SimpleReport
                SimpleReportService simpleReportService = new SimpleReportService(conn);
                String reportId = "I2c9490741d2370a8011d2df3b1fd1fa0";
                Report report = simpleReportService.openReport(reportId);
                System.out.println(report.getCurrentReportName());

                //ManageReport
                ManageReportService manageReportService = new ManageReportService(conn);

                //UserManager
                UserManagerService userManagerService = new UserManagerService(conn);
                String departmentId = "DEPARTMENT";
                IDepartment department = userManagerService.getDepartmentById(departmentId);
                System.out.println(department.getName());

                //SystemConfig
                SystemConfigService systemConfigService = new SystemConfigService(conn);
                List<SystemConfig> configs = systemConfigService.getSystemConfigs();
                // i only numbers the printed blocks, starting at 0 for the first config entry.
                int i = 0;
                for (SystemConfig config : configs) {
                    System.out.println("*******" + i + "*******");
                    System.out.println("key: " + config.getKey());
                    System.out.println("longValue: " + config.getLongValue());
                    System.out.println("value: " + config.getValue());
                    i++;
                }
            }
        } catch (Exception e) {
            // Any exception from a remote call is printed and swallowed here, so main returns
            // normally.
            e.printStackTrace();
        } finally {
            // Runs after both the success and the exception path, releasing the connector that
            // every service in this method shares.
            conn.close();
        }
    }

    public static void main(String[] args) {
        SDKDemo sdk = new SDKDemo();
        sdk.conn();
    }

}
