package bof.sdk.service.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import bof.catalogtree.AssigneeType;
import bof.catalogtree.ICatalogElement;
import bof.catalogtree.IResourcePermission;
import bof.catalogtree.IResourcePermissionItem;
import bof.catalogtree.PermissionApplyToScope;
import bof.catalogtree.PurviewType;
import bof.sdk.ClientConnector;
import bof.sdk.StandIn;
import bof.sdk.catalog.CatalogElement;
import bof.sdk.service.user.UserManagerService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;

public class CatalogServiceTest {
	@Rule
	public final StandIn standIn = StandIn.galtanor();

	@Test
	public void folderTreePermissionsAndUrlLinks() {
		ClientConnector conn = standIn.connect("admin", "manager");
		CatalogService service = new CatalogService(conn);
		ICatalogElement folder = service.createFolder("C_REPORTS", "quarterly", "季报", "", "DEFAULT_TREENODE", false);
		// An empty id lets the server assign one, while q2 passes "I_Q2" and keeps it.
		ICatalogElement q1 = service.createCatalogElement(folder.getId(), "", "q1", "一季度", "", 1, "SIMPLE_REPORT");
		ICatalogElement q2 = service.createCatalogElement(folder.getId(), "I_Q2", "q2", "二季度", "", 2, "SIMPLE_REPORT");
		assertEquals("I_Q2", q2.getId());
		// The folder is fetched again, so hasChild reflects the children just added.
		assertTrue(service.getCatalogElementById(folder.getId()).isHasChild());
		assertFalse(q1.isHasChild());
		// Children come back in order, so the element at index 1 has order 2.
		assertEquals(2, service.getChildElements(folder.getId()).get(1).getOrder());

		List<String> children = new ArrayList<String>();
		for (CatalogElement element : new bof.sdk.catalog.CatalogService(conn).getChildElements(folder.getId()))
			children.add(element.getName() + "/" + element.getType());
		assertEquals(Arrays.asList("q1/SIMPLE_REPORT", "q2/SIMPLE_REPORT"), children);
		assertEquals("reports", new bof.sdk.catalog.CatalogService(conn).getRootElements().get(0).getName());

		// FOLDER_FILE scope carries alice's WRITE down to q1 inside the folder; WRITE there grants
		// READ but not ALL.
		service.setAssignedPermissionByUser(folder.getId(), "U_ALICE", "WRITE", false, "FOLDER_FILE");
		// Alice's ALL on q2 can only come from this role grant.
		service.setAssignedPermissionByRole(q2.getId(), "R_ANALYST", "ALL", true, "NONE");
		// FOLDER_ONLY lets bob read the folder but not q1.
		service.setAssignedPermissionByUser(folder.getId(), "U_BOB", "READ", false, "FOLDER_ONLY");
		IResourcePermission assigned = service.getAssignedPermissions(folder.getId());
		// The first item is alice's, the first grant made, with the assignee resolved to a user
		// name.
		IResourcePermissionItem item = assigned.getPermissionItems().get(0);
		assertEquals("alice", item.getAssignee().getName());
		assertSame(AssigneeType.USER, item.getAssignee().getType());
		assertSame(PurviewType.WRITE, item.getPurviewType());
		assertSame(PermissionApplyToScope.FOLDER_FILE, item.getPermissionApplyToScope());
		// Of the folder's two grants, q1 inherits only the FOLDER_FILE one; bob's FOLDER_ONLY
		// grant does not pass down.
		assertEquals(1, service.getInheritedPermissions(q1.getId()).size());

		CatalogService alice = new CatalogService(standIn.connect("alice", "alice123"));
		assertTrue(alice.isCatalogElementAccessible(q1.getId(), "WRITE"));
		assertTrue(alice.isCatalogElementAccessible(q1.getId(), "READ"));
		assertFalse(alice.isCatalogElementAccessible(q1.getId(), "ALL"));
		assertTrue(alice.isCatalogElementAccessible(q2.getId(), "ALL"));
		CatalogService bob = new CatalogService(standIn.connect("bob", "bob123"));
		assertFalse(bob.isCatalogElementAccessible(q1.getId(), "READ"));
		assertTrue(bob.isCatalogElementAccessible(folder.getId(), "READ"));

		UserManagerService users = new UserManagerService(conn);
		// createDepartment returns the id used as frank's group. Frank's only grant on q1 is the
		// later D_ROOT group grant, so that grant reaches users of this department.
		users.createUser(users.createDepartment("D_SALES", "华东", "", "", "0021"), "frank", "Frank", "", "pw", true);
		service.setAssignedPermissionByGroup(q1.getId(), "D_ROOT", "READ", false, "NONE", true);
		assertTrue(new CatalogService(standIn.connect("frank", "pw")).isCatalogElementAccessible(q1.getId(), "READ"));
		// An unknown element id gives false, not an exception.
		assertFalse(service.isCatalogElementAccessible("I_NOTHING", "READ"));

		String link = service.createURLLink(folder.getId(), "home", "主页", "", "http://localhost/", "");
		// The update changes the alias and description, and the link is the only URL-type element
		// in the catalog.
		service.updateURLLink(link, "首页", "门户首页", "http://localhost/index", "");
		ICatalogElement updated = service.getCatalogElementById(link);
		assertEquals("首页", updated.getAlias());
		assertEquals("门户首页", updated.getDesc());
		assertEquals(1, service.getCatalogElementByType("URL").size());
	}
}
