/*
 * Drives UserManagerService as admin through departments, users, roles, functions, extension
 * attributes, passwords and sessions, comparing results through names in list order. The first
 * test builds a department under D_ROOT, moves a user out of it, grants and deletes a role, and
 * adds and removes an attribute. The second updates a user and logs in with changed passwords. The
 * third grants roles to a department with and without descent, then moves a sub-department away
 * and checks that the inherited role goes. Ids returned by the create methods feed the later
 * calls.
 */
package bof.sdk.service.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import bof.repository.IResource;
import bof.sdk.StandIn;
import bof.user.IExtensionAttribute;
import bof.user.IRole;
import bof.usermanager.IRoleForGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

public class UserManagerServiceTest {
	@Rule
	public final StandIn standIn = StandIn.galtanor();
	private UserManagerService service;

	@Before
	public void connect() {
		service = new UserManagerService(standIn.connect("admin", "manager"));
	}

	@Test
	public void departmentsRolesFunctionsAndAttributes() {
		// The parent id comes first and the new department's id is returned; 研发部 is the name that
		// names() later reports for it.
		String department = service.createDepartment("D_ROOT", "研发部", "研发", "", "0003");
		String carol = service.createUser(department, "carol", "Carol", "", "pw", true);
		String dave = service.createUser(department, "dave", "Dave", "", "pw", true);
		assertEquals(Arrays.asList("carol", "dave"), names(service.getUsersOfDepartment(department)));
		// Sub-departments of D_ROOT come back as the existing 销售部, then the new one.
		assertEquals(Arrays.asList("销售部", "研发部"), names(service.getSubDepartments("D_ROOT")));
		assertEquals("D_ROOT", service.getParentDepartment(department).getId());
		assertEquals(Arrays.asList("总公司"), names(service.getRootDepartments()));

		// Assigning D_SALES to dave replaces his department rather than adding one, so the new
		// department keeps only carol.
		assertTrue(service.assignDepartmentsToUser(dave, Arrays.asList("D_SALES")));
		assertEquals(Arrays.asList("carol"), names(service.getUsersOfDepartment(department)));
		assertEquals(Arrays.asList("销售部"), names(service.getDepartmentsOfUser(dave)));

		String role = service.createRole("auditor", "审计员", "", null);
		assertTrue(service.createFunction("F_AUDIT", "F_REPORT", "audit", "审计", ""));
		// A second create with the same function id returns false instead of throwing.
		assertFalse(service.createFunction("F_AUDIT", "F_REPORT", "audit", "审计", ""));
		assertEquals(Arrays.asList("audit"), names(service.getSubFunctions("F_REPORT")));
		assertTrue(service.setFunctionsOfRole(role, Arrays.asList("F_REPORT", "F_AUDIT")));
		// Functions come back as report, then audit, the order passed to setFunctionsOfRole.
		assertEquals(Arrays.asList("report", "audit"), names(service.getFunctionsOfRole(role)));
		assertTrue(service.assignRolesToUser(carol, Arrays.asList(role)));
		assertEquals(Arrays.asList("auditor"), names(service.getAllRolesOfUser(carol)));
		assertEquals(Arrays.asList("carol"), names(service.getUsersOfRole(role)));
		assertEquals(role, service.getRoleByName("auditor").getId());
		// Deleting the role also removes it from carol and empties its user list, so both lookups
		// below come back empty.
		assertTrue(service.deleteRole(role));
		assertTrue(service.getAllRolesOfUser(carol).isEmpty());
		assertTrue(service.getUsersOfRole(role).isEmpty());

		// An attribute holds a short and a long value; once removed, getUserAttribute returns null
		// rather than throwing.
		assertTrue(service.addUserAttribute(carol, "phone", "8001", "8001-1234"));
		IExtensionAttribute phone = service.getUserAttribute(carol, "phone");
		assertEquals("8001", phone.getValue());
		assertEquals("8001-1234", phone.getLongValue());
		assertEquals(1, service.getAllUserAttributes(carol).size());
		assertTrue(service.removeUserAttribute(carol, "phone"));
		assertNull(service.getUserAttribute(carol, "phone"));

		assertTrue(service.isCurrentUserAdmin());
		assertFalse(service.isAdmin(carol));
		// After the delete, a lookup by the department's name gives null, as does a lookup of an
		// unknown user name.
		assertTrue(service.deleteDepartment(department));
		assertNull(service.getDepartmentByName("研发部"));
		assertNull(service.getUserByName("nobody"));
	}

