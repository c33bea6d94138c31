/*
 * Remote management-report operations, reached through a proxy from ManageReportFactory that sends
 * each call to ManageReportService. Only the method name and the arguments in order reach the
 * server, so overloads could not be told apart. Return values are rebuilt from JSON using each
 * method's generic return type, and a failed call throws RemoteException.
 */
package bof.sdk.managereport;

import bof.user.IDepartment;

import java.util.List;
import java.util.Map;

public interface ISDKManageReportModule {
    IManageReport getManageReport(String name);

    Map<String, IManageReport> getManageReportList(List<String> params);

    List<? extends IMetric> getAvailableMetricsByReportName(String name);

    List<? extends IAttribute> getAvailableAttributesByReportName(String name);

    Map<String, List<? extends IMetric>> getAvailableMetricsByReportNameList(List<String> params);

    Map<String, List<? extends IAttribute>> getAvailableAttributesByReportNameList(List<String> params);

    String getReportState(String deptId, String reportId, String regulator, String dataTime, String visionCxtName);

    List<? extends IDepartment> getSummaryDepartments(String visoinCxtName);

    List<? extends IDepartment> getUserDefinedSummaryDepartments(String pdDID, String loginName);

    boolean summaryReport(String dsDID, String reportId, String regulatorId, String loginName, String visionCxtName, String dateTime);

    List<? extends IRuleBO> validateReport(String dsDID, String reportId, String regulatorId, String loginName, String visionCxtName, String dateTime);

    List<String> getAllSummaryFlag(String loginName);
}
