/*
 * Moves the module to version 0.0.1 by adding the c_extended column to the
 * t_ext_knowledge_base_object table, and reports success or failure to the upgrade framework as a
 * boolean.
 */
package bof.ext.knowledgeBaseUpgradeA.upgrade;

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
		return "2019-07-02 00:00:00";
	}

	@Override
	public String getNewVersion() {
		return "0.0.1";
	}

	/**
	 * 为知识库对象表增加可空的 c_extended 列
	 */
	@Override
	public boolean doUpgrade(Connection conn, DBType dbType) {
		Statement stat = null;
		// UpgradeHelper builds the add-column statement in the dialect given by dbType; the last
		// argument marks the column nullable.
		String sql = UpgradeHelper.getAddColumnSQL(dbType, "t_ext_knowledge_base_object", "c_extended", ValueType.ASCII, true);
		log.debug(sql);
		try {
			stat = conn.createStatement();
			stat.executeUpdate(sql);
			stat.close();
			// Nulling after a normal close keeps the finally block from closing it again.
			stat = null;
		} catch (SQLException e) {
			log.error("Upgrade module '" + this.getClass().getPackage().getName() +"' to " + this.getNewVersion() + " fail.", e);
			return false;
		} finally {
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
