/*
 * Wraps one string as a string-typed parameter value; toString returns that string itself, null
 * included.
 */
package com.galtanor.expression;

import bof.util.ValueType;

public class MemberValue extends ParamValue {
	private String data;

	public MemberValue(String data) {
		this.data = data;
	}

	@Override
	public String getValue() {
		return data;
	}

	@Override
	public ValueType getValueType() {
		return ValueType.STRING;
	}

	@Override
	public String toString() {
		return data;
	}
}
