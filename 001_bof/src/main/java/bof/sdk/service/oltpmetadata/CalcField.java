/*
 * Mutable bean for a calculated field: id, name, alias and the expression text. The expression is
 * stored as given and is never parsed or checked here.
 */
package bof.sdk.service.oltpmetadata;

/**
 * 计算字段
 */
public class CalcField {
	private String id;
	private String name;
	private String alias;
	private String expression;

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

	public String getExpression() {
		return expression;
	}

	public void setExpression(String expression) {
		this.expression = expression;
	}
}
