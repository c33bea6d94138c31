/*
 * Holds the display settings of a map chart as strings and copies them in bulk by reflection. Each
 * declared field that is not excluded is matched against an attribute or map key of the same name.
 * The two loadFrom methods fill fields from a DOM element or a string map and then supply
 * defaults, and the two appendTo methods write every non-empty field to a DOM element or a SAX
 * attribute list. Because matching goes by field name, renaming a field changes the attribute name
 * it reads and writes.
 */
package bof.chart.chartdefine.map;

import java.lang.reflect.Field;
import java.util.Map;

import org.apache.log4j.Logger;
import org.w3c.dom.Element;
import org.xml.sax.helpers.AttributesImpl;

/**
 * 地图图表的配置项
 */
public class MapAttribute
{
	/**
	 * Skipped by the reflective loops through the exclusion list. Without that, appendTo would
	 * write the logger's toString as an attribute and loadFrom would try to assign a string to
	 * this static final field.
	 */
	private final static Logger log = Logger.getLogger(MapAttribute.class);

	private String showLabels; // 是否显示地理单元名称
	private String showBevel; // 是否显示3d效果
	private String showCanvasBorder; //显示地图边框
	private String fillColor; //地图的填充颜色
	private String borderColor; //地图的边框颜色
	private String useHoverColor; //地理单元使用高亮颜色
	private String hoverColor; //高亮颜色
	private String baseFontSize; //基础字体大小
	private String baseFontColor; //基础字体颜色
	private String mapLeftMargin; //地图的左边距
	private String showLegend; //是否显示图例（只有显示flag才能显示图例） 
	private String legendShadow; //图例是否显示阴影
	private String legendAllowDrag; //图例是否能拖动
	private String legendPosition; //图例的位置（右上，左上，右下，左下）
	private String legendBgAlpha; //图例背景透明度
	private String legendBorderAlpha; //图例边框的透明度
	private String showTooltip; // 是否显示工具提示
	private String formatNumber; //格式化数字
	private String formatNumberScale; //格式化数字缩放
	private String numberScaleUnit; //数字缩放的单位
	private String numberScaleValue; //数字配置的比值
	/**
	 * Spelled with a capital N, so XML attributes and map keys must use exactly "NumberPrefix" to
	 * reach it.
	 */
	private String NumberPrefix; //数字的前缀（一般表示为单位）
	private String numberSuffix; //数字的后缀（一般表示为单位）
	private String decimals; //数字精度
	private String clickEvent; 	//是否响应click事件


	//针对排除列表中的属性名不进行读写值
	public boolean inExcludingList(String fieldName)
	{
		boolean found = false;

		// Only the logger is excluded, so any field added here that is not a String setting must
		// be listed, or the reflective loops will read and write it as a setting.
		String[] excludingList = {"log",};

		for(String aName : excludingList)
		{
			if(aName.equals(fieldName))
			{
				found = true;
				break;
			}
		}

		return found;

	}
	
	/**
	 * Gives six settings a default when they are null or whitespace-only, e.g. a blank
	 * legendBgAlpha becomes "10" and a missing clickEvent becomes "1"; other settings stay as
	 * loaded.
	 */
	public void initEmptyProperties(){
		
		if(isNullOrEmpty(clickEvent))
			clickEvent = "1";
		
		if(isNullOrEmpty(mapLeftMargin))
			mapLeftMargin = "0";
		
		if(isNullOrEmpty(legendAllowDrag))
			legendAllowDrag = "1";
		
		if(isNullOrEmpty(legendBgAlpha))
			legendBgAlpha = "10";
		
		if(isNullOrEmpty(legendShadow))
			legendShadow = "0";
		
		if(isNullOrEmpty(legendBorderAlpha))
			legendBorderAlpha = "0";
	}

	public void loadFrom(Element attrsEl)
	{
		if(attrsEl == null)
		{
			return;
		}
		// getClass gives the runtime class, and getDeclaredFields returns only that class's own
		// fields, so an instance of a subclass would reflect over the subclass fields instead of
		// these.
		Field[] objFields = this.getClass().getDeclaredFields();

		if(objFields == null)
		{
			return;
		}
		for(Field objField : objFields)
		{

			if(inExcludingList(objField.getName()))
			{
				//不处理排除列表中的字段；
				continue;
			}

			String fieldValue = attrsEl.getAttribute(objField.getName());

			// For an absent attribute, getAttribute returns an empty string rather than null, so
			// the field is set to "" instead of being skipped. Only the six settings that
			// initEmptyProperties covers get a value back afterwards.
			if(fieldValue == null)
			{
				continue;
			}
			// The original accessibility is remembered so it can be restored once the write is
			// done.
			boolean isAccessible = objField.isAccessible();
			objField.setAccessible(true);

			try
			{
				// A raw string is assigned, which works because every setting field is a String; a
				// field of another type fails here and is only logged.
				objField.set(this, fieldValue);

			}
			catch(IllegalArgumentException e)
			{
				// Errors are logged and the loop carries on, so one failing field does not stop
				// the rest from loading.
				log.error(e.getMessage());
			}
			catch(IllegalAccessException e)
			{
				log.error(e.getMessage());

			}
			objField.setAccessible(isAccessible);
		}
		
		// Runs after every field is set, so defaults fill only the values the input left blank.
		initEmptyProperties();
	}

