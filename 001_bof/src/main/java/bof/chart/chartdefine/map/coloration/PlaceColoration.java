/*
 * Ranking-based map coloration that splits the places of distinct values into a top band, an
 * optional middle band and a bottom band, each with its own color and display text. loadFrom and
 * appendTo read and write the same eight attributes on a DOM element, on top of the base class's
 * attributes. getColorRanges sorts the column values and ranks them with RankingWrap to learn how
 * many distinct places exist. It then asks getThreeGroup for the place ranges and turns each
 * non-null range into a ColorRange through the inherited getColorRangeObject.
 */
package bof.chart.chartdefine.map.coloration;

import bof.chart.chartdefine.ColorRange;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * 名次染色方案<br>
 *
 */
public class PlaceColoration extends AbstractRankingColoration{
	//topPlace和lowerPlace可以同时设为0，topPlace和lowerPlace同时设为0，则此方案中所有数据都无颜色。
	/** 前几名颜色和名次范围,0表示只有下限范围，没有上限范围 */
	private int topPlace;
	
	/** 后几名颜色和名次范围 ,0表示只有上限范围，没有下限范围*/
	private int lowerPlace;
	
	/** 前几名显示内容 */
	private String topDisplayValue;
	
	/** 中间名显示内容 */
	private String middleDisplayValue;
	
	/** 后几名显示内容 */
	private String lowerDisplayValue; 	//格式：1-5或5-1
	
	/** 前几名的颜色 RGB16进制 */
	private String topColor; 		//格式：ffffff
	
	/** 中间名的颜色 RGB16进制 */
	private String middleColor;
	
	/** 后几名的颜色 RGB16进制 */
	private String lowerColor;

	public PlaceColoration(){
		
	}

	/**
	 * Fills every field from the element; the no-arg constructor instead leaves both place counts
	 * at 0, which produces no bands until they are set.
	 */
	public PlaceColoration(Element colorationEl) {
		this.loadFrom(colorationEl);
	}
	@Override
	public void loadFrom(Element colorationEl) {
		// The base class reads its own attributes first; parseInt throws NumberFormatException
		// when a place attribute is not an integer.
		super.loadFrom(colorationEl);
		this.setTopPlace(Integer.parseInt(colorationEl.getAttribute("topPlace")));
		this.setLowerPlace(Integer.parseInt(colorationEl.getAttribute("lowerPlace")));
		this.setTopDisplayValue(colorationEl.getAttribute("topDisplayValue"));
		this.setMiddleDisplayValue(colorationEl.getAttribute("middleDisplayValue"));
		this.setLowerDisplayValue(colorationEl.getAttribute("lowerDisplayValue"));
		this.setTopColor(colorationEl.getAttribute("topColor"));
		this.setMiddleColor(colorationEl.getAttribute("middleColor"));
		this.setLowerColor(colorationEl.getAttribute("lowerColor"));
	}
	@Override
	public void appendTo(Element colorationEl) {
		// Writes the same attribute names that loadFrom reads, so an element written here can be
		// loaded back.
		super.appendTo(colorationEl);
		colorationEl.setAttribute("topPlace", String.valueOf(this.getTopPlace()));
		colorationEl.setAttribute("lowerPlace", String.valueOf(this.getLowerPlace()));
		colorationEl.setAttribute("topDisplayValue", this.getTopDisplayValue());
		colorationEl.setAttribute("middleDisplayValue", this.getMiddleDisplayValue());
		colorationEl.setAttribute("lowerDisplayValue", this.getLowerDisplayValue());
		colorationEl.setAttribute("topColor", this.getTopColor());
		colorationEl.setAttribute("middleColor", this.getMiddleColor());
		colorationEl.setAttribute("lowerColor", this.getLowerColor());
	}
	/**
	 * @return Returns the lowerDisplayValue.
	 */
	public String getLowerDisplayValue() {
		return lowerDisplayValue;
	}
	/**
	 * @param lowerDisplayValue The lowerDisplayValue to set.
	 */
	public void setLowerDisplayValue(String lowerDisplayValue) {
		this.lowerDisplayValue = lowerDisplayValue;
	}
	/**
	 * @return Returns the middleDisplayValue.
	 */
	public String getMiddleDisplayValue() {
		return middleDisplayValue;
	}
	/**
	 * @param middleDisplayValue The middleDisplayValue to set.
	 */
	public void setMiddleDisplayValue(String middleDisplayValue) {
		this.middleDisplayValue = middleDisplayValue;
	}
	/**
	 * @return Returns the topDisplayValue.
	 */
	public String getTopDisplayValue() {
		return topDisplayValue;
	}
	/**
	 * @param topDisplayValue The topDisplayValue to set.
	 */
	public void setTopDisplayValue(String topDisplayValue) {
		this.topDisplayValue = topDisplayValue;
	}
	/**
	 * @return Returns the lowerPlace.
	 */
	public int getLowerPlace() {
		return lowerPlace;
	}
	/**
	 * @param lowerPlace The lowerPlace to set.
	 */
	public void setLowerPlace(int lowerPlace) {
		this.lowerPlace = lowerPlace;
	}
	/**
	 * @return Returns the topPlace.
	 */
	public int getTopPlace() {
		return topPlace;
	}
	/**
	 * @param topPlace The topPlace to set.
	 */
	public void setTopPlace(int topPlace) {
		this.topPlace = topPlace;
	}

