/*
 * Mutable bean for one filter condition: a field id, an operator and a value. All three are plain
 * strings, so the value stays text whatever the field's type.
 */
package bof.sdk.service.simplereport;

/**
 * 高级查询条件：字段、操作符(=, !=, >, <)和值
 */
public class CustomFilterDataBean {
	private String fieldId;
	private String operator;
	private String value;

	public String getFieldId() {
		return fieldId;
	}

	public void setFieldId(String fieldId) {
		this.fieldId = fieldId;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
