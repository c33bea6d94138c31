// Part of the stand-in for the BI server (see StubServer), not the real server.
package bof.stub.server;

/**
 * A call the stand-in refuses; its message goes back with retCode 1.
 */
@SuppressWarnings("serial")
class Refused extends RuntimeException {
	Refused(String message) {
		super(message);
	}
}
