package bof.chart.chartdata;

import java.util.List;

/**
 * Source of chart data; callers are expected to call init before reading data and close
 * afterwards.
 */
public abstract class AbstractChartDataProvider
{

	/**
	 * 获得图表数据源数据
	 * @return 图表数据源数据
	 */
	public abstract BaseChartData getDataSet();

	/**
	 * 获得图表数据源中所有字段信息
	 * @return 图表数据源中所有字段信息
	 */
	public abstract List<ChartDataField> getDataSetField();

	/**
	 * 获得图表数据源所属工程信息及数据源名称
	 * @return 图表数据源所属工程信息及数据源名称
	 */
	public abstract IProviderInfo getSetting();

	public abstract void init();

	public abstract void close();

	/**
	 * 获得图表数据源类型
	 * @return 图表数据源类型
	 */
	public abstract String getType();
}
