/*
 * Turns values parsed by net.sf.json into instances of a target Java class, guided by the generic
 * Type when one is given. jsonToObject is the entry point and recurses into array elements, map
 * values and bean properties, with small helpers that narrow numbers, fill beans and resolve
 * generic types. A proxy handler converts lazily, at each getter call, when the target is an
 * interface. No state is shared, so calls are independent.
 */
package bof.util;

import bof.net.sf.json.EnumClass;

import java.beans.Introspector;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONNull;
import net.sf.json.JSONObject;

/**
 * 把远程调用返回的JSON值转换为Java方法声明的返回类型
 */
public class JSONUtil {

	private JSONUtil() {
	}

	/**
	 * Converts a parsed JSON value (JSONObject, JSONArray, JSONNull, String, Number or Boolean) to
	 * clazz. The generic type gives the element types of lists, arrays and maps, "? extends X"
	 * meaning X. A JSON object becomes a Map, a bean filled through its setters (keys without a
	 * setter are skipped), or, for an interface, a proxy whose getters read the object's keys.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static Object jsonToObject(Object json, Class clazz, Type type) {
		// Null, JSON null and void targets all give null before any class test, so the answer of a
		// void method is ignored whatever it holds.
		if (json == null || json instanceof JSONNull || clazz == void.class || clazz == Void.class) {
			return null;
		}
		if (clazz.isPrimitive()) {
			// Maps a primitive to its wrapper by reading the default element of a one-element
			// array: int gives an Integer 0, whose class is Integer, so the wrapper branches below
			// handle it.
			clazz = Array.get(Array.newInstance(clazz, 1), 0).getClass();
		}
		// An Object target keeps scalars as they are but still turns objects into a LinkedHashMap
		// and arrays into an ArrayList, so no net.sf.json container type is returned.
		if (clazz == Object.class) {
			if (json instanceof JSONObject) {
				clazz = Map.class;
			} else if (json instanceof JSONArray) {
				clazz = List.class;
			} else {
				return json;
			}
		}
		if (clazz == String.class) {
			// Any JSON value becomes its text here, including objects and arrays, which yield
			// their JSON form.
			return json.toString();
		}
		if (clazz == Boolean.class) {
			// Other input is parsed by Boolean.valueOf, so only the text true in any case gives
			// true; 1 or yes give false.
			return json instanceof Boolean ? json : Boolean.valueOf(json.toString());
		}
		if (Number.class.isAssignableFrom(clazz)) {
			// Text is parsed as a BigDecimal first, so "12.7" aimed at Integer becomes 12 after
			// intValue truncates it. Text that is not a number throws NumberFormatException.
			return toNumber(json instanceof Number ? (Number) json : new BigDecimal(json.toString()), clazz);
		}
		if (clazz.isEnum()) {
			// Matches the constant name exactly; an unknown name throws IllegalArgumentException
			// from Enum.valueOf.
			return Enum.valueOf(clazz, json.toString());
		}
		try {
			if (clazz.isAnnotationPresent(EnumClass.class)) {
				// Classes marked EnumClass are rebuilt through their public static
				// valueOf(String). A missing method or a failing call ends in the wrapped
				// IllegalArgumentException below.
				return clazz.getMethod("valueOf", String.class).invoke(null, json.toString());
			}
			if (json instanceof JSONArray) {
				JSONArray array = (JSONArray) json;
				if (clazz.isArray()) {
					// The generic component type only guides nested generics, as in
					// List<String>[]. The runtime component class still decides the type of the
					// array created.
					Type elementType = type instanceof GenericArrayType ? ((GenericArrayType) type).getGenericComponentType() : clazz.getComponentType();
					Object ret = Array.newInstance(clazz.getComponentType(), array.length());
					for (int i = 0; i < array.length(); i++) {
						Array.set(ret, i, jsonToObject(array.get(i), clazz.getComponentType(), elementType));
					}
					return ret;
				}
				// Without a ParameterizedType the element type falls back to Object, so elements
				// follow the Object rules above.
				Type elementType = typeArgument(type, 0);
				// Any interface target gets an ArrayList; a concrete collection class must have a
				// public no-argument constructor.
				Collection ret = clazz.isInterface() ? new ArrayList() : (Collection) clazz.newInstance();
				for (int i = 0; i < array.length(); i++) {
					ret.add(jsonToObject(array.get(i), rawClass(elementType), elementType));
				}
				return ret;
			}
			if (json instanceof JSONObject) {
				JSONObject object = (JSONObject) json;
				if (Map.class.isAssignableFrom(clazz)) {
					// Keys stay strings and only the value type argument is used. The
					// LinkedHashMap keeps the order in which the JSON object's key iterator
					// returns the keys.
					Type valueType = typeArgument(type, 1);
					Map ret = new LinkedHashMap();
					for (Iterator keys = object.keys(); keys.hasNext();) {
						String key = (String) keys.next();
						ret.put(key, jsonToObject(object.get(key), rawClass(valueType), valueType));
					}
					return ret;
				}
				if (clazz.isInterface()) {
					// Interfaces other than Map become a proxy over the JSON object, so values are
					// converted only when a getter is called.
					return Proxy.newProxyInstance(clazz.getClassLoader(), new Class[] { clazz }, new JSONObjectView(object));
				}
				// Any other class is built as a bean, which needs a public no-argument
				// constructor.
				return toBean(object, clazz);
			}
		} catch (ReflectiveOperationException e) {
			// Reflection failures, including exceptions thrown inside setters or valueOf, are
			// wrapped with the input and the target class in the message.
			throw new IllegalArgumentException("cannot convert " + json + " to " + clazz.getName(), e);
		}
		// Reached when a JSON scalar meets a container or bean target, for example a string aimed
		// at a List.
		throw new IllegalArgumentException("cannot convert " + json + " to " + clazz.getName());
	}

	/**
	 * Narrows with the usual Java conversions, so 300 aimed at Byte gives 44. Any other Number
	 * target receives the input as it is.
	 */
	private static Object toNumber(Number number, Class<?> clazz) {
		if (clazz == Integer.class)
			return number.intValue();
		if (clazz == Long.class)
			return number.longValue();
		if (clazz == Double.class)
			return number.doubleValue();
		if (clazz == Float.class)
			return number.floatValue();
		if (clazz == Short.class)
			return number.shortValue();
		if (clazz == Byte.class)
			return number.byteValue();
		return number;
	}

