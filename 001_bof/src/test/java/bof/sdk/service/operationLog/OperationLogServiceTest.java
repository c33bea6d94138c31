package bof.sdk.service.operationLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import bof.sdk.StandIn;

import java.text.SimpleDateFormat;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;

public class OperationLogServiceTest {
	@Rule
	public final StandIn standIn = StandIn.galtanor();

	@Test
	public void logsByTypeAndByTimeRange() throws Exception {
		OperationLogService service = new OperationLogService(standIn.connect("admin", "manager"));
		List<OperationLog> logins = service.getAllLogByType("LOGIN");
		assertEquals(3, logins.size());
		// The expected Date is parsed in the JVM's default time zone.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2024-01-02 09:00"), logins.get(0).getTime());
		assertEquals("Alice", logins.get(1).getUserAlias());
		assertNull(logins.get(2).getTime());

		// Of the three logins, only L2 falls between 2024-01-05 10:30 and 2024-01-31 00:00.
		List<OperationLog> inRange = service.getByType("LOGIN", "2024-01-05 10:30", "2024-01-31 00:00");
		assertEquals(1, inRange.size());
		assertEquals("L2", inRange.get(0).getId());
		assertEquals("导出销售明细", service.getByType("EXPORT", "2024-01-01 00:00", "2024-01-05 10:45").get(0).getDetail());
	}
}
