package bof.chart.chartdefine;

import java.util.List;

/**
 * 说明:图表定义
 */
public interface IBaseChartDefine
{	
	/**
	 * 获取图表字段信息
	 * @return 图表字段信息
	 */
	List<ChartField> getChartFields();
	/**
	 * Replaces the field list of the chart definition.
	 */
	void setChartFields(List<ChartField> chartFields);
	
	/**
	 * 扩展图表的Json字符串信息
	 * @return 扩展图表的Json字符串信息
	 */
	String getExtendInfo();

	/**
	 * 扩展图表的Json字符串信息
	 * @param extend
	 */
	void setExtendInfo(String extend);
}
