/*
 * Describes one report warning rule: its id and names, which cells it covers (applyTo, an XML
 * fragment of BUTTON elements) and its value conditions (valueSettings, JSON). It is read from and
 * written to a warning element with id, name and alias as attributes and the other parts as CDATA
 * child elements. toScript turns the rule into JavaScript: a non-empty advancedScript is used as
 * is. Otherwise a bundled default script is followed by a generated isApplyTo function and a
 * generated getStyleNo function.
 */
package bof.olap.meta;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import bof.util.JSONFields;
import bof.util.StringUtil;
import bof.util.UUIDGenerator;
import bof.util.XmlUtility;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

@JSONFields(fields={"id","name","alias","applyTo","valueSettings","advancedScript","disable"})
public class WarningBO {	
	private static Logger log = Logger.getLogger(WarningBO.class);
	private String id;
	private String name;
	private String alias;
	private String applyTo;
	private String valueSettings;
	private String advancedScript;
	private boolean disable;
	public static final String ATTRIBUTE_ID="id";
	public static final String ATTRIBUTE_NAME= "name";
	public static final String ATTRIBUTE_ALIAS="alias";
	public static final String ELEMENT_WARNING="warning";
	public static final String ELEMENT_APPLYTO="applyTo";
	public static final String ELEMENT_VALUESETTINGS="valueSettings";
	public static final String ELEMENT_ADVANCEDSCRIPT="advancedScript";
	
	// A new rule gets a generated id, whereas the element constructor takes the id from the
	// element.
	public WarningBO() {
		this.id = UUIDGenerator.generate();
	}
	
