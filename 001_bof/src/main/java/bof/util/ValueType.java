/*
 * ParamValue subclasses report one of these; DateValue reports DATE.
 */
package bof.util;

/**
 * 值类型，也是知识库字段类型
 */
public enum ValueType {
	INTEGER,
	DOUBLE,
	STRING,
	DATE,
	TIME,
	DATETIME,
	ASCII,
	BINARY,
	SET,
	UNKNOWN
}
