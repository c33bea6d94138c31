/*
 * JPA entity for table t_ext_knowledge_base_object with four string columns, c_id, c_name,
 * c_content and c_extended. @Id sits on a getter, so JPA uses property access and reads and writes
 * each column through its getter and setter pair. c_id is the primary key, so two saved objects
 * cannot share an id.
 */
package bof.ext.knowledgeBaseUpgradeB.repository;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 知识库对象：表 t_ext_knowledge_base_object 由本插件的升级任务创建
 */
@Entity
@Table(name = "t_ext_knowledge_base_object")
public class KnowledgeBaseObject {
	private String id;
	private String name;
	private String content;
	private String extended;

	@Id
	@Column(name = "c_id")
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Column(name = "c_name")
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Column(name = "c_content")
	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	@Column(name = "c_extended")
	public String getExtended() {
		return extended;
	}

	public void setExtended(String extended) {
		this.extended = extended;
	}
}
