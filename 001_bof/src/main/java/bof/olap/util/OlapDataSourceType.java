/*
 * Enumerates seven OLAP data source kinds, from MSSQL through CUBINGSERVICES.
 */
package bof.olap.util;

public enum OlapDataSourceType {
	MSSQL,MSSQL2005,ESSBASE,ESSBASE9,MONDRIAN,SAP,CUBINGSERVICES
}
