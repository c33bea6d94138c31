/*
 * Hibernate entity in table t_ap_formatter that stores formatter settings for a cube and hierarchy
 * pair, with the formatter text in a CLOB column. The named query getByCubeId selects rows by the
 * cube column through one positional parameter. memberFormatters is transient, so Hibernate never
 * stores it. The JSONFields list names memberFormatters but not the raw formatters text.
 */
package bof.olap.meta;

import bof.util.JSONFields;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.hibernate.annotations.Type;

/**
 * 立方体格式器 使用Hibernate进行维护
 * 
 * 
 */
@Entity
@Table(name = "t_ap_formatter")
@NamedQueries({ @NamedQuery(name = "CubeFormatter.getByCubeId", query = "from CubeFormatter h where h.cube = ?") })
@Cache(usage = CacheConcurrencyStrategy.READ_WRITE, region = "POJO")
@JSONFields(fields = { "id", "cube", "hierarchy", "memberFormatters" })
public class CubeFormatter {

	private String id;
	private String cube;
	private String hierarchy;
	private String formatters;
	// Starts as an empty list, so the getter returns a non-null list unless a caller passes null
	// to the setter.
	private List<MemberFormatter> memberFormatters = new ArrayList<MemberFormatter>();

	@Id
	@Column(name = "c_id")
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Column(name = "c_cube")
	public String getCube() {
		return cube;
	}

	public void setCube(String cube) {
		this.cube = cube;
	}

	@Column(name = "c_hierarchy")
	public String getHierarchy() {
		return hierarchy;
	}

	public void setHierarchy(String hierarchy) {
		this.hierarchy = hierarchy;
	}

	// The column is mapped through the custom StringClobType, so text of any length goes to a CLOB
	// rather than a sized varchar.
	@Column(name = "c_formatters")
	@Type(type = "bof.repository.StringClobType")
	public String getFormatters() {
		return formatters;
	}

	public void setFormatters(String formatters) {
		this.formatters = formatters;
	}

	// Transient, so this list has no column and is neither loaded nor saved with the row.
	@Transient
	public List<MemberFormatter> getMemberFormatters() {
		return memberFormatters;
	}

	public void setMemberFormatters(List<MemberFormatter> memberFormatters) {
		this.memberFormatters = memberFormatters;
	}
}
