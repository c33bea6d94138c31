package bof.composite;

import bof.framework.IModule;

import java.util.List;

public interface ICompositeModule extends IModule {
	/***
	 * 打开业务视图 
	 * @param id
	 * @return
	 */
	List<ClientRemoteInvoker> openBizQuery(String id);
	
	/***
	 * 打开简单报表 
	 * @param id
	 * @return
	 */
	List<ClientRemoteInvoker> openSimpleReport(String id);
	
	/***
	 * 打开仪表盘
	 * @param id
	 * @return
	 */
	List<ClientRemoteInvoker> openDashboard(String id);
	
	/***
	 * 打开展示页
	 * @param id
	 * @return
	 */
	List<ClientRemoteInvoker> openPage(String id);
	
	/***
	 * 打开主页，取授权信息 
	 * @return
	 */
	List<ClientRemoteInvoker> loadPortal();
	
	/***
	 * 取授权信息
	 * @return
	 */
	List<ClientRemoteInvoker> getLicenseAndBI3Server();
	
	/***
	 * 清除缓存
	 */
	void clearCache();
	/**
	 * This gives the service that clears the named pools listed in IClearPoolCacheService.
	 */
	IClearPoolCacheService getClearPoolCacheService();
}
