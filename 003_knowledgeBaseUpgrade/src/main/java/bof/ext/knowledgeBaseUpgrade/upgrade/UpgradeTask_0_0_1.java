/*
 * Demo upgrade step that changes nothing in the database: doUpgrade only logs and reports success,
 * and getNewVersion returns 0.0.2, the value after the 0.0.1 that UpgradeTask_New returns.
 */
package bof.ext.knowledgeBaseUpgrade.upgrade;

import java.sql.Connection;

import org.apache.log4j.Logger;

import bof.repository.UpgradeTask;
import bof.util.DBType;

/**
 * 升级任务：demo示例
 */
public class UpgradeTask_0_0_1 extends UpgradeTask {
    private static final Logger LOG = Logger.getLogger(UpgradeTask_0_0_1.class);

    @Override
    public boolean doUpgrade(Connection conn, DBType dbType) {
        LOG.debug("demo update version only.");

        return true;
    }

    @Override
    public String getNewVersion() {
        /*
        * 每修改此模块的数据库，必须增加版本号，版本号不可减少。
		* 新版本号必须大于原版本号。
		*/
        return "0.0.2";
    }

}
