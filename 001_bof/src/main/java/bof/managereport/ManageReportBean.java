/*
 * Mutable bean that implements IManageReport. It holds descriptive strings, the name of the mapped
 * table and a client id. All six fields start as null and change only through their setters, which
 * store the argument as given.
 */
package bof.managereport;

import bof.sdk.managereport.IManageReport;

/**
 * 打开的管理报表；clientId 标识服务端的报表实例
 */
public class ManageReportBean implements IManageReport {
	private String id;
	private String name;
	private String alias;
	private String desc;
	private String mapTable;
	/**
	 * Copied in and out as a plain string. Nothing in this class checks or creates it.
	 */
	private String clientId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getMapTable() {
		return mapTable;
	}

	public void setMapTable(String mapTable) {
		this.mapTable = mapTable;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}
}
