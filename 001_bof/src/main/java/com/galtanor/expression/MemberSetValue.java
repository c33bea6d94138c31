/*
 * Wraps a list of strings as a string-typed parameter value.
 */
package com.galtanor.expression;

import bof.util.ValueType;

import java.util.List;

public class MemberSetValue extends ParamValue {
	private List<String> data;

	public MemberSetValue(List<String> data) {
		this.data = data;
	}

	@Override
	public List<String> getValue() {
		return data;
	}

	@Override
	public ValueType getValueType() {
		return ValueType.STRING;
	}

	@Override
	public String toString() {
		StringBuilder buff = new StringBuilder();
		for (String item : data) {
			buff.append(item).append(',');
		}
		// Drops the trailing comma left by the loop, e.g. [a, b] builds "a,b," and becomes "a,b";
		// an empty list leaves nothing to trim.
		if (buff.length() > 0) {
			buff.setLength(buff.length() - 1);
		}
		return buff.toString();
	}
}
