/*
 * Base for importing resources: accept chooses items, importResource places them under a parent,
 * and mkdirs finds or creates the folder chain named by an item's path.
 */
package bof.catalogtree;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class Importer
{
	protected ICatalogTreeModule catalogTreeModule;

	protected Importer(ICatalogTreeModule catalogTreeModule)
	{
		this.catalogTreeModule = catalogTreeModule;
	}

	public Map<String, String> getExtendTypeMap()//增加文件扩展名与类型的映射关系
	{
		// By default no extension mappings exist; a fresh map is returned each time.
		return new HashMap<String, String>();
	}

	public abstract boolean accept(ImportResourceItem item);

	public abstract void importResource(ImportResourceItem item, ICatalogElement parent);
	
	public abstract void importByType(String type, Object[] arguments);

	protected ICatalogElement mkdirs(ImportResourceItem item)
	{
		// An empty path yields null rather than a folder.
		if (item.getPath().isEmpty())
		{
			return null;
		}
		String[] paths = item.getPath().split("/");
		String[] paths2 = item.getPath2().split("/");

		// When the name and alias paths differ in depth, the names also serve as aliases.
		if (paths2.length != paths.length)
		{
			paths2 = paths;
		}

		ICatalogElement parent = null;
		List<? extends ICatalogElement> list = catalogTreeModule.getRootElements();
		for (int i = 0; i < paths.length; ++i)
		{
			boolean found = false;
			String path = paths[i];
			for (ICatalogElement element : list)
			{
				// Matches by name only and takes the first hit. For example, path "A/B" with path2
				// "Alpha/Beta" reuses root A, and if A has no child B, creates B with alias Beta.
				if (element.getName().equals(path))
				{
					found = true;
					list = catalogTreeModule.getAllChildren(element.getId());
					parent = element;
					break;
				}
			}

			if (!found)
			{
				parent = catalogTreeModule.createFolder(parent.getId(), path, paths2[i], "", null, false);
				list = catalogTreeModule.getAllChildren(parent.getId());
			}
		}

		return parent;
	}
}
