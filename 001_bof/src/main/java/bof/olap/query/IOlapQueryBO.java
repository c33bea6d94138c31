/*
 * Declares an interface with no methods of its own.
 */
package bof.olap.query;

public interface IOlapQueryBO {
}
