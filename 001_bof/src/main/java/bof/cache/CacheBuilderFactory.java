/*
 * Returns one static CacheBuilder to every caller, so each name maps to one cache for all callers.
 */
package bof.cache;

/**
 * 缓存构建器的入口，所有调用共用一个构建器
 */
public class CacheBuilderFactory {
	private static final CacheBuilder builder = new CacheBuilder();

	private CacheBuilderFactory() {
	}

	public static CacheBuilder createCacheBuilder() {
		return builder;
	}
}
