package bof.sdk.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import bof.sdk.ClientConnector;
import bof.sdk.StandIn;
import bof.sdk.service.catalog.CatalogService;
import bof.sdk.service.simplereport.Report;
import bof.sdk.service.simplereport.ReportData;
import bof.sdk.service.simplereport.SimpleReportService;
import bof.sdk.service.systemconfig.SystemConfig;
import bof.sdk.service.systemconfig.SystemConfigService;
import bof.sdk.service.user.UserManagerService;
import bof.sdk.user.UserManagerFactory;
import bof.user.IUser;
import bof.usermanager.IUserManagerModule;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;

/**
 * The demos' own SDK calls, against the stand-in on a free port instead of port 8080.
 */
public class DemoFlowsTest {
	/**
	 * Each rule runs its own server on its own free port; this one serves the SDK demo's data
	 * under /bioffice.
	 */
	@Rule
	public final StandIn bioffice = StandIn.bioffice();

	@Rule
	public final StandIn galtanor = StandIn.galtanor();

	@Test
	public void sdkDemoWalkThrough() throws Exception {
		ClientConnector conn = new ClientConnector(bioffice.url);
		assertTrue(conn.open("admin", "YOUR_PASSWORD"));
		assertTrue(new CatalogService(conn).isCatalogElementAccessible("I2c9490741d4647ab011d4b92363f2061", "SIMPLE_REPORT"));
		Report report = new SimpleReportService(conn).openReport("I2c9490741d2370a8011d2df3b1fd1fa0");
		assertEquals("日报", report.getCurrentReportName());
		assertEquals("headquarters", new UserManagerService(conn).getDepartmentById("DEPARTMENT").getName());
		List<SystemConfig> configs = new SystemConfigService(conn).getSystemConfigs();
		// Order matters here: the second config is SYSTEM_TITLE, whose value and long value
		// differ.
		assertEquals(2, configs.size());
		assertEquals("SYSTEM_TITLE", configs.get(1).getKey());
		assertEquals("BI Office", configs.get(1).getValue());
		assertEquals("BI Office 演示服务器", configs.get(1).getLongValue());
		conn.close();
	}

	@Test
	@SuppressWarnings("unchecked")
	public void createUserThenDeleteUserLeaveTheUsersAsTheyWere() throws Exception {
		ClientConnector connector = galtanor.connect("admin", "manager");
		// The factory stub implements IUserManagerModule over the connector, so each module call
		// goes to the server.
		IUserManagerModule service = UserManagerFactory.getInstance().createServiceStub(connector);
		// Names captured before any change; List equality is order-sensitive, so the final check
		// also requires the same order.
		List<String> before = names(service.getAllUsers());

		// createGroup returns the new group's id, which becomes the group of the user created
		// next.
		String groupId = service.createGroup("groupName", "groupAlias", "groupDesc", "Group");
		service.createUser(groupId, "name", "alias", "desc", "password", true);
		assertEquals("alias", service.getUserByName("name").getAlias());
		assertEquals(groupId, service.getGroupByName("groupName").getId());

		String userId = service.getUserByName("name").getId();
		assertTrue(service.deleteUser(userId));
		assertTrue(service.deleteGroup(service.getGroupByName("groupName").getId()));
		assertEquals(before, names(service.getAllUsers()));
		// An unknown group name gives null.
		assertNull(service.getGroupByName("groupName"));
		connector.close();
	}

	@Test
	public void reportDemoShowsTwentyRowsOfPageZero() throws Exception {
		ClientConnector connector = galtanor.connect("admin", "manager");
		Report report = new Report(connector);
		report.open("I2c9090e312e74bd80112f4d95f0d01a9");
		// With 20 rows per page, execute returns 26 for this report, and page 0 then holds 20
		// rows.
		assertEquals(26, report.execute(20));
		ReportData data = report.getPage(0);
		assertEquals(20, data.toString().split("\n").length);
		// ReportData.toString joins cells with ":" and ends each row with ":" before the newline.
		assertEquals("华东:电视:21:3703.5:2024-01-01 00:00:00:", data.toString().split("\n")[0]);
		// Row 19 is the last row of the page, and column 4 holds the date.
		assertNotNull(data.getCellData(19, 4).getDateValue());
		connector.close();
	}

	/**
	 * Maps users to names in list order, so two snapshots compare with equals.
	 */
	private static List<String> names(List<? extends IUser> users) {
		List<String> names = new ArrayList<String>();
		for (IUser user : users)
			names.add(user.getName());
		return names;
	}
}
