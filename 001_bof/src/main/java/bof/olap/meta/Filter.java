/*
 * Filter definition with no persistence mapping that converts to and from a DOM element named
 * Filter. It names a target by hierarchy, level, property or measure, carries FilterType and
 * OperatorType enums, and holds one required and one optional definition text. The Element
 * constructor and toXmlNode share the same name constants. The enable flag defaults to true when
 * the XML has no isEnable attribute.
 */
package bof.olap.meta;

import bof.olap.util.FilterType;
import bof.olap.util.OperatorType;
import bof.util.StringUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Filter {

	public static final String ELEMENT_FILTER = "Filter";
	private static final String ATTRIBUTE_ID = "id";
	private static final String ATTRIBUTE_NAME = "name";
	private static final String ATTRIBUTE_ALIAS = "alias";
	private static final String ATTRIBUTE_DESC = "Desc";
	private static final String ATTRIBUTE_HIERARCHY = "Hierarchy";
	private static final String ATTRIBUTE_LEVEL = "Level";
	private static final String ATTRIBUTE_PROPERTYNAME = "PropertyName";
	private static final String ATTRIBUTE_MEASUREHIERARCHY = "MeasureHierarchy";
	private static final String ATTRIBUTE_MEASURENAME = "MeasureName";
	private static final String ATTRIBUTE_MEASUREMEMBERCAPTION = "MeasureMemberCaption";
	private static final String ATTRIBUTE_FILTERTYPE = "filterType";
	private static final String ATTRIBUTE_OPERATORTYPE = "operatorType";
	private static final String ELEMENT_DEFINE1 = "Define1";
	private static final String ELEMENT_DEFINE2 = "Define2";
	/**
	 * Attribute for the enable flag; toXmlNode always writes it as "true" or "false".
	 */
	private static final String ATTRIBUTE_ISENABLE = "isEnable";

	private String id;
	private String name;

	private String alias;
	private String desc;
	private String hierarchy;

	private String level;
	private String propertyName;
	private String measureHierarchy;
	private String measureName;
	private String measureMemberCaption;

	private FilterType filterType;
	private OperatorType operatorType;

	private String define1;
	private String define2;

	/**
	 * Neither the Element constructor nor toXmlNode touches this field, so it exists only in
	 * memory through its accessors.
	 */
	private String componentDefine;

	/**
	 * A Filter built with the no-argument constructor starts disabled (false), while one read from
	 * XML without isEnable starts enabled.
	 */
	private boolean enable;

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public Filter() {

	}

	/**
	 * A descendant Define1 element is required; the first match anywhere below node is used.
	 */
	public Filter(Element node) {
		Element define1Node = (Element) node.getElementsByTagName(
				ELEMENT_DEFINE1).item(0);
		Element define2Node = null;
		NodeList define2NodeList = node.getElementsByTagName(ELEMENT_DEFINE2);
		if (define2NodeList != null) {
			// item(0) returns null when no Define2 exists, which leaves define2 null.
			define2Node = (Element) define2NodeList.item(0);
		}
		// Missing attributes are returned by DOM getAttribute as "", so these string fields are
		// never null after parsing.
		this.id = node.getAttribute(ATTRIBUTE_ID);
		this.name = node.getAttribute(ATTRIBUTE_NAME);
		this.alias = node.getAttribute(ATTRIBUTE_ALIAS);
		this.desc = node.getAttribute(ATTRIBUTE_DESC);
		this.hierarchy = node.getAttribute(ATTRIBUTE_HIERARCHY);
		this.level = node.getAttribute(ATTRIBUTE_LEVEL);
		this.propertyName = node.getAttribute(ATTRIBUTE_PROPERTYNAME);
		this.measureHierarchy = node.getAttribute(ATTRIBUTE_MEASUREHIERARCHY);
		this.measureName = node.getAttribute(ATTRIBUTE_MEASURENAME);
		this.measureMemberCaption = node
				.getAttribute(ATTRIBUTE_MEASUREMEMBERCAPTION);
		// Both enum attributes must hold exact constant names. A missing one gives "", which makes
		// valueOf throw IllegalArgumentException.
		this.filterType = FilterType.valueOf(node
				.getAttribute(ATTRIBUTE_FILTERTYPE));
		this.operatorType = OperatorType.valueOf(node
				.getAttribute(ATTRIBUTE_OPERATORTYPE));
		this.define1 = define1Node.getTextContent();
		if (define2Node != null) {
			this.define2 = define2Node.getTextContent();
		}

		// Boolean.parseBoolean is true only for "true" in any letter case. So "TRUE" gives true,
		// "yes" or "0" gives false, and an absent or empty attribute takes the else branch, giving
		// true.
		String isEnableText = node.getAttribute(ATTRIBUTE_ISENABLE);
		if (!StringUtil.isNullOrEmpty(isEnableText)) {
			enable = Boolean.parseBoolean(isEnableText);
		} else {
			enable = true;
		}

	}

	public String getComponentDefine() {
		return componentDefine;
	}

	public void setComponentDefine(String componentDefine) {
		this.componentDefine = componentDefine;
	}

	public String getDefine2() {
		return define2;
	}

	public void setDefine2(String define2) {
		this.define2 = define2;
	}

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

	public FilterType getFilterType() {
		return filterType;
	}

	public void setFilterType(FilterType filterType) {
		this.filterType = filterType;
	}

	public OperatorType getOperatorType() {
		return operatorType;
	}

	public void setOperatorType(OperatorType operatorType) {
		this.operatorType = operatorType;
	}

	public String getDefine1() {
		return define1;
	}

	public void setDefine1(String define1) {
		this.define1 = define1;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}

	public String getHierarchy() {
		return hierarchy;
	}

	public void setHierarchy(String hierarchy) {
		this.hierarchy = hierarchy;
	}

	public String getMeasureHierarchy() {
		return measureHierarchy;
	}

	public void setMeasureHierarchy(String measureHierarchy) {
		this.measureHierarchy = measureHierarchy;
	}

	public String getMeasureName() {
		return measureName;
	}

	public void setMeasureName(String measureName) {
		this.measureName = measureName;
	}

	/**
	 * The element is created in the parent's document but not appended, so the caller attaches it.
	 * filterType and operatorType must be non-null because toString is called on each.
	 */
	public Node toXmlNode(Element parentElement) {
		Document doc = parentElement.getOwnerDocument();
		Element filterNode = doc.createElement(Filter.ELEMENT_FILTER);
		this.setAttr(filterNode, Filter.ATTRIBUTE_ID, this.getId());
		this.setAttr(filterNode, Filter.ATTRIBUTE_NAME, this.getName());
		this.setAttr(filterNode, Filter.ATTRIBUTE_ALIAS, this.getAlias());
		this.setAttr(filterNode, Filter.ATTRIBUTE_DESC, this.getDesc());
		this.setAttr(filterNode, Filter.ATTRIBUTE_HIERARCHY,
				this.getHierarchy());
		this.setAttr(filterNode, Filter.ATTRIBUTE_LEVEL, this.getLevel());
		this.setAttr(filterNode, Filter.ATTRIBUTE_PROPERTYNAME,
				this.getPropertyName());
		this.setAttr(filterNode, Filter.ATTRIBUTE_MEASUREHIERARCHY,
				this.getMeasureHierarchy());
		this.setAttr(filterNode, Filter.ATTRIBUTE_MEASURENAME,
				this.getMeasureName());
		this.setAttr(filterNode, Filter.ATTRIBUTE_MEASUREMEMBERCAPTION,
				this.getMeasureMemberCaption());

		// The enum names are written through toString, which returns the constant name for an enum
		// that does not override it, so valueOf in the constructor can read them back.
		this.setAttr(filterNode, Filter.ATTRIBUTE_FILTERTYPE, this
				.getFilterType().toString());
		this.setAttr(filterNode, Filter.ATTRIBUTE_OPERATORTYPE, this
				.getOperatorType().toString());

		this.setAttr(filterNode, Filter.ATTRIBUTE_ISENABLE,
				String.valueOf(this.isEnable()));
		// Define1 is always emitted, because the Element constructor requires it.
		Element define1Node = doc.createElement(Filter.ELEMENT_DEFINE1);

		filterNode.appendChild(define1Node);

		define1Node.appendChild(doc.createCDATASection(this.getDefine1()));
		// Define2 is emitted only when non-empty. For example, a define2 of "" writes no Define2
		// node and reads back as null.
		if (!StringUtil.isNullOrEmpty(this.getDefine2())) {
			Element define2Node = doc.createElement(Filter.ELEMENT_DEFINE2);
			filterNode.appendChild(define2Node);
			define2Node.appendChild(doc.createCDATASection(this.getDefine2()));
		}
		return filterNode;
	}

	/**
	 * Skips null and empty values, so absent attributes read back as "" through getAttribute.
	 */
	private void setAttr(Element node, String name, String value) {
		if (!StringUtil.isNullOrEmpty(value))
			node.setAttribute(name, value);
	}

	public String getMeasureMemberCaption() {
		return measureMemberCaption;
	}

	public void setMeasureMemberCaption(String measureMemberCaption) {
		this.measureMemberCaption = measureMemberCaption;
	}

}
