/*
 * Module for writing and reading operation logs. Entries are added with user, type, detail and
 * session, optionally with a list of detail records. They are read back by session, by date range,
 * or by type within a range, with dates passed as strings.
 */
package bof.repository;

import bof.framework.IModule;

import java.util.List;

public interface IOperationLogModule extends IModule {
	
	void addOperationLog(String userName, String userAlias, String type, String detail, String sessionId);
	
	void addOperationLog(String userName, String userAlias, String type, String detail, String sessionId, List<OperationLogDetail> detailList);
	
	int delete(String type, String date);
	
	List<IOperationLog> getAllLogBySessionId(String sessionId);
	
	boolean isWirteLog(String type);
	
	List<IOperationLog> getByDate(String startDateStr, String maxDateStr);
	
	List<IOperationLog> getByType(String param, String startDate, String endDate);
	
	List<IOperationLog> getByTypeNoLimit(String param, String startDate, String endDate);
}