	// getElementsByTagName searches all descendants and only the first match is used; a missing
	// child leaves its field null, while a missing attribute gives "".
	public WarningBO(Element warningNode) {
		Element applyToNode = (Element)warningNode.getElementsByTagName(ELEMENT_APPLYTO).item(0);
		Element valueSettingsNode = (Element)warningNode.getElementsByTagName(ELEMENT_VALUESETTINGS).item(0);
		Element advancedScriptNode = (Element)warningNode.getElementsByTagName(ELEMENT_ADVANCEDSCRIPT).item(0);

		this.id = warningNode.getAttribute(ATTRIBUTE_ID);
		this.name = warningNode.getAttribute(ATTRIBUTE_NAME);
		this.alias = warningNode.getAttribute(ATTRIBUTE_ALIAS);
		if(applyToNode != null)
			this.applyTo = applyToNode.getTextContent();
		if(valueSettingsNode != null)
			this.valueSettings = valueSettingsNode.getTextContent();
		if(advancedScriptNode != null)
			this.advancedScript = advancedScriptNode.getTextContent();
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

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	// A non-empty advancedScript replaces the generated script entirely, so applyTo and
	// valueSettings are then ignored.
	public String toScript() {
		StringBuffer sb = new StringBuffer();
		if(!StringUtil.isNullOrEmpty(this.getAdvancedScript()))
			sb.append(this.getAdvancedScript());
		else
			simpleSettingToScript(sb);
		return sb.toString();
	}

	// If reading the bundled script throws an IOException, defaultJS stays empty and only the
	// generated functions are emitted.
	private void simpleSettingToScript(StringBuffer sb) {
		InputStream is = WarningBO.class.getResourceAsStream("/bof/olap/script/defaultwarningscript.js");
		String defaultJS = "";
		try {
			defaultJS = IOUtils.toString(is);
		} catch (IOException e) {
		} finally {
			IOUtils.closeQuietly(is);
		}
		sb.append(defaultJS);

		appendIsApplyToScript(sb);
		appendGetStyleNoScript(sb);
	}

	// The generated isApplyTo returns true for every cell when applyTo is empty or fails to parse.
	// Otherwise it pushes each BUTTON's data attribute, in document order, into memPath and asks
	// the report result whether the cell's position contains that path; BUTTONs with data "A" and
	// "B" yield push("A") then push("B").
	private void appendIsApplyToScript(StringBuffer sb) {
		sb.append("\n");
		sb.append("//告警对该单元格是否生效，返回true,false\n");
		sb.append("function isApplyTo(currentColumnIndex, currentRowIndex, currentCell) {\n");
		if(StringUtil.isNullOrEmpty(this.getApplyTo()))
			sb.append("    return true;\n");
		else {
			try {
				// applyTo may hold several top-level elements, so it is wrapped in one root
				// element to form a parseable document.
				Document doc = XmlUtility.parse("<root>" + this.getApplyTo() + "</root>");
				NodeList nodeList = doc.getDocumentElement().getElementsByTagName("BUTTON");
				sb.append("    var reportResult = event.arguments[0];");
				sb.append("    var memPath = new Array();\n");
				for(int i=0; i < nodeList.getLength(); ++i) {
					Element element = (Element)nodeList.item(i);
					String uniqueName = element.getAttribute("data");
					// escape for use inside a JS string literal
					uniqueName = uniqueName.replace("\\", "\\\\").replace("\"", "\\\"").replace("\r", "\\r").replace("\n", "\\n");
					sb.append("    memPath.push(\""+uniqueName+"\");\n");
				}
				sb.append("    return reportResult.isSpecifiedCellPostionContainMemberPath(currentColumnIndex, currentRowIndex, memPath);\n");
			} catch (Exception e) {
				log.error("xml error:" + this.getApplyTo());
				sb.append("    return true;\n");
			}
		}
		sb.append("}\n");
	}
	
	// valueSettings is either a JSON array of conditions or a single object, which is wrapped in
	// an array so both take one path. getStyleNo returns 0 for a null cell value, otherwise the
	// styleNo of the first matching condition in array order, or 0 when none match.
	private void appendGetStyleNoScript(StringBuffer sb) {
		String valueSettings = this.getValueSettings();
		JSONArray array = null;
		if(valueSettings.startsWith("[")){
			array = new JSONArray(this.getValueSettings());
		}else{
			array = new JSONArray();
			JSONObject object = new JSONObject(this.getValueSettings());
			array.put(object);
		}
		sb.append("//告警单元格使用哪套样式，返回告警样式的编号\n");
		sb.append("function getStyleNo(currentColumnIndex, currentRowIndex, currentCell) {\n");
		sb.append("    if(currentCell.getValue() == null) {\n");
		sb.append("        return 0;\n");
		sb.append("    }\n");
		for(int i=0; i < array.length(); ++i) {
			JSONObject object = (JSONObject)array.get(i);
			sb.append("    if(");
			appendCondition(sb, object);
			sb.append(") {\n");
			// A missing or unreadable styleNo becomes 0, the same number returned when nothing
			// matches.
			int styleNo = 0;
			try{
				styleNo = object.getInt("styleNo");
			}catch(Exception e){
				
			}
			sb.append("        return ").append(styleNo).append(";\n");
			sb.append("    }\n");
		}
		sb.append("    return 0;\n");
		sb.append("}\n");
	}

	// Missing or unreadable bounds become 0. BETWEEN excludes both ends and appends doubles with a
	// decimal, so left 10 and right 20 emit currentCell.getValue() > 10.0 &&
	// currentCell.getValue() < 20.0. EQUALS, GREATER and LESS use only left.
	private void appendCondition(StringBuffer sb, JSONObject object) {
		String compareType = object.getString("compareType");
		double left = 0;
		
		try{
			left = object.getDouble("left");
		}catch(Exception e){
			
		}
		double right = 0;
		try{
			right = object.getDouble("right");
		}catch(Exception e){
			
		}
		if(StringUtil.equals(compareType, "BETWEEN")) {
			sb.append("currentCell.getValue() > ").append(left).append(" && ").append("currentCell.getValue() < ").append(right);
		} else if(StringUtil.equals(compareType, "EQUALS")) {
			sb.append("currentCell.getValue() == ").append(left);
		} else if(StringUtil.equals(compareType, "GREATER")) {
			sb.append("currentCell.getValue() > ").append(left);
		} else if(StringUtil.equals(compareType, "LESS")) {
			sb.append("currentCell.getValue() < ").append(left);
		}
	}
	
	// The element is returned unattached to parentElement. CDATA keeps script and XML text
	// unescaped, and empty parts are omitted, so reading them back leaves those fields null.
	public Element toXmlNode(Element parentElement) {
		Document doc= parentElement.getOwnerDocument();
		Element warningNode = doc.createElement(ELEMENT_WARNING);
		warningNode.setAttribute(ATTRIBUTE_ID, this.getId());
		warningNode.setAttribute(ATTRIBUTE_NAME, this.getName());
		warningNode.setAttribute(ATTRIBUTE_ALIAS, this.getAlias());
		if(!StringUtil.isNullOrEmpty(this.getAdvancedScript())) {
			Element advancedScriptNode = doc.createElement(ELEMENT_ADVANCEDSCRIPT);
			warningNode.appendChild(advancedScriptNode);
			advancedScriptNode.appendChild(doc.createCDATASection(this.getAdvancedScript()));
		}
		if(!StringUtil.isNullOrEmpty(this.getApplyTo())) {
			Element applyToNode = doc.createElement(ELEMENT_APPLYTO);
			warningNode.appendChild(applyToNode);
			applyToNode.appendChild(doc.createCDATASection(this.getApplyTo()));
		}
		if(!StringUtil.isNullOrEmpty(this.getValueSettings())) {
			Element valueSettingsNode = doc.createElement(ELEMENT_VALUESETTINGS);
			warningNode.appendChild(valueSettingsNode);
			valueSettingsNode.appendChild(doc.createCDATASection(this.getValueSettings()));
		}
		return warningNode;
	}
	
	public String getApplyTo() {
		return applyTo;
	}
	
	public void setApplyTo(String applyTo) {
		this.applyTo = applyTo;
	}

	public String getValueSettings() {
		return valueSettings;
	}

	public void setValueSettings(String valueSettings) {
		this.valueSettings = valueSettings;
	}

	public String getAdvancedScript() {
		return advancedScript;
	}

	public void setAdvancedScript(String advancedScript) {
		this.advancedScript = advancedScript;
	}

	public boolean isDisable() {
		return disable;
	}

	public void setDisable(boolean disable) {
		this.disable = disable;
	}
}
