/*
 * Fixed set of database kinds; UpgradeTask.doUpgrade receives one together with its connection.
 */
package bof.util;

/**
 * 知识库所在关系数据库的类型；DEFAULT 为各类型共用的字段类型映射
 */
public enum DBType {
	DEFAULT,
	ORACLE,
	MYSQL,
	HSQL,
	DB2,
	DB2_400,
	DB2_V9,
	TERADATA,
	TERADATA_V12,
	MSSQL,
	SYBASE
}
