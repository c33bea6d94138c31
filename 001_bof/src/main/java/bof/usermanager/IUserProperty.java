/*
 * Read-only view of a named user property that carries an expression string.
 */
package bof.usermanager;

public interface IUserProperty {
	String getId();

	String getName();

	String getAlias();

	String getDesc();

	String getExpression();
}
