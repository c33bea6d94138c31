/*
 * Colors the top and bottom percentages of ranked values with their own colors and everything
 * between with a middle color. getColorRanges sorts the values in the configured order and ranks
 * them with RankingWrap. It splits the places into up to three spans via getThreeGroup and
 * converts each span into a ColorRange through the inherited getColorRangeObject. The percents,
 * labels and colors are stored as attributes directly on the coloration element, alongside the
 * inherited order attribute.
 */
package bof.chart.chartdefine.map.coloration;

import bof.chart.chartdefine.ColorRange;
import bof.chart.chartdefine.map.MapXmlTag;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * 根据百分比显示前n%和后n%的颜色，其他使用中间颜色。
 */
public class PercentColoration extends AbstractRankingColoration{

	private double topPercent;
	private double lowerPercent;
	
	private String topDisplayValue;
	private String middleDisplayValue;
	private String lowerDisplayValue;
	
	private String topColor;
	private String middleColor;
	private String lowerColor;
	
	public PercentColoration() {
		super();
	}
	
	public PercentColoration(Element colorationEl) {
		super();
		loadFrom(colorationEl);
	}

	@Override
	public void loadFrom(Element colorationEl) {
		// The order type is read first; a bad value there is only printed, while the parsing below
		// can throw.
		super.loadFrom(colorationEl);
		
		// Double.parseDouble throws NumberFormatException when the attribute is missing or not
		// numeric, so both percents are required.
		this.setTopPercent(Double.parseDouble(colorationEl.getAttribute(MapXmlTag.attr_topPercent)));
		this.setLowerPercent(Double.parseDouble(colorationEl.getAttribute(MapXmlTag.attr_lowerPercent)));
		
		this.setTopDisplayValue(colorationEl.getAttribute(MapXmlTag.attr_topDisplayValue));
		this.setMiddleDisplayValue(colorationEl.getAttribute(MapXmlTag.attr_middleDisplayValue));
		this.setLowerDisplayValue(colorationEl.getAttribute(MapXmlTag.attr_lowerDisplayValue));
		
		this.setTopColor(colorationEl.getAttribute(MapXmlTag.attr_topColor));
		this.setMiddleColor(colorationEl.getAttribute(MapXmlTag.attr_middleColor));
		this.setLowerColor(colorationEl.getAttribute(MapXmlTag.attr_lowerColor));
	}
	
	@Override
	public void appendTo(Element colorationEl) {
		super.appendTo(colorationEl);
		
		colorationEl.setAttribute(MapXmlTag.attr_topPercent, String.valueOf(this.getTopPercent()));
		colorationEl.setAttribute(MapXmlTag.attr_lowerPercent, String.valueOf(this.getLowerPercent()));
		
		colorationEl.setAttribute(MapXmlTag.attr_topDisplayValue, this.getTopDisplayValue());
		colorationEl.setAttribute(MapXmlTag.attr_middleDisplayValue, this.getMiddleDisplayValue());
		colorationEl.setAttribute(MapXmlTag.attr_lowerDisplayValue, this.getLowerDisplayValue());
		
		colorationEl.setAttribute(MapXmlTag.attr_topColor, this.getTopColor());
		colorationEl.setAttribute(MapXmlTag.attr_middleColor, this.getMiddleColor());
		colorationEl.setAttribute(MapXmlTag.attr_lowerColor, this.getLowerColor());
	}
	
	@Override
	public List<ColorRange> getColorRanges(List<Double> columnValue) {
		if(columnValue==null) {
			return null;
		}
		
		// Sorts the caller's list in place, so the caller sees the reordered values afterwards.
		this.sort(columnValue);
		
		// 生成排名
		RankingWrap rWrap = new RankingWrap(columnValue);
		int maxPlace=rWrap.getMaxPlace();
		int[][] groups=this.getThreeGroup(maxPlace);
		// Null only occurs for a single place when neither percent is exactly 100.
		if(groups == null) {
			return null;
		}
		
		List<ColorRange> ret=new ArrayList<ColorRange>();
		// Ranges are added in top, middle, lower order, and empty groups are skipped, so the
		// result may hold zero to three entries.
		if(groups[0]!=null) {
			ColorRange cr=this.getColorRangeObject(rWrap, groups[0], topDisplayValue, topColor);
			if(cr!=null) {
				ret.add(cr);
			}
		}
		if(groups[1]!=null) {
			ColorRange cr=this.getColorRangeObject(rWrap, groups[1], middleDisplayValue, middleColor);
			if(cr!=null) {
				ret.add(cr);
			}
		}
		if(groups[2]!=null) {
			ColorRange cr=this.getColorRangeObject(rWrap, groups[2], lowerDisplayValue, lowerColor);
			if(cr!=null) {
				ret.add(cr);
			}
		}
		
		return ret;
	}
	
