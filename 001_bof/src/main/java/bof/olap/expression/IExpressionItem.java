/*
 * Empty marker interface that declares no methods for its implementers.
 */
package bof.olap.expression;

public interface IExpressionItem {

}
