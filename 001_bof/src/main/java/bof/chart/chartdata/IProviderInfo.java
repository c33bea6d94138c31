/*
 * Exposes a readable and writable data set type string for a chart data provider.
 */
package bof.chart.chartdata;

/**
 * 图表数据源的所属关系接口,该接口只对BI模块起作用，说明CHART模块与BI模块可以关联；
 * 
 */
public interface IProviderInfo
{

	String getDataSetType();

	void setDataSetType(String dataSetType);

}