	public void loadFrom(Map<String, String> attrMap)
	{
		if(attrMap == null)
		{
			return;
		}
		Field[] objFields = this.getClass().getDeclaredFields();

		if(objFields == null)
		{
			return;
		}
		for(Field objField : objFields)
		{

			if(inExcludingList(objField.getName()))
			{
				//不处理排除列表中的字段；
				continue;
			}

			String fieldValue = attrMap.get(objField.getName());

			// Unlike the element version, a key absent from the map gives null and leaves the
			// field unchanged. For example, a map holding only showLabels=1 changes just
			// showLabels before the defaults run.
			if(fieldValue == null)
			{
				continue;
			}
			boolean isAccessible = objField.isAccessible();
			objField.setAccessible(true);

			try
			{
				objField.set(this, fieldValue);

			}
			catch(IllegalArgumentException e)
			{
				log.error(e.getMessage());
			}
			catch(IllegalAccessException e)
			{
				log.error(e.getMessage());

			}
			objField.setAccessible(isAccessible);
		}
		
		initEmptyProperties();
	}

	public void appendTo(Element attrsEl)
	{
		if(attrsEl == null)
		{
			return;
		}
		Field[] objFields = this.getClass().getDeclaredFields();

		if(objFields == null)
		{
			return;
		}

		for(Field objField : objFields)
		{
			if(inExcludingList(objField.getName()))
			{
				//不处理排除列表中的字段；
				continue;
			}
			String fieldName = objField.getName();
			String fieldValue = null;
			boolean isAccessible = objField.isAccessible();
			objField.setAccessible(true);

			try
			{
				// The value is read through reflection and turned into a string only when it is
				// non-null.
				Object o = objField.get(this);

				if(null != o)
				{
					fieldValue = o.toString();
				}
			}
			catch(IllegalArgumentException e)
			{
				log.error(e.getMessage());
			}
			catch(IllegalAccessException e)
			{
				log.error(e.getMessage());
			}

			// Null and empty values are left out, so unset settings produce no attribute; a value
			// of only spaces is still written, because it is not equal to "".
			if(null != fieldValue
					&& !fieldValue.equals(""))
			{
				// setAttribute replaces any existing attribute of the same name, so repeated calls
				// on one element do not duplicate entries.
				attrsEl.setAttribute(fieldName, fieldValue);
			}

			objField.setAccessible(isAccessible);

		}
	}

	public void appendTo(AttributesImpl attrs)
	{
		if(attrs == null)
		{
			return;
		}
		Field[] objFields = this.getClass().getDeclaredFields();

		if(objFields == null)
		{
			return;
		}

		for(Field objField : objFields)
		{
			if(inExcludingList(objField.getName()))
			{
				//不处理排除列表中的字段；
				continue;
			}
			String fieldName = objField.getName();
			String fieldValue = null;
			boolean isAccessible = objField.isAccessible();
			objField.setAccessible(true);

			try
			{
				Object o = objField.get(this);

				if(null != o)
				{
					fieldValue = o.toString();
				}
			}
			catch(IllegalArgumentException e)
			{
				log.error(e.getMessage());
			}
			catch(IllegalAccessException e)
			{
				log.error(e.getMessage());
			}

			if(null != fieldValue
					&& !fieldValue.equals(""))
			{
				// Uses an empty namespace URI, local name and type, with the field name as the
				// qualified name. addAttribute appends without checking for an existing entry, so
				// calling this twice on one list duplicates every attribute.
				attrs.addAttribute("", "", fieldName, "", fieldValue);
			}

			objField.setAccessible(isAccessible);

		}
	}

	public static boolean isNullOrEmpty(String str)
	{
		// trim makes whitespace-only strings count as empty, e.g. "  " returns true.
		return str == null || str.trim().length() == 0;
	}
	
	public String getBaseFontSize()
	{
		return baseFontSize;
	}

