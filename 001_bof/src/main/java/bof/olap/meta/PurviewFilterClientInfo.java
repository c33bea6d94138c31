/*
 * Declares a class with no state or behavior.
 */
package bof.olap.meta;

public class PurviewFilterClientInfo {
}
