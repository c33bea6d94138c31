package bof.sdk.service.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import bof.repository.IResource;
import bof.sdk.StandIn;
import bof.user.IExtensionAttribute;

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
		String department = service.createDepartment("D_ROOT", "研发部", "研发", "", "0003");
		String carol = service.createUser(department, "carol", "Carol", "", "pw", true);
		String dave = service.createUser(department, "dave", "Dave", "", "pw", true);
		assertEquals(Arrays.asList("carol", "dave"), names(service.getUsersOfDepartment(department)));
		assertEquals(Arrays.asList("销售部", "研发部"), names(service.getSubDepartments("D_ROOT")));
		assertEquals("D_ROOT", service.getParentDepartment(department).getId());
		assertEquals(Arrays.asList("总公司"), names(service.getRootDepartments()));

		assertTrue(service.assignDepartmentsToUser(dave, Arrays.asList("D_SALES")));
		assertEquals(Arrays.asList("carol"), names(service.getUsersOfDepartment(department)));
		assertEquals(Arrays.asList("销售部"), names(service.getDepartmentsOfUser(dave)));

		String role = service.createRole("auditor", "审计员", "", null);
		assertTrue(service.createFunction("F_AUDIT", "F_REPORT", "audit", "审计", ""));
		assertFalse(service.createFunction("F_AUDIT", "F_REPORT", "audit", "审计", ""));
		assertEquals(Arrays.asList("audit"), names(service.getSubFunctions("F_REPORT")));
		assertTrue(service.setFunctionsOfRole(role, Arrays.asList("F_REPORT", "F_AUDIT")));
		assertEquals(Arrays.asList("report", "audit"), names(service.getFunctionsOfRole(role)));
		assertTrue(service.assignRolesToUser(carol, Arrays.asList(role)));
		assertEquals(Arrays.asList("auditor"), names(service.getAllRolesOfUser(carol)));
		assertEquals(Arrays.asList("carol"), names(service.getUsersOfRole(role)));
		assertEquals(role, service.getRoleByName("auditor").getId());

		assertTrue(service.addUserAttribute(carol, "phone", "8001", "8001-1234"));
		IExtensionAttribute phone = service.getUserAttribute(carol, "phone");
		assertEquals("8001", phone.getValue());
		assertEquals("8001-1234", phone.getLongValue());
		assertEquals(1, service.getAllUserAttributes(carol).size());
		assertTrue(service.removeUserAttribute(carol, "phone"));
		assertNull(service.getUserAttribute(carol, "phone"));

		assertTrue(service.isCurrentUserAdmin());
		assertFalse(service.isAdmin(carol));
		assertTrue(service.deleteDepartment(department));
		assertNull(service.getDepartmentByName("研发部"));
		assertNull(service.getUserByName("nobody"));
	}

	@Test
	public void updatedPasswordOpensTheNextSession() {
		String erin = service.createUser("D_SALES", "erin", "Erin", "", "old", true);
		assertTrue(service.updateUser(erin, "Erin E.", "analyst", "new", true));
		assertEquals("Erin E.", service.getUserById(erin).getAlias());
		assertEquals(Arrays.asList("erin"), names(service.searchUsers("eri", 0, 10)));
		new UserManagerService(standIn.connect("erin", "new")).changePassword("new", "newer");
		assertTrue(new UserManagerService(standIn.connect("erin", "newer")).isLogged());
	}

	private static List<String> names(List<? extends IResource> resources) {
		List<String> names = new ArrayList<String>();
		for (IResource resource : resources)
			names.add(resource.getName());
		return names;
	}
}
