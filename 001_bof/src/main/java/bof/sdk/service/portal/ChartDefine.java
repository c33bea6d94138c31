/*
 * Holds a portal chart's type and field list, filled by DashboardService.getChartDefine from the
 * server's JSON reply.
 */
package bof.sdk.service.portal;

import bof.chart.chartdefine.ChartField;

import java.util.List;

/**
 * 多维门户图表定义
 */
public class ChartDefine {
	private String chartType;
	private List<ChartField> chartFields;

	public String getChartType() {
		return chartType;
	}

	public void setChartType(String chartType) {
		this.chartType = chartType;
	}

	public List<ChartField> getChartFields() {
		return chartFields;
	}

	public void setChartFields(List<ChartField> chartFields) {
		this.chartFields = chartFields;
	}

}
