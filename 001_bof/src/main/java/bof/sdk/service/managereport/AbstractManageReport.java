/*
 * Base for the managed report kinds: it holds the ManageReportBean returned when a report is
 * opened and reads identity fields from it, while subclasses supply parameter access against the
 * server. The bean must be set before any getter is used, since each getter dereferences it
 * directly and would throw NullPointerException otherwise.
 */
package bof.sdk.service.managereport;

import bof.managereport.IParam;
import bof.managereport.ManageReportBean;
import bof.sdk.service.simplereport.NameValuePair;
import bof.sdk.service.simplereport.Parameter;

import java.util.List;

public abstract class AbstractManageReport {

    private ManageReportBean manageReportBean;

    public ManageReportBean getManageReportBean() {
        return manageReportBean;
    }

    public void setManageReportBean(ManageReportBean manageReportBean) {
        this.manageReportBean = manageReportBean;
    }

    /**
     * The client id names the opened report instance on the server; subclasses pass it with their
     * remote calls.
     */
    public String getClientId() {
        return this.manageReportBean.getClientId();
    }

    public String getId() {
        return this.manageReportBean.getId();
    }

    public String getName() {
        return this.manageReportBean.getName();
    }

    public String getAlias() {
        return this.manageReportBean.getAlias();
    }

    public String getDesc() {
        return this.manageReportBean.getDesc();
    }

    /**
     * 获取参数
     */
    public abstract List<Parameter> getParameters();

    /**
     * 获取参数对象
     */
    public abstract List<? extends IParam> getParams();

    /**
     * 获取参数备选值
     *
     * @param paramId 参数id
     */
    public abstract List<NameValuePair> getParamStandbyValue(String paramId);

    /**
     * 设置参数
     *
     * @param paramId      参数id
     * @param value        参数值
     * @param displayValue 参数显示值
     */
    public abstract void setParamValue(String paramId, String value, String displayValue);
}
