/*
 * Mutable pair of two strings, name and value, each null until its setter is called.
 */
package bof.sdk.service.simplereport;

/**
 * 参数备选值或字段取值：值和显示名
 */
public class NameValuePair {
	private String name;
	private String value;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
