/*
 * Empty interface: it declares no methods, so any class may implement it.
 */
package bof.olap.query;

public interface IMember {
}
