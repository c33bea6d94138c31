/*
 * Plain mutable bean that implements IAttribute with an id, a name and an alias. Each value is
 * null until its setter runs.
 */
package bof.managereport;

import bof.sdk.managereport.IAttribute;

/**
 * 报表的可用属性
 */
public class AttributeInfo implements IAttribute {
	private String id;
	private String name;
	private String alias;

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
}
