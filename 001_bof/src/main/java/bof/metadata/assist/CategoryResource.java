/*
 * Value object for a resource. All five strings are fixed by the constructor and only read
 * afterwards, because the class has no setters.
 */
package bof.metadata.assist;

/**
 * 元数据查询所针对的资源
 */
public class CategoryResource {
	private String id;
	private String name;
	private String alias;
	private String type;
	private String path;

	public CategoryResource(String id, String name, String alias, String type, String path) {
		this.id = id;
		this.name = name;
		this.alias = alias;
		this.type = type;
		this.path = path;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getAlias() {
		return alias;
	}

	public String getType() {
		return type;
	}

	public String getPath() {
		return path;
	}
}
