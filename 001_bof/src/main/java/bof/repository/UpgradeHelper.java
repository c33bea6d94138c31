package bof.repository;

import bof.BOFException;
import bof.util.DBType;
import bof.util.StringUtil;
import bof.util.ValueType;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

/**
 * 提供升级需要用的SQL，以及判断结构是否存在
 *
 */
public class UpgradeHelper {

	private static Map<DBType, Map<ValueType, String>> columnTypeSQLMapping;

	// 工具类，不允许构建对象
	private UpgradeHelper() {}

	/**
	 * 构造创建数据库的SQL
	 * @param dbType			数据库类型
	 * @param tableName			不包括schema
	 * @param columnNames		字段名列表
	 * @param types				字段类型
	 * @param nullable			字段是否允许为空
	 * @param primaryKeys		主键字段名列表，null或空表示没有主键
	 * @return	创建数据库的SQL
	 */
	public static String getCreateSQL(DBType dbType, String tableName, String[] columnNames, ValueType[] types, boolean[] nullable, String[] primaryKeys) {
		// A zero-filled length array keeps every column at its mapped default length.
		return getCreateSQL(dbType, tableName, columnNames, types, nullable, primaryKeys, new int[columnNames.length]);
	}

	/**
	 * 构造创建数据库的SQL
	 * @param dbType			数据库类型
	 * @param tableName			不包括schema
	 * @param columnNames		字段名列表
	 * @param types				字段类型
	 * @param nullable			字段是否允许为空
	 * @param primaryKeys		主键字段名列表，null或空表示没有主键
	 * @param fieldLength		字段长度
	 * @return	创建数据库的SQL
	 */
	public static String getCreateSQL(DBType dbType, String tableName, String[] columnNames, ValueType[] types, boolean[] nullable, String[] primaryKeys, int[] fieldLength) {
		// A null schema makes the main method lower-case the table name.
		return getCreateSQL(dbType, null, tableName, columnNames, types, nullable, primaryKeys, fieldLength);
	}

	/**
	 * 构造创建数据库的SQL
	 * @param dbType			数据库类型
	 * @param schema 			reposotory所属的schema
	 * @param tableName			不包括schema
	 * @param columnNames		字段名列表
	 * @param types				字段类型
	 * @param nullable			字段是否允许为空
	 * @param primaryKeys		主键字段名列表，null或空表示没有主键
	 * @return	创建数据库的SQL
	 */
	public static String getCreateSQL(DBType dbType, String schema, String tableName, String[] columnNames, ValueType[] types, boolean[] nullable, String[] primaryKeys) {
		// A zero-filled length array keeps every column at its mapped default length.
		return getCreateSQL(dbType, schema, tableName, columnNames, types, nullable, primaryKeys, new int[columnNames.length]);
	}

	/**
	 * 构造创建数据库的SQL
	 * @param dbType			数据库类型
	 * @param schema			reposotory所属的schema
	 * @param tableName			不包括schema
	 * @param columnNames		字段名列表
	 * @param types				字段类型
	 * @param nullable			字段是否允许为空
	 * @param primaryKeys		主键字段名列表，null或空表示没有主键
	 * @param fieldLength		字段长度
	 * @return	创建数据库的SQL
	 */
	public static String getCreateSQL(DBType dbType, String schema, String tableName, String[] columnNames, ValueType[] types, boolean[] nullable, String[] primaryKeys, int[] fieldLength) {
		StringBuilder		buff = new StringBuilder();

		// Without a schema the table name is lower-cased. With a schema, both schema and table
		// name are kept exactly as given.
		if (StringUtil.isNullOrEmpty(schema))
			buff.append("create table ").append(tableName.toLowerCase()).append('(');
		else
			buff.append("create table ").append(schema).append('.').append(tableName).append('(');

		boolean isDB2 = (dbType == DBType.DB2 || dbType == DBType.DB2_400 || dbType == DBType.DB2_V9);

		for (int i = 0; i < columnNames.length; i++)
			buff.append(columnNames[i].toLowerCase()).append(' ').append(getColumnTypeSQL(dbType, types[i], fieldLength[i]))
				.append(nullable[i] ? isDB2 ? " ," : " null," : " not null,");
		// With no primary key, the last column's trailing comma is cut off. With a primary key,
		// that comma stays and separates the column list from the "primary key(" clause.
		if (primaryKeys == null || primaryKeys.length == 0)
			buff.setLength(buff.length() - 1);
		else {
			buff.append("primary key(");
			for (int i = 0; i < primaryKeys.length; i++)
				buff.append(primaryKeys[i]).append(',');
			// Cuts the comma after the last key name, so keys {"id","ver"} become "primary
			// key(id,ver)".
			buff.setLength(buff.length() - 1);
			buff.append(')');
		}
		buff.append(')');
		switch (dbType) {
		case MYSQL:
			// Only MySQL gets a table option, which puts the table on the InnoDB engine.
			buff.append(" ENGINE = InnoDB ");
			break;
		default:
			break;
		}

		return buff.toString();
	}