	public int[][] getThreeGroup(int maxPlace) {
		// These fractions are only used for the sum tests below; the place counts use the raw
		// percents.
		double topPercentValue=this.topPercent/100;
		double lowerPercentValue=this.lowerPercent/100;
		
		if(maxPlace==1 && ( (topPercentValue!=1.0) && (lowerPercentValue!=1.0) )) {
			return null;
		}
		
		// Floor makes small percents yield no places. For example, 5% of 10 places gives 0, and
		// that group is then left out. The percent is multiplied before it is divided, so 29% of
		// 100 places gives 29, not 28.
		int topPlace=(int) Math.floor(this.topPercent*maxPlace/100);
		int lowerPlace=(int) Math.floor(this.lowerPercent*maxPlace/100);
		
		int topMin=1;
		// topMax is clamped into 1..maxPlace, and lowerMin is clamped into 1..maxPlace as the
		// first place of the bottom span.
		int topMax=Math.min(Math.max(topMin, topPlace), maxPlace);
		int lowerMin=Math.min(Math.max((maxPlace-lowerPlace+1), topMin), maxPlace);
		int lowerMax=maxPlace;
		
		int[][] ret=new int[3][];
		// A zero count on one side yields only the other side's group, with no middle group; both
		// zero yields no groups.
		if(topPlace>0 && lowerPlace==0){
			ret[0]=new int[] {topMin, topMax};
			ret[1]=null;
			ret[2]=null;
		}else if(topPlace==0 && lowerPlace>0){
			ret[0]=null;
			ret[1]=null;
			ret[2]=new int[] {lowerMin, lowerMax};
		}else if(topPlace==0 && lowerPlace==0) {
			ret[0]=null;
			ret[1]=null;
			ret[2]=null;
		}else{
			// Example: maxPlace 10, top 20, lower 30 gives topPlace 2, lowerPlace 3, lowerMin 8,
			// so the groups are places 1-2, 3-7 and 8-10.
			if(1.0 > topPercentValue + lowerPercentValue) {
				
				if( topPlace<1 && lowerPlace>=1 ) {
					ret[0]=null;
					ret[1]=new int[] {1, lowerMin-1};
					ret[2]=new int[] {lowerMin, lowerMax};
				}else if( topPlace<1 && lowerPlace<1 ) {
					ret[0]=null;
					ret[1]=new int[] {1, lowerMax};
					ret[2]=null;
				}else if(topPlace>=1 && lowerPlace>=1) {
					ret[0]=new int[] {topMin, topMax};
					ret[1]=new int[] {topMax+1, lowerMin-1};
					ret[2]=new int[] {lowerMin, lowerMax};
				}else if(topPlace>=1 && lowerPlace<1) {
					ret[0]=new int[] {topMin, topMax};
					ret[1]=new int[] {topMax+1, lowerMin};
					ret[2]=null;
				}
				
			}else if(1.0 == topPercentValue + lowerPercentValue && topPercentValue>0 && lowerPercentValue>0) {
				ret[0]=new int[] {topMin, topMax};
				ret[1]=null;
				ret[2]=new int[] {topMax+1, maxPlace};
			}else {
				ret[0]=null;
				ret[1]=null;
				ret[2]=null;
			}
		}
		return ret;
	}

	public String getLowerDisplayValue() {
		return lowerDisplayValue;
	}

	public void setLowerDisplayValue(String lowerDisplayValue) {
		this.lowerDisplayValue = lowerDisplayValue;
	}

	public double getLowerPercent() {
		return lowerPercent;
	}

	public void setLowerPercent(double lowerPercent) {
		this.lowerPercent = lowerPercent;
	}

	public String getMiddleDisplayValue() {
		return middleDisplayValue;
	}

	public void setMiddleDisplayValue(String middleDisplayValue) {
		this.middleDisplayValue = middleDisplayValue;
	}

	public String getTopDisplayValue() {
		return topDisplayValue;
	}

	public void setTopDisplayValue(String topDisplayValue) {
		this.topDisplayValue = topDisplayValue;
	}

	public double getTopPercent() {
		return topPercent;
	}

	public void setTopPercent(double topPercent) {
		this.topPercent = topPercent;
	}

	public String getLowerColor() {
		return lowerColor;
	}

	public void setLowerColor(String lowerColor) {
		this.lowerColor = lowerColor;
	}

	public String getMiddleColor() {
		return middleColor;
	}

	public void setMiddleColor(String middleColor) {
		this.middleColor = middleColor;
	}

	public String getTopColor() {
		return topColor;
	}

	public void setTopColor(String topColor) {
		this.topColor = topColor;
	}

}
