/*
 * Holds one filter on an OLAP grid: an integer axis, a path of member unique names, a group type
 * and two operator/value pairs kept as plain strings. The Element constructor reads a GridFilter
 * XML element and toXmlNode rebuilds the same attributes and MemberPath/Member child layout.
 * Equality and hashing cover every field except axis, so filters on different axes collide in a
 * set or map.
 */
package bof.olap.meta;

import bof.util.StringUtil;

import java.util.Arrays;
import java.util.Objects;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GridFilter {
    public static final String ELEMENT_GRID_FILTER = "GridFilter";
    public static final String ATTR_AXIS = "Axis";
    public static final String ELEMENT_MEMBERPATH = "MemberPath";
    public static final String ELEMENT_MEMBER = "Member";
    public static final String ATTR_OPERATOR1 = "Operator1";
    public static final String ATTR_VALUE1 = "Value1";
    public static final String ATTR_OPERATOR2 = "Operator2";
    public static final String ATTR_VALUE2 = "Value2";
    public static final String ATTR_GROUPTYPE = "GroupType";

    private int axis;
    /**
     * Null after the default constructor; toXmlNode iterates it, so it must be set before writing.
     */
    private String[] memberPath;
    public static final String ATTR_UNIQUENAME = "UniqueName";

    private String operator1;
    private String value1;
    private String groupType;
    private String operator2;
    private String value2;

    public GridFilter() {

    }

    public GridFilter(Element e) {
        // e must contain a MemberPath descendant, or item(0) yields null and the next call fails.
        // getElementsByTagName searches all depths, so the first MemberPath in document order is
        // used and every Member beneath it, nested or not, joins the path.
        Element memberPathNode = (Element) e
                .getElementsByTagName(ELEMENT_MEMBERPATH).item(0);
        NodeList memberNodeList = memberPathNode
                .getElementsByTagName(ELEMENT_MEMBER);
        memberPath = new String[memberNodeList.getLength()];
        for (int i = 0; i < memberNodeList.getLength(); i++) {
            Element memberNode = (Element) memberNodeList.item(i);
            // An absent UniqueName reads as the empty string, not null, per DOM getAttribute.
            memberPath[i] = memberNode.getAttribute(ATTR_UNIQUENAME);
        }
        // Integer.parseInt throws NumberFormatException when Axis is missing (read as "") or not a
        // decimal integer, such as "1.0".
        this.axis = Integer.parseInt(e.getAttribute(ATTR_AXIS));
        // Missing attributes become empty strings, so a filter written with null fields reads back
        // holding "" in them.
        this.groupType = e.getAttribute(ATTR_GROUPTYPE);
        this.operator1 = e.getAttribute(ATTR_OPERATOR1);
        this.value1 = e.getAttribute(ATTR_VALUE1);
        this.operator2 = e.getAttribute(ATTR_OPERATOR2);
        this.value2 = e.getAttribute(ATTR_VALUE2);
    }

    public int getAxis() {
        return axis;
    }

    public void setAxis(int axis) {
        this.axis = axis;
    }

    public String[] getMemberPath() {
        return memberPath;
    }

    public void setMemberPath(String[] memberPath) {
        this.memberPath = memberPath;
    }

    public String getOperator1() {
        return operator1;
    }

    public void setOperator1(String operator1) {
        this.operator1 = operator1;
    }

    public String getValue1() {
        return value1;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getOperator2() {
        return operator2;
    }

    public void setOperator2(String operator2) {
        this.operator2 = operator2;
    }

    public String getValue2() {
        return value2;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    /**
     * Uses parentElement only for its owner document; the returned element is not appended to it,
     * so the caller must attach it. Members are written in array order, which equals depends on.
     */
    public Node toXmlNode(Element parentElement) {
        Document doc = parentElement.getOwnerDocument();
        Element gridFilterNode = doc.createElement(ELEMENT_GRID_FILTER);

        // String.valueOf always yields text such as "0" or "-1", so the axis reaches setAttr even
        // when it was never set.
        setAttr(gridFilterNode, ATTR_AXIS, String.valueOf(getAxis()));
        setAttr(gridFilterNode, ATTR_GROUPTYPE, getGroupType());
        setAttr(gridFilterNode, ATTR_OPERATOR1, getOperator1());
        setAttr(gridFilterNode, ATTR_VALUE1, getValue1());
        setAttr(gridFilterNode, ATTR_OPERATOR2, getOperator2());
        setAttr(gridFilterNode, ATTR_VALUE2, getValue2());

        Element memberPathNode = doc.createElement(ELEMENT_MEMBERPATH);
        gridFilterNode.appendChild(memberPathNode);

        for (String member : getMemberPath()) {
            Element memberNode = doc.createElement(ELEMENT_MEMBER);
            setAttr(memberNode, ATTR_UNIQUENAME, member);
            memberPathNode.appendChild(memberNode);
        }

        return gridFilterNode;
    }

    /**
     * Writes the attribute only when StringUtil.isNullOrEmpty rejects the value, so unset fields
     * produce no attribute.
     */
    private void setAttr(Element node, String name, String value) {
        if (!StringUtil.isNullOrEmpty(value)) {
            node.setAttribute(name, value);
        }
    }

    /**
     * Axis is not part of equality, so filters that differ only by axis compare equal. hashCode
     * reads the same fields.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof GridFilter) {
            GridFilter other = (GridFilter) obj;
            // Arrays.equals compares paths element by element in order, so [A, B] and [B, A]
            // differ, while two null paths match; a null argument fails instanceof and falls
            // through to false.
            return StringUtil.equals(this.getGroupType(), other.getGroupType())
                    && StringUtil.equals(this.getOperator1(),
                            other.getOperator1())
                    && StringUtil.equals(this.getOperator2(),
                            other.getOperator2())
                    && StringUtil
                            .equals(this.getValue1(), other.getValue1())
                    && StringUtil
                            .equals(this.getValue2(), other.getValue2())
                    && Arrays.equals(this.getMemberPath(), other.getMemberPath());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Objects.hash and Arrays.hashCode both accept nulls (a null array hashes to 0), so a
        // filter from the default constructor can still be hashed.
        return 31 * Objects.hash(getGroupType(), getOperator1(), getOperator2(), getValue1(), getValue2())
                + Arrays.hashCode(getMemberPath());
    }

}
