/*
 * Complex-report view over the shared manage-report handler, where each method forwards to a
 * complex-report remote operation keyed by the instance client id taken from the bean.
 * setManageReportBean must therefore run first, as ManageReportService does right after
 * construction. Two methods also reshape server results into the SDK's Parameter and NameValuePair
 * types.
 */
package bof.sdk.service.managereport;

import bof.managereport.DataSetFieldInfo;
import bof.managereport.IManageReportModule;
import bof.managereport.IParam;
import bof.managereport.TabItemBean;
import bof.sdk.service.simplereport.NameValuePair;
import bof.sdk.service.simplereport.Parameter;

import java.util.ArrayList;
import java.util.List;

public class ComplexReport extends AbstractManageReport {

    /**
     * Remote proxy shared with the service that created this report; this class only calls through
     * it.
     */
    private IManageReportModule handler;

    public ComplexReport(IManageReportModule handler) {
        this.handler = handler;
    }

    /**
     * 获取复杂报表的td为输入框的项
     *
     * @return tab项列表
     */
    public List<TabItemBean> getTabItems() {
        return handler.getComplexReportTabItems(getClientId());
    }

    /**
     * 获取参数对象
     */
    public List<? extends IParam> getParams() {
        return handler.getComplexReportParams(getClientId());
    }

    /**
     * 设置参数
     *
     * @param paramId      参数id
     * @param value        参数值
     * @param displayValue 参数显示值
     */
    public void setParamValue(String paramId, String value, String displayValue) {
        handler.setComplexReportParamValue(getClientId(), paramId, value, displayValue);
    }

    /**
     * 保存复杂报表的非数据区项
     *
     * @param itemKey
     * @param value
     */
    public boolean saveTabItemValue(String itemKey, String value) {
        return handler.saveComplexTabItemValue(getClientId(), itemKey, value) ;
    }


    /**
     * 获取数据集字段信息
     *
     * @return 字段信息
     */
    public List<DataSetFieldInfo> getDatasetFields() {
        return handler.getComplexReportFields(getClientId());
    }

    /**
     * 获取参数
     */
    public List<Parameter> getParameters() {
        // Starts from an empty list, so a null or empty server result yields an empty list rather
        // than null.
        List<Parameter> result = new ArrayList<Parameter>();
        List<? extends IParam> params = handler.getComplexReportParams(getClientId());
        if (params != null && params.size() > 0) {
            for (IParam param : params) {
                Parameter p = new Parameter();
                p.setId(param.getId());
                p.setAlias(param.getAlias());
                p.setName(param.getName());
                p.setDesc(param.getDesc());
                // IParam's value type maps onto Parameter's type field; the other fields copy
                // across under the same names.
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
     */
    public List<NameValuePair> getParamStandbyValue(String paramId) {
        List<NameValuePair> result = new ArrayList<NameValuePair>();

        // Each inner list is one choice: index 0 holds the value and index 1 the display name, so
        // every inner list needs at least two entries or get(1) throws IndexOutOfBoundsException.
        // For example ["01", "North"] becomes value 01 with name North.
        ArrayList<ArrayList<String>> rets = handler.getComplexReportParamStandbyValue(getClientId(), paramId);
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
