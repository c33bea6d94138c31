/*
 * Empty class that only provides a type name.
 */
package bof.olap.meta;

public class WarningStyle {
}
