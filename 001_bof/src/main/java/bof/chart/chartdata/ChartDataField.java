/*
 * Names one chart data column by id, which only the constructor sets.
 */
package bof.chart.chartdata;

/**
 * 图表数据源中的一个字段，以 id 标识单元格所在的列
 */
public class ChartDataField
{
	private String id;

	public ChartDataField(String id)
	{
		this.id = id;
	}

	public String getId()
	{
		return id;
	}
}
