/*
 * Empty class: it declares no fields or methods.
 */
package bof.olap.meta;

public class PropertyInfo {
}
