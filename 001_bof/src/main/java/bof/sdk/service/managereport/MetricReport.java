/*
 * Metric-report view over the shared manage-report handler. Tab items, values, summary flag,
 * attributes, metrics and parameters are fetched through remote calls keyed by the instance client
 * id from the bean, which must be set before use. Parameter lists and standby values are converted
 * into the SDK's Parameter and NameValuePair types, and saving a tab item writes to a named
 * snapshot.
 */
package bof.sdk.service.managereport;

import bof.managereport.AttributeInfo;
import bof.managereport.IManageReportModule;
import bof.managereport.IParam;
import bof.managereport.ITabItem;
import bof.managereport.MetricInfo;
import bof.sdk.service.simplereport.NameValuePair;
import bof.sdk.service.simplereport.Parameter;

import java.util.ArrayList;
import java.util.List;

public class MetricReport extends AbstractManageReport {

    private IManageReportModule handler;

    public MetricReport(IManageReportModule handler) {
        this.handler = handler;
    }

    /**
     * Read straight from the bean with no remote call, unlike the other accessors here.
     */
    public String getMapTable() {
        return getManageReportBean().getMapTable();
    }

    /**
     * 获取指标报表的td为输入框的项
     *
     * @return 指标项列表
     */
    public List<? extends ITabItem> getTabItems() {

        return handler.getReportTabItems(getClientId());
    }

    /**
     * 获取指标项对应的值
     *
     * @return 指标值
     */
    public List<? extends ITabItem> getTabValues() {

        // getTabItems returns the input items and this returns their current values; both are
        // ITabItem lists for the same client id.
        return handler.getRepInfoData(getClientId());
    }

    /**
     * 获取参数对象
     */
    @Deprecated
    public List<? extends IParam> getParams() {
        return handler.getParams(getClientId());
    }

    /**
     * 设置参数
     *
     * @param paramId      参数id
     * @param value        参数值
     * @param displayValue 参数显示值
     */
    public void setParamValue(String paramId, String value, String displayValue) {
        // The handler's setParamValue takes the client id last, the reverse of the argument order
        // in ComplexReport's call.
        handler.setParamValue(paramId, value, displayValue, getClientId());
    }

    /**
     * 获取报表的可用汇总标识
     */
    public String getSummaryFlag() {
        return handler.getReportSummaryFlag(getClientId());
    }

    /**
     * 获取报表的可用属性
     *
     * @return 属性列表
     */
    public List<AttributeInfo> getAttributes() {
        return handler.getReportAvailableAttributes(getClientId());
    }

    /**
     * 获取报表的可用指标
     *
     * @return 指标列表
     */
    public List<MetricInfo> getMetrics() {
        return handler.getReportAvailableMetrics(getClientId());
    }

    /**
     * 保存指标报表的属性和指标绑定项的值
     *
     * @param key              保存的项对应的key值
     * @param metricOrAttValue 保存的指标或属性的值
     * @param snapShotName     要保存到的快照名称
     * @return true保存成功 false保存失败
     */
    public boolean saveTabItemValue(String key, String metricOrAttValue,String snapShotName) {
        // Returns the handler's boolean as the success flag; the snapshot name selects where the
        // value is stored.
        return handler.saveMetricTabItemValue(getClientId(), key, metricOrAttValue,snapShotName);
    }


    /**
     * 获取参数
     */
    public List<Parameter> getParameters() {
        List<Parameter> result = new ArrayList<Parameter>();
        // Uses the same handler.getParams call as getParams, so both views of the parameters
        // agree; a null or empty result gives an empty list.
        List<? extends IParam> params = handler.getParams(getClientId());
        if (params != null && params.size() > 0) {
            for (IParam param : params) {
                Parameter p = new Parameter();
                p.setId(param.getId());
                p.setAlias(param.getAlias());
                p.setName(param.getName());
                p.setDesc(param.getDesc());
                p.setType(param.getValueType());
                p.setComponentType(param.getComponentType());
                p.setDefaultValue(param.getDefaultValue());
                p.setDisplayValue(param.getDisplayValue());
                result.add(p);
            }
        }
        return result;
    }

    /**
     * 获取参数备选值
     *
     * @param paramId 参数id
     * @return 备选值列表
     */
    public List<NameValuePair> getParamStandbyValue(String paramId) {
        List<NameValuePair> result = new ArrayList<NameValuePair>();

        // Unlike the other calls here, this lookup passes only the parameter id, not the client
        // id. Index 0 of each inner list is the value and index 1 the name, so each inner list
        // needs two entries.
        ArrayList<ArrayList<String>> rets = handler.getParamStandbyValue(paramId);
        if (rets != null) {
            for (ArrayList<String> ret : rets) {
                NameValuePair pair = new NameValuePair();
                pair.setName(ret.get(1));
                pair.setValue(ret.get(0));
                result.add(pair);
            }
        }
        return result;
    }

}
