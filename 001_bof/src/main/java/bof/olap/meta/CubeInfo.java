/*
 * Declares an empty class with no fields or methods.
 */
package bof.olap.meta;

public class CubeInfo {
}
