/*
 * Holds a table's display settings (header colours, font style and sizes, row height, left padding
 * and two data colours) as plain strings. They are filled either with fixed defaults or from the
 * attributes of a DOM element. toXmlNode writes the same attributes onto a new element and skips
 * empty values. As a result, an element read and rewritten keeps its attribute set, except that
 * dataColor and dataSplitColor are always present afterwards.
 */
package bof.olap.meta;

import bof.util.StringUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class TableDefine {

	/**
	 * Tag name of the element toXmlNode creates; the element constructor does not check the tag
	 * name of the node it receives.
	 */
	public static final String ELEMENT_CHAR_DEFINE="CharDefine";
	public static final String ATTR_HEADER_BACKGROUND_COLOR="headerBackgroundColor";
	public static final String ATTR_HEADER_FONT_COLOR="headerFontColor";
	public static final String ATTR_HEADER_FONT_STYLE="headerFontStyle";
	public static final String ATTR_HEADER_FONT_SIZE="headerFontSize";
	public static final String ATTR_DATA_FONT_SIZE="dataFontSize";
	public static final String ATTR_ROW_HEIGHT="rowHeight";
	public static final String ATTR_LEFT_PADDING="leftPadding";
	public static final String ATTR_DATA_SPLIT_COLOR="dataSplitColor";
	public static final String ATTR_DATA_COLOR="dataColor";
	
	/**
	 * All settings stay strings; sizes and padding are neither parsed nor range-checked here.
	 */
	private String headerBackgroundColor;
	private String headerFontColor;
	private String headerFontStyle;
	private String headerFontSize;
	private String dataFontSize;
	private String rowHeight;
	private String leftPadding;
	private String dataSplitColor;
	private String dataColor;
	public String getRowHeight() {
		return rowHeight;
	}
	public void setRowHeight(String rowHeight) {
		this.rowHeight = rowHeight;
	}
	public String getLeftPadding() {
		return leftPadding;
	}
	public void setLeftPadding(String leftPadding) {
		this.leftPadding = leftPadding;
	}
	/**
	 * Defaults for a table with no saved element; the two data colours match the fallbacks used by
	 * the element constructor.
	 */
	public TableDefine(){
		this.headerBackgroundColor = "#CEDDF0";
		this.headerFontColor="#000000";
		this.headerFontStyle="normal";
		this.headerFontSize="12";
		this.dataFontSize="12";
		this.rowHeight="15";
		this.leftPadding="10";
		this.dataColor = "#E6EBFF";
		this.dataSplitColor = "#fcfaf6";
	}
	
	/**
	 * Element.getAttribute returns an empty string for a missing attribute, so the seven header
	 * and layout fields become "" rather than the no-arg defaults; only the two data colours fall
	 * back. For example, an element with just rowHeight="20" gives rowHeight "20", headerFontSize
	 * "" and dataColor "#E6EBFF".
	 */
	public TableDefine(Element node){
		headerBackgroundColor=node.getAttribute(ATTR_HEADER_BACKGROUND_COLOR);
		headerFontColor=node.getAttribute(ATTR_HEADER_FONT_COLOR);
		headerFontStyle=node.getAttribute(ATTR_HEADER_FONT_STYLE);
		headerFontSize=node.getAttribute(ATTR_HEADER_FONT_SIZE);
		dataFontSize=node.getAttribute(ATTR_DATA_FONT_SIZE);
		rowHeight=node.getAttribute(ATTR_ROW_HEIGHT);
		leftPadding=node.getAttribute(ATTR_LEFT_PADDING);
		if(StringUtil.isNullOrEmpty(node.getAttribute(ATTR_DATA_COLOR))){
			dataColor = "#E6EBFF";
		}else{
			dataColor = node.getAttribute(ATTR_DATA_COLOR);
		}
		if(StringUtil.isNullOrEmpty(node.getAttribute(ATTR_DATA_SPLIT_COLOR))){
			dataSplitColor = "#fcfaf6";
		}else{
			dataSplitColor = node.getAttribute(ATTR_DATA_SPLIT_COLOR);
		}
	}
	public String getHeaderBackgroundColor() {
		return headerBackgroundColor;
	}
	public void setHeaderBackgroundColor(String headerBackgroundColor) {
		this.headerBackgroundColor = headerBackgroundColor;
	}
	public String getHeaderFontColor() {
		return headerFontColor;
	}
	public void setHeaderFontColor(String headerFontColor) {
		this.headerFontColor = headerFontColor;
	}
	public String getHeaderFontStyle() {
		return headerFontStyle;
	}
	public void setHeaderFontStyle(String headerFontStyle) {
		this.headerFontStyle = headerFontStyle;
	}

	public String getHeaderFontSize() {
		return headerFontSize;
	}

	public void setHeaderFontSize(String headerFontSize) {
		this.headerFontSize = headerFontSize;
	}

	public String getDataFontSize() {
		return dataFontSize;
	}

	public void setDataFontSize(String dataFontSize) {
		this.dataFontSize = dataFontSize;
	}

	/**
	 * parentElement supplies only the owner document; the new element is returned unattached, so
	 * the caller must append it.
	 */
	public Node toXmlNode(Element parentElement) {
		Document doc= parentElement.getOwnerDocument();
		Element settingNode = doc.createElement(ELEMENT_CHAR_DEFINE);
		setAttr(settingNode,ATTR_HEADER_BACKGROUND_COLOR,getHeaderBackgroundColor());
		setAttr(settingNode,ATTR_HEADER_FONT_COLOR,getHeaderFontColor());
		setAttr(settingNode,ATTR_HEADER_FONT_STYLE,getHeaderFontStyle());
		setAttr(settingNode,ATTR_HEADER_FONT_SIZE,getHeaderFontSize());
		setAttr(settingNode,ATTR_DATA_FONT_SIZE,getDataFontSize());
		setAttr(settingNode,ATTR_ROW_HEIGHT,getRowHeight());
		setAttr(settingNode,ATTR_LEFT_PADDING,getLeftPadding());
		setAttr(settingNode,ATTR_DATA_COLOR,getDataColor());
		setAttr(settingNode,ATTR_DATA_SPLIT_COLOR,getDataSplitColor());
		return settingNode;
	}

	/**
	 * Null and empty values produce no attribute, so a setting read as "" is written back as
	 * absent and reads as "" again.
	 */
	private void setAttr(Element node,String name,String value){
		if(!StringUtil.isNullOrEmpty(value)){
			node.setAttribute(name, value);
		}
	}
	public String getDataSplitColor() {
		return dataSplitColor;
	}
	public void setDataSplitColor(String dataSplitColor) {
		this.dataSplitColor = dataSplitColor;
	}
	public String getDataColor() {
		return dataColor;
	}
	public void setDataColor(String dataColor) {
		this.dataColor = dataColor;
	}
}
