/*
 * Raises the recorded module version to 0.0.2 without any database change: doUpgrade only logs a
 * debug message and always reports success.
 */
package bof.ext.knowledgeBaseUpgradeB.upgrade;

import java.sql.Connection;

import org.apache.log4j.Logger;

import bof.repository.UpgradeTask;
import bof.util.DBType;

public class UpgradeTask_0_0_1 extends UpgradeTask {
	private static final Logger log = Logger.getLogger(UpgradeTask_0_0_1.class);

	@Override
	public String getDate() {
		return "2019-07-03 00:00:00";
	}

	@Override
	public String getNewVersion() {
		return "0.0.2";
	}

	@Override
	public boolean doUpgrade(Connection conn, DBType dbType) {
		log.debug("demo update version only.");
		return true;
	}

}
