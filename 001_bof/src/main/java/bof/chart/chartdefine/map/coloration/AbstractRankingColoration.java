/*
 * Base for colorations that color by rank. It holds the sort direction, reads and writes it as an
 * attribute, and sorts column values in that direction. getColorRangeObject turns a span of places
 * into a ColorRange whose bounds are values at or next to those places, taken from a RankingWrap.
 */
package bof.chart.chartdefine.map.coloration;

import bof.chart.chartdefine.ColorRange;
import bof.chart.chartdefine.map.MapXmlTag;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.w3c.dom.Element;

/**
 * 按照排名的方式设置颜色。
 */
public abstract class AbstractRankingColoration extends AbstractColoration{
 
	protected OrderType orderType=OrderType.DES;

	public AbstractRankingColoration() {
		super();
	}
	
	public void loadFrom(Element colorationEl) {
		try {
			// If the attribute names no OrderType constant, the stack trace is printed and
			// orderType keeps its current value, DES by default.
			this.orderType = Enum.valueOf(OrderType.class, colorationEl.getAttribute(MapXmlTag.attr_orederType));
		}catch(RuntimeException e) {
			e.printStackTrace();
		}
	}
	
	public void appendTo(Element colorationEl) {
		colorationEl.setAttribute(MapXmlTag.attr_orederType, this.orderType != null ? this.orderType.toString() : OrderType.DES.toString());
	}
	
	public void sort(List<Double> columnValues) {
		if(columnValues == null) {
			return;
		}
		
		if(this.orderType==OrderType.ASC) {
			Collections.sort(columnValues);
		}else {
			// The descending comparator returns 1 when a0 < a1, 0 when equal and -1 otherwise, so
			// larger values come first.
			Collections.sort(columnValues, new Comparator<Double>() {
				@Override
				public int compare(Double a0,Double a1) {
					return a0.doubleValue()<=a1.doubleValue() ? ((a0.doubleValue()<a1.doubleValue())?1:0) : -1;
				}
			});
		}
	}
	
	/**
	 * 根据名次区间生成对应的颜色范围。
	 */
	public ColorRange getColorRangeObject(RankingWrap rWrap,int[] placeRange,String displayValue,String color) {
		if(rWrap==null || placeRange==null) {
			return null;
		}
		ColorRange cr=new ColorRange();
				
		// Ascending: min is the value at the first place and max is the value one place past the
		// span, or the last value plus 1 at the end. Descending mirrors this: min is the value at
		// the span's last place, max the value one place before its start, or the first value plus
		// 1 when the span begins at place 1.
		if(this.orderType==OrderType.ASC) {
			cr.setMinValue(String.valueOf(rWrap.getValue(placeRange[0])));
			double maxValue=0;
			if(placeRange[1]+1<=rWrap.getMaxPlace()) {
				maxValue=rWrap.getValue(placeRange[1]+1);
			}else {
				maxValue=rWrap.getValue(placeRange[1])+1;
			}
			cr.setMaxValue(String.valueOf(maxValue));
		}else {
			cr.setMinValue(String.valueOf(rWrap.getValue(placeRange[1])));
			double maxValue=0;
			if(placeRange[0]-1>=1) {
				maxValue=rWrap.getValue(placeRange[0]-1);
			}else {
				maxValue=rWrap.getValue(placeRange[0])+1;
			}
			cr.setMaxValue(String.valueOf(maxValue));
		}
		
		cr.setDisplayValue(displayValue);
		cr.setColor(color);
		return cr;
	}
	public OrderType getOrderType() {
		return orderType;
	}

	public void setOrderType(OrderType orderType) {
		this.orderType = orderType;
	}

}
