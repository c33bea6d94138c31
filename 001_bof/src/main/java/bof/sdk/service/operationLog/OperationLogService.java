/*
 * Queries operation logs on the server, either every log of a type or logs of a type between start
 * and end. Both methods call clientConnector.remoteInvoke directly and map each JSON record into
 * an OperationLog by hand. Each record's time text is parsed with the pattern yyyy-MM-dd HH:mm.
 */
package bof.sdk.service.operationLog;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import bof.repository.IOperationLogModule;
import bof.sdk.ClientConnector;
import bof.sdk.InvokeResult;
import bof.sdk.RemoteInvocationHandler;

import java.lang.reflect.Proxy;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OperationLogService {
	private ClientConnector clientConnector;
	private IOperationLogModule operationLogHandler = null;

	public OperationLogService(ClientConnector conn) {
		this.clientConnector = conn;
		this.operationLogHandler = (IOperationLogModule) Proxy
				.newProxyInstance(IOperationLogModule.class.getClassLoader(),
						new Class[] { IOperationLogModule.class },
						new RemoteInvocationHandler(conn, "OperationLogService"));
	}

	public List<OperationLog> getAllLogByType(String type) {
		InvokeResult result = clientConnector
				.remoteInvoke("OperationLogService", "getAllLogByType",
						new Object[] { type });
		JSONArray resultArray = (JSONArray) result.getResult();
		List<OperationLog> logs = new ArrayList<OperationLog>();
		// The reply is cast to a JSONArray, and one OperationLog is added per element, in reply
		// order.
		for (int i = 0; i < resultArray.length(); i++) {
			JSONObject log = resultArray.getJSONObject(i);
			OperationLog operateLog = new OperationLog();
			operateLog.setId(log.getString("id"));
			operateLog.setUserName(log.getString("userName"));
			operateLog.setUserAlias(log.getString("userAlias"));
			operateLog.setType(log.getString("type"));
			operateLog.setDetail(log.getString("detail"));
			String time = log.getString("time");
			Date date = null;
			// A new SimpleDateFormat is made per record. parse reads from the start of the text,
			// so trailing characters such as seconds are ignored and the minutes are kept.
			DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			try {
				date = format.parse(time);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			operateLog.setTime(date);
			logs.add(operateLog);
		}
		return logs;
	}

	/**
	 * type, start and end are passed to the server unchanged; how the range is matched is decided
	 * there.
	 */
	public List<OperationLog> getByType(String type, String start, String end) {
		InvokeResult result = clientConnector.remoteInvoke("OperationLogService", "getByType", 
				new Object[]{ type,start,end});
		JSONArray resultArray = (JSONArray) result.getResult();
		List<OperationLog> logs = new ArrayList<OperationLog>();
		for (int i = 0; i < resultArray.length(); i++) {
			JSONObject log = resultArray.getJSONObject(i);
			OperationLog operateLog = new OperationLog();
			operateLog.setId(log.getString("id"));
			operateLog.setUserName(log.getString("userName"));
			operateLog.setUserAlias(log.getString("userAlias"));
			operateLog.setType(log.getString("type"));
			operateLog.setDetail(log.getString("detail"));
			String time = log.getString("time");
			Date date = null;
			// Time handling is the same as in getAllLogByType: minute pattern, and null on
			// failure.
			DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			try {
				date = format.parse(time);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			operateLog.setTime(date);
			logs.add(operateLog);
		}
		return logs;
	}
	
}
