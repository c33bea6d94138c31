/*
 * String constants for the element and attribute names of the map definition XML, used by MapField
 * and the coloration classes when reading and writing. Field elements carry alias, dataFieldId,
 * renderType, flagType and colorationType attributes and contain a coloration element.
 */
package bof.chart.chartdefine.map;

/**
 * 地图定义xml的标签和属性名称。
 */
public class MapXmlTag {
	
	/**
	 * A minimal document whose root element is named el_root_map.
	 */
	public static final String tpl_emptyMapXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><map/>";
	public static final String el_root_map="map";
	
	public static final String el_area="area";
	public static final String attr_code="code";
	public static final String attr_title="title";
	
	public static final String el_attributes="attributes";
	
	public static final String el_fields="fields";

	public static final String el_field="field";
	public static final String attr_alias="alias";
	public static final String attr_dataFieldId="dataFieldId";
	public static final String attr_renderType="renderType";
	public static final String attr_flagType="flagType";

	public static final String attr_colorationType="colorationType";
	public static final String el_coloration="coloration";
	//分位上的前 和 分位下的后
	public static final String attr_topPlace="topPlace";
	public static final String attr_lowerPlace="lowerPlace";
	
	public static final String attr_topDisplayValue="topDisplayValue";
	public static final String attr_middleDisplayValue="middleDisplayValue";
	public static final String attr_lowerDisplayValue="lowerDisplayValue";
	
	public static final String attr_topPercent="topPercent";
	public static final String attr_lowerPercent="lowerPercent";
	
	public static final String attr_topColor="topColor";
	public static final String attr_middleColor="middleColor";
	public static final String attr_lowerColor="lowerColor";
	
	public static final String attr_orederType="orederType";
	
	/**
	 * ColorRangeColoration writes one color element per range with the four attributes below; the
	 * values are the literal names in the XML, so renaming one changes the format.
	 */
	public static final String el_color="color";
	public static final String attr_minValue="minValue";
	public static final String attr_maxValue="maxValue";
	public static final String attr_color="color";
	public static final String attr_dispalyValue="dispalyValue";
	
}
