/*
 * Bean-style accessors for one operation log entry: an id, the acting user's name and alias, a
 * type, detail text, a session id and a timestamp.
 */
package bof.repository;

import java.util.Date;

public interface IOperationLog {
	public String getId();
	public void setId(String id);
	public String getUserName();
	public void setUserName(String userName);
	public String getUserAlias();
	public void setUserAlias(String userAlias);
	public String getType();
	public void setType(String type);
	public String getDetail();
	public void setDetail(String detail);
	public String getSessionId();
	public void setSessionId(String sessionId);
	public Date getTime();
	public void setTime(Date time);
}
