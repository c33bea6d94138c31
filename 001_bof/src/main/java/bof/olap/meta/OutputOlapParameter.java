/*
 * Holds an OLAP parameter's definition together with the value chosen for it. It turns that pair
 * into a "parameter" XML element with toXmlNode, and reads it back with initFrom and
 * renderParameter. The current value is kept as a string, either one member or JSON array text of
 * members, and getParamValue converts it to a MemberValue or MemberSetValue. The two copyFrom
 * overloads refresh the definition from another parameter and can seed the current value from a
 * JSON default of [value, display] pairs. The publicParam flag decides whether definition
 * attributes go into and come out of XML, and useDefaultValue does the same for the current value.
 */
package bof.olap.meta;

import net.sf.json.JSONArray;
import bof.param.IParameter;
import bof.param.ParamType;
import bof.util.StringUtil;

import com.galtanor.expression.MemberSetValue;
import com.galtanor.expression.MemberValue;
import com.galtanor.expression.ParamValue;
import com.galtanor.util.ComponentType;
import com.galtanor.util.ParamExprType;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 报表生成时使用的Olap参数，与报表内容一同返回到客户端
 */
public class OutputOlapParameter extends OlapParameter implements IParameter {
	// 报表参数用的属性名称
	public static final String ELEMENT_PARAMETER = "parameter";
	/**
	 * These attribute names are shared by toXmlNode, initFrom and renderParameter, so renaming one
	 * changes the XML format in both directions.
	 */
	public static final String ATTRIBUTE_ID = "id";
	public static final String ATTRIBUTE_NAME = "name";
	public static final String ATTRIBUTE_ALIAS = "alias";
	public static final String ATTRIBUTE_CURRENT_VALUE = "currentValue";
	public static final String ATTRIBUTE_CURRENT_DISPLAY_VALUE = "currentDisplayValue";
	public static final String ATTRIBUTE_USE_DEFAULT_VALUE = "useDefaultValue";
	public static final String ATTRIBUTE_NOTITLE = "notitle";
	public static final String ATTRIBUTE_TYPE = "type";
	public static final String ATTRIBUTE_MANUAL = "manual";
	public static final String ATTRIBUTE_ISPUBLIC = "isPublic";
	public static final String ATTRIBUTE_DISPLAY = "display";
	public static final String ATTRIBUTE_CHECKEDINSTANDBY = "checkedInStandby";
	public static final String ATTRIBUTE_MULTSELECT = "multSelect";
	public static final String ATTRIBUTE_DISPLAY_WIDTH = "displayWidth";
	public static final String ATTRIBUTE_DROP_HEIGHT = "dropHeight";
	public static final String ATTRIBUTE_DROP_WIDTH = "dropWidth";
	public static final String ATTRIBUTE_DESC = "desc";
	// 报表参数后台设置属性名称
	private static final String ATTRIBUTE_DISPLAY_TYPE = "displayType";
	/**
	 * These back-end attributes are written only for non-public parameters and read back only by
	 * renderParameter.
	 */
	private static final String ATTRIBUTE_DEFAULT_TYPE = "defaultType";
	private static final String ATTRIBUTE_DEFAULT_VALUE = "defaultValue";
	private static final String ATTRIBUTE_STANDBY_TYPE = "standbyType";
	private static final String ATTRIBUTE_STANDBY_VALUE = "standbyValue";
	private static final String ATTRIBUTE_COMPONENT_DEFINE = "componentDefine";
	private static final String ATTRIBUTE_COMPONENT_TYPE = "componentType";

	/**
	 * Holds either a plain member string or JSON array text such as ["a","b"]; getParamValue
	 * normalises both forms according to the type.
	 */
	private String currentValue;
	private String currentDisplayValue;
	/**
	 * While true, toXmlNode omits the current value and display, and initFrom skips reading them.
	 */
	private boolean useDefaultValue = true;
	/**
	 * While true, toXmlNode writes only id, name, alias, desc and isPublic, and renderParameter
	 * reads none of the definition attributes.
	 */
	protected boolean publicParam = true;
	private boolean manual;
	private boolean multSelect;
	/**
	 * Copied by clone and copy and compared in equals, but neither written to nor read from XML.
	 */
	private String checkedInStandby;
	/**
	 * Untyped object handed to every clone and exposed through _getOlapQueryBO.
	 */
	private Object olapQueryBO;

