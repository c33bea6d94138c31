/*
 * Hands out named caches: the first createCache call for a name builds an empty cache, and later
 * calls with that name return the same instance. The method is synchronized, which guards the
 * shared map.
 */
package bof.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * 创建命名缓存：同一名称得到同一个缓存
 */
public class CacheBuilder {
	private final Map<String, Cache<?, ?>> caches = new HashMap<String, Cache<?, ?>>();

	CacheBuilder() {
	}

	@SuppressWarnings("unchecked")
	public synchronized <K, V> Cache<K, V> createCache(String name) {
		// The cast is unchecked, so asking for one name with different key or value types returns
		// the same cache under the new types.
		Cache<K, V> cache = (Cache<K, V>) caches.get(name);
		if (cache == null) {
			cache = new Cache<K, V>();
			caches.put(name, cache);
		}
		return cache;
	}
}
