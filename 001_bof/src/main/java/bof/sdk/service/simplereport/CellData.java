/*
 * Holds one report cell in several typed slots. The setters are package-private, so only classes
 * in this package fill a cell, while any caller can read it.
 */
package bof.sdk.service.simplereport;

import java.util.Date;

/**
 * 报表单元格：type 决定哪个值有效，displayValue 总是有效
 */
public class CellData {
	private String type;
	private String displayValue;
	private String stringValue;
	/**
	 * Unused numeric slots read as 0 and unused string or date slots as null, so a 0 here does not
	 * by itself mean the value was zero; check the type first.
	 */
	private double doubleValue;
	private int intValue;
	private Date dateValue;

	public String getType() {
		return type;
	}

	void setType(String type) {
		this.type = type;
	}

	public String getDisplayValue() {
		return displayValue;
	}

	void setDisplayValue(String displayValue) {
		this.displayValue = displayValue;
	}

	public String getStringValue() {
		return stringValue;
	}

	void setStringValue(String stringValue) {
		this.stringValue = stringValue;
	}

	public double getDoubleValue() {
		return doubleValue;
	}

	void setDoubleValue(double doubleValue) {
		this.doubleValue = doubleValue;
	}

	public int getIntValue() {
		return intValue;
	}

	void setIntValue(int intValue) {
		this.intValue = intValue;
	}

	public Date getDateValue() {
		return dateValue;
	}

	void setDateValue(Date dateValue) {
		this.dateValue = dateValue;
	}
}