	/**
	 * 获得数据类型的sql形式
	 * @param dbType		关系数据库类型
	 * @param type			字段类型
	 * @return	数据类型的sql形式
	 */
	public static String getColumnTypeSQL(DBType dbType, ValueType type) {
		// A length of 0 keeps the mapped default, including varchar(255) for strings.
		return getColumnTypeSQL(dbType, type, 0);
	}

	/**
	 * 获得数据类型的sql形式
	 * @param dbType		关系数据库类型
	 * @param type			字段类型
	 * @param fieldLength	字段长度，默认传入0
	 * @return	数据类型的sql形式
	 */
	public static String getColumnTypeSQL(DBType dbType, ValueType type, int fieldLength) {
		assertSupportDbType(dbType);
		Map<ValueType, String> map = getColumnTypeSQLMapping().get(dbType);
		// Per-database maps hold only the types that differ. Any type missing from them is looked
		// up in the DEFAULT map.
		String sql = map.get(type);
		if (sql == null)
			sql = getColumnTypeSQLMapping().get(DBType.DEFAULT).get(type);
		// Only STRING takes a length. The number between the first '(' and the next ')' is
		// replaced and any suffix is kept, so MySQL "varchar(255) binary" with length 40 becomes
		// "varchar(40) binary". A length of 0 or less keeps the mapped default.
		if (fieldLength > 0 && type == ValueType.STRING) {
			int i = sql.indexOf('(');
			int endIndex = sql.indexOf(')',i);
			sql = sql.substring(0, i) + "(" + fieldLength + sql.substring(endIndex);
		}
		return sql;
	}

	private static void assertSupportDbType(DBType dbType) {
		// Only database types registered in the mapping, DEFAULT among them, are accepted. Any
		// other type fails here before a lookup can return a null map.
		if (!getColumnTypeSQLMapping().containsKey(dbType))
			throw new BOFException(DAOErrorCode.REPOSITORY_UNSUPPORT_TYPE);
	}

