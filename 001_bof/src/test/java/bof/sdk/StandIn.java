package bof.sdk;

import static org.junit.Assert.assertTrue;

import bof.stub.server.StubServer;

import java.io.File;
import java.io.IOException;

import org.junit.rules.ExternalResource;

/**
 * The stand-in BI server, started in-process on a free port for each test with one of its data
 * files.
 */
public class StandIn extends ExternalResource {
	private final String context;
	private final String dataFile;
	private StubServer server;
	public String url;

	private StandIn(String context, String dataFile) {
		this.context = context;
		this.dataFile = dataFile;
	}

	/**
	 * The server the demos reach at localhost:8080/galtanor.
	 */
	public static StandIn galtanor() {
		return new StandIn("/galtanor", "galtanor.json");
	}

	/**
	 * The server SDKDemo reaches at localhost:8080/bioffice.
	 */
	public static StandIn bioffice() {
		return new StandIn("/bioffice", "bioffice.json");
	}

	@Override
	protected void before() throws IOException {
		// Port 0 lets the server choose a free port. The data path is resolved against the working
		// directory, so tests must start one level below the folder that holds stubs.
		server = new StubServer(0, context, new File("../stubs/server/data/" + dataFile));
		server.start();
		// url is set only here, after start, so it is null until before() runs. Read it inside a
		// test, not in a field initialiser.
		url = "http://localhost:" + server.getPort() + context;
	}

	@Override
	protected void after() {
		// Each test gets its own server, started again from the data file in before().
		server.stop();
	}

	public ClientConnector connect(String user, String password) {
		ClientConnector conn = new ClientConnector(url);
		assertTrue(conn.open(user, password));
		return conn;
	}
}
