/*
 * Empty class: it declares no state and no behavior.
 */
package bof.olap.meta;

public class DimensionHierarchy {
}
