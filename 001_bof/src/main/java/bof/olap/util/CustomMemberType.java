/*
 * Distinguishes custom members by scope with two constants, LOCAL and GLOBAL.
 */
package bof.olap.util;

public enum CustomMemberType {
	LOCAL,GLOBAL
}