	public boolean isUseDefaultValue() {
		return useDefaultValue;
	}

	public void setUseDefaultValue(boolean useDefaultValue) {
		this.useDefaultValue = useDefaultValue;
	}

	public String getCurrentValue() {
		return currentValue;
	}

	public String getValue() {
		return currentValue;
	}

	public void setCurrentValue(String currentValue) {
		this.currentValue = currentValue;
	}

	public OutputOlapParameter(Object olapQueryBO) {
		this.olapQueryBO = olapQueryBO;
	}

	/**
	 * Copies only definition fields, so the current value stays null and both flags stay true.
	 * param and its cube must be non-null because getCube() is dereferenced.
	 */
	public OutputOlapParameter(Object olapQueryBO, OlapParameter param) {
		this.olapQueryBO = olapQueryBO;
		setId(param.getId());
		setName(param.getName());
		setAlias(param.getAlias());
		setDesc(param.getDesc());
		setType(param.getType());
		setDisplayType(param.getDisplayType());
		setCube(param.getCube());
		param.getCube().getAlias();
		setDisplayWidth(param.getDisplayWidth());
		setDropWidth(param.getDropWidth());
		setDropHeight(param.getDropHeight());
		setDisplay(param.isDisplay());
		setNoTitle(param.isNoTitle());
		setComponentDefine(param.getComponentDefine());
		setComponentType(param.getComponentType());
		setDefaultType(param.getDefaultType());
		setDefaultValue(param.getDefaultValue());
		setStandbyType(param.getStandbyType());
		setStandbyValue(param.getStandbyValue());

	}

	public Element toXmlNode(Document doc) {
		Element parameterNode = doc.createElement(ELEMENT_PARAMETER);
		parameterNode.setAttribute(ATTRIBUTE_ID, this.getId());
		parameterNode.setAttribute(ATTRIBUTE_NAME, this.getName());
		parameterNode.setAttribute(ATTRIBUTE_ALIAS, this.getAlias());
		parameterNode.setAttribute(ATTRIBUTE_DESC, this.getDesc());
		parameterNode.setAttribute(ATTRIBUTE_ISPUBLIC, Boolean.toString(this.isPublicParam()));

		if (!this.isPublicParam()) {
			parameterNode.setAttribute(ATTRIBUTE_TYPE, this.getType());
			parameterNode.setAttribute(ATTRIBUTE_DISPLAY_TYPE, this.getDisplayType());
			parameterNode.setAttribute(ATTRIBUTE_DISPLAY_WIDTH, String.valueOf(this.getDisplayWidth()));
			parameterNode.setAttribute(ATTRIBUTE_DROP_WIDTH, String.valueOf(this.getDropWidth()));
			parameterNode.setAttribute(ATTRIBUTE_DROP_HEIGHT, String.valueOf(this.getDropHeight()));
			parameterNode.setAttribute(ATTRIBUTE_DISPLAY, String.valueOf(this.isDisplay()));
			parameterNode.setAttribute(ATTRIBUTE_NOTITLE, String.valueOf(this.isNoTitle()));

			// For non-public parameters the default type, standby type and component type must be
			// non-null, since name() and toString() are called on them.
			parameterNode.setAttribute(ATTRIBUTE_DEFAULT_TYPE, this.getDefaultType().name());
			parameterNode.setAttribute(ATTRIBUTE_DEFAULT_VALUE, this.getDefaultValue());
			parameterNode.setAttribute(ATTRIBUTE_STANDBY_TYPE, this.getStandbyType().name());
			parameterNode.setAttribute(ATTRIBUTE_STANDBY_VALUE, this.getStandbyValue());
			parameterNode.setAttribute(ATTRIBUTE_COMPONENT_DEFINE, this.getComponentDefine());
			parameterNode.setAttribute(ATTRIBUTE_COMPONENT_TYPE, this.getComponentType().toString());
		}

		// useDefaultValue is always written, so initFrom can tell whether currentValue and
		// currentDisplayValue follow.
		parameterNode.setAttribute(ATTRIBUTE_USE_DEFAULT_VALUE, Boolean.toString(this.isUseDefaultValue()));
		if (!this.isUseDefaultValue()) {
			parameterNode.setAttribute(ATTRIBUTE_CURRENT_VALUE, this.getCurrentValue());
			parameterNode.setAttribute(ATTRIBUTE_CURRENT_DISPLAY_VALUE, this.getCurrentDisplayValue());
		}
		return parameterNode;
	}

