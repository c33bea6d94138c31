package bof.chart.chartdefine;

/**
 * Constant names are written to and parsed from XML by ChartField, so renaming one breaks stored
 * charts.
 */
public enum AxisType
{
	//分类轴：接收string或者number类型的维度
	categories,
	//系列轴：接收string类型的维度
	series,
	//主值轴:接收number类型的度量
	yAxis,
	//堆积主值轴:接收number类型的度量
	zAxis,
	//名称种类轴：接收string类型的维度
	name,
	//散点图辅Y轴：接收number类型的度量
	syAxis
}
