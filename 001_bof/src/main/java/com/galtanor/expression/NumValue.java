/*
 * Holds a number as a double with a caller-chosen value type; getValue returns it boxed as a
 * Double.
 */
package com.galtanor.expression;

import bof.util.ValueType;

public class NumValue extends ParamValue {
	private double num;
	private ValueType valueType;

	public NumValue(double data, ValueType valueType) {
		num = data;
		this.valueType = valueType;
	}

	public double getNumber() {
		return num;
	}

	@Override
	public Object getValue() {
		return num;
	}

	@Override
	public ValueType getValueType() {
		return valueType;
	}
}