	/**
	 * Calls every public method named set plus at least one more character that takes exactly one
	 * parameter. setX reads the key x after decapitalizing: setUserName reads userName, while
	 * setURL reads URL because Introspector keeps two leading capitals.
	 */
	private static Object toBean(JSONObject object, Class<?> clazz) throws ReflectiveOperationException {
		Object bean = clazz.newInstance();
		for (Method method : clazz.getMethods()) {
			String name = method.getName();
			if (name.startsWith("set") && name.length() > 3 && method.getParameterTypes().length == 1) {
				String key = Introspector.decapitalize(name.substring(3));
				// An absent key leaves the property as the constructor set it. A key holding JSON
				// null is present and passes null to the setter.
				if (object.has(key)) {
					method.invoke(bean, jsonToObject(object.get(key), method.getParameterTypes()[0], method.getGenericParameterTypes()[0]));
				}
			}
		}
		return bean;
	}

	/**
	 * Returns the index-th type argument, so index 1 of Map<String, Integer> gives Integer. Raw
	 * types or a list that is too short give Object.
	 */
	private static Type typeArgument(Type type, int index) {
		if (type instanceof ParameterizedType) {
			Type[] args = ((ParameterizedType) type).getActualTypeArguments();
			if (index < args.length) {
				return args[index];
			}
		}
		return Object.class;
	}

	/**
	 * Reduces a Type to a class. Wildcards and type variables take their first upper bound, so ?
	 * extends Number gives Number and an unbounded T gives Object. A generic array gives the array
	 * class of its component's raw class.
	 */
	private static Class<?> rawClass(Type type) {
		if (type instanceof Class) {
			return (Class<?>) type;
		}
		if (type instanceof ParameterizedType) {
			return rawClass(((ParameterizedType) type).getRawType());
		}
		if (type instanceof WildcardType) {
			return rawClass(((WildcardType) type).getUpperBounds()[0]);
		}
		if (type instanceof TypeVariable) {
			return rawClass(((TypeVariable<?>) type).getBounds()[0]);
		}
		if (type instanceof GenericArrayType) {
			return Array.newInstance(rawClass(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
		}
		return Object.class;
	}

	/**
	 * Read-only view of a JSON object behind an interface: getX and isX read the key x, converted
	 * to the getter's generic return type; a missing key reads as null.
	 */
	private static class JSONObjectView implements InvocationHandler {
		/**
		 * Read again on every getter call, so changes made to this object after the proxy is
		 * created show through the proxy's getters.
		 */
		private final JSONObject object;

		JSONObjectView(JSONObject object) {
			this.object = object;
		}

		public Object invoke(Object proxy, Method method, Object[] args) {
			String name = method.getName();
			// Object methods do not touch the JSON keys: equals and hashCode go by proxy identity,
			// and toString gives the JSON text.
			if (method.getDeclaringClass() == Object.class) {
				if (name.equals("equals"))
					return proxy == args[0];
				if (name.equals("hashCode"))
					return System.identityHashCode(proxy);
				return object.toString();
			}
			String key = null;
			// Only getX and isX methods without arguments are accepted; any other method throws
			// UnsupportedOperationException.
			if (args == null && name.startsWith("get") && name.length() > 3)
				key = name.substring(3);
			else if (args == null && name.startsWith("is") && name.length() > 2)
				key = name.substring(2);
			if (key == null) {
				throw new UnsupportedOperationException(name);
			}
			// opt gives null for a missing key, which jsonToObject returns as null. getUserName,
			// for example, reads the key userName.
			return jsonToObject(object.opt(Introspector.decapitalize(key)), method.getReturnType(), method.getGenericReturnType());
		}
	}
}
