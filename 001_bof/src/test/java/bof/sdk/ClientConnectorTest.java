package bof.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import bof.sdk.service.simplereport.Report;
import bof.sdk.service.simplereport.SimpleReportService;
import bof.sdk.service.user.UserManagerService;
import bof.user.IUser;

import java.io.ByteArrayOutputStream;
import java.net.ServerSocket;

import org.junit.Rule;
import org.junit.Test;

public class ClientConnectorTest {
	@Rule
	public final StandIn standIn = StandIn.galtanor();

	@Test
	public void logsInCallsDownloadsAndLogsOut() throws Exception {
		ClientConnector conn = standIn.connect("admin", "manager");
		IUser user = new UserManagerService(conn).getCurrentUser();
		assertEquals("admin", user.getName());
		assertEquals("管理员", user.getAlias());

		Report report = new SimpleReportService(conn).openReport("I2c9090e312e74bd80112f4d95f0d01a9");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		report.doExport("TXT", ";", "2", out);
		// Two rows, each ending in a newline, with fields joined by the ";" passed to doExport.
		assertEquals("华东;电视;21;3703.5;2024-01-01 00:00:00\n华北;电视;10;1763.57;2024-01-02 00:00:00\n", out.toString("UTF-8"));

		conn.close();
		// After close, the raw call does not throw; it returns a result whose isSucceed is false.
		InvokeResult afterClose = conn.remoteInvoke("UserService", "getCurrentUser", new Object[0]);
		assertFalse(afterClose.isSucceed());
		try {
			new UserManagerService(conn).getCurrentUser();
			fail("a refused call through a proxy must throw");
		} catch (RemoteException e) {
			// Proxy failures carry a "Service.method: " prefix in the message.
			assertTrue(e.getMessage(), e.getMessage().startsWith("UserService.getCurrentUser: "));
		}
	}

	@Test
	public void wrongPasswordDoesNotOpen() {
		// A wrong password makes open return false instead of throwing.
		assertFalse(new ClientConnector(standIn.url).open("admin", "wrong"));
	}

	@Test
	public void transportFailuresThrowRemoteException() throws Exception {
		ClientConnector conn = standIn.connect("admin", "manager");
		try {
			conn.download("/vision/NoSuchServlet", "", new ByteArrayOutputStream());
			fail("status 404 must throw");
		} catch (RemoteException e) {
			// The HTTP status code appears in the exception message.
			assertTrue(e.getMessage().contains("404"));
		}
		// Binding port 0 and closing the socket yields a port with nothing listening, so open
		// fails with "Cannot reach".
		ServerSocket socket = new ServerSocket(0);
		socket.close();
		try {
			new ClientConnector("http://localhost:" + socket.getLocalPort() + "/galtanor").open("admin", "manager");
			fail("no connection must throw");
		} catch (RemoteException e) {
			assertTrue(e.getMessage().startsWith("Cannot reach"));
		}
	}
}
