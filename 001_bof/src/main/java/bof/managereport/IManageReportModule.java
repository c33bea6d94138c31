/*
 * Declares the report-management module: an IModule whose operations open reports, expose their
 * cells, tab items, parameters and data areas, run verification and summaries, and persist tab
 * values and snapshots. Reports are opened by a customId into a ManageReportBean. Most later reads
 * and writes take a sessionId string, so per-session report state is found by that key rather than
 * passed as an object. The data-area methods share one shape, List<List<Integer>>, so
 * getAllDataAreas output can feed getAllInputConditions, isDataArea and getCalRule. Verification
 * can be narrowed by the IRuleFilter held through getVerifyRuleFilter and setVerifyRuleFilter.
 */
package bof.managereport;

import bof.framework.IModule;
import bof.user.IDepartment;

import java.util.ArrayList;
import java.util.List;

public interface IManageReportModule extends IModule {
public void removeSessionInfo(String sessionId);
/**
 * verifyReport returns a raw List, so the contract fixes no element type and callers must cast
 * what they read.
 */
public List verifyReport(String sessionId);
public void saveReportData(String sessionId, String reportId);
public int rewriteData(String customStr);
/**
 * The bounded wildcard lets callers read each element as an IReportCell, but they cannot add
 * non-null elements to the returned list.
 */
public List<? extends IReportCell> getData(String sessionId);
public List<? extends ITabItem> getRepInfoData(String sessionId);
public List getSummaryData(String sessionId);
/**
 * openReportByName and openComplexReportByName both turn a customId into a ManageReportBean;
 * getReportTypeByName takes the same customId and returns a type string.
 */
public ManageReportBean openReportByName(String customId);
public String getReportTypeByName(String customId);
public ManageReportBean openComplexReportByName(String customId);
public void refreshComplexReport(String customId);
public void setComplexReportParamValue(String sessionId,String id, String name, String value);
public List<? extends IParam> getComplexReportParams(String sessionId);
public List<? extends IParam> getParams(String sessionId);
public void setParamValue(String sessionId, String id, String name, String value);
public List getOriginalData(String sessionId);
/**
 * Each inner List<Integer> describes one area, in the same shape getAllDataAreas returns, and the
 * params string is passed alongside. The BindingOnly variant below takes identical arguments and
 * return type.
 */
public List<List<String>> getAllInputConditions(List<List<Integer>> allDataAreas,String params);
public List<List<String>> getAllInputConditionsBindingOnly(List<List<Integer>> allDataAreas,String params);
/**
 * Tests one area of the same List<Integer> shape against the params string.
 */
public boolean isDataArea(List<Integer> area,String params);
public List<? extends ITabItem> getReportTabItems(String sessionId);
public List<TabItemBean> getComplexReportTabItems(String sessionId);
public List<MetricInfo> getReportAvailableMetrics(String sessionId);
public List<AttributeInfo> getReportAvailableAttributes(String sessionId);
public List<List<Integer>> getAllDataAreas(String sessionId);
public List<RuleBean> getCalRule(List<List<Integer>> allAreas,String sessionId);

public String getReportDataState(String sessionId);

/**
 * Unlike most methods here it is not keyed by a session. It locates state by user, report, input
 * conditions, department, snapshot date and snapshot type.
 */
public String getReportState(String userId,String reportId,String inputConditions,String departmentId,String snapShotDate,String snapShotType);
public String getFormulaContent(int r, int c, String sessionId);
public void updateSnapShot(String sessionId, String conditions);
public List showSnapShotData(String sessionId, String conditions);
public List displayModifiedDataByFlag( String conditions, String reportId);
public List<? extends IDepartment> getSubDepartmentsWithoutSnapShot(String snapId, String reportId);
public List summarizeSnapShotData(String reportId, String snapId);
public List verifyReportBySnapShot(String customId, String conditions);
public List verifyFreeReportBySnapShot(String customId, String conditions);
/**
 * Has no public modifier, but interface methods are implicitly public, so it is as visible as the
 * rest.
 */
boolean isSnapShotExist(String reportId, String departmentId, List<String> dateRange);
public boolean saveMetricTabItemValue(String reportId, String itemValue, String makedStr, String strIndicatorInValueRange);
public boolean saveMetricTabItemValueByParams(String reportId, String itemValue, String makedStr, String strIndicatorInValueRange, String departmentId, String dateFlags, String snapShotTypeStr, String customId);
/**
 * Overload of the previous method with the same parameters plus a trailing status string.
 */
public boolean saveMetricTabItemValueByParams(String reportId, String itemValue, String makedStr, String strIndicatorInValueRange, String departmentId, String dateFlags, String snapShotTypeStr, String customId, String status);
public boolean saveComplexTabItemValue(String reportId, String itemValue, String makedStr);
public boolean saveComplexTabItemValueByParams(String reportId, String itemValue, String makedStr,String customId);
public String getReportSummaryFlag(String sessionId);
public void setReportSummaryFlag(String sessionId, String flag);
public List<String> getAllSummaryFlag(String sessionId);
public String addUserDefinedSummary(String userId, String reportId, String summaryFlag, String formula);
public void updateUserDefinedSummary(String userId, String reportId, String oldSummaryFlag, String newSummaryFlag, String newFormula);
public void deleteUserDefinedSummary(String id);
public List<UserDefinedSummaryBean> getUserDefinedSummaryByNameAndDepartment(String userId, String reportId);
public List<UserDefinedSummaryBean> getUserDefinedSummaryOfDepartment(String reportId);
public List<DataSetFieldInfo> getComplexReportFields(String sessionId);
/**
 * The complex-report variant needs a customId as well as the paramId. Both methods return a
 * concrete ArrayList of string rows.
 */
public ArrayList<ArrayList<String>> getComplexReportParamStandbyValue(String customId, String paramId);
public ArrayList<ArrayList<String>> getParamStandbyValue(String paramId); 
public IRuleFilter getVerifyRuleFilter();
public void setVerifyRuleFilter(IRuleFilter verifyRuleFilter);
}