	@Override
	public ParamType getParamType() {
		return ParamType.OLAP;
	}

	/**
	 * getType() must be non-null. Only the exact type "MemberSet" yields a set; any other type
	 * yields a single member.
	 */
	@Override
	public ParamValue getParamValue() {
		String value = this.currentValue;
		if (this.getType().equals("MemberSet")) {
			// With no value chosen, a set parameter gives an empty member list instead of failing
			// in JSON parsing.
			if (value == null) {
				return new MemberSetValue(new ArrayList<String>());
			}
			// A bare value is wrapped into a one-element array, e.g. a becomes ["a"] and parses to
			// the list [a]. Text that has only one of the two markers is parsed unchanged.
			if (!value.startsWith("[\"") && !value.endsWith("\"]")) {
				value = "[\"" + value + "\"]";
			}
			JSONArray jarray = JSONArray.fromString(value);
			List<String> values = JSONArray.toList(jarray);
			return new MemberSetValue(values);
		} else {
			// A null value becomes a member with an empty name rather than null.
			if (value == null) {
				return new MemberValue(new String());
			}
			// A set-style value stored for a single-member parameter is reduced to its first
			// element, e.g. ["x","y"] gives x. An empty parsed list leaves the raw text as the
			// value.
			if (value.startsWith("[\"") && value.endsWith("\"]")) {
				JSONArray jarray = JSONArray.fromString(value);
				List<String> values = JSONArray.toList(jarray);
				if (values.size() > 0) {
					value = values.get(0);
				}
			}
			return new MemberValue(value);
		}
	}

	@Override
	public void setValue(String value, String displayValue) {
		this.currentValue = value;
		this.currentDisplayValue = displayValue;
	}

	public String getCurrentDisplayValue() {
		return currentDisplayValue;
	}

	public String getDisplayValue() {
		return currentDisplayValue;
	}

	public void setCurrentDisplayValue(String currentDisplayValue) {
		this.currentDisplayValue = currentDisplayValue;
	}

	public boolean isMultSelect() {
		return multSelect;
	}

	public void setMultSelect(boolean multSelect) {
		this.multSelect = multSelect;
	}

	public boolean isManual() {
		return manual;
	}

	public void setManual(boolean manual) {
		this.manual = manual;
	}

	public String getCheckedInStandby() {
		return checkedInStandby;
	}

	public void setCheckedInStandby(String checkedInStandby) {
		this.checkedInStandby = checkedInStandby;
	}

	public boolean isPublicParam() {
		return publicParam;
	}

	public void setPublicParam(boolean publicParam) {
		this.publicParam = publicParam;
	}

