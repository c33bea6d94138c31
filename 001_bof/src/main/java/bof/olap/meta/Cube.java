/*
 * Mutable bean that names a cube by id and alias. Both start as null.
 */
package bof.olap.meta;

/**
 * 立方体
 */
public class Cube {
	private String id;
	private String alias;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}
}
