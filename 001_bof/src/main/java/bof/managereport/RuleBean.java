/*
 * Mutable bean that implements IRuleBO. It holds the rule text in content, the metric and
 * attribute it refers to, and a numeric tolerance. Every setter stores its argument unchanged.
 */
package bof.managereport;

import bof.sdk.managereport.IRuleBO;

/**
 * 报表的计算或校验规则
 */
public class RuleBean implements IRuleBO {
	private String id;
	private String content;
	private String name;
	private String metric;
	private String attribute;
	/**
	 * Boxed Double, so an unset tolerance reads as null rather than 0.0. Callers must check for
	 * null before unboxing it.
	 */
	private Double allowError;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMetric() {
		return metric;
	}

	public void setMetric(String metric) {
		this.metric = metric;
	}

	public String getAttribute() {
		return attribute;
	}

	public void setAttribute(String attribute) {
		this.attribute = attribute;
	}

	public Double getAllowError() {
		return allowError;
	}

	public void setAllowError(Double allowError) {
		this.allowError = allowError;
	}
}
