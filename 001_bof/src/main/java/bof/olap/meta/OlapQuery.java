/*
 * Declares an empty class with no members.
 */
package bof.olap.meta;

public class OlapQuery {
}