	@Override
	public List<ColorRange> getColorRanges(List<Double> columnValue) {
		if(columnValue==null){
			return null;
		}
		// Sorting first matters because RankingWrap only merges adjacent equal values into one
		// place.
		sort(columnValue);
		RankingWrap rWrap = new RankingWrap(columnValue);
		// maxPlace is the count of distinct values, e.g. 4 for the values 9, 9, 7, 5, 2.
		int maxPlace = rWrap.getMaxPlace();
		int[][] groups = this.getThreeGroup(maxPlace);
		if(groups==null){
			return null;
		}
		// Bands are added in top, middle, lower order, and a band is skipped when its group is
		// null or getColorRangeObject returns null, so the list holds zero to three entries.
		List<ColorRange> ret = new ArrayList<ColorRange>();
		
		if(groups[0]!=null){
			ColorRange cr = this.getColorRangeObject(rWrap, groups[0], topDisplayValue, topColor);
			if(cr!=null){
				ret.add(cr);
			}
		}
		if(groups[1]!=null){
			ColorRange cr = this.getColorRangeObject(rWrap, groups[1], middleDisplayValue, middleColor);
			if(cr!=null){
				ret.add(cr);
			}
		}
		if(groups[2]!=null){
			ColorRange cr = this.getColorRangeObject(rWrap, groups[2], lowerDisplayValue, lowerColor);
			if(cr!=null){
				ret.add(cr);
			}
		}
		
		return ret;
	}
	/**
	 * Maps the place counts to inclusive [start, end] place ranges indexed top, middle, lower,
	 * with null for an absent band; topMax and lowerMin are clamped into 1..maxPlace. Example with
	 * maxPlace 10, topPlace 3, lowerPlace 2: topMax 3 and lowerMin 9 give [1,3], [4,8], [9,10].
	 * With maxPlace 5 the two bands fill every place, so the middle is null, and with maxPlace 4
	 * they would overlap, so all three are null.
	 */
	public int[][] getThreeGroup(int maxPlace){
		int topMin = 1;
		int topMax = Math.min(Math.max(topMin, topPlace), maxPlace);
		int lowerMin = Math.min(Math.max(topMin, (maxPlace-lowerPlace+1)), maxPlace);
		int lowerMax = maxPlace;

		int[][] ret = new int[3][];
		// Top band only; a count above maxPlace is clamped, e.g. topPlace 15 over 10 places gives
		// [1,10].
		if(topPlace>0&&lowerPlace==0){
			ret[0] = new int[]{topMin,topMax};
			ret[1] = null;
			ret[2] = null;
		}
		else if(topPlace==0&&lowerPlace>0){
			ret[0] = null;
			ret[1] = null;
			ret[2] = new int[]{lowerMin,lowerMax};
		}
		else if(topPlace==0&&lowerPlace==0){
			ret[0] = null;
			ret[1] = null;
			ret[2] = null;
		}
		else if(maxPlace>topPlace+lowerPlace){
			ret[0] = new int[]{topMin,topMax};
			ret[1] = new int[]{topMax+1,lowerMin-1};
			ret[2] = new int[]{lowerMin,lowerMax};
		}
		else if(maxPlace==topPlace+lowerPlace){
			ret[0] = new int[]{topMin,topMax};
			ret[1] = null;
			ret[2] = new int[]{lowerMin,lowerMax};
		}
		else {
			ret[0] = null;
			ret[1] = null;
			ret[2] = null;
		}
		return ret;
	}
	/**
	 * @return Returns the lowerColor.
	 */
	public String getLowerColor() {
		return lowerColor;
	}
	/**
	 * @param lowerColor The lowerColor to set.
	 */
	public void setLowerColor(String lowerColor) {
		this.lowerColor = lowerColor;
	}
	/**
	 * @return Returns the middleColor.
	 */
	public String getMiddleColor() {
		return middleColor;
	}
	/**
	 * @param middleColor The middleColor to set.
	 */
	public void setMiddleColor(String middleColor) {
		this.middleColor = middleColor;
	}
	/**
	 * @return Returns the topColor.
	 */
	public String getTopColor() {
		return topColor;
	}
	/**
	 * @param topColor The topColor to set.
	 */
	public void setTopColor(String topColor) {
		this.topColor = topColor;
	}
}
