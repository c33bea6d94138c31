/*
 * Enumerates four parameter kinds, OLTP, OLAP, PAGE and DP, which registerProvider uses as keys.
 */
package bof.param;

public enum ParamType {
	OLTP, OLAP, PAGE, DP//报表事件中的参数值类型
}
