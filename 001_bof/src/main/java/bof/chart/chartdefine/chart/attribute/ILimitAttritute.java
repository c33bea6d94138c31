/*
 * Gets and sets four chart limit settings as strings: auto limit, process limit, and the larger
 * and smaller percentages.
 */
package bof.chart.chartdefine.chart.attribute;

/**
 * 图于另外一个图表的limit属性，目前是bar和column，饼图不需要
 */
public interface ILimitAttritute
{
	String getAutoLimit();
	void setAutoLimit(String autoLimit);
	String getLargerPercent();
	void setLargerPercent(String setLargerPercent);
	String getProcessLimit();
	void setProcessLimit(String setProcessLimit);
	String getSmallerPercent();
	void setSmallerPercent(String setSmallerPercent);
}
