package bof.chart.chartdata;

/**
 * 图表数据源中的一个单元格
 */
public class ChartCellData
{
}
