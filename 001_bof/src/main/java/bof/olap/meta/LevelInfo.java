/*
 * Declares a class with no fields, constructors or methods.
 */
package bof.olap.meta;

public class LevelInfo {
}
