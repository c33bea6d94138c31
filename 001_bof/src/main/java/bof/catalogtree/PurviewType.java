/*
 * Keeps a registry of permission constants keyed by name, so each name resolves to one shared
 * instance. The built-in constants register through valueOf with a display alias, and an unknown
 * name passed to valueOf is created and cached on its first lookup.
 */
package bof.catalogtree;

import bof.net.sf.json.EnumClass;

import java.util.HashMap;
import java.util.Map;

@EnumClass
public class PurviewType
{
	/**
	 * Declared before the constants because static initializers run in text order; placed below
	 * them, the first valueOf call would find this map still null.
	 */
	private static final Map<String, PurviewType> values = new HashMap<String, PurviewType>();

	public static final PurviewType NONE = PurviewType.valueOf("NONE", "没有权限");//无权限
	public static final PurviewType REF = PurviewType.valueOf("REF", "引用");//引用
	public static final PurviewType READ = PurviewType.valueOf("READ", "查看");//查看
	public static final PurviewType WRITE = PurviewType.valueOf("WRITE", "编辑");//编辑
	public static final PurviewType ALL = PurviewType.valueOf("ALL", "管理");//管理
	public static final PurviewType OWNER = PurviewType.valueOf("OWNER", "所有者");//所有者

	private final String name;

	private final String alias;

	//获取枚举常量，若不存在，则以名称作为别名生成新的枚举常量
	public static PurviewType valueOf(String name)
	{
		PurviewType type = values.get(name);
		if(type == null)
		{
			type = new PurviewType(name, name);
			values.put(name, type);
		}
		return type;
	}

	//若不存在，则生成新的枚举常量
	public static PurviewType valueOf(String name, String alias)
	{
		// A name already registered keeps its first alias, and the alias passed here is ignored.
		PurviewType type = values.get(name);
		if(type == null)
		{
			type = new PurviewType(name, alias);
			values.put(name, type);
		}
		return type;
	}

	private PurviewType(String name, String alias)
	{
		this.name = name;
		this.alias = alias;
	}

	public String getName()
	{
		return this.name;
	}

	public String getAlias()
	{
		return this.alias;
	}
}
