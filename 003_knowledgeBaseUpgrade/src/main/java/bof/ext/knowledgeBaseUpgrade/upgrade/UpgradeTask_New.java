/*
 * Creates the knowledge base table with columns c_id, c_name and c_content if the table does not
 * exist yet, and reports version 0.0.1, the lowest of this module's tasks. An existing table is
 * left unchanged and counts as success; only an SQLException returns false. On every path, the
 * finally block passes the statement to DbUtil.closeDBObject, and it is still null when no table
 * was created.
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
 * 升级任务：创建新的表
 */
public class UpgradeTask_New extends UpgradeTask {
    private static final Logger LOG = Logger.getLogger(UpgradeTask_New.class);

    @Override
    public boolean doUpgrade(Connection conn, DBType dbType) {
        PreparedStatement pre = null;
        String tableName = "t_ext_knowledge_base_object";

        try {
            if (!UpgradeHelper.isTableExists(conn, tableName)) {
                // create table
                String[] columns = new String[] {"c_id", "c_name", "c_content"};
                ValueType[] valueTypes = new ValueType[] {ValueType.STRING, ValueType.STRING, ValueType.ASCII};
                boolean[] isNulls = new boolean[] {false, false, true};
                String[] primaryKeys = new String[] {"c_id"};

                String sql = UpgradeHelper.getCreateSQL(dbType, tableName, columns, valueTypes, isNulls, primaryKeys);
                LOG.debug(sql);

                pre = conn.prepareStatement(sql);
                pre.executeUpdate();
            }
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
        return "0.0.1";
    }
}
