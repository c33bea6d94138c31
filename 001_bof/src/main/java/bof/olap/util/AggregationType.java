/*
 * Lists the four aggregation kinds, SUM, AVG, MAX and MIN, as enum constants.
 */
package bof.olap.util;

public enum AggregationType {
	SUM,AVG,MAX,MIN
}
