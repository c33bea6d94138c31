/*
 * Declares pool-name constants and two operations, one clearing every cache and one clearing the
 * cache named by its argument, such as these constants.
 */
package bof.composite;

public interface IClearPoolCacheService{
	
	static String BUSINESSVIEWBO_POOL = "BusinessViewBOPool";
	static String FIXEDREPORT_POOL = "FixedReportPool";
	static String EXECUTED_REPORT_POOL = "ExecutedReportPool";
	static String DBSQLRESULT_STORE_POOL = "DBSQLResultStorePool";

	/***
	 * 清除所有的缓存 
	 */
	public void clearCache();
	
	/***
	 * 清除指定类型的缓存
	 * @param cacheName
	 */
	public void clearByName(String cacheName);
}
