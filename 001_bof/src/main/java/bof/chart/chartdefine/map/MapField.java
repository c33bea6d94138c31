/*
 * Holds one map field's settings and converts them to and from a DOM field element. loadFrom reads
 * alias, dataFieldId and the three enum attributes. Unless renderType is Code, it then builds the
 * coloration object that colorationType selects, from the first coloration descendant. appendTo
 * writes the same attributes into a new field child and hands the coloration contents to that
 * object's appendTo. The three coloration slots are shared state keyed by colorationType, so the
 * type must be set before a coloration is stored.
 */
package bof.chart.chartdefine.map;

import bof.chart.chartdefine.map.coloration.AbstractColoration;
import bof.chart.chartdefine.map.coloration.ColorRangeColoration;
import bof.chart.chartdefine.map.coloration.PercentColoration;
import bof.chart.chartdefine.map.coloration.PlaceColoration;
import bof.util.JSONFields;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 地图字段。
 */
@JSONFields(fields={"id","alias","dataFieldId","renderType","flagType","colorationType","colorRangeColoration","placeColoration","percentColoration"})
public class MapField {
	/**
	 * 地图字段Id。
	 */
	private String id;
	/**
	 * 地图字段别名。
	 */
	private String alias;
	/**
	 * 地图字段对应的数据区域字段Id。
	 */
	private String dataFieldId;
	private RenderType renderType;
	private FlagType flagType;
	/**
	 * 颜色设置类型。
	 */
	private ColorationType colorationType;
	// Only one of these three slots is reachable through getColoration: the one matching the
	// current colorationType. The others keep whatever was stored in them earlier.
	private ColorRangeColoration colorRangeColoration=null;
	private PlaceColoration placeColoration=null;
	private PercentColoration percentColoration=null;
	
	public MapField() {
		super();
	}
	
	public MapField(Element fieldEl) {
		super();
		loadFrom(fieldEl);
	}

	public void loadFrom(Element fieldEl) {
		this.alias = fieldEl.getAttribute(MapXmlTag.attr_alias);
		this.dataFieldId = fieldEl.getAttribute(MapXmlTag.attr_dataFieldId);
		// Enum.valueOf needs the attribute to equal a constant name exactly, case included; any
		// other text throws IllegalArgumentException and aborts the load.
		this.renderType = Enum.valueOf(RenderType.class, fieldEl.getAttribute(MapXmlTag.attr_renderType));
		this.flagType = Enum.valueOf(FlagType.class, fieldEl.getAttribute(MapXmlTag.attr_flagType));
		// colorationType has to be assigned before any setColoration call below, because
		// setColoration stores nothing unless the object's class matches the current type.
		this.colorationType=Enum.valueOf(ColorationType.class, fieldEl.getAttribute(MapXmlTag.attr_colorationType));
		
		// With Code rendering no coloration is read. setColoration(null) matches no branch, so any
		// previously stored coloration slot is left as it was.
		if(this.renderType==RenderType.Code) {
			this.setColoration(null);
		}else if(this.colorationType==ColorationType.ColorRange){
			// getElementsByTagName searches all descendants, so item(0) is the first coloration
			// element in document order. If there is none, the constructor receives null.
			NodeList nodeList = fieldEl.getElementsByTagName(MapXmlTag.el_coloration);
			Element colorationEl = (Element) nodeList.item(0);
			this.setColoration(new ColorRangeColoration(colorationEl));
		}else if(this.colorationType==ColorationType.Place) {
			NodeList nodeList = fieldEl.getElementsByTagName(MapXmlTag.el_coloration);
			Element colorationEl = (Element) nodeList.item(0);
			this.setColoration(new PlaceColoration(colorationEl));
		}else if(this.colorationType==ColorationType.Percent) {
			NodeList nodeList = fieldEl.getElementsByTagName(MapXmlTag.el_coloration);
			Element colorationEl = (Element) nodeList.item(0);
			this.setColoration(new PercentColoration(colorationEl));
		}else {
			this.setColoration(null);
		}
	}

