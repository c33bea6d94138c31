/*
 * Describes one query field as read from the server's openQuery reply: data type, formats,
 * aggregate method, ids and alias. The setters are package-private, so only code in this package
 * fills the values, and callers get read-only getters.
 */
package bof.sdk.service.simplereport;

public class Field {
	private String dataType;
	private String dataFormat;
	private String tempId;
	private String aggregateMethod;
	private String id;
	private String format;
	private String alias;
	
	public String getAggregateMethod() {
		return aggregateMethod;
	}
	void setAggregateMethod(String aggregateMethod) {
		this.aggregateMethod = aggregateMethod;
	}
	public String getAlias() {
		return alias;
	}
	void setAlias(String uiName) {
		this.alias = uiName;
	}
	public String getDataFormat() {
		return dataFormat;
	}
	void setDataFormat(String dataFormat) {
		this.dataFormat = dataFormat;
	}
	public String getDataType() {
		return dataType;
	}
	void setDataType(String dataType) {
		this.dataType = dataType;
	}
	public String getFormat() {
		return format;
	}
	void setFormat(String format) {
		this.format = format;
	}
	public String getId() {
		return id;
	}
	void setId(String id) {
		this.id = id;
	}
	public String getTempId() {
		return tempId;
	}
	void setTempId(String tempId) {
		this.tempId = tempId;
	}
	
	/**
	 * Joins all seven values as key=value pairs split by semicolons, e.g.
	 * id=F1;alias=Total;dataType=null;... where an unset value prints as null.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("id=" + id);
		sb.append(";alias=" + alias);		
		sb.append(";dataType=" + dataType);
		sb.append(";dataFormat=" + dataFormat);
		sb.append(";tempId=" + tempId);
		sb.append(";aggregateMethod=" + aggregateMethod);
		sb.append(";format=" + format);
		
		return sb.toString();
	}
}
