/*
 * Subclasses such as DateValue supply both the raw value and its matching type.
 */
package com.galtanor.expression;

import bof.util.ValueType;

/**
 * 参数值：值本身和它的值类型
 */
public abstract class ParamValue {
	public abstract Object getValue();

	public abstract ValueType getValueType();
}