	private static synchronized Map<DBType, Map<ValueType, String>> getColumnTypeSQLMapping() {
		// The map is built on the first call and reused after that.
		if (columnTypeSQLMapping == null) {
			columnTypeSQLMapping = new HashMap<>();

			Map<ValueType, String> map;

			map = new HashMap<>();
			columnTypeSQLMapping.put(DBType.DEFAULT, map);
			map.put(ValueType.INTEGER, "integer");
			map.put(ValueType.DOUBLE, "double");
			map.put(ValueType.STRING, "varchar(255)");
			map.put(ValueType.DATE, "date");
			map.put(ValueType.TIME, "time");
			map.put(ValueType.DATETIME, "DATETIME");
			map.put(ValueType.ASCII, "CLOB");
			map.put(ValueType.BINARY, "BLOB");

			map = new HashMap<>();
			columnTypeSQLMapping.put(DBType.ORACLE, map);
			map.put(ValueType.DOUBLE, "number");
			map.put(ValueType.STRING, "varchar2(255)");
			map.put(ValueType.TIME, "date");
			map.put(ValueType.DATETIME, "date");

			map = new HashMap<>();
			columnTypeSQLMapping.put(DBType.MYSQL, map);
			map.put(ValueType.STRING,"varchar(255) binary");
			map.put(ValueType.ASCII, "longtext");
			map.put(ValueType.BINARY, "longblob");

			map = new HashMap<>();
			columnTypeSQLMapping.put(DBType.HSQL, map);
			map.put(ValueType.ASCII, "LONGVARCHAR");
			map.put(ValueType.BINARY, "LONGVARBINARY");

			// DB2, DB2_400 and DB2_V9 share one map instance, so an entry added for one applies to
			// all three.
			map = new HashMap<>();
			columnTypeSQLMapping.put(DBType.DB2, map);
			columnTypeSQLMapping.put(DBType.DB2_400, map);
			columnTypeSQLMapping.put(DBType.DB2_V9, map);
			map.put(ValueType.ASCII, "CLOB(1000000000)");
			map.put(ValueType.BINARY, "BLOB");
			map.put(ValueType.DATETIME, "TIMESTAMP");

			// TERADATA and TERADATA_V12 share one map in the same way.
			map = new HashMap<>();
			columnTypeSQLMapping.put(DBType.TERADATA, map);
			columnTypeSQLMapping.put(DBType.TERADATA_V12, map);
			map.put(ValueType.DOUBLE, "double PRECISION");

			map = new HashMap<>();
			columnTypeSQLMapping.put(DBType.MSSQL, map);
			map.put(ValueType.DOUBLE, "float");
			map.put(ValueType.DATE, "datetime");
			map.put(ValueType.TIME, "datetime");
			map.put(ValueType.ASCII, "text");
			map.put(ValueType.BINARY, "binary");

			map = new HashMap<>();
			columnTypeSQLMapping.put(DBType.SYBASE, map);
			map.put(ValueType.DOUBLE, "float");
			map.put(ValueType.ASCII, "text");
			map.put(ValueType.BINARY, "binary");
		}

		return columnTypeSQLMapping;
	}

	/**
	 * 添加字段的sql
	 * @param type		关系数据库类型
	 * @param tableName	不包括schema
	 * @param columnName	字段名
	 * @param colType		字段类型
	 * @param nullable		字段是否允许为空
	 * @return	添加字段的sql
	 */
	public static String getAddColumnSQL(DBType type, String tableName, String columnName, ValueType colType, boolean nullable) {
		// A null schema makes the table name lower-cased.
		return getAddColumnSQL(type,null, tableName, columnName, colType, nullable);
	}

	/**
	 * 添加字段的sql
	 * @param type		关系数据库类型
	 * @param schema		reposotory所属的schema
	 * @param tableName	不包括schema
	 * @param columnName	字段名
	 * @param colType		字段类型
	 * @param nullable		字段是否允许为空
	 * @return	添加字段的sql
	 */
	public static String getAddColumnSQL(DBType type, String schema, String tableName, String columnName, ValueType colType, boolean nullable) {
		// These value types cannot be added as a column after the table exists, and are rejected
		// before any SQL is built.
		switch(colType) {
		case BINARY:
		case SET:
		case UNKNOWN:
			throw new IllegalArgumentException("不允许的数据类型");
		}
		StringBuilder	buff = new StringBuilder();

		if (StringUtil.isNullOrEmpty(schema))
			buff.append("alter table ").append(tableName.toLowerCase()).append(' ');
		else
			buff.append("alter table ").append(schema).append('.').append(tableName).append(' ');

		switch (type) {
		case MYSQL:
			// Columns are added without a length, so a STRING column gets the default length of
			// the mapped type.
			buff.append(" ADD COLUMN ").append(columnName.toLowerCase()).append(' ').append(getColumnTypeSQL(type, colType));
			buff.append(nullable ? "" : " not null");
			break;
		case ORACLE:
			buff.append(" ADD ").append(columnName.toLowerCase()).append(' ').append(getColumnTypeSQL(type, colType));
			buff.append(nullable ? "" : " not null");
			break;
		case SYBASE:
			buff.append(" ADD ").append(columnName.toLowerCase()).append(' ').append(getColumnTypeSQL(type, colType));
			// A not-null column added by this branch gets a type-specific default, so rows already
			// in the table get a value. Types without a default listed here are added as null even
			// when not-null was asked for.
			if (!nullable)
				switch(colType) {
				case INTEGER:
					buff.append(" default 0 not null");
					break;
				case DOUBLE:
					buff.append(" default 0.0 not null");
					break;
				case STRING:
					buff.append(" default '' not null");
					break;
				case TIME:
					buff.append(" default '00:00:00' not null");
					break;
				case DATE:
					buff.append(" default '1900-01-01' not null");
					break;
				case DATETIME:
					buff.append(" default '1900-01-01 00:00:00' not null");
					break;
				default:
					buff.append(" null");
					break;
				}
			else
				buff.append(" null");
			break;
		// For the remaining database types the nullable flag is not used and no null clause is
		// written.
		default:
			buff.append(" ADD ").append(columnName.toLowerCase()).append(' ').append(getColumnTypeSQL(type, colType));
			break;
		}
		return buff.toString();
	}

