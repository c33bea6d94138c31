package bof.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 命名的内存缓存，由 CacheBuilder 按名称创建
 */
public class Cache<K, V> {
	/**
	 * ConcurrentHashMap rejects null keys and values, so get, put and remove throw on null.
	 */
	private final Map<K, V> entries = new ConcurrentHashMap<K, V>();

	Cache() {
	}

	/**
	 * In-memory caches are never evicted, so a cache stays alive as long as the JVM.
	 */
	public boolean isAlive() {
		return true;
	}

	public V get(K key) {
		return entries.get(key);
	}

	public void put(K key, V value) {
		entries.put(key, value);
	}

	public void remove(K key) {
		entries.remove(key);
	}
}
