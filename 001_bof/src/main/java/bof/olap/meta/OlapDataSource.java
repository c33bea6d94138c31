/*
 * Declares a class with no declared members.
 */
package bof.olap.meta;

public class OlapDataSource {
}
