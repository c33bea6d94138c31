package bof.sdk.service.managereport;

import bof.managereport.IManageReportModule;
import bof.managereport.IReportCell;
import bof.managereport.ManageReportBean;
import bof.managereport.RuleBean;
import bof.managereport.UserDefinedSummaryBean;
import bof.sdk.ClientConnector;
import bof.sdk.RemoteInvocationHandler;
import bof.sdk.managereport.ISDKManageReportModule;
import bof.user.IDepartment;

import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.util.List;

/**
 * Entry point for management reports. Most calls go through a proxy named "ManageReportService",
 * and exports go through a plain download.
 */
public class ManageReportService {

    private ClientConnector clientConnector;
    private IManageReportModule manageReportHandler = null;

    public ManageReportService(ClientConnector conn) {
        this.clientConnector = conn;
        // The class loader comes from ISDKManageReportModule while the proxied interface is
        // IManageReportModule, so both must be loadable from that loader.
        manageReportHandler = (IManageReportModule) Proxy.newProxyInstance(ISDKManageReportModule.class.getClassLoader(),
                new Class[]{IManageReportModule.class}, new RemoteInvocationHandler(conn, "ManageReportService"));
    }

    /**
     * 通过报表名称来打开报表
     *
     * @param reportName 报表名称
     */
    public AbstractManageReport openReportByName(String reportName) {
        // The report is opened on the server before its type is checked. An unknown type returns
        // null but leaves that opened instance in place.
        ManageReportBean reportBean = this.manageReportHandler.openReportByName(reportName);
        String reportType = getReportTypeByName(reportName);

        AbstractManageReport ret = null;
        // Throws NullPointerException if the server returns a null type for the name.
        if (reportType.equals("METRIC_REPORT")) {
            ret = new MetricReport(this.manageReportHandler);
            ret.setManageReportBean(reportBean);
        } else if (reportType.equals("COMPLEX_REPORT")) {
            ret = new ComplexReport(this.manageReportHandler);
            ret.setManageReportBean(reportBean);
        }

        return ret;
    }

    /**
     * 打开复杂报表
     *
     * @param reportName 报表名称
     * @return 复杂报表对象
     */
    public ComplexReport openComplexReportByName(String reportName) {
        ManageReportBean reportBean = this.manageReportHandler.openComplexReportByName(reportName);
        ComplexReport report = new ComplexReport(this.manageReportHandler);
        report.setManageReportBean(reportBean);
        return report;
    }

    /**
     * 刷新复杂报表
     *
     * @param reportClientId 报表实例标识
     */
    public void refreshComplexReport(String reportClientId) {
        this.manageReportHandler.refreshComplexReport(reportClientId);
    }

    /**
     * 通过报表名称来打开指标报表
     *
     * @param reportName 报表名称
     * @return 指标报表对象
     */
    public MetricReport openMetricReportByName(String reportName) {
        // Checks the type first so that a non-metric report is never opened; in that case it
        // returns null.
        String reportType = getReportTypeByName(reportName);

        if (reportType.equals("METRIC_REPORT")) {
            ManageReportBean reportBean = this.manageReportHandler.openReportByName(reportName);
            MetricReport report = new MetricReport(this.manageReportHandler);
            report.setManageReportBean(reportBean);
            return report;
        }
        return null;
    }

    /**
     * 关闭报表
     *
     * @param reportClientId 报表实例标识
     */
    public void closeReport(String reportClientId) {

        // Closing only removes the server session info for the instance; no local state is held
        // here.
        this.manageReportHandler.removeSessionInfo(reportClientId);
    }

    /**
     * 根据报表名称获取报表类型(指标报表或复杂报表)
     *
     * @param name 报表名称
     * @return 报表类型
     */
    public String getReportTypeByName(String name) {

        return this.manageReportHandler.getReportTypeByName(name);
    }

