/*
 * Enumerates four filter kinds: MEMBER, ATTRIBUTE, MEASUREVALUE and MANUAL.
 */
package bof.olap.util;

public enum FilterType {
	MEMBER,ATTRIBUTE,MEASUREVALUE,MANUAL
}
