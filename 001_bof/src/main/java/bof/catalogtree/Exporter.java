/*
 * Base for writing catalog elements as SAX events: accept picks the elements a subclass handles,
 * and export emits them into a TransformerHandler. buildAttributes supplies the shared attribute
 * set. It climbs parent links through the catalog module to build a name path and an alias path,
 * then adds the element's own fields and dates. The user manager is used only by
 * checkFunctionType, and it is null when the one-argument constructor is used.
 */
package bof.catalogtree;

import bof.repository.IResourceDate;
import bof.usermanager.IUserManagerModule;
import bof.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.xml.transform.sax.TransformerHandler;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/*
 * Exporter是用于指定资源的导出的，每个Exporter子类只能完成对应的一个或多个类型的资源的导出
 * 同Importer一样，Exporter和Importer可结合使用，也可单独使用
 */
public abstract class Exporter
{
	/**
	 * Used for the createdDate and lastModified attributes: 24-hour clock, second precision.
	 */
	protected SimpleDateFormat datetimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	protected IUserManagerModule userManagerModule;
	protected ICatalogTreeModule catalogTreeModule;

	public abstract boolean accept(ICatalogElement catalogElement);

	public abstract void export(ICatalogElement catalogElement, TransformerHandler handler) throws SAXException;

	protected Exporter(IUserManagerModule userManagerModule, ICatalogTreeModule catalogTreeModule)
	{
		this.userManagerModule = userManagerModule;
		this.catalogTreeModule = catalogTreeModule;
	}

	protected Exporter(ICatalogTreeModule catalogTreeModule)
	{
		this.userManagerModule = null;
		this.catalogTreeModule = catalogTreeModule;
	}

	protected void checkFunctionType(String functionId)
	{
		// Works only after the two-argument constructor, because userManagerModule is dereferenced
		// here.
		userManagerModule.assertCurFunctionAccessible(functionId);
	}

	/**
	 * Writes nothing in this class; a subclass may override it.
	 */
	protected void exportPermission(ICatalogElement node, TransformerHandler handler) throws SAXException
	{
	}

	protected AttributesImpl buildAttributes(ICatalogElement element) throws SAXException
	{
		AttributesImpl attrs = new AttributesImpl();

		// Each ancestor is added at the front, so the list runs from the topmost ancestor down to
		// the direct parent and leaves out the element itself. The loop ends when the module
		// returns null, so a top-level element gives an empty list and empty paths.
		LinkedList<ICatalogElement> result = new LinkedList<ICatalogElement>();
		ICatalogElement parent = catalogTreeModule.getParentCatalogElement(element.getId());
		while (parent != null)
		{
			result.addFirst(parent);
			parent = catalogTreeModule.getParentCatalogElement(parent.getId());
		}

		// Example: parents Root (no alias) then Sales (alias S) give path "Root/Sales/" and path2
		// "Root/S/"; every segment ends with a slash.
		attrs.addAttribute("", "", "path", "", buildCatalogPath(result));
		attrs.addAttribute("", "", "path2", "", buildCatalogPath2(result));

		attrs.addAttribute("", "", "type", "", element.getType());
		attrs.addAttribute("", "", "id", "", element.getId());
		attrs.addAttribute("", "", "name", "", StringUtil.nullToEmpty(element.getName()));
		attrs.addAttribute("", "", "alias", "", StringUtil.nullToEmpty(element.getAlias()));
		attrs.addAttribute("", "", "desc", "", StringUtil.nullToEmpty(element.getDesc()));
		attrs.addAttribute("", "", "order", "", Integer.toString(element.getOrder()));
		attrs.addAttribute("", "", "hiddenInBrowse", "", String.valueOf(element.isHiddenInBrowse()));
		// extended is written only when StringUtil.isNullOrEmpty is false for it.
		String extended = element.getExtended();
		if (!StringUtil.isNullOrEmpty(extended))
		{
			attrs.addAttribute("", "", "extended", "", extended);
		}
		// The element must also implement IResourceDate, or this cast throws ClassCastException;
		// each null date is left out.
		Date date = ((IResourceDate) element).getCreatedDate();
		if (date != null)
		{
			attrs.addAttribute("", "", "createdDate", "", datetimeFormat.format(date));
		}
		date = ((IResourceDate) element).getLastModifiedDate();
		if (date != null)
		{
			attrs.addAttribute("", "", "lastModified", "", datetimeFormat.format(date));
		}
		return attrs;
	}

	protected String buildCatalogPath(List<ICatalogElement> result)
	{
		StringBuilder buff = new StringBuilder();
		for (ICatalogElement p : result)
		{
			buff.append(p.getName()).append('/');
		}
		return buff.toString();
	}

	protected String buildCatalogPath2(List<ICatalogElement> result)
	{
		StringBuilder buff = new StringBuilder();
		for (ICatalogElement p : result)
		{
			// A null or empty alias falls back to the name for that segment.
			String s = p.getAlias();
			if (s == null || s.isEmpty())
			{
				s = p.getName();
			}
			buff.append(s).append('/');
		}
		return buff.toString();
	}
}
