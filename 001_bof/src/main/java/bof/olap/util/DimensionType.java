/*
 * Enumerates three dimension kinds: STANDARD, TIME and MEASURES.
 */
package bof.olap.util;

public enum DimensionType {
	STANDARD,TIME,MEASURES
}