	/**
	 * 修改字段类型的sql
	 * @param type		关系数据库类型
	 * @param tableName	表名称
	 * @param columnName	字段名
	 * @param newColType	修改后字段类型
	 * @return	字段类型的sql
	 */
	@Deprecated
	public static String alterColumnTypeSQL(DBType type, String tableName, String columnName, ValueType newColType) {
		// Kept only for its signature; any call fails at once.
		throw new UnsupportedOperationException("不应该再使用此方法");
	}

	/**
	 * 更改字段名的sql
	 * @param type		关系数据库类型
	 * @param tableName	表名称
	 * @param oldColumnName	老字段名
	 * @param newColumnName	新字段名
	 * @param colType		字段类型
	 * @return	更改字段名的sql
	 */
	@Deprecated
	public static String alterColumnName(DBType type, String tableName, String oldColumnName, String newColumnName, ValueType colType) {
		// Kept only for its signature; any call fails at once.
		throw new UnsupportedOperationException("不应该再使用此方法");
	}

	/**
	 * 删除字段的sql
	 * @param type			关系数据库类型
	 * @param tableName		表名称
	 * @param columnName	字段名
	 * @return	删除字段的sql
	 */
	public static String getDropColumnSQL(DBType type, String tableName, String columnName) {
		StringBuilder buff = new StringBuilder();
		// No schema is taken here, and the table name is always lower-cased.
		buff.append("alter table ").append(tableName.toLowerCase()).append(' ');
		switch (type) {
		case MYSQL:
		case MSSQL:
			buff.append(" drop column ").append(columnName.toLowerCase());
			break;
		case ORACLE:
			buff.append(" drop (").append(columnName.toLowerCase()).append(')');
			break;
		default:
			buff.append(" drop ").append(columnName.toLowerCase());
			break;
		}
		return buff.toString();
	}

	/**
	 * 修改字段长度的sql
	 * @param type			关系数据库类型
	 * @param tableName		表名称
	 * @param columnName	字段名
	 * @param newlength		新的字段长度
	 * @return	修改字段长度的sql
	 */
	public static String alterColumnLength(DBType type, String tableName, String columnName, int newlength) {
		StringBuilder buff = new StringBuilder();
		// MSSQL and HSQL use "alter column", the DB2 types "SET DATA TYPE", and everything else
		// "modify". The new type is always VARCHAR of the given length.
		switch (type) {
		case MSSQL:
		case HSQL:
			buff.append(" alter table ");
			buff.append(tableName.toLowerCase());
			buff.append(" alter column ");
			buff.append(columnName.toLowerCase());
			buff.append(" varchar( ");
			buff.append(newlength);
			buff.append(" ) ");
			break;
		case DB2:
        case DB2_400:
        case DB2_V9:
        	buff.append(" ALTER TABLE ");
        	buff.append(tableName.toLowerCase());
        	buff.append(" ALTER COLUMN ");
        	buff.append(columnName.toLowerCase());
        	buff.append(" SET DATA TYPE VARCHAR( ");
        	buff.append(newlength);
        	buff.append(" ) ");
			break;
		default:
			buff.append(" alter table ");
			buff.append(tableName.toLowerCase());
			buff.append(" modify ");
			buff.append(columnName.toLowerCase());
			buff.append(" varchar( ");
			buff.append(newlength);
			buff.append(" ) ");
			break;
		}
		return buff.toString();
	}

