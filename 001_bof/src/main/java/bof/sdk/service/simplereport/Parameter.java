/*
 * Mutable bean for one report parameter: identifying strings, its type and input component type as
 * plain strings, and a default value with its display text.
 */
package bof.sdk.service.simplereport;

/**
 * 报表参数
 */
public class Parameter {
	private String id;
	private String name;
	private String alias;
	private String desc;
	private String type;
	private String componentType;
	/**
	 * defaultValue holds the value itself and displayValue the text shown for it. The two are set
	 * separately, and nothing here keeps them in step.
	 */
	private String defaultValue;
	private String displayValue;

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

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getComponentType() {
		return componentType;
	}

	public void setComponentType(String componentType) {
		this.componentType = componentType;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public String getDisplayValue() {
		return displayValue;
	}

	public void setDisplayValue(String displayValue) {
		this.displayValue = displayValue;
	}
}
