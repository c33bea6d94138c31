package bof.chart.chartdefine;

/**
 * Constant names are stored as text in chart XML via ChartField.renderAs, so renaming or removing
 * one makes old values fail to load.
 */
public enum ChartType
{
	//角速度仪表 
	Angular,
	//双y轴组合 
	DualYCombination,
	//组合图 
	Combination,
	//柱图 
	Column,
	//水平条图 
	Bar,
	//线图 
	Line,
	//区图 
	Area,
	//饼图 
	Pie,
	//圆环图 
	Doughnut,
	//漏斗型图
	Funnel,
	//金字塔图 
	Pyramid,
	//雷达图 
	Radar,
	//温度仪表图 
	Thermometer,
	//柱面图 
	Cylinder,
	//散点图 
	Scatter,
	//气泡图
	Bubble,
	//地图 
	Map,
	//无图
	None,
	//瀑布图
	Waterfall
}
