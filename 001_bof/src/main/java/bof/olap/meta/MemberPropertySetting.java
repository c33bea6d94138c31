/*
 * Holds a hierarchy id, level name and property name as three strings and round-trips them through
 * a MemberPropertySetting XML element, one attribute each.
 */
package bof.olap.meta;

import bof.util.StringUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class MemberPropertySetting {

    public static final String ELEMENT_MEMBER_PROPERTY_SETTTING = "MemberPropertySetting";
    public static final String ATTR_HIERID = "HierId";
    public static final String ATTR_LEVELNAME = "LevelName";
    public static final String ATTR_PROPNAME = "PropName";

    private String hierId;
    private String levelName;
    private String propName;

    public MemberPropertySetting() {

    }

    /**
     * Absent attributes read as empty strings, so no field is null after this constructor, while
     * the default constructor leaves all three null.
     */
    public MemberPropertySetting(Element e) {
        this.hierId = e.getAttribute(ATTR_HIERID);
        this.levelName = e.getAttribute(ATTR_LEVELNAME);
        this.propName = e.getAttribute(ATTR_PROPNAME);
    }

    /**
     * The element is created in the document of parentElement but not appended to it; values that
     * StringUtil.isNullOrEmpty accepts are omitted and read back as "".
     */
    public Node toXmlNode(Element parentElement) {
        Document doc = parentElement.getOwnerDocument();
        Element settingNode = doc.createElement(ELEMENT_MEMBER_PROPERTY_SETTTING);
        setAttr(settingNode, ATTR_HIERID, getHierId());
        setAttr(settingNode, ATTR_LEVELNAME, getLevelName());
        setAttr(settingNode, ATTR_PROPNAME, getPropName());
        return settingNode;
    }

    private void setAttr(Element node, String name, String value) {
        if (!StringUtil.isNullOrEmpty(value)) {
            node.setAttribute(name, value);
        }
    }

    public String getHierId() {
        return hierId;
    }

    public void setHierId(String hierId) {
        this.hierId = hierId;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getPropName() {
        return propName;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }

}
