/*
 * Interface with no declared methods; it only names a type.
 */
package bof.olap.query;

public interface IResult {
}
