/*
 * Colors a map by fixed value ranges held as a list of ColorRange objects. The list is read from
 * the color elements under a coloration element and written back as one color element per range,
 * regardless of the column data passed in.
 */
package bof.chart.chartdefine.map.coloration;

import bof.chart.chartdefine.ColorRange;
import bof.chart.chartdefine.map.MapXmlTag;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 根据值的范围做着色。
 */
public class ColorRangeColoration extends AbstractColoration{

	private List<ColorRange> colorRanges;
	
	public ColorRangeColoration() {
		super();
	}

	public ColorRangeColoration(Element colorationEl) {
		super();
		loadFrom(colorationEl);
	}

	public void loadFrom(Element colorationEl) {
		// Attribute values are copied as strings without parsing. The list is replaced even when
		// no color element exists, leaving it empty.
		NodeList nodeList = colorationEl.getElementsByTagName(MapXmlTag.el_color);
		List<ColorRange> crList=new ArrayList<ColorRange>();
		for(int i=0;i<nodeList.getLength();i++) {
			Element colorEl = (Element) nodeList.item(i);
			ColorRange color=new ColorRange();
			color.setMinValue(colorEl.getAttribute(MapXmlTag.attr_minValue));
			color.setMaxValue(colorEl.getAttribute(MapXmlTag.attr_maxValue));
			color.setDisplayValue(colorEl.getAttribute(MapXmlTag.attr_dispalyValue));
			color.setColor(colorEl.getAttribute(MapXmlTag.attr_color));
			crList.add(color);
		}
		this.colorRanges = crList;
	}
	
	public void appendTo(Element colorationEl) {
		Document doc = colorationEl.getOwnerDocument();
		// colorRanges must be non-null here; the no-argument constructor leaves it null until
		// loadFrom or setColorRanges runs.
		for(ColorRange cr : this.getColorRanges()) {
			Element colorElement = doc.createElement(MapXmlTag.el_color);
			colorationEl.appendChild(colorElement);
		
			colorElement.setAttribute(MapXmlTag.attr_minValue, cr.getMinValue());
			colorElement.setAttribute(MapXmlTag.attr_maxValue, cr.getMaxValue());
			colorElement.setAttribute(MapXmlTag.attr_color, cr.getColor());
			colorElement.setAttribute(MapXmlTag.attr_dispalyValue, cr.getDisplayValue());
		}
	}
	
	public List<ColorRange> getColorRanges() {
		return colorRanges;
	}
	
	@Override
	public List<ColorRange> getColorRanges(List<Double> columnData) {
		return colorRanges;
	}

	public void setColorRanges(List<ColorRange> colorRanges) {
		this.colorRanges = colorRanges;
	}
	
	
}
