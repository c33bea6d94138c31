/*
 * Custom calculated member whose definition text lives in mdxDefine, stored in t_ap_custom_member
 * and also convertible to and from a DOM element named CustomMember. The named queries read type
 * GLOBAL members by cubeId and type LOCAL members by reportId. The Element constructor and
 * toXmlNode use the same attribute constants, so XML written by one can be read by the other.
 * clone copies every field, and equals and hashCode compare id alone, so a clone is equal to its
 * source.
 */
package bof.olap.meta;

import bof.olap.util.CustomMemberType;
import bof.repository.IEditableResource;
import bof.util.JSONFields;
import bof.util.StringUtil;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 自定义计算成员
 */
@Entity
@Table(name = "t_ap_custom_member")
@NamedQueries({
		// The report-based queries list two entities in their from clause, so each result row
		// holds a CustomMember and its OlapQuery, joined on reportId and filtered by the report's
		// cubeId.
		@NamedQuery(name = "CustomMember.getByCubeId", query = "from CustomMember custommember where custommember.cubeId = ? and custommember.type = 'GLOBAL'"),
		@NamedQuery(name = "CustomMember.getByReportId", query = "from CustomMember custommember where custommember.reportId = ? and custommember.type = 'LOCAL'"),
		@NamedQuery(name = "CustomMember.getReportByCubeIdAndName", query = "from CustomMember custommember, OlapQuery report where report.cubeId = ? and custommember.name = ? and custommember.reportId = report.id"),
		@NamedQuery(name = "CustomMember.getGlobalByCubeIdAndName", query = "from CustomMember custommember where custommember.cubeId = ? and custommember.name = ? and custommember.type = 'GLOBAL'"),

		@NamedQuery(name = "CustomMember.getReportByCubeIdAndAlias", query = "from CustomMember custommember, OlapQuery report where report.cubeId = ? and custommember.alias = ? and custommember.reportId = report.id"),
		@NamedQuery(name = "CustomMember.getGlobalByCubeIdAndAlias", query = "from CustomMember custommember where custommember.cubeId = ? and custommember.alias = ? and custommember.type = 'GLOBAL'") })
@Cache(usage = CacheConcurrencyStrategy.READ_WRITE, region = "POJO")
@JSONFields(fields = { "id", "name", "alias", "uniqueName", "type", "cubeId",
		"reportId", "hierarchyName", "hierarchyCaption", "parentName",
		"parentCaption", "mdxDefine", "desc", "solveOrder", "componentDefine" })
public class CustomMember implements IEditableResource, Cloneable {

	// Public because callers need the element name to find CustomMember nodes to pass to the
	// Element constructor.
	public static final String ELEMENT_CUSTOMMEMBER = "CustomMember";
	private static final String ATTRIBUTE_ID = "id";
	private static final String ATTRIBUTE_NAME = "name";
	private static final String ATTRIBUTE_ALIAS = "alias";
	// These names are the exact XML spellings, including their mixed case; reading and writing
	// share them, so changing one breaks loading of XML already saved.
	private static final String ELEMENT_MDXDEFINE = "MDXDefine";
	private static final String ATTRIBUTE_UNIQUENAME = "UniqueName";
	private static final String ATTRIBUTE_CUBEID = "CubeId";
	private static final String ATTRIBUTE_REPORTID = "ReportId";
	private static final String ATTRIBUTE_TYPE = "Type";
	private static final String ATTRIBUTE_DESC = "Desc";
	private static final String ATTRIBUTE_HIERARCHYCAPTION = "HierCap";
	private static final String ATTRIBUTE_HIERARCHYNAME = "HIerName";
	private static final String ATTRIBUTE_PARENTCAPTION = "ParentCap";
	private static final String ATTRIBUTE_PARENTNAME = "ParentName";
	private static final String ATTRIBUTE_SOLVE_ORDER = "SolveOrder";

	private static final String ELEMENT_COMPONENTDEFINE = "ComponentDefine";

	private String id;
	private String name;
	private String uniqueName;
	private String alias;
	private CustomMemberType type;
	private String cubeId;
	private String reportId;

	private String hierarchyName;
	private String hierarchyCaption;
	private String parentName;
	private String parentCaption;
	private String mdxDefine;
	private String desc;
	// Carried only through XML and clone, because its getter is marked Transient and so it has no
	// database column.
	private String solveOrder;

	private String componentDefine;

	// Stored as a CLOB through StringClobType; it is optional in XML and is written only when
	// non-empty.
	@Column(name = "c_component_define")
	@Type(type = "bof.repository.StringClobType")
	public String getComponentDefine() {
		return componentDefine;
	}