	/**
	 * The type comparison uses this object's old type, which is why setType runs last. When the
	 * types differ, param's default, a JSON array of [value, display] pairs, is turned into this
	 * object's current value, and this object's own default value is left as it was. When the
	 * types match, only the default is copied and the current value is kept.
	 */
	public void copyFrom(OutputOlapParameter param) {
		this.setAlias(param.getAlias());
		this.setComponentDefine(param.getComponentDefine());
		this.setComponentType(param.getComponentType());

		if (!this.getType().equals(param.getType())) {
			if (param.getType().equals("MemberSet")) {
				if (!StringUtil.isNullOrEmpty(param.getDefaultValue())) {
					JSONArray values = new JSONArray();
					StringBuilder buff = new StringBuilder();

					// Each item must be a two-element array. For example, [["a","A"],["b","B"]]
					// gives the value ["a","b"] and the display A,B.
					JSONArray array = JSONArray.fromString(param.getDefaultValue());
					for (int i = 0; i < array.length(); i++) {
						JSONArray item = array.getJSONArray(i);
						values.put(item.getString(0));
						buff.append(item.getString(1)).append(',');
					}

					// Drops the trailing comma added after the last display name; an empty array
					// leaves the builder empty.
					if (buff.length() > 0) {
						buff.setLength(buff.length() - 1);
					}

					this.setValue(values.toString(), buff.toString());
				}
			} else if (param.getType().equals("Member")) {
				if (!StringUtil.isNullOrEmpty(param.getDefaultValue())) {
					JSONArray array = JSONArray.fromString(param.getDefaultValue());
					if (array.length() > 0) {
						JSONArray first = array.getJSONArray(0);
						// Only the first pair is used. param's own default is also rewritten to
						// that bare value, so the argument is changed by this call.
						this.setValue(first.getString(0), first.getString(1));
						param.setDefaultValue(first.getString(0));
					}
				}
			}
		} else {
			this.setDefaultValue(param.getDefaultValue());
		}

		this.setDefaultType(param.getDefaultType());
		this.setDesc(param.getDesc());
		this.setDisplay(param.isDisplay());
		this.setDisplayType(param.getDisplayType());
		this.setDisplayWidth(param.getDisplayWidth());
		this.setDropWidth(param.getDropWidth());
		this.setDropHeight(param.getDropHeight());
		this.setNoTitle(param.isNoTitle());
		this.setStandbyType(param.getStandbyType());
		this.setStandbyValue(param.getStandbyValue());
		this.setType(param.getType());
	}

	/**
	 * Unlike the other overload, this one seeds the current value from the default only when the
	 * default type is CONSTLIST, whether or not the type changes. It never touches
	 * useDefaultValue.
	 */
	public void copyFrom(OlapParameter param) {
		this.setAlias(param.getAlias());
		this.setComponentDefine(param.getComponentDefine());
		this.setComponentType(param.getComponentType());

		if (param.getDefaultType().equals(ParamExprType.CONSTLIST)) {
			this.setDefaultValue(param.getDefaultValue());
			// The JSON handling matches copyFrom(OutputOlapParameter): Member takes the first
			// [value, display] pair, and MemberSet collects every value plus comma-joined display
			// names.
			if (param.getType().equals("Member")) {
				if (!StringUtil.isNullOrEmpty(param.getDefaultValue())) {
					JSONArray array = JSONArray.fromString(param.getDefaultValue());
					if (array.length() > 0) {
						JSONArray first = array.getJSONArray(0);
						this.setValue(first.getString(0), first.getString(1));
					}
				}
			} else if (param.getType().equals("MemberSet")) {
				if (!StringUtil.isNullOrEmpty(param.getDefaultValue())) {
					JSONArray values = new JSONArray();
					StringBuilder buff = new StringBuilder();

					JSONArray array = JSONArray.fromString(param.getDefaultValue());
					for (int i = 0; i < array.length(); i++) {
						JSONArray item = array.getJSONArray(i);
						values.put(item.getString(0));
						buff.append(item.getString(1)).append(',');
					}

					if (buff.length() > 0) {
						buff.setLength(buff.length() - 1);
					}

					this.setValue(values.toString(), buff.toString());
				}
			}
		} else {
			this.setDefaultValue(param.getDefaultValue());
		}

		this.setDefaultType(param.getDefaultType());
		this.setDesc(param.getDesc());
		this.setDisplay(param.isDisplay());
		this.setDisplayType(param.getDisplayType());
		this.setDisplayWidth(param.getDisplayWidth());
		this.setDropWidth(param.getDropWidth());
		this.setDropHeight(param.getDropHeight());
		this.setNoTitle(param.isNoTitle());
		this.setStandbyType(param.getStandbyType());
		this.setStandbyValue(param.getStandbyValue());
		this.setType(param.getType());
	}

