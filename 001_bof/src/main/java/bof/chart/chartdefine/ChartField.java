/*
 * Describes one chart field (id, alias, axis type and per-field chart type) and copies it to and
 * from the attributes of a DOM element. Id and alias are always written, while the two enum values
 * are written only when set. On load, an enum whose attribute holds an unknown name keeps its
 * earlier value. The checked value is neither written nor read.
 */
package bof.chart.chartdefine;

import org.w3c.dom.Element;

/**
 * 功能:	图表元数据字段信息
 * 说明: 	该类的实例存储了图表的维度、度量信息; 
 */
public class ChartField 
{
	
	//字段的别名
	private String alias;
	//字段标识
	private String id;
	//字段类型
	private AxisType type;
	//是否选执，如cross等于crosskpi则表示选中。
	private String checked;
	//该字段对应的图表类型
	private ChartType renderAs;
	
	/**
	 * 把字段信息存储到XML文件中
	 * @param xmlElement 字段的XML节点对象
	 */
	public void appendToXmlElement(Element xmlElement)
	{
		xmlElement.setAttribute("id", id);
		xmlElement.setAttribute("alias", alias);
		// Only the null test can fail here, because an enum never equals a String.
		if(null != type && !type.equals(""))
		{
			xmlElement.setAttribute("type", type.name());
		}
		if(null != renderAs && !renderAs.equals(""))
		{
			xmlElement.setAttribute("renderAs", renderAs.name());

		}
	}

	/**
	 * 重XML文件中载入字段信息
	 * @param xmlElement 字段的XML节点对象
	 */
	public void loadFromXML(Element xmlElement)
	{
		this.id = xmlElement.getAttribute("id");
		this.alias = xmlElement.getAttribute("alias");
		try
		{
			// A missing attribute yields an empty string from getAttribute, which valueOf rejects,
			// so type keeps its earlier value.
			this.type = AxisType.valueOf(xmlElement.getAttribute("type"));
		}
		catch (IllegalArgumentException ex)
		{
			// unknown value, ignore.
		}
		String srenderAs = xmlElement.getAttribute("renderAs");
		if(null != srenderAs
			&& !srenderAs.equals(""))
		{
			try
			{
				this.renderAs = ChartType.valueOf(srenderAs);
			} catch (IllegalArgumentException ex){
				// unknown value, ignore.
			}
	    }
	}
	
	//Getters And Setters
	public String getAlias()
	{
		return alias;
	}

	public void setAlias(String alias)
	{
		this.alias = alias;
	}

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public AxisType getType()
	{
		return type;
	}

	public void setType(AxisType type)
	{
		this.type = type;
	}

	public String getChecked()
	{
		return checked;
	}

	public void setChecked(String checked)
	{
		this.checked = checked;
	}

	public ChartType getRenderAs()
	{
		return renderAs;
	}

	public void setRenderAs(ChartType renderAs)
	{
		this.renderAs = renderAs;
	}
}
