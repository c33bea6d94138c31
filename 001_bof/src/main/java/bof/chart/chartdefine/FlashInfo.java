/*
 * Carries what is needed to embed one chart's Flash movie: the movie file name, chart type, client
 * id and size. A new instance starts at 300 by 300 with an empty file name and an empty client id,
 * and its chart type stays null until it is set.
 */
package bof.chart.chartdefine;

public class FlashInfo
{
	//swf文件的路径
	private String swfFileName;
	//swf文件的宽
	private int width = 300;
	//swf文件的高
	private int height = 300;
	
	//swf代表的图表的类型
	private ChartType chartType;
	private String clientId="";
	
	public ChartType getChartType()
	{
		return chartType;
	}
	public void setChartType(ChartType chartType)
	{
		this.chartType = chartType;
	}
	public int getHeight()
	{
		return height;
	}
	public void setHeight(int height)
	{
		this.height = height;
	}
	public String getSwfFileName()
	{
		return swfFileName;
	}
	public void setSwfFileName(String swfFileName)
	{
		this.swfFileName = swfFileName;
	}
	public int getWidth()
	{
		return width;
	}
	public void setWidth(int width)
	{
		this.width = width;
	}
    public FlashInfo()
    {
        super();
        swfFileName = "";
    }
	public String getClientId()
	{
		return clientId;
	}
	public void setClientId(String clientId)
	{
		this.clientId = clientId;
	}
}