    @SuppressWarnings("unchecked")
    public List<? extends IReportCell> getData(String reportClientId) {
        return this.manageReportHandler.getData(reportClientId);
    }

    /**
     * 校验报表
     */
    @SuppressWarnings("unchecked")
    public List verifyReport(String reportClientId) {
        return this.manageReportHandler.verifyReport(reportClientId);
    }

    /**
     * 获取填报单位所有可用的汇总标识
     *
     * @param departmentCode 填报单位标识
     * @return 汇总标识
     */
    @SuppressWarnings("unchecked")
    public List<String> getAllSummaryFlag(String departmentCode) {
        return this.manageReportHandler.getAllSummaryFlag(departmentCode);
    }

    public void getSummaryData(String reportClientId) {
        this.manageReportHandler.getSummaryData(reportClientId);
    }

    /**
     * 报表上报
     *
     * @param type           报表的保存类型
     * @param reportClientId 报表实例标识
     */
    public void saveReportData(String type, String reportClientId) {

        this.manageReportHandler.saveReportData(type, reportClientId);
    }

    /**
     * 获取坐标对应单元格绑定的输入条件单词列表
     *
     * @param coordinates 坐标列表的列表
     * @return <br/>
     * 条件列表的列表
     */
    public List<List<String>> getAllInputConditions(List<List<Integer>> coordinates, String reportClientId) {
        return this.manageReportHandler.getAllInputConditions(coordinates, reportClientId);
    }

    /**
     * 获取坐标对应单元格绑定的输入条件(只获取绑定的,没有绑定的不获取)
     *
     * @param coordinates     坐标列表的列表
     * @param reportClientId: 报表ID
     * @return 条件列表的列表
     */
    public List<List<String>> getAllInputConditionsBindingOnly(List<List<Integer>> coordinates, String reportClientId) {

        return this.manageReportHandler.getAllInputConditionsBindingOnly(coordinates, reportClientId);
    }

    /**
     * 检测一个单元格是不是数据区
     */
    public boolean isDataArea(List<Integer> coordinate, String reportClientId) {
        return this.manageReportHandler.isDataArea(coordinate, reportClientId);
    }

    /**
     * 报表导出
     *
     * @param reportClientId 报表实例标识
     * @param os             输出流
     */
    public void exportExcel(String reportClientId, OutputStream os) {
        // The client id is put into the form body without URL encoding, so ids containing '&' or
        // '=' would corrupt the parameters.
        String postData = "sessionId=" + reportClientId;

        this.clientConnector.download("/vision/ManageReportExport", postData, os);

    }

    /**
     * 报表导出
     *
     * @param reportClientId 报表实例标识
     * @param format         导出格式
     * @param os             输出流
     */
    public void export(String reportClientId, String format, OutputStream os) {
        String postData = "sessionId=" + reportClientId;
        // The format is appended without encoding; the same export endpoint serves both export
        // methods.
        postData += "&format=" + format;

        this.clientConnector.download("/vision/ManageReportExport", postData, os);
    }

    /**
     * 获取报表的所有数据区
     *
     * @param reportClientId 报表实例标识
     * @return 数据区的坐标列表
     */
    @SuppressWarnings("unchecked")
    public List<List<Integer>> getAllDataAreas(String reportClientId) {
        return this.manageReportHandler.getAllDataAreas(reportClientId);
    }

    /**
     * 根据计算公式坐标获取计算公式
     *
     * @param ruleCoordinates 坐标列表的列表
     * @param reportClientId  报表实例标识
     * @return 公式列表
     */
    @SuppressWarnings("unchecked")
    public List<RuleBean> getCalRule(List<List<Integer>> ruleCoordinates, String reportClientId) {
        return this.manageReportHandler.getCalRule(ruleCoordinates, reportClientId);
    }

    /**
     * 获取报表填报状态
     *
     * @param reportClientId 报表实例id
     * @return 状态
     */
    public String getReportDataState(String reportClientId) {
        return this.manageReportHandler.getReportDataState(reportClientId);
    }

