/*
 * Clears server-side connection pool caches through a proxy to the remote ClearPoolCacheService.
 * clearPoolByName asks it to clear one named pool; clearAllPools asks it to clear the whole cache.
 */
package bof.sdk.service.pool;

import bof.composite.IClearPoolCacheService;
import bof.sdk.ClientConnector;
import bof.sdk.RemoteInvocationHandler;

import java.lang.reflect.Proxy;

/**
 * bof服务端连接池的sdk
 */
public class PoolService {
	private ClientConnector connector;

	/**
	 * Package-private proxy created in the constructor; both public methods forward to it.
	 */
	IClearPoolCacheService clearPoolCacheService;
	
	public PoolService(ClientConnector conn) {
		this.connector = conn;
		
		clearPoolCacheService = (IClearPoolCacheService) Proxy
				.newProxyInstance(IClearPoolCacheService.class.getClassLoader(),
						new Class[] { IClearPoolCacheService.class },
						new RemoteInvocationHandler(conn,
								"ClearPoolCacheService"));
	}
	
	/**
	 * 清除指定名称的连接池
	 * 
	 * @param poolName
	 *            连接池名称
	 */
	public void clearPoolByName(String poolName) {
		clearPoolCacheService.clearByName(poolName);
	}

	/**
	 * 清除所有的连接池
	 */
	public void clearAllPools() {
		clearPoolCacheService.clearCache();
	}
}