	public void setComponentDefine(String componentDefine) {
		this.componentDefine = componentDefine;
	}

	@Transient
	public String getSolveOrder() {
		return solveOrder;
	}

	public void setSolveOrder(String solveOrder) {
		this.solveOrder = solveOrder;
	}

	public CustomMember() {

	}

	// Requires a descendant MDXDefine element; getElementsByTagName searches all descendants and
	// the first match is used. Absent attributes come back from DOM getAttribute as empty strings,
	// so those fields become "" rather than null.
	public CustomMember(Element node) {
		Element defineNode = (Element) node.getElementsByTagName(
				ELEMENT_MDXDEFINE).item(0);
		Element componentDefineNode = (Element) node.getElementsByTagName(
				ELEMENT_COMPONENTDEFINE).item(0);

		this.id = node.getAttribute(ATTRIBUTE_ID);
		this.name = node.getAttribute(ATTRIBUTE_NAME);
		this.alias = node.getAttribute(ATTRIBUTE_ALIAS);
		this.uniqueName = node.getAttribute(ATTRIBUTE_UNIQUENAME);
		this.cubeId = node.getAttribute(ATTRIBUTE_CUBEID);
		this.reportId = node.getAttribute(ATTRIBUTE_REPORTID);
		// valueOf needs the exact name of a CustomMemberType constant. A missing Type attribute
		// gives "", which valueOf rejects with IllegalArgumentException.
		this.type = CustomMemberType
				.valueOf(node.getAttribute(ATTRIBUTE_TYPE));

		this.desc = node.getAttribute(ATTRIBUTE_DESC);
		this.hierarchyCaption = node.getAttribute(ATTRIBUTE_HIERARCHYCAPTION);
		this.hierarchyName = node.getAttribute(ATTRIBUTE_HIERARCHYNAME);
		this.parentCaption = node.getAttribute(ATTRIBUTE_PARENTCAPTION);
		this.parentName = node.getAttribute(ATTRIBUTE_PARENTNAME);
		this.mdxDefine = defineNode.getTextContent();

		// ComponentDefine is optional; without it the field stays null.
		if (componentDefineNode != null) {
			this.componentDefine = componentDefineNode.getTextContent();
		}

		try {
			this.solveOrder = node.getAttribute(ATTRIBUTE_SOLVE_ORDER);
		} catch (Exception e) {
		}
	}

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

	@Column(name = "c_alias")
	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	@Column(name = "c_cubeid")
	public String getCubeId() {
		return cubeId;
	}

	public void setCubeId(String cubeId) {
		this.cubeId = cubeId;
	}

	@Column(name = "c_reportid")
	public String getReportId() {
		return reportId;
	}

	public void setReportId(String reportId) {
		this.reportId = reportId;
	}

	@Column(name = "c_type")
	@Type(type = "org.hibernate.type.EnumType", parameters = {
			@Parameter(name = "enumClass", value = "bof.olap.util.CustomMemberType"),
			@Parameter(name = "type", value = "12") })
	public CustomMemberType getType() {
		return type;
	}

	public void setType(CustomMemberType type) {
		// The Type annotation on the getter maps this enum through Hibernate's EnumType with
		// enumClass CustomMemberType.
		this.type = type;
	}

	@Column(name = "c_hierarchy_name")
	public String getHierarchyName() {
		return hierarchyName;
	}

	public void setHierarchyName(String hierarchyName) {
		this.hierarchyName = hierarchyName;
	}

	@Column(name = "c_hierarchy_caption")
	public String getHierarchyCaption() {
		return hierarchyCaption;
	}

	public void setHierarchyCaption(String hierarchyCaption) {
		this.hierarchyCaption = hierarchyCaption;
	}

	@Column(name = "c_parent_name")
	public String getParentName() {
		return parentName;
	}

	public void setParentName(String parentName) {
		this.parentName = parentName;
	}

	@Column(name = "c_parent_caption")
	public String getParentCaption() {
		return parentCaption;
	}

	public void setParentCaption(String parentCaption) {
		this.parentCaption = parentCaption;
	}

	@Column(name = "c_mdx_define")
	@Type(type = "bof.repository.StringClobType")
	public String getMdxDefine() {
		return mdxDefine;
	}

	public void setMdxDefine(String mdxDefine) {
		this.mdxDefine = mdxDefine;
	}

	@Column(name = "c_desc")
	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	@Column(name = "c_unique_name")
	public String getUniqueName() {
		return uniqueName;
	}

	public void setUniqueName(String uniqueName) {
		this.uniqueName = uniqueName;
	}

