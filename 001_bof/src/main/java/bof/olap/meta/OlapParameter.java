/*
 * Mutable bean for a saved OLAP parameter. It holds identifying strings, the cube the parameter
 * belongs to, display and drop-down sizes, flags, the input component, and two expression slots, a
 * default and a standby, each a ParamExprType paired with a value string. Nothing here validates
 * or links the fields: every setter just stores its argument. A fresh instance therefore has null
 * references, zero sizes and false flags.
 */
package bof.olap.meta;

import com.galtanor.util.ComponentType;
import com.galtanor.util.ParamExprType;

/**
 * 保存的Olap参数定义
 */
public class OlapParameter {
	private String id;
	private String name;
	private String alias;
	private String desc;
	private String type;
	/**
	 * Stored by reference, so changes made to the Cube after setCube are seen through getCube.
	 */
	private Cube cube;
	private String displayType;
	/**
	 * The three sizes are plain ints that stay 0 until set. No unit or range is enforced here.
	 */
	private int displayWidth;
	private int dropWidth;
	private int dropHeight;
	/**
	 * Both flags are false when an instance is created.
	 */
	private boolean display;
	private boolean noTitle;
	private String componentDefine;
	private ComponentType componentType;
	/**
	 * The default and the standby are kept as two separate pairs. Each ParamExprType goes with the
	 * value string stored next to it, and the two pairs never affect each other.
	 */
	private ParamExprType defaultType;
	private String defaultValue;
	private ParamExprType standbyType;
	private String standbyValue;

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

	/**
	 * "Member" or "MemberSet".
	 */
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Cube getCube() {
		return cube;
	}

	public void setCube(Cube cube) {
		this.cube = cube;
	}

	public String getDisplayType() {
		return displayType;
	}

	public void setDisplayType(String displayType) {
		this.displayType = displayType;
	}

	public int getDisplayWidth() {
		return displayWidth;
	}

	public void setDisplayWidth(int displayWidth) {
		this.displayWidth = displayWidth;
	}

	public int getDropWidth() {
		return dropWidth;
	}

	public void setDropWidth(int dropWidth) {
		this.dropWidth = dropWidth;
	}

	public int getDropHeight() {
		return dropHeight;
	}

	public void setDropHeight(int dropHeight) {
		this.dropHeight = dropHeight;
	}

	public boolean isDisplay() {
		return display;
	}

	public void setDisplay(boolean display) {
		this.display = display;
	}

	public boolean isNoTitle() {
		return noTitle;
	}

	public void setNoTitle(boolean noTitle) {
		this.noTitle = noTitle;
	}

	public String getComponentDefine() {
		return componentDefine;
	}

	public void setComponentDefine(String componentDefine) {
		this.componentDefine = componentDefine;
	}

	public ComponentType getComponentType() {
		return componentType;
	}

	public void setComponentType(ComponentType componentType) {
		this.componentType = componentType;
	}

	public ParamExprType getDefaultType() {
		return defaultType;
	}

	public void setDefaultType(ParamExprType defaultType) {
		this.defaultType = defaultType;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public ParamExprType getStandbyType() {
		return standbyType;
	}

	public void setStandbyType(ParamExprType standbyType) {
		this.standbyType = standbyType;
	}

	public String getStandbyValue() {
		return standbyValue;
	}

	public void setStandbyValue(String standbyValue) {
		this.standbyValue = standbyValue;
	}
}
