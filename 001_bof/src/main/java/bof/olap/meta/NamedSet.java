/*
 * Defines a named set: an MDX expression under a name and alias, with a type that the named
 * queries treat as cube-wide for GLOBAL and report-bound for LOCAL. The same data moves three
 * ways: Hibernate persists it in t_ap_named_set through the annotated getters, the Element
 * constructor and toXmlNode read and write a NamedSet element with an MDXDefine child, and
 * @JSONFields lists the properties for JSON. clone copies every field into a fresh instance.
 */
package bof.olap.meta;

import bof.olap.util.NamedSetType;
import bof.repository.IEditableResource;
import bof.util.JSONFields;
import bof.util.StringUtil;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

@Entity
@Table(name = "t_ap_named_set")
@NamedQueries({
        // Positional parameters bind in order, cube id first, then name or alias where present.
        // The 'GLOBAL' and 'LOCAL' literals are compared with the stored c_type text, so they must
        // match how the enum mapping writes NamedSetType values.
        @NamedQuery(name = "NamedSet.getByCubeId", query = "from NamedSet namedset where namedset.cubeId = ?" +
                " and namedset.type = 'GLOBAL'"),
        @NamedQuery(name = "NamedSet.getByReportId", query = "from NamedSet namedset where namedset.reportId = ?" +
                " and namedset.type = 'LOCAL'"),
        @NamedQuery(name = "NamedSet.getReportByCubeIdAndName", query = "from NamedSet namedset, OlapQuery report where report.cubeId = ?" +
                " and namedset.name = ? and namedset.reportId = report.id"),
        @NamedQuery(name = "NamedSet.getGlobalByCubeIdAndName", query = "from NamedSet namedset where namedset.cubeId = ?" +
                " and namedset.name = ? and namedset.type = 'GLOBAL'"),
        @NamedQuery(name = "NamedSet.getReportByCubeIdAndAlias", query = "from NamedSet namedset, OlapQuery report where report.cubeId = ?" +
                " and namedset.alias = ? and namedset.reportId = report.id"),
        @NamedQuery(name = "NamedSet.getGlobalByCubeIdAndAlias", query = "from NamedSet namedset where namedset.cubeId = ?" +
                " and namedset.alias = ? and namedset.type = 'GLOBAL'")
})
@Cache(usage = CacheConcurrencyStrategy.READ_WRITE, region = "POJO")
@JSONFields(fields = {"id", "name", "alias", "type", "cubeId", "reportId", "hierarchyName",
        "hierarchyCaption", "mdxDefine", "desc"})
public class NamedSet implements IEditableResource, Cloneable{
    public static final String ELEMENT_NAMEDSET = "NamedSet";
    
    private static final String ATTRIBUTE_ID = "id";

    private static final String ATTRIBUTE_NAME = "name";

    private static final String ATTRIBUTE_ALIAS = "alias";

    private static final String ELEMENT_MDXDEFINE = "MDXDefine";
    
    private static final String ATTRIBUTE_CUBEID = "CubeId";
    
    private static final String ATTRIBUTE_REPORTID = "ReportId";
    
    private static final String ATTRIBUTE_TYPE = "Type";
    
    private static final String ATTRIBUTE_DESC = "Desc";
    
    private static final String ATTRIBUTE_HIERARCHYCAPTION = "HierCap";
    
    // XML attribute names are case-sensitive, so this exact spelling is what both the constructor
    // and toXmlNode must share.
    private static final String ATTRIBUTE_HIERARCHYNAME = "HIerName";
    
    private String id;
    
    private String name;
    
    private String alias;
    
    private NamedSetType type;
    
    private String cubeId;
    
    private String reportId;
    
    private String hierarchyName;
    
    private String hierarchyCaption;

    private String mdxDefine;
    
    private String desc;
    
