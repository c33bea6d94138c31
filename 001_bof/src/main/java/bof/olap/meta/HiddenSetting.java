/*
 * Records which members are hidden on an axis: a string axis and an ordered list of member unique
 * names, read from and written to a HiddenSetting element with Member children.
 */
package bof.olap.meta;

import bof.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class HiddenSetting {

    public static final String ELEMENT_HIDDEN_SETTING = "HiddenSetting";
    public static final String ELEMENT_MEMBER = "Member";
    public static final String ATTR_AXIS = "Axis";
    public static final String ATTR_UNIQUENAME = "UniqueName";

    /**
     * Starts as an empty list so the Element constructor can append to it; getMemberPath returns
     * this live list, so edits by callers change what toXmlNode writes.
     */
    private List<String> memberPath = new ArrayList<String>();
    private String axis;

    public HiddenSetting() {

    }

    public HiddenSetting(Element e) {
        this.axis = e.getAttribute(ATTR_AXIS);
        // Matches Member elements at any depth under e, in document order; an absent UniqueName is
        // added as "".
        NodeList memberNodeList = e.getElementsByTagName(ELEMENT_MEMBER);
        for (int i = 0; i < memberNodeList.getLength(); i++) {
            Element memberNode = (Element) memberNodeList.item(i);
            this.getMemberPath().add(memberNode.getAttribute(ATTR_UNIQUENAME));
        }

    }

    /**
     * The returned element is not attached to parentElement; an axis that StringUtil.isNullOrEmpty
     * accepts writes no Axis attribute.
     */
    public Node toXmlNode(Element parentElement) {
        Document doc = parentElement.getOwnerDocument();
        Element settingNode = doc.createElement(ELEMENT_HIDDEN_SETTING);
        setAttr(settingNode, ATTR_AXIS, getAxis());

        for (String memberName : getMemberPath()) {
            Element memberNode = doc.createElement(ELEMENT_MEMBER);
            setAttr(memberNode, ATTR_UNIQUENAME, memberName);
            settingNode.appendChild(memberNode);
        }

        return settingNode;
    }

    private void setAttr(Element node, String name, String value) {
        if (!StringUtil.isNullOrEmpty(value)) {
            node.setAttribute(name, value);
        }
    }

    public List<String> getMemberPath() {
        return memberPath;
    }

    public void setMemberPath(List<String> memberPath) {
        this.memberPath = memberPath;
    }

    public String getAxis() {
        return axis;
    }

    public void setAxis(String axis) {
        this.axis = axis;
    }

}