	public void setBaseFontSize(String baseFontSize)
	{
		this.baseFontSize = baseFontSize;
	}

	public String getBorderColor()
	{
		return borderColor;
	}

	public void setBorderColor(String borderColor)
	{
		this.borderColor = borderColor;
	}


	public String getDecimals()
	{
		return decimals;
	}

	public void setDecimals(String decimals)
	{
		this.decimals = decimals;
	}

	public String getFillColor()
	{
		return fillColor;
	}

	public void setFillColor(String fillColor)
	{
		this.fillColor = fillColor;
	}

	public String getFormatNumber()
	{
		return formatNumber;
	}

	public void setFormatNumber(String formatNumber)
	{
		this.formatNumber = formatNumber;
	}

	public String getFormatNumberScale()
	{
		return formatNumberScale;
	}

	public void setFormatNumberScale(String formatNumberScale)
	{
		this.formatNumberScale = formatNumberScale;
	}

	public String getHoverColor()
	{
		return hoverColor;
	}

	public void setHoverColor(String hoverColor)
	{
		this.hoverColor = hoverColor;
	}

	public String getLegendAllowDrag()
	{
		return legendAllowDrag;
	}

	public void setLegendAllowDrag(String legendAllowDrag)
	{
		this.legendAllowDrag = legendAllowDrag;
	}

	public String getLegendBgAlpha()
	{
		return legendBgAlpha;
	}

	public void setLegendBgAlpha(String legendBgAlpha)
	{
		this.legendBgAlpha = legendBgAlpha;
	}

	public String getLegendBorderAlpha()
	{
		return legendBorderAlpha;
	}

	public void setLegendBorderAlpha(String legendBorderAlpha)
	{
		this.legendBorderAlpha = legendBorderAlpha;
	}

	public String getLegendPosition()
	{
		return legendPosition;
	}

	public void setLegendPosition(String legendPosition)
	{
		this.legendPosition = legendPosition;
	}

	public String getLegendShadow()
	{
		return legendShadow;
	}

	public void setLegendShadow(String legendShadow)
	{
		this.legendShadow = legendShadow;
	}

	public String getMapLeftMargin()
	{
		return mapLeftMargin;
	}

	public void setMapLeftMargin(String mapLeftMargin)
	{
		this.mapLeftMargin = mapLeftMargin;
	}

	public String getNumberPrefix()
	{
		return NumberPrefix;
	}

	public void setNumberPrefix(String numberPrefix)
	{
		// Writes the capitalised field, since the parameter name differs from it only by case.
		NumberPrefix = numberPrefix;
	}

	public String getNumberScaleUnit()
	{
		return numberScaleUnit;
	}

	public void setNumberScaleUnit(String numberScaleUnit)
	{
		this.numberScaleUnit = numberScaleUnit;
	}

	public String getNumberScaleValue()
	{
		return numberScaleValue;
	}

	public void setNumberScaleValue(String numberScaleValue)
	{
		this.numberScaleValue = numberScaleValue;
	}

	public String getNumberSuffix()
	{
		return numberSuffix;
	}

	public void setNumberSuffix(String numberSuffix)
	{
		this.numberSuffix = numberSuffix;
	}

	public String getShowBevel()
	{
		return showBevel;
	}

	public void setShowBevel(String showBevel)
	{
		this.showBevel = showBevel;
	}

	public String getShowCanvasBorder()
	{
		return showCanvasBorder;
	}

	public void setShowCanvasBorder(String showCanvasBorder)
	{
		this.showCanvasBorder = showCanvasBorder;
	}

	public String getShowLabels()
	{
		return showLabels;
	}

	public void setShowLabels(String showLabels)
	{
		this.showLabels = showLabels;
	}

	public String getUseHoverColor()
	{
		return useHoverColor;
	}

	public void setUseHoverColor(String useHoverColor)
	{
		this.useHoverColor = useHoverColor;
	}

	public String getBaseFontColor()
	{
		return baseFontColor;
	}

	public void setBaseFontColor(String baseFontColor)
	{
		this.baseFontColor = baseFontColor;
	}
	
	public String getShowLegend()
	{
		return showLegend;
	}

	public void setShowLegend(String showLegend)
	{
		this.showLegend = showLegend;
	}

	public String getShowTooltip()
	{
		return showTooltip;
	}

	public void setShowTooltip(String showTooltip)
	{
		this.showTooltip = showTooltip;
	}

	public String getClickEvent() 
	{
		return clickEvent;
	}

	public void setClickEvent(String clickEvent) 
	{
		this.clickEvent = clickEvent;
	}
	
	
}
