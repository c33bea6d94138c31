/*
 * Mutable bean for one field of a table. dataType is kept as free text, so whatever type name a
 * caller supplies is stored unchanged, alongside the id, name and alias.
 */
package bof.sdk.service.oltpmetadata;

/**
 * 数据源表中的字段
 */
public class TableField {
	private String id;
	private String name;
	private String alias;
	private String dataType;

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

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}
}