	// Requires renderType to be set, since its toString is called unguarded. A null flagType or
	// colorationType is written as None instead.
	public void appendTo(Element parent) {
		Document doc = parent.getOwnerDocument();
		Element fieldElement=doc.createElement(MapXmlTag.el_field);
		parent.appendChild(fieldElement);
		
		fieldElement.setAttribute(MapXmlTag.attr_alias, this.getAlias());
		fieldElement.setAttribute(MapXmlTag.attr_dataFieldId, this.getDataFieldId());
		
		fieldElement.setAttribute(MapXmlTag.attr_renderType, this.getRenderType().toString());
		fieldElement.setAttribute(MapXmlTag.attr_flagType, this.getFlagType()==null ? FlagType.None.toString() : this.getFlagType().toString());
		fieldElement.setAttribute(MapXmlTag.attr_colorationType, this.getColorationType()==null ? ColorationType.None.toString() : this.getColorationType().toString());
		
		// The coloration child is appended before the type checks, so a field with no coloration
		// still gets an empty coloration element.
		Element colorationElement=doc.createElement(MapXmlTag.el_coloration);
		fieldElement.appendChild(colorationElement);
		
		if(this.getColorationType() == ColorationType.None || this.getColoration()==null) {
			return;
		}else if(this.getColorationType() == ColorationType.ColorRange){
			if(getColoration() instanceof ColorRangeColoration) {
				ColorRangeColoration crc=(ColorRangeColoration) this.getColoration();
				crc.appendTo(colorationElement);
			}
		}else if(this.getColorationType() == ColorationType.Place){
			if(getColoration() instanceof PlaceColoration) {
				PlaceColoration pc=(PlaceColoration) this.getColoration();
				pc.appendTo(colorationElement);
			}
		}else if(this.getColorationType() == ColorationType.Percent){
			if(getColoration() instanceof PercentColoration)  {
				PercentColoration pc=(PercentColoration) this.getColoration();
				pc.appendTo(colorationElement);
			}
		}
	}
	
	
	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	// The slot is returned only if it is non-null and matches colorationType. For example, with
	// type Percent and only colorRangeColoration set, the result is null.
	public AbstractColoration getColoration(){
		if(colorRangeColoration!=null && colorationType==ColorationType.ColorRange) {
			return colorRangeColoration;
		}else if(placeColoration!=null && colorationType==ColorationType.Place) {
			return placeColoration;
		}else if(percentColoration!=null && colorationType==ColorationType.Percent) {
			return percentColoration;
		}else {
			return null;
		}
	}
	
	// The object is stored only when its class matches the current colorationType; a mismatched
	// object or null is silently ignored.
	public void setColoration(AbstractColoration coloration) {
		if(coloration instanceof ColorRangeColoration && colorationType==ColorationType.ColorRange) {
			colorRangeColoration=(ColorRangeColoration) coloration;
		}else if(coloration instanceof PlaceColoration && colorationType==ColorationType.Place) {
			placeColoration=(PlaceColoration)coloration;
		}else if(coloration instanceof PercentColoration && colorationType==ColorationType.Percent) {
			percentColoration=(PercentColoration)coloration;
		}
	}

	public ColorationType getColorationType() {
		return colorationType;
	}

	// Changing the type does not clear any slot; getColoration simply switches to the slot for the
	// new type.
	public void setColorationType(ColorationType colorationType) {
		this.colorationType = colorationType;
	}
	
	public String getDataFieldId() {
		return dataFieldId;
	}

	public void setDataFieldId(String dataFieldId) {
		this.dataFieldId = dataFieldId;
	}
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public RenderType getRenderType() {
		return renderType;
	}

	public void setRenderType(RenderType renderType) {
		this.renderType = renderType;
	}

	public FlagType getFlagType() {
		return flagType;
	}

	public void setFlagType(FlagType flagType) {
		this.flagType = flagType;
	}
	

	public ColorRangeColoration getColorRangeColoration() {
		return colorRangeColoration;
	}

	public void setColorRangeColoration(ColorRangeColoration colorRangeColoration) {
		this.colorRangeColoration = colorRangeColoration;
	}

	public PercentColoration getPercentColoration() {
		return percentColoration;
	}

	public void setPercentColoration(PercentColoration percentColoration) {
		this.percentColoration = percentColoration;
	}

	public PlaceColoration getPlaceColoration() {
		return placeColoration;
	}

	public void setPlaceColoration(PlaceColoration placeColoration) {
		this.placeColoration = placeColoration;
	}
	
}
