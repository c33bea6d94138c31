/*
 * Declares an empty class with no members of its own.
 */
package bof.olap.meta;

public class MemberFormatter {
}
