/*
 * Creates the knowledge base object table for version 0.0.1, builds dialect-specific SQL through
 * UpgradeHelper, runs it on one Statement, and returns false after logging any SQLException.
 */
package bof.ext.knowledgeBaseUpgradeB.upgrade;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.log4j.Logger;

import bof.repository.UpgradeHelper;
import bof.repository.UpgradeTask;
import bof.util.DBType;
import bof.util.ValueType;

/*
 * 升级入口
 */
public class UpgradeTask_New extends UpgradeTask {
	private static final Logger log = Logger.getLogger(UpgradeTask_New.class);
	@Override
	public String getDate() {
		return "2019-07-01 00:00:00";
	}

	@Override
	public String getNewVersion() {
		return "0.0.1";
	}

	/**
	 * 创建知识库对象表，主键为 c_id
	 */
	@Override
	public boolean doUpgrade(Connection conn, DBType dbType) {
		Statement stat = null;
		try{
			stat = conn.createStatement();
			String tbName = "t_ext_knowledge_base_object";
			// The arrays are parallel by index: c_id and c_name are non-null STRING, c_content is
			// nullable ASCII; all three must stay the same length.
			String[] cNames = new String[] { "c_id", "c_name", "c_content" };
			ValueType[] cTypes = new ValueType[] { ValueType.STRING, ValueType.STRING, ValueType.ASCII };
			boolean[] isNulls = new boolean[] { false, false, true };

			String sql = UpgradeHelper.getCreateSQL(dbType, tbName, cNames, cTypes, isNulls, new String[] { "c_id" });
			log.debug(sql);
			stat.executeUpdate(sql);
			stat.close();
			// Nulling the closed statement stops the finally block from closing it twice.
			stat = null;
		} catch (SQLException e) {
			log.error("Upgrade module '" + this.getClass().getPackage().getName() +"' to " + this.getNewVersion() + " fail.", e);
			return false;
		} finally {
			// Reached with an open statement only after a failure; close errors are ignored so the
			// logged result stands.
			if (stat != null) {
				try {
					stat.close();
				} catch (SQLException sqle) {
				}
				stat = null;
			}
		}
		
		return true;
		
	}

}
