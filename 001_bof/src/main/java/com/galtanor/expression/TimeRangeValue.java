/*
 * Abstract parameter value with start and end strings plus public date and number fields.
 */
package com.galtanor.expression;

public abstract class TimeRangeValue extends ParamValue {
	private String start;
	private String end;
	public DateValue theDateValue;
	public NumValue theIntValue;
}
