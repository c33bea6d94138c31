/*
 * Distinguishes named sets by scope with two constants, LOCAL and GLOBAL.
 */
package bof.olap.util;

public enum NamedSetType {
	LOCAL,GLOBAL
}
