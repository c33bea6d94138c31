/*
 * Mutable key/value pair that implements ITabItem. Both strings start as null and are changed only
 * through the setters.
 */
package bof.managereport;

/**
 * 复杂报表中可填写的一项
 */
public class TabItemBean implements ITabItem {
	private String key;
	private String value;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
