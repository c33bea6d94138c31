/*
 * Checks the SQL text that UpgradeHelper builds for creating tables and adding or altering columns
 * on several database types. It also runs the HSQL statements against an in-memory HSQLDB, so the
 * table and column probes read a real schema. The live test depends on its order: create the
 * table, probe it, add a column, probe again, then alter.
 */
package bof.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bof.util.DBType;
import bof.util.ValueType;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.Test;

public class UpgradeHelperTest {
	/**
	 * Parallel arrays where index i of COLUMNS, TYPES and NULLABLE describes one column. The
	 * mixed-case names show that the generated SQL lowercases them, for example "C_ID" becomes
	 * c_id.
	 */
	private static final String[] COLUMNS = { "C_ID", "c_name", "c_when" };
	private static final ValueType[] TYPES = { ValueType.STRING, ValueType.DOUBLE, ValueType.DATETIME };
	private static final boolean[] NULLABLE = { false, true, true };

	@Test
	public void createsAndAltersATableOnHsqldb() throws Exception {
		// An in-memory HSQLDB database, so no server is needed; SA with an empty password is
		// HSQLDB's default account.
		Connection conn = DriverManager.getConnection("jdbc:hsqldb:mem:upgradehelper", "SA", "");
		try {
			String create = UpgradeHelper.getCreateSQL(DBType.HSQL, "T_Sample", COLUMNS, TYPES, NULLABLE, new String[] { "c_id" });
			// With no length array, STRING becomes varchar(255) and DATETIME stays uppercase. The
			// primary key clause comes from the key list as given.
			assertEquals("create table t_sample(c_id varchar(255) not null,c_name double null,c_when DATETIME null,primary key(c_id))", create);
			Statement stat = conn.createStatement();
			stat.executeUpdate(create);
			assertTrue(UpgradeHelper.isTableExists(conn, "t_sample"));
			assertFalse(UpgradeHelper.isTableExists(conn, "t_missing"));

			String addColumn = UpgradeHelper.getAddColumnSQL(DBType.HSQL, "T_Sample", "C_Note", ValueType.ASCII, true);
			// ASCII maps to LONGVARCHAR, and a nullable added column gets no null suffix. HSQL
			// omits the COLUMN keyword that the MySQL text includes.
			assertEquals("alter table t_sample  ADD c_note LONGVARCHAR", addColumn);
			// False before the ALTER and true after it shows the probe reflects the current
			// schema.
			assertFalse(UpgradeHelper.isFieldExists(conn, "t_sample", "c_note"));
			stat.executeUpdate(addColumn);
			assertTrue(UpgradeHelper.isFieldExists(conn, "t_sample", "c_note"));
			// An unknown table gives false rather than an exception.
			assertFalse(UpgradeHelper.isFieldExists(conn, "t_missing", "c_note"));
			// Only checks that the statement runs, with a null schema argument. The table has no
			// rows, so no null c_name can block NOT NULL.
			stat.executeUpdate(UpgradeHelper.getAlterColumnNotNullSQL(DBType.HSQL, null, "T_Sample", "C_Name"));
			stat.close();
		} finally {
			conn.close();
		}
	}

	@Test
	public void sqlTextForTheOtherDatabases() {
		// The length 40 applies only to the first column, which gets "binary". A null key list
		// gives no primary key clause, and the text ends with "ENGINE = InnoDB" plus a trailing
		// space.
		assertEquals("create table t_sample(c_id varchar(40) binary not null,c_name double null,c_when DATETIME null) ENGINE = InnoDB ",
				UpgradeHelper.getCreateSQL(DBType.MYSQL, "T_Sample", COLUMNS, TYPES, NULLABLE, null, new int[] { 40, 0, 0 }));
		// With schema "s", the table name keeps its case and gets the schema prefix. The all-zero
		// lengths fall back to 255, and an empty key array adds no key clause.
		assertEquals("create table s.T_Sample(c_id varchar2(255) not null,c_name number null,c_when date null)",
				UpgradeHelper.getCreateSQL(DBType.ORACLE, "s", "T_Sample", COLUMNS, TYPES, NULLABLE, new String[0], new int[3]));
		// DB2 writes no null for nullable columns and maps DATETIME to TIMESTAMP. Key names go in
		// as given, unchecked against the columns.
		assertEquals("create table t_sample(c_id varchar(255) not null,c_name double ,c_when TIMESTAMP ,primary key(a,b))",
				UpgradeHelper.getCreateSQL(DBType.DB2, "T_Sample", COLUMNS, TYPES, NULLABLE, new String[] { "a", "b" }));

		assertEquals("alter table t  ADD COLUMN c integer not null", UpgradeHelper.getAddColumnSQL(DBType.MYSQL, "T", "C", ValueType.INTEGER, false));
		assertEquals("alter table s.T  ADD c varchar2(255) not null", UpgradeHelper.getAddColumnSQL(DBType.ORACLE, "s", "T", "C", ValueType.STRING, false));
		// Sybase puts a default 0.0 before not null for a DOUBLE column.
		assertEquals("alter table t  ADD c float default 0.0 not null", UpgradeHelper.getAddColumnSQL(DBType.SYBASE, "T", "C", ValueType.DOUBLE, false));
		// Sybase ASCII comes out as text null even though nullable is false.
		assertEquals("alter table t  ADD c text null", UpgradeHelper.getAddColumnSQL(DBType.SYBASE, "T", "C", ValueType.ASCII, false));
		// MSSQL maps DATE to datetime and drops the not-null flag.
		assertEquals("alter table t  ADD c datetime", UpgradeHelper.getAddColumnSQL(DBType.MSSQL, "T", "C", ValueType.DATE, false));
		assertEquals("alter table t  ADD c CLOB(1000000000)", UpgradeHelper.getAddColumnSQL(DBType.DB2_V9, "T", "C", ValueType.ASCII, false));
	}

	/**
	 * A BINARY column is refused with IllegalArgumentException even when it is nullable.
	 */
	@Test(expected = IllegalArgumentException.class)
	public void addingABinaryColumnIsRefused() {
		UpgradeHelper.getAddColumnSQL(DBType.HSQL, "t", "c", ValueType.BINARY, true);
	}
}