    /**
     * 获取指定名称对应的报表在指定部门的填报状态
     *
     * @param name           报表名称
     * @param departmentCode 报表填报单位
     * @param currency       报表币种
     * @param date           报表日期
     * @param interval       报表期间
     * @param summaryFlag    汇总标识
     * @return 填报类型
     */
    public String getReportState(String name, String departmentCode, String currency, String date, String interval,
                                 String summaryFlag) {
        return this.manageReportHandler.getReportState(name, departmentCode, currency, date, interval, summaryFlag);
    }

    /**
     * 设定参数值
     *
     * @param paramId        参数id
     * @param value          参数值
     * @param displayValue   参数显示值
     * @param reportClientId 报表实例标识
     */
    public void setParamValue(String paramId, String value, String displayValue, String reportClientId) {

        this.manageReportHandler.setParamValue(paramId, value, displayValue, reportClientId);
    }

    @SuppressWarnings("unchecked")
    public List getOriginalData(String reportClientId) {
        return this.manageReportHandler.getOriginalData(reportClientId);
    }

    /**
     * 获取单元格公式表达式
     *
     * @param column         列标
     * @param row            行号
     * @param reportClientId 报表实例标识
     * @return 公式表达式
     */
    public String getFormulaContent(int column, int row, String reportClientId) {
        return this.manageReportHandler.getFormulaContent(column, row, reportClientId);
    }

    /**
     * 更新快照
     *
     * @param reportClientId
     * @param snapShotName
     */
    public void updateSnapShot(String reportClientId, String snapShotName) {
        this.manageReportHandler.updateSnapShot(reportClientId, snapShotName);
    }

    /**
     * 根据快照名称显示快照数据
     *
     * @param reportClientId
     * @param snapShotName
     */
    public void displaySnapshotData(String reportClientId, String snapShotName) {
        this.manageReportHandler.showSnapShotData(reportClientId, snapShotName);

    }

    /**
     * 显示修改后的数据
     *
     * @param reportClientId
     */
    public void displayModifidData(String reportClientId) {
        // The fetched data is thrown away; the call matters only for its effect on the server
        // instance.
        this.getData(reportClientId);
    }

    /**
     * 显示原始数据
     *
     * @param reportClientId
     */
    public void displayOrginalData(String reportClientId) {
        // As above, the result is discarded and only the server-side effect remains.
        this.getOriginalData(reportClientId);
    }

    /**
     * 根据标识显示修改后的数据
     *
     * @param reportClientId
     * @param flag
     */
    public void displayModifiedDataByFlag(String reportClientId, String flag) {
        this.manageReportHandler.displayModifiedDataByFlag(reportClientId, flag);
    }

    /**
     * 获取没有对应快照的部门列表
     *
     * @param reportClientId
     * @param snapShotName
     */
    public List<? extends IDepartment> getSubDepartmentsWithoutSnapShot(String reportClientId, String snapShotName) {
        return this.manageReportHandler.getSubDepartmentsWithoutSnapShot(reportClientId, snapShotName);
    }

    /**
     * 根据快照名称汇总快照数据
     *
     * @param reportClientId
     * @param snapShotName
     */
    public void summarizeSnapShotData(String reportClientId, String snapShotName) {
        this.manageReportHandler.summarizeSnapShotData(reportClientId, snapShotName);

    }

    /**
     * 判断某个报表的快照是否存在
     *
     * @param snapShotName：快照名称
     * @param reportId：报表ID
     * @param params：参数
     */
    public boolean isSnapShotExist(String snapShotName, String reportId, List<String> params) {
        return this.manageReportHandler.isSnapShotExist(snapShotName, reportId, params);
    }

