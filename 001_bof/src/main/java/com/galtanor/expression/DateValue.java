package com.galtanor.expression;

import bof.util.ValueType;

import java.util.Date;

/**
 * Parameter value holding a single date, typed as DATE.
 */
public class DateValue extends ParamValue {
	private Date data;

	public DateValue(Date data) {
		this.data = data;
	}

	@Override
	public Date getValue() {
		return data;
	}

	@Override
	public ValueType getValueType() {
		return ValueType.DATE;
	}
}