	/**
	 * 取得删除主键的sql语句
	 *
	 * @param type   数据库类型
	 * @param schema schema
	 * @param tableName 表名称
	 * @return 删除主键的sql语句
	 */
	public static String getDropPrimaryKeySQL(DBType type, String schema,
			String tableName) {
		StringBuilder sb = new StringBuilder();

		switch (type) {
		case SYBASE:
			sb.append("Declare @pkName integer\r\n");
			sb.append("Declare @uid integer\r\n");
			sb.append("Declare @sql varchar(500)\r\n");
			sb.append("select @pkName=id,@uid=uid from sysobjects ");
			if (StringUtil.isNullOrEmpty(schema)) {
				sb.append("where name = '");
				sb.append(tableName);
				sb.append("'\r\n");
			} else {
				sb.append("where name = '");
				sb.append(schema);
				sb.append(".");
				sb.append(tableName);
				sb.append("'\r\n");
			}
			sb.append("select @sql = 'ALTER TABLE ");
			sb.append(tableName);
			sb.append(" DROP CONSTRAINT ");
			// The constraint name is rebuilt from at most the first 10 characters of the table
			// name, then '_', then the table's object id and uid read from sysobjects. For
			// "customer_orders" it starts with "customer_o_".
			if(tableName.length()>10){
				sb.append(tableName.substring(0, 10));
			}else{
				sb.append(tableName);
			}
			sb.append("_' + Convert(varchar,@pkName) + Convert(varchar,@uid)\r\n");
			sb.append("execute sp_exec_SQL @sql, ''");
			break;
		case MSSQL: // SQL SERVER
			// The primary key constraint name is looked up at run time from sysobjects, so it does
			// not have to be known beforehand.
			sb.append("Declare @pkName nvarchar(500);");
			sb.append("Declare @sql nvarchar(500);");
			sb.append("select @pkName=name from sysobjects ");
			if (StringUtil.isNullOrEmpty(schema)) {
				sb.append("where xtype = 'PK' and parent_obj = object_id('");
			} else {
				sb.append("where xtype = 'PK' and parent_obj = object_id('");
				sb.append(schema);
				sb.append(".");
			}
			sb.append(tableName);
			sb.append("');");
			sb.append("select @sql = 'ALTER TABLE ");
			sb.append(tableName);
			sb.append(" DROP CONSTRAINT ' + @pkName;");
			sb.append("execute sp_executesql @sql;");
			break;
		// The other database types drop the key with a plain "drop primary key", with no
		// constraint name.
		default:
			if (StringUtil.isNullOrEmpty(schema))
				sb.append("alter table ").append(tableName.toLowerCase())
						.append(" drop primary key");
			else
				sb.append("alter table ").append(schema).append('.')
						.append(tableName).append(" drop primary key");
			break;
		}

		return sb.toString();
	}

	/**
	 * 取得增加主键的sql语句
	 *
	 * @param type      数据库类型
	 * @param schema    schema
	 * @param tableName 表名称
	 * @param columnNames  字段名数组
	 * @return 增加主键的sql语句
	 */
	public static String getAddPrimaryKeySQL(DBType type, String schema,
			String tableName, String[] columnNames) {
		StringBuilder sb = new StringBuilder();

		sb.append("alter table ");
		if (StringUtil.isNullOrEmpty(schema))
			sb.append(tableName.toLowerCase());
		else
			sb.append(schema).append('.').append(tableName.toLowerCase());
		sb.append(" add constraint ");
		// The constraint is always named after the lower-cased table name plus "_pk", so "Orders"
		// gives "orders_pk".
		sb.append(tableName.toLowerCase()+"_pk").append(" primary key (");
		for(int i = 0; i < columnNames.length; i++){
			if(i != 0){
				sb.append(", ");
			}
			sb.append(columnNames[i].toLowerCase());
		}
		sb.append(")");
		return sb.toString();
	}

	/**
	 * 取得修改之前的sql语句(需要时再补充)
	 *
	 * @param type   数据库类型
	 * @param schema schema
	 * @param tableName 表名称
	 * @return 修改之前的sql语句
	 */
	public static String getBeforeAddPrimaryKeySQL(DBType type, String schema,
			String tableName) {
		StringBuilder sb = new StringBuilder();

		// Only the DB2 types produce a statement here, a table reorg run through
		// SYSPROC.ADMIN_CMD. Every other type returns an empty string, which means there is
		// nothing to run.
		switch (type) {
		case DB2:
		case DB2_400:
		case DB2_V9:
			sb.append("CALL SYSPROC.ADMIN_CMD('reorg table ");
			if (StringUtil.isNullOrEmpty(schema))
				sb.append(tableName.toLowerCase());
			else
				sb.append(schema).append('.').append(tableName.toLowerCase());
			sb.append("')");
			break;
		default:
			break;
		}

		return sb.toString();
	}