	/**
	 * Builds a fresh instance through the one-argument constructor instead of super.clone, and
	 * sets the same field list that copy and equals cover. A field added later must be added to
	 * all three.
	 */
	@Override
	public OutputOlapParameter clone() {
		OutputOlapParameter p = new OutputOlapParameter(this.olapQueryBO);

		p.setAlias(this.getAlias());
		p.setCheckedInStandby(this.getCheckedInStandby());
		p.setComponentDefine(this.getComponentDefine());
		p.setComponentType(this.getComponentType());
		p.setCube(this.getCube());
		p.setCurrentDisplayValue(this.getCurrentDisplayValue());
		p.setCurrentValue(this.getCurrentValue());
		p.setDefaultType(this.getDefaultType());
		p.setDefaultValue(this.getDefaultValue());
		p.setDesc(this.getDesc());
		p.setDisplay(this.isDisplay());
		p.setDisplayType(this.getDisplayType());
		p.setDisplayWidth(this.getDisplayWidth());
		p.setDropWidth(this.getDropWidth());
		p.setDropHeight(this.getDropHeight());
		p.setId(this.getId());
		p.setManual(this.isManual());
		p.setMultSelect(this.isMultSelect());
		p.setName(this.getName());
		p.setNoTitle(this.isNoTitle());
		p.setPublicParam(this.isPublicParam());
		p.setStandbyType(this.getStandbyType());
		p.setStandbyValue(this.getStandbyValue());
		p.setType(this.getType());
		p.setUseDefaultValue(this.isUseDefaultValue());

		return p;
	}

	/**
	 * Overwrites every field of this object from source, including current value, flags and cube.
	 */
	public void copy(OutputOlapParameter source) {
		this.setAlias(source.getAlias());
		this.setCheckedInStandby(source.getCheckedInStandby());
		this.setComponentDefine(source.getComponentDefine());
		this.setComponentType(source.getComponentType());
		this.setCube(source.getCube());
		this.setCurrentDisplayValue(source.getCurrentDisplayValue());
		this.setCurrentValue(source.getCurrentValue());
		this.setDefaultType(source.getDefaultType());
		this.setDefaultValue(source.getDefaultValue());
		this.setDesc(source.getDesc());
		this.setDisplay(source.isDisplay());
		this.setDisplayType(source.getDisplayType());
		this.setDisplayWidth(source.getDisplayWidth());
		this.setDropWidth(source.getDropWidth());
		this.setDropHeight(source.getDropHeight());
		this.setId(source.getId());
		this.setManual(source.isManual());
		this.setMultSelect(source.isMultSelect());
		this.setName(source.getName());
		this.setNoTitle(source.isNoTitle());
		this.setPublicParam(source.isPublicParam());
		this.setStandbyType(source.getStandbyType());
		this.setStandbyValue(source.getStandbyValue());
		this.setType(source.getType());
		this.setUseDefaultValue(source.isUseDefaultValue());
	}

	public Object _getOlapQueryBO() {
		return this.olapQueryBO;
	}