	// Creates the element in the parent's owner document but does not append it to parentElement,
	// so the caller must attach the returned node. getType() must be non-null because toString is
	// called on it.
	public Element toXmlNode(Element parentElement) {
		Document doc = parentElement.getOwnerDocument();
		Element customMemberNode = doc.createElement(ELEMENT_CUSTOMMEMBER);
		this.setAttr(customMemberNode, ATTRIBUTE_ID, this.getId());
		this.setAttr(customMemberNode, ATTRIBUTE_NAME, this.getName());
		this.setAttr(customMemberNode, ATTRIBUTE_ALIAS, this.getAlias());
		this.setAttr(customMemberNode, ATTRIBUTE_UNIQUENAME,
				this.getUniqueName());
		this.setAttr(customMemberNode, ATTRIBUTE_CUBEID, this.getCubeId());
		this.setAttr(customMemberNode, ATTRIBUTE_REPORTID, this.getReportId());
		this.setAttr(customMemberNode, ATTRIBUTE_TYPE, this.getType()
				.toString());
		this.setAttr(customMemberNode, ATTRIBUTE_DESC, this.getDesc());
		this.setAttr(customMemberNode, ATTRIBUTE_HIERARCHYCAPTION,
				this.getHierarchyCaption());
		this.setAttr(customMemberNode, ATTRIBUTE_HIERARCHYNAME,
				this.getHierarchyName());
		this.setAttr(customMemberNode, ATTRIBUTE_PARENTCAPTION,
				this.getParentCaption());
		this.setAttr(customMemberNode, ATTRIBUTE_PARENTNAME,
				this.getParentName());
		this.setAttr(customMemberNode, ATTRIBUTE_SOLVE_ORDER,
				this.getSolveOrder());

		// MDXDefine is always written, which matches the Element constructor's need for it. The
		// text goes in a CDATA section, so MDX characters such as brackets and ampersands need no
		// escaping.
		Element defineNode = doc.createElement(CustomMember.ELEMENT_MDXDEFINE);
		customMemberNode.appendChild(defineNode);
		defineNode.appendChild(doc.createCDATASection(this.getMdxDefine()));

		// ComponentDefine is written only when non-empty. An empty value is therefore read back as
		// null, because the constructor then finds no node.
		if (!StringUtil.isNullOrEmpty(this.getComponentDefine())) {
			Element componentDefineNode = doc
					.createElement(CustomMember.ELEMENT_COMPONENTDEFINE);
			customMemberNode.appendChild(componentDefineNode);
			componentDefineNode.appendChild(doc
					.createCDATASection(this.getComponentDefine()));
		}

		return customMemberNode;
	}

	// Skips null and empty values. For example, a null alias writes no attribute, and reading the
	// element back sets alias to "", not null.
	private void setAttr(Element node, String name, String value) {
		if (!StringUtil.isNullOrEmpty(value))
			node.setAttribute(name, value);
	}

	// Builds the copy through setters instead of super.clone, copying all 15 fields. Strings and
	// the enum are immutable, so sharing them is harmless. The id is kept, so the copy equals the
	// original.
	@Override
	public Object clone() {
		CustomMember cloneObj = new CustomMember();
		cloneObj.setId(this.getId());
		cloneObj.setAlias(this.getAlias());
		cloneObj.setComponentDefine(this.getComponentDefine());
		cloneObj.setCubeId(this.getCubeId());
		cloneObj.setDesc(this.getDesc());
		cloneObj.setHierarchyCaption(this.getHierarchyCaption());
		cloneObj.setHierarchyName(this.getHierarchyName());
		cloneObj.setMdxDefine(this.getMdxDefine());
		cloneObj.setName(this.getName());
		cloneObj.setParentCaption(this.getParentCaption());
		cloneObj.setParentName(this.getParentName());
		cloneObj.setReportId(this.getReportId());
		cloneObj.setType(this.getType());
		cloneObj.setUniqueName(this.getUniqueName());
		cloneObj.setSolveOrder(this.getSolveOrder());
		return cloneObj;
	}

	// Uses id alone, consistent with equals; id must be non-null before the member goes into a
	// hash-based collection.
	@Override
	public int hashCode() {
		return this.id.hashCode();
	}

	// Two members are equal when their ids match, whatever their other fields hold. The other
	// object's id must be non-null.
	@Override
	public boolean equals(Object o) {
		if (o instanceof CustomMember) {
			CustomMember c = (CustomMember) o;
			if (c.getId().equals(this.getId())) {
				return true;
			}
		}
		return false;
	}
}