	@Test
	public void updatedPasswordOpensTheNextSession() {
		String erin = service.createUser("D_SALES", "erin", "Erin", "", "old", true);
		// Alias and password change here; the session opened below as erin logs in with "new".
		assertTrue(service.updateUser(erin, "Erin E.", "analyst", "new", true));
		assertEquals("Erin E.", service.getUserById(erin).getAlias());
		// "eri" finds erin alone, while an empty text with 2 and 1 gives exactly one user, bob.
		assertEquals(Arrays.asList("erin"), names(service.searchUsers("eri", 0, 10)));
		assertEquals(Arrays.asList("bob"), names(service.searchUsers("", 2, 1)));
		// The password is changed from erin's own session, which must give the current one; the
		// next connect uses "newer".
		new UserManagerService(standIn.connect("erin", "new")).changePassword("new", "newer");
		UserManagerService asErin = new UserManagerService(standIn.connect("erin", "newer"));
		// logout ends the session, so isLogged turns from true to false.
		assertTrue(asErin.isLogged());
		asErin.logout();
		assertFalse(asErin.isLogged());
	}

	@Test
	public void rolesAndFunctionsReachSubDepartmentsThatMoveAndDefaults() {
		String east = service.createDepartment("D_SALES", "华东", "", "", "0021");
		String frank = service.createUser(east, "frank", "Frank", "", "pw", true);
		String seller = service.createRole("seller", "", "", null);
		assertTrue(service.createFunction("F_ORDER", "F_REPORT", "order", "", ""));
		assertTrue(service.setFunctionsOfRole(seller, Arrays.asList("F_ORDER")));
		// An unknown role id, R_NONE, makes the assignment return false.
		assertFalse(service.assignRolesToDepartment("D_SALES", Arrays.asList(roleForGroup("R_NONE", true))));
		// seller descends to sub-departments and R_ANALYST does not, so east inherits only seller,
		// and frank, a user of east, gets it as his only role.
		assertTrue(service.assignRolesToDepartment("D_SALES", Arrays.asList(roleForGroup(seller, true), roleForGroup("R_ANALYST", false))));
		assertEquals(Arrays.asList("seller"), names(service.getInheritedRolesOfDepartment(east)));
		assertEquals(Arrays.asList("seller"), names(service.getAllRolesOfUser(frank)));
		UserManagerService asFrank = new UserManagerService(standIn.connect("frank", "pw"));
		// frank's functions come only through seller, so F_ORDER is accessible but its parent
		// F_REPORT is not.
		assertEquals(Arrays.asList("order"), names(asFrank.getAllFunctionsOfCurrentUser()));
		assertTrue(asFrank.isCurUserFuncTypeAccessible("F_ORDER"));
		assertFalse(asFrank.isCurUserFuncTypeAccessible("F_REPORT"));

		String west = service.createDepartment("D_ROOT", "西部", "", "", "0031");
		// Moving D_SALES under its own sub-department east is refused with false.
		assertFalse(service.moveDepartment("D_SALES", east));
		// Once east moves under west it no longer sits under D_SALES, so frank loses the inherited
		// seller role.
		assertTrue(service.moveDepartment(east, west));
		assertEquals("西部", service.getParentDepartment(east).getName());
		assertTrue(service.getAllRolesOfUser(frank).isEmpty());

		// D_SALES, which frank is not in, is refused and leaves no default set; east, frank's own
		// department, is accepted.
		assertFalse(service.setDefaultDepartments(frank, Arrays.asList("D_SALES")));
		assertNull(service.getDefaultDepartment(frank, null));
		assertTrue(service.setDefaultDepartments(frank, Arrays.asList(east)));
		assertEquals("华东", service.getDefaultDepartment(frank, null).getName());
	}

	/**
	 * Builds an IRoleForGroup from only a role id and the descend flag; getRole returns null, so
	 * there is no role object to read.
	 */
	private static IRoleForGroup roleForGroup(final String roleId, final boolean descend) {
		return new IRoleForGroup() {
			public IRole getRole() {
				return null;
			}

			public boolean isDescend() {
				return descend;
			}

			public String getRoleId() {
				return roleId;
			}
		};
	}

	/**
	 * Maps resources to their names in list order, so the asserts compare both names and order.
	 */
	private static List<String> names(List<? extends IResource> resources) {
		List<String> names = new ArrayList<String>();
		for (IResource resource : resources)
			names.add(resource.getName());
		return names;
	}
}
