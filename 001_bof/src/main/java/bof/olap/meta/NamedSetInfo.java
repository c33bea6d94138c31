/*
 * Bare package-private fields with no methods, visible only inside bof.olap.meta.
 */
package bof.olap.meta;

public class NamedSetInfo {
    String id;

    String name;

    String alias;

    String cubeId;

    String hierarchyName;

    String mdx;
}
