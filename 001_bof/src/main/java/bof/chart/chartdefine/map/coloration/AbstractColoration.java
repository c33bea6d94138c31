/*
 * Subclasses read and write their settings on a coloration element and turn the values of one
 * column into a list of ColorRange entries.
 */
package bof.chart.chartdefine.map.coloration;

import bof.chart.chartdefine.ColorRange;

import java.util.List;

import org.w3c.dom.Element;

/**
 * 地图字段的着色方案，读写自身的 coloration 元素，并为一列数据给出颜色范围。
 */
public abstract class AbstractColoration {

	public abstract void loadFrom(Element colorationEl);

	public abstract void appendTo(Element colorationEl);

	public abstract List<ColorRange> getColorRanges(List<Double> columnValue);
}