	/**
	 * renderParameter must run first: it sets publicParam and, for non-public nodes, the type that
	 * the comparison below reads. A missing useDefaultValue attribute reads as an empty string, so
	 * Boolean.valueOf gives false and the current value attributes are then read.
	 */
	public void initFrom(Element parameterNode) {
		this.renderParameter(parameterNode);
		boolean useDefaultValue = Boolean.valueOf(parameterNode.getAttribute(ATTRIBUTE_USE_DEFAULT_VALUE));
		this.setUseDefaultValue(useDefaultValue);

		if (!useDefaultValue) {
			String currentValue = parameterNode.getAttribute(ATTRIBUTE_CURRENT_VALUE);
			String currentDisplayValue = parameterNode.getAttribute(ATTRIBUTE_CURRENT_DISPLAY_VALUE);
			String type = parameterNode.getAttribute(ATTRIBUTE_TYPE);

			// Parameters whose id has this prefix take the stored value and display verbatim,
			// without any type reconciliation.
			if (this.getId().startsWith("_BOF_Dice_CustomerMember_")) {
				this.setCurrentValue(currentValue);
				this.setCurrentDisplayValue(currentDisplayValue);
			} else {
				// This branch runs when the node names a type that differs from this parameter's
				// type. For non-public nodes renderParameter has already copied that type, so in
				// practice it applies to public ones.
				if (!StringUtil.isNullOrEmpty(type) && !this.getType().equals(type)) {
					// A stored set is narrowed to its first member, e.g. ["a","b"] with display
					// A,B becomes a and A. An empty array leaves the current value untouched.
					if (type.equals("MemberSet")) {
						JSONArray array = JSONArray.fromString(currentValue);
						if (array.length() > 0) {
							if (!StringUtil.isNullOrEmpty(currentDisplayValue)) {
								String[] dValues = currentDisplayValue.split(",");
								this.setCurrentDisplayValue(dValues[0]);
							} else {
								this.setCurrentDisplayValue(array.getString(0));
							}

							this.setCurrentValue(array.getString(0));
						}
					} else {
						// A stored single member is wrapped for a set, e.g. a becomes ["a"]; the
						// display text is kept as is.
						JSONArray values = new JSONArray();
						values.put(currentValue);
						this.setCurrentValue(values.toString());
						this.setCurrentDisplayValue(currentDisplayValue);
					}
				} else {
					// A blank display name falls back to the raw value, so the client always has
					// something to show.
					if (StringUtil.isNullOrEmpty(currentDisplayValue)) {
						currentDisplayValue = currentValue;
					}
					this.setCurrentValue(currentValue);
					this.setCurrentDisplayValue(currentDisplayValue);
				}
			}
		}
	}

