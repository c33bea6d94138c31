package bof.sdk;

import static org.junit.Assert.assertTrue;

import bof.stub.server.StubServer;

import java.io.File;
import java.io.IOException;

/**
 * The stand-in BI server, started in-process on a free port with one of its data files.
 */
public class StandIn {
	public static final String GALTANOR = "galtanor.json";
	public static final String BIOFFICE = "bioffice.json";

	private final StubServer server;
	public final String url;

	public StandIn(String context, String dataFile) throws IOException {
		server = new StubServer(0, context, new File("../stubs/server/data/" + dataFile));
		server.start();
		url = "http://localhost:" + server.getPort() + context;
	}

	public ClientConnector connect(String user, String password) {
		ClientConnector conn = new ClientConnector(url);
		assertTrue(conn.open(user, password));
		return conn;
	}

	public void stop() {
		server.stop();
	}
}
