/*
 * Holds one datasource id with a list of schema names; the constructor seeds the list with at most
 * one schema.
 */
package bof.catalogtree;

import bof.util.StringUtil;

import java.util.ArrayList;

public class ExportDatasourceItem
{
	String dsId;
	ArrayList<String> schemas = new ArrayList<String>();

	public ExportDatasourceItem()
	{

	}

	public ExportDatasourceItem(String dsId, String schema)
	{
		this.dsId = dsId;
		// The schema is skipped when StringUtil.isNullOrEmpty holds for it, which leaves the list
		// empty.
		if (!StringUtil.isNullOrEmpty(schema))
		{
			schemas.add(schema);
		}
	}

	public String getDsId()
	{
		return dsId;
	}

	public void setDsId(String dsId)
	{
		this.dsId = dsId;
	}

	public ArrayList<String> getSchemas()
	{
		return schemas;
	}

	public void setSchemas(ArrayList<String> schemas)
	{
		this.schemas = schemas;
	}
}