	/**
	 * 渲染非公共参数
	 * 
	 * @param parameterNode
	 */
	private void renderParameter(Element parameterNode) {

		// DOM returns an empty string for a missing attribute, which parses as false, so a node
		// without isPublic is treated as non-public. Boolean flags, type and displayType are
		// always overwritten. Other attributes replace existing values only when non-empty.
		boolean ispublic = Boolean.parseBoolean(parameterNode.getAttribute(ATTRIBUTE_ISPUBLIC));
		this.setPublicParam(ispublic);

		if (!ispublic) {
			String alias = parameterNode.getAttribute(ATTRIBUTE_ALIAS);
			String desc = parameterNode.getAttribute(ATTRIBUTE_DESC);

			if (!StringUtil.isNullOrEmpty(alias)) {
				this.setAlias(alias);
			}

			if (!StringUtil.isNullOrEmpty(desc)) {
				this.setDesc(desc);
			}

			boolean display = Boolean.parseBoolean(parameterNode.getAttribute(ATTRIBUTE_DISPLAY));
			this.setDisplay(display);

			boolean noTitle = Boolean.parseBoolean(parameterNode.getAttribute(ATTRIBUTE_NOTITLE));
			this.setNoTitle(noTitle);

			String type = parameterNode.getAttribute(ATTRIBUTE_TYPE);
			this.setType(type);

			String displayType = parameterNode.getAttribute(ATTRIBUTE_DISPLAY_TYPE);
			this.setDisplayType(displayType);

			String displayWidthStr = parameterNode.getAttribute(ATTRIBUTE_DISPLAY_WIDTH);
			if (!StringUtil.isNullOrEmpty(displayWidthStr)) {
				// Non-numeric widths or heights make parseInt throw NumberFormatException, and
				// enum names not defined in ParamExprType or ComponentType make valueOf throw
				// IllegalArgumentException.
				int displayWidth = Integer.parseInt(displayWidthStr);
				this.setDisplayWidth(displayWidth);
			}

			String dropWidthStr = parameterNode.getAttribute(ATTRIBUTE_DROP_WIDTH);
			if (!StringUtil.isNullOrEmpty(dropWidthStr)) {
				int width = Integer.parseInt(dropWidthStr);
				this.setDropWidth(width);
			}

			String dropHeightStr = parameterNode.getAttribute(ATTRIBUTE_DROP_HEIGHT);
			if (!StringUtil.isNullOrEmpty(dropHeightStr)) {
				int height = Integer.parseInt(dropHeightStr);
				this.setDropHeight(height);
			}

			String defaultType = parameterNode.getAttribute(ATTRIBUTE_DEFAULT_TYPE);
			if (!StringUtil.isNullOrEmpty(defaultType)) {
				this.setDefaultType(ParamExprType.valueOf(defaultType));
			}

			String defaultValue = parameterNode.getAttribute(ATTRIBUTE_DEFAULT_VALUE);
			if (!StringUtil.isNullOrEmpty(defaultValue)) {
				this.setDefaultValue(defaultValue);
			}

			String standbyType = parameterNode.getAttribute(ATTRIBUTE_STANDBY_TYPE);
			if (!StringUtil.isNullOrEmpty(standbyType)) {
				this.setStandbyType(ParamExprType.valueOf(standbyType));
			}

			String standbyValue = parameterNode.getAttribute(ATTRIBUTE_STANDBY_VALUE);
			if (!StringUtil.isNullOrEmpty(standbyValue)) {
				this.setStandbyValue(standbyValue);
			}

			String componentDefine = parameterNode.getAttribute(ATTRIBUTE_COMPONENT_DEFINE);
			if (!StringUtil.isNullOrEmpty(componentDefine)) {
				this.setComponentDefine(componentDefine);
			}

			String componentType = parameterNode.getAttribute(ATTRIBUTE_COMPONENT_TYPE);
			if (!StringUtil.isNullOrEmpty(componentType)) {
				this.setComponentType(ComponentType.valueOf(componentType));
			}
		}

	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof OutputOlapParameter) {

			OutputOlapParameter other = (OutputOlapParameter) obj;
			// Cubes are compared by id, so both parameters need a non-null cube. Enums and
			// primitives use ==, and strings use StringUtil.equals.
			boolean flag = StringUtil.equals(this.getAlias(), other.getAlias())
					&& StringUtil.equals(this.getCheckedInStandby(), other.getCheckedInStandby())
					&& StringUtil.equals(this.getComponentDefine(), other.getComponentDefine())
					&& this.getComponentType() == other.getComponentType()
					&& StringUtil.equals(this.getCube().getId(), other.getCube().getId())
					&& StringUtil.equals(this.getCurrentDisplayValue(), other.getCurrentDisplayValue())
					&& StringUtil.equals(this.getCurrentValue(), other.getCurrentValue())
					&& this.getDefaultType() == other.getDefaultType()
					&& StringUtil.equals(this.getDefaultValue(), other.getDefaultValue())
					&& StringUtil.equals(this.getDesc(), other.getDesc())
					&& this.isDisplay() == other.isDisplay()
					&& StringUtil.equals(this.getDisplayType(), other.getDisplayType())
					&& this.getDisplayWidth() == other.getDisplayWidth()
					&& this.getDropWidth() == other.getDropWidth()
					&& this.getDropHeight() == other.getDropHeight()
					&& StringUtil.equals(this.getId(), other.getId())
					&& this.isManual() == other.isManual()
					&& this.isMultSelect() == other.isMultSelect()
					&& StringUtil.equals(this.getName(), other.getName())
					&& this.isNoTitle() == other.isNoTitle()
					&& this.isPublicParam() == other.isPublicParam()
					&& this.getStandbyType() == other.getStandbyType()
					&& StringUtil.equals(this.getStandbyValue(), other.getStandbyValue())
					&& StringUtil.equals(this.getType(), other.getType())
					&& this.isUseDefaultValue() == other.isUseDefaultValue();
			return flag;

		}
		return false;
	}

}
