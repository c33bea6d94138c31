// Part of the stand-in for the BI server (see StubServer), not the real server.
package bof.stub.server;

/**
 * Remote ParameterPanelService: the parameter panel of an opened dashboard.
 */
public class ParameterPanelService {

	// (panelId, paramId)
	public Object getParamStandbyValue(Call c) {
		return Table.standby(c.opened(0), c.str(1));
	}
}
