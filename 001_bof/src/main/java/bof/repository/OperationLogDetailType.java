/*
 * Enumerates three kinds of operation log detail content: STRING, TEXT and SQL.
 */
package bof.repository;

public enum OperationLogDetailType {
	STRING,
	TEXT,
	SQL
}
