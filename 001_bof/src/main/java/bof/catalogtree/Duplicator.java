/*
 * Copies a stored entity together with its catalog node. duplicateSimpleResource checks that the
 * new id is free in the DAO for the source's type, clones the entity with cloneProperties, saves
 * it, and then has the catalog module create the node under toElement. If that last step throws a
 * BOFException, the saved clone is deleted. Subclasses choose the elements they handle through
 * accept.
 */
package bof.catalogtree;

import bof.BOFException;
import bof.repository.AbstractDAO;
import bof.util.CommonErrorCode;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

import javax.persistence.Transient;

/*
 * Duplicator是用于复制指定的资源的
 * 每个继承Duplicator的子类只能完成对应的一个或多个类型的资源的copy
 */
public abstract class Duplicator
{
	protected ICatalogTreeModule catalogTreeModule;

	protected Duplicator(ICatalogTreeModule catalogTreeModule)
	{
		this.catalogTreeModule = catalogTreeModule;
	}
	
	public abstract boolean accept(ICatalogElement catalogElement);

	/*
	 * 此方法中参数id表示新复制得到的节点的id；参数srcElement表示被复制的节点；
	 * 参数toElement表示目录新创建节点的父节点
	 */
	public abstract String duplicate(ICatalogElement toElement, ICatalogElement srcElement, String id, String name, String alias);

	/*
	 * 此方法用于树形资源的copy(如目录，连接等资源的复制)
	 */
	protected String duplicateSimpleResource(ICatalogElement toElement, ICatalogElement srcElement, String id, String name, String alias, String desc)
	{
		AbstractDAO dao = catalogTreeModule.getDAO(srcElement.getType());
		// The error detail carries the new name, not the id that clashed.
		if (dao.load(id) != null)
		{
			throw new BOFException(CommonErrorCode.DUPLICATE_NAME).setDetail(name);
		}

		// The stored entity is saved first and the catalog node is created afterwards; a failure
		// at the catalog step deletes the saved entity again.
		Object src = dao.load(srcElement.getId());
		Object obj = cloneProperties(src, id, name, alias, desc);
		dao.save(obj);

		try
		{
			// The result is the id the module reports for the new node.
			return catalogTreeModule.duplicateCatalogElement(toElement, srcElement, id, name, alias, desc).getId();
		}
		catch (BOFException e)
		{
			dao.delete(obj);
			// A folder clash keeps its error code but gets a new detail: the source's full catalog
			// path, followed by the original detail under a target label.
			if (e.getErrorCode().name().equals("CATALOG_DUPLICATE_FOLDER"))
			{
				throw new BOFException(e.getErrorCode()).setDetail("\n" + "源资源：\n\t" + catalogTreeModule.getCatalogElementFullPath(srcElement.getId()) + "\n\n" + "目标目录：" + e.getDetail());
			}

			// Any other catalog error propagates unchanged, after the delete above.
			throw e;
		}
	}

	/**
	 * Makes a shallow bean copy: id, name, alias and desc take the arguments, even when they are
	 * null, and every other writable property gets the source getter's value exactly as returned.
	 */
	protected static <T> T cloneProperties(T obj, String id, String name, String alias, String desc)
	{
		try
		{
			Class<T> clz = (Class<T>) obj.getClass();
			BeanInfo beanInfo = Introspector.getBeanInfo(clz);
			PropertyDescriptor[] pds = beanInfo.getPropertyDescriptors();

			// The runtime class must have an accessible no-argument constructor.
			T newObj = clz.newInstance();

			for (PropertyDescriptor pd : pds)
			{
				Method readMethod = pd.getReadMethod();
				Method writeMethod = pd.getWriteMethod();

				// Read-only properties, such as the "class" property Introspector reports, are
				// skipped, as are properties whose getter is marked @Transient.
				if (readMethod != null && writeMethod != null && readMethod.getAnnotation(Transient.class) == null)
				{
					if (pd.getName().equals("id"))
					{
						writeMethod.invoke(newObj, id);
					}
					else if (pd.getName().equals("name"))
					{
						writeMethod.invoke(newObj, name);
					}
					else if (pd.getName().equals("alias"))
					{
						writeMethod.invoke(newObj, alias);
					}
					else if (pd.getName().equals("desc"))
					{
						writeMethod.invoke(newObj, desc);
					}
					else
					{
						Object value = readMethod.invoke(obj);
						writeMethod.invoke(newObj, value);
					}
				}
			}

			return newObj;
		}
		catch (Exception e)
		{
			// Any failure from introspection, the constructor or an accessor is wrapped here, with
			// the original exception kept as the cause.
			throw new BOFException(CommonErrorCode.UNKOWN_ERROR, e);
		}
	}

	/*
	 * 此方法用于级联实体的复制(如datastore的复制)，将srcElement的孩子节点复制到新创建的节点toElement下
	 */
	public void duplicateChildElements(ICatalogElement toElement, ICatalogElement srcElement)
	{
		// Child copying is left entirely to the catalog module.
		catalogTreeModule.duplicateChildElements(toElement, srcElement);
	}
}
