/*
 * Pair of hooks called with an untyped request at its start and end.
 */
package bof.framework;

public interface IRequestListener {
	public void doStartRequest(Object request);

	public void doEndRequest(Object request);
}