	/**
	 * 取得修改字段类型等于not null的的sql语句
	 *
	 * @param type   数据库类型
	 * @param schema schema
	 * @param tableName 表名称
	 * @param columnName  字段名
	 * @return 修改字段类型等于not null的的sql语句
	 */
	public static String getAlterColumnNotNullSQL(DBType type, String schema,
			String tableName, String columnName) {
		StringBuilder sb = new StringBuilder();

		sb.append("ALTER TABLE ");
		if (StringUtil.isNullOrEmpty(schema))
			sb.append(tableName.toLowerCase());
		else
			sb.append(schema).append('.').append(tableName.toLowerCase());

		// Apart from DB2 and HSQL, every branch restates the column as VARCHAR(255), so it fits only
		// string columns of that length. DB2 and HSQL change only the null constraint.
		switch (type) {
		case MYSQL:
			sb.append(" MODIFY COLUMN ").append(columnName.toLowerCase()).append(" VARCHAR(255) NOT NULL");
			break;
		case ORACLE:
			sb.append(" MODIFY ( ").append(columnName.toLowerCase()).append(" VARCHAR(255) NOT NULL").append(")");
			break;
		case SYBASE:
			sb.append(" MODIFY ").append(columnName.toLowerCase()).append(" VARCHAR(255) NOT NULL ");
			break;
		case MSSQL:
			sb.append(" ALTER COLUMN ").append(columnName.toLowerCase()).append(" VARCHAR(255) NOT NULL");
			break;
		case DB2:
		case DB2_400:
		case DB2_V9:
		case HSQL:
			sb.append(" ALTER COLUMN ").append(columnName.toLowerCase()).append(" SET NOT NULL");
			break;
		default:
			sb.append(" MODIFY COLUMN ").append(columnName.toLowerCase()).append(" VARCHAR(255) NOT NULL ");
			break;
		}

		return sb.toString();
	}

	/**
	 * 取得增加索引的sql语句
	 *
	 * @param type      数据库类型
	 * @param tableName 表名称
	 * @param indexName  索引名
	 * @param columnName  作为索引的字段名
	 * @return 增加索引的sql语句
	 */
	public static String getAddIndexSQL(DBType type, String tableName,
			String indexName, String columnName) {
		StringBuilder sb = new StringBuilder();
		sb.append("CREATE INDEX ");
		sb.append(indexName);
		sb.append(" ON ");
		// The index name is used as given, while table and column names are lower-cased.
		sb.append(tableName.toLowerCase()).append(" ( ");
		sb.append(columnName.toLowerCase());
		sb.append(")");
		return sb.toString();
	}

	/**
	 * 获得数据库表是否存在
	 *
	 * @param conn       数据库连接
	 * @param tableName 表名称
	 * @return 真表示表存在；假表示表不存在
	 * @throws SQLException
	 */
	public static boolean isTableExists(Connection conn, String tableName) throws SQLException {
		Statement stat = conn.createStatement();
		try {
			// Any SQLException from the probe query counts as "table absent", whatever its cause.
			// The result set is closed at once, and no rows are read.
			stat.executeQuery("select * from " + tableName).close();
			return true;
		} catch (SQLException ex) {
		} finally {
			// The statement is closed on both the found and the not-found path.
			stat.close();
		}
		return false;
	}

	/**
	 * 字段是否存在
	 *
	 * @param conn       数据库连接
	 * @param tableName  表名称
	 * @param columnName 字段名称
	 * @return 真表示字段存在；假表示字段不存在
	 * @throws SQLException
	 */
	public static boolean isFieldExists(Connection conn, String tableName, String columnName) throws SQLException {
		Statement stat = conn.createStatement();
		try {
			// Probes the column by selecting it. Any SQLException counts as "column absent",
			// including a missing table.
			stat.executeQuery("select " + columnName + " from " + tableName).close();
			return true;
		} catch (SQLException ex) {
		} finally {
			stat.close();
		}
		return false;
	}
}