    public NamedSet(Element e) {
        // e must contain an MDXDefine descendant, or define is null and the last assignment fails.
        Element define = (Element) e.getElementsByTagName(ELEMENT_MDXDEFINE).item(0);
        this.id = e.getAttribute(ATTRIBUTE_ID);
        this.name = e.getAttribute(ATTRIBUTE_NAME);
        this.alias = e.getAttribute(ATTRIBUTE_ALIAS);
        this.cubeId = e.getAttribute(ATTRIBUTE_CUBEID);
        this.reportId = e.getAttribute(ATTRIBUTE_REPORTID);
        // Enum.valueOf throws IllegalArgumentException unless Type is the exact name of a
        // NamedSetType constant, including the "" read when the attribute is missing; other
        // missing attributes simply become "".
        this.type = NamedSetType.valueOf(e.getAttribute(ATTRIBUTE_TYPE));
        this.desc = e.getAttribute(ATTRIBUTE_DESC);
        this.hierarchyCaption = e.getAttribute(ATTRIBUTE_HIERARCHYCAPTION);
        this.hierarchyName = e.getAttribute(ATTRIBUTE_HIERARCHYNAME);
        // getTextContent joins all text under MDXDefine, including the CDATA section toXmlNode
        // writes, so the MDX returns unescaped.
        this.mdxDefine = define.getTextContent();
    }
    
    // JPA requires a no-argument constructor, and clone builds on it; every field starts null.
    public NamedSet () {
        
    }
   
    @Id
    @Column(name="c_id")
    public String getId() {
        return id;
    }
   
    public void setId(String id) {
        this.id = id;
    }
    
    @Column(name="c_name")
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

    @Column(name="c_cubeid")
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
            @Parameter(name = "enumClass", value = "bof.olap.util.NamedSetType"), 
            @Parameter(name = "type", value = "12")})
    public NamedSetType getType() {
        return type;
    }
    
    public void setType(NamedSetType type) {
        this.type = type;
    }
    
    @Column(name = "c_hierarchy_name")
    public String getHierarchyName() {
        return hierarchyName;
    }

    public void setHierarchyName(String hierarchyName) {
        this.hierarchyName = hierarchyName;
    }

    @Column(name="c_hierarchy_caption")
    public String getHierarchyCaption() {
        return hierarchyCaption;
    }

    public void setHierarchyCaption(String hierarchyCaption) {
        this.hierarchyCaption = hierarchyCaption;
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
    
    // parentElement supplies only the owner document and the result is not appended. type must be
    // non-null since toString is called on it, and the MDX goes into CDATA so characters such as <
    // and & need no escaping.
    public Element toXmlNode(Element parentElement) {

        Document doc = parentElement.getOwnerDocument();
        Element namedSetNode = doc.createElement(ELEMENT_NAMEDSET);
        setAttr(namedSetNode, ATTRIBUTE_ID, this.getId());
        setAttr(namedSetNode, ATTRIBUTE_NAME, this.getName());
        setAttr(namedSetNode, ATTRIBUTE_ALIAS, this.getAlias());
        setAttr(namedSetNode, ATTRIBUTE_CUBEID, this.getCubeId());
        setAttr(namedSetNode, ATTRIBUTE_REPORTID, this.getReportId());
        setAttr(namedSetNode, ATTRIBUTE_TYPE, this.getType().toString());
        setAttr(namedSetNode, ATTRIBUTE_DESC, this.getDesc());
        setAttr(namedSetNode, ATTRIBUTE_HIERARCHYCAPTION, this.getHierarchyCaption());
        setAttr(namedSetNode, ATTRIBUTE_HIERARCHYNAME, this.getHierarchyName());

        Element defineNode = doc.createElement(ELEMENT_MDXDEFINE);
        namedSetNode.appendChild(defineNode);
        defineNode.appendChild(doc.createCDATASection(getMdxDefine()));

        return namedSetNode;
    }

    private void setAttr(Element node, String name, String value) {
        if (!StringUtil.isNullOrEmpty(value)) {
            node.setAttribute(name, value);
        }
    }
    
    @Override
    public Object clone(){
        NamedSet cloneObj = new NamedSet();
        cloneObj.setId(getId());
        cloneObj.setAlias(getAlias());
        cloneObj.setCubeId(getCubeId());
        cloneObj.setDesc(getDesc());
        cloneObj.setHierarchyCaption(getHierarchyCaption());
        cloneObj.setHierarchyName(getHierarchyName());
        cloneObj.setMdxDefine(getMdxDefine());
        cloneObj.setName(getName());
        cloneObj.setReportId(getReportId());
        cloneObj.setType(getType());
        return cloneObj;
    }
    
}
