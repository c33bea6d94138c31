/*
 * Mutable bean for one catalog tree node: descriptive strings plus a hasChild flag that defaults
 * to false. The node holds no list of children itself, so the flag is the only sign here that it
 * has any.
 */
package bof.sdk.catalog;

/**
 * 目录树节点
 */
public class CatalogElement {
	private String id;
	private String name;
	private String alias;
	private String desc;
	private String type;
	private boolean hasChild;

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

	/**
	 * The getter is named isHasChild, so bean introspection sees the property as hasChild, and
	 * setHasChild likewise fills it from a JSON key hasChild.
	 */
	public boolean isHasChild() {
		return hasChild;
	}

	public void setHasChild(boolean hasChild) {
		this.hasChild = hasChild;
	}
}
