/*
 * Holds two int constants, 1 and 2, that name how a hierarchy originated.
 */
package bof.olap.util;

public class HierarchyOriginType {
    public static final int USER_DEFINED = 1;
    public static final int SYSTEM_ENABLED = 2;
}