    /**
     * 获取快照专用的校验规则
     *
     * @param reportClientId: 当前的实例ID
     * @param snapShotName：  选择的快照名称
     */
    @SuppressWarnings("unchecked")
    public List verifyReportBySnapShot(String reportClientId, String snapShotName) {
        return manageReportHandler.verifyReportBySnapShot(reportClientId, snapShotName);

    }

    /**
     * 获取快照专用的校验规则
     *
     * @param reportClientId: 当前的实例ID
     * @param snapShotName：  选择的快照名称
     */
    @SuppressWarnings("unchecked")
    public List verifyComplexReportBySnapShot(String reportClientId, String snapShotName) {
        // Delegates to the remote "free report" verification, which the complex report variant
        // maps onto.
        return manageReportHandler.verifyFreeReportBySnapShot(reportClientId, snapShotName);

    }

    /**
     * 保存复杂报表的指定快照项数据
     *
     * @param reportId:   报表ID
     * @param itemKey:    保存的项对应的key
     * @param value：     保存的项的值
     * @param paramsInfo: 当前项所包含的报表属性和值
     */
    public boolean saveComplexTabItemValueByParams(String reportId, String itemKey, String value, String paramsInfo) {
        return this.manageReportHandler.saveComplexTabItemValueByParams(reportId, itemKey, value, paramsInfo);

    }

    /**
     * 保存指标报表的指定快照项数据
     *
     * @param reportId:       报表ID
     * @param itemKey:        保存的项对应的key
     * @param value：         保存的项的值
     * @param snapShotName:   快照名称
     * @param departmentCode: 填报单位
     * @param currency:       币种
     * @param time:           年份
     * @param interval:       期间
     */
    @Deprecated
    public boolean saveMetricTabItemValueByParams(String reportId, String itemKey, String value, String snapShotName, String departmentCode, String currency, String time, String interval) {
        return this.manageReportHandler.saveMetricTabItemValueByParams(reportId, itemKey, value, snapShotName, departmentCode, currency, time, interval);

    }

    /**
     * 保存指标报表的指定快照项数据
     *
     * @param reportId:               报表ID
     * @param itemKey:                保存的项对应的key
     * @param value：                 保存的项的值
     * @param snapShotName:           快照名称
     * @param departmentCode:         填报单位
     * @param currency:               币种
     * @param time:                   年份
     * @param interval:               期间
     * @param userDefinedSummaryFlag  自定义汇总标识
     */
    public boolean saveMetricTabItemValueByParams(String reportId, String itemKey, String value,
                                                  String snapShotName, String departmentCode, String currency, String time, String interval, String userDefinedSummaryFlag) {
        return this.manageReportHandler.saveMetricTabItemValueByParams(reportId, itemKey, value,
                snapShotName, departmentCode, currency, time, interval, userDefinedSummaryFlag);

    }

    /**
     * 添加自定义汇总
     */
    public String addUserDefinedSummary(String name, String content, String departmentCode, String
            describe) {
        return this.manageReportHandler.addUserDefinedSummary(name, content, departmentCode, describe);
    }

    /**
     * 修改自定义汇总
     */
    public void updateUserDefinedSummary(String id, String name, String content,
                                         String departmentCode,
                                         String describe) {
        this.manageReportHandler.updateUserDefinedSummary(id, name, content, departmentCode, describe);
    }

    /**
     * 删除自定义汇总
     */
    public void deleteUserDefinedSummary(String id) {
        this.manageReportHandler.deleteUserDefinedSummary(id);
    }

    /**
     * 查询自定义汇总
     */
    public List<UserDefinedSummaryBean> getUserDefinedSummaryByNameAndDepartment(String name, String departmentCode) {
        return this.manageReportHandler.getUserDefinedSummaryByNameAndDepartment(name, departmentCode);
    }

    /**
     * 根据填报单位获取自定义汇总列表
     */
    public List<UserDefinedSummaryBean> getUserDefinedSummaryOfDepartment(String departmentCode) {
        return this.manageReportHandler.getUserDefinedSummaryOfDepartment(departmentCode);
    }
}
