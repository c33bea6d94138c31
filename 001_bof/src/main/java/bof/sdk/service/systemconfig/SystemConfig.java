/*
 * Mutable key/value bean that implements ISystemConfig. value and longValue are two separate
 * string slots, each stored independently of the other and null until set.
 */
package bof.sdk.service.systemconfig;

import bof.config.ISystemConfig;

/**
 * 系统配置项
 */
public class SystemConfig implements ISystemConfig {
	private String key;
	private String value;
	private String longValue;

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

	public String getLongValue() {
		return longValue;
	}

	public void setLongValue(String longValue) {
		this.longValue = longValue;
	}
}
