/*
 * Mutable holder for one range: a minimum and a maximum, the text to display and a color. The
 * bounds are kept as strings, so a caller must parse them before comparing numbers against them.
 */
package bof.chart.chartdefine;

/**
 * 一段取值范围及其显示内容和颜色，值以文本保存
 */
public class ColorRange
{
	private String minValue;
	private String maxValue;
	private String displayValue;
	private String color;

	public String getMinValue()
	{
		return minValue;
	}

	public void setMinValue(String minValue)
	{
		this.minValue = minValue;
	}

	public String getMaxValue()
	{
		return maxValue;
	}

	public void setMaxValue(String maxValue)
	{
		this.maxValue = maxValue;
	}

	public String getDisplayValue()
	{
		return displayValue;
	}

	public void setDisplayValue(String displayValue)
	{
		this.displayValue = displayValue;
	}

	public String getColor()
	{
		return color;
	}

	public void setColor(String color)
	{
		this.color = color;
	}
}
