/*
 * Mutable bean that implements IOperationLog. It records who acted (a user name and alias), the
 * kind of operation, its detail text, the session it ran in and when it happened.
 */
package bof.sdk.service.operationLog;

import bof.repository.IOperationLog;

import java.util.Date;

/**
 * 操作日志
 */
public class OperationLog implements IOperationLog {
	private String id;
	private String userName;
	private String userAlias;
	private String type;
	private String detail;
	private String sessionId;
	/**
	 * Stored by reference: getTime returns the same mutable Date object passed to setTime, so
	 * changing that Date changes the log entry.
	 */
	private Date time;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserAlias() {
		return userAlias;
	}

	public void setUserAlias(String userAlias) {
		this.userAlias = userAlias;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public Date getTime() {
		return time;
	}

	public void setTime(Date time) {
		this.time = time;
	}
}
