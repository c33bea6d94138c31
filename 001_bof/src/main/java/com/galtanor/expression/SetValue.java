/*
 * Abstract parameter-value base for sets that adds nothing to ParamValue.
 */
package com.galtanor.expression;

public abstract class SetValue extends ParamValue {
}
