package bof.chart.chartdefine;

/**
 * internal used define for the chart.
 * it is a base class all the chart should extend from it
 */
public interface IAbstractChartDefine
{
	/**
	 * Shared size, title and type settings every chart definition has to provide.
	 */
	public void setChartType(ChartType chartType);

	public void setHeight(int height);

	public void setWidth(int width);

	public void setTitle(String title);

	public ChartType getChartType();

	public int getHeight();

	public String getTitle();

	public int getWidth();

	/**
	 * Flag for whether image-save URL information should be included.
	 */
	boolean isNeedImageSaveURLInfo();

	void setNeedImageSaveURLInfo(boolean needImageSaveURLInfo);
}
