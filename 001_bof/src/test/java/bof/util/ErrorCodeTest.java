/*
 * Checks that error-code constants turn into their messages through toString. It also checks that
 * BOFException exposes its code, cause and detail, with the detail appended after ": " in
 * getMessage. Finally, UpgradeHelper.getColumnTypeSQL must refuse a null database type with
 * REPOSITORY_UNSUPPORT_TYPE.
 */
package bof.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import bof.BOFException;
import bof.index.IndexServerErrorCode;
import bof.repository.DAOErrorCode;
import bof.repository.UpgradeHelper;

import org.junit.Test;

public class ErrorCodeTest {

	@Test
	public void errorCodesReadTheirMessages() {
		assertEquals("ID不能为空", DAOErrorCode.DAO_ID_IS_NULL.toString());
		assertEquals("知识库升级失败", DAOErrorCode.UPGRADE_FAIL.toString());
		assertEquals("索引正在重建", IndexServerErrorCode.REBUILD_INDEX_IS_RUNNING.toString());
		assertEquals("名称重复", CommonErrorCode.DUPLICATE_NAME.toString());
	}

	@Test
	public void exceptionCarriesCodeDetailAndCause() {
		IllegalStateException cause = new IllegalStateException("disk full");
		BOFException e = new BOFException(DAOErrorCode.HIBERNATE_EXCEPTION, cause);
		assertSame(DAOErrorCode.HIBERNATE_EXCEPTION, e.getErrorCode());
		assertSame(cause, e.getCause());
		assertEquals("数据库访问出错", e.getMessage());
		// setDetail returns the exception itself, which allows chaining, and from then on
		// getMessage includes the detail.
		assertSame(e, e.setDetail("t_user"));
		assertEquals("t_user", e.getDetail());
		assertEquals("数据库访问出错: t_user", e.getMessage());
		try {
			// A null database type is the refused case; the catch checks both the code and its
			// message.
			UpgradeHelper.getColumnTypeSQL(null, ValueType.STRING);
			fail("no database type must be refused");
		} catch (BOFException refused) {
			assertSame(DAOErrorCode.REPOSITORY_UNSUPPORT_TYPE, refused.getErrorCode());
			assertEquals("不支持的知识库类型", refused.getMessage());
		}
	}
}
