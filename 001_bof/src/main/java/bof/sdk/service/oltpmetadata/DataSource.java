/*
 * Mutable bean that describes a relational data source by id, name, alias and connection url. Each
 * field is a plain string that starts as null.
 */
package bof.sdk.service.oltpmetadata;

/**
 * 关系数据源
 */
public class DataSource {
	private String id;
	private String name;
	private String alias;
	private String url;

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

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
