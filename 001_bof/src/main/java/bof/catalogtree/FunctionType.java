/*
 * Named function type whose instances are cached by name in a static map.
 */
package bof.catalogtree;

import java.util.HashMap;
import java.util.Map;

public class FunctionType
{
	private static final Map<String, FunctionType> values = new HashMap<String, FunctionType>();

	/**
	 * On a miss a new instance is created and stored, so later calls with that name return the
	 * cached one.
	 */
	public static FunctionType valueOf(String name)
	{
		FunctionType type = values.get(name);
		if (type == null)
		{
			type = new FunctionType(name);
			values.put(name, type);
		}

		return type;
	}

	private final String name;

	private FunctionType(String name)
	{
		this.name = name;
	}

	public String name()
	{
		return name;
	}
}
