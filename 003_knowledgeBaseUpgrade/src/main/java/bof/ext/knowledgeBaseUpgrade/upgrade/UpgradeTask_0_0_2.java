/*
 * Adds an ASCII column c_extended to the knowledge base table and reports version 0.0.3.
 * UpgradeHelper builds the SQL text for the given database type. A missing table or an
 * SQLException makes doUpgrade return false. On every path, the finally block passes the statement
 * to DbUtil.closeDBObject, and the statement may still be null there.
 */
package bof.ext.knowledgeBaseUpgrade.upgrade;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.apache.log4j.Logger;

import bof.repository.UpgradeHelper;
import bof.repository.UpgradeTask;
import bof.util.DBType;
import bof.util.DbUtil;
import bof.util.ValueType;

/**
 * 升级任务：增加扩展属性字段
 */
public class UpgradeTask_0_0_2 extends UpgradeTask {
    private static final Logger LOG = Logger.getLogger(UpgradeTask_0_0_2.class);

    @Override
    public boolean doUpgrade(Connection conn, DBType dbType) {
        PreparedStatement pre = null;
        String tableName = "t_ext_knowledge_base_object";

        try {
            // Without the table there is nothing to alter, so this step fails instead of creating
            // the table; UpgradeTask_New creates it.
            if (!UpgradeHelper.isTableExists(conn, tableName)) {
                return false;
            }

            // add column
            String sql = UpgradeHelper.getAddColumnSQL(dbType, tableName, "c_extended", ValueType.ASCII, true);
            LOG.debug(sql);

            pre = conn.prepareStatement(sql);
            pre.executeUpdate();

        } catch (SQLException e) {
            LOG.error("Upgrade module '" + this.getClass().getPackage().getName() + "' to " + this.getNewVersion() + " fail.", e);
            return false;
        }
        finally {
            DbUtil.closeDBObject(null, pre, null);
        }

        return true;
    }

    @Override
    public String getNewVersion() {
        return "0.0.3";
    }
}
