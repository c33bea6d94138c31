/*
 * Ties a chart id to its chart definition and to the data provider that feeds it, both replaceable
 * through setters.
 */
package bof.chart;

import bof.chart.chartdata.AbstractChartDataProvider;
import bof.chart.chartdefine.IAbstractChartDefine;

public interface IChartBO
{
	AbstractChartDataProvider getChartDataProvider();

	void setChartDataProvider(AbstractChartDataProvider dataProvider);

	IAbstractChartDefine getChartDefine();

	void setChartDefine(IAbstractChartDefine chartDefine);

	String getChartId();

}
