/*
 * Declares a class with no declared state or behavior.
 */
package bof.olap.query.querydefine;

public class SubtotalInfo {
}
