// Part of the stand-in for the BI server (see StubServer), not the real server.
package bof.stub.server;

/**
 * Remote CalcFieldService: calculated fields ("calcFields").
 */
public class CalcFieldService {

	public Object getCalcFieldById(Call c) {
		return c.store.get("calcFields", c.str(0));
	}
}
