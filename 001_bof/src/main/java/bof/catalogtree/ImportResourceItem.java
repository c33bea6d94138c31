/*
 * Describes one resource in an import: id, type, a slash-separated name path and alias path,
 * datasource, custom image, an existence flag, a remark and a DOM Element. The constructor
 * rewrites the paths of PARAM, ROW_PERMISSION and USER_PROPERTY items through makeCompatible. The
 * other fields can be set freely afterwards.
 */
package bof.catalogtree;

import bof.util.JSONFields;
import bof.util.StringUtil;

import org.w3c.dom.Element;

/**
 * element is not among the listed fields.
 */
@JSONFields(fields = { "id", "type", "path", "name", "alias", "path2", "datasource", "exists", "remark", "customImage" })
public class ImportResourceItem
{
	private String id;
	private String type;
	private String path;
	private String name;
	private String alias;
	private String path2;
	private String datasource;
	private String customImage;
	private boolean exists;
	private Element element;
	private String remark = null;

	// Both path and type must not be null, since makeCompatible calls methods on them.
	public ImportResourceItem(String id, String type, String path, String path2, String name, String alias, String customImage)
	{
		this.id = id;
		this.type = type;
		this.path = path;
		this.name = name;
		this.alias = alias;
		this.customImage = customImage;
		// Runs after path is assigned, so a path2 for which StringUtil.isNullOrEmpty holds falls
		// back to path.
		this.setPath2(path2);

		makeCompatible();
	}

	public String getDatasource()
	{
		return datasource;
	}

	public void setDatasource(String datasource)
	{
		this.datasource = datasource;
	}

	private void makeCompatible()
	{
		// Example for PARAM: "PARAMS/a" becomes "公共设置/PARAMS/a", then "公共设置/参数/a", and path2 is
		// overwritten with that value.
		if (type.equals("PARAM") && (path.startsWith("PARAMS") || path.startsWith("参数")))
		{
			path = "公共设置/" + path;
			path = path.replaceFirst("PARAMS", "参数");
			path2 = path;
		}
		if (type.equals("ROW_PERMISSION") && (path.startsWith("ADVANCED_SECURITY") || path.startsWith("高级管理")))
		{
			// replaceFirst matches the first occurrence anywhere, not only at the start. For
			// example, "ADVANCED_SECURITY/r" becomes "r", while path2 loses only the "高级管理/" form.
			path = path.replaceFirst("ADVANCED_SECURITY/", "");
			path = path.replaceFirst("高级管理/", "");
			path2 = path2.replaceFirst("高级管理/", "");
		}
		// Same rewrite as for ROW_PERMISSION.
		if (type.equals("USER_PROPERTY") && (path.startsWith("ADVANCED_SECURITY") || path.startsWith("高级管理")))
		{
			path = path.replaceFirst("ADVANCED_SECURITY/", "");
			path = path.replaceFirst("高级管理/", "");
			path2 = path2.replaceFirst("高级管理/", "");
		}
	}

	public String getAlias()
	{
		return alias;
	}

	public String getName()
	{
		return name;
	}

	public String getPath2()
	{
		return path2;
	}

	public String getPath()
	{
		return path;
	}

	public String getType()
	{
		return type;
	}

	public String getId()
	{
		return id;
	}

	public String getRemark()
	{
		return remark;
	}

	public boolean isExists()
	{
		return exists;
	}

	public void setExists(boolean exists)
	{
		this.exists = exists;
	}

	public void setPath(String path)
	{
		// path2 is not updated to follow.
		this.path = path;
	}

	public void setPath2(String path2)
	{
		// Falls back to the current path, so call this after setPath when both change.
		if (StringUtil.isNullOrEmpty(path2))
		{
			this.path2 = path;
		}
		else
		{
			this.path2 = path2;
		}
	}

	public void setAlias(String alias)
	{
		this.alias = alias;
	}

	public void setRemark(String remark)
	{
		this.remark = remark;
	}

	public Element getElement()
	{
		return element;
	}

	public void setElement(Element element)
	{
		this.element = element;
	}

	public String getCustomImage()
	{
		return customImage;
	}

	public void setCustomImage(String customImage)
	{
		this.customImage = customImage;
	}

	public void setType(String type)
	{
		this.type = type;
	}
}
