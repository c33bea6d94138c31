/*
 * Stand-in for the host's module upgrade runner, which is not part of this project. It finds a
 * module's upgrade tasks by the naming convention the plug-ins follow and records the version each
 * task reaches with the DAO module.
 */
package bof.stub.host;

import bof.repository.UpgradeTask;

import java.sql.Connection;
import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * Runs a module's upgrade tasks: with no recorded version "<module package>.upgrade.UpgradeTask_New",
 * then, while it exists, "UpgradeTask_<version with '_' for '.'>"; a task returning false stops the
 * chain at the version before it.
 */
public class ModuleUpgrader {
	private static final Logger log = Logger.getLogger(ModuleUpgrader.class);

	private final HostDAOModule daoModule;

	public ModuleUpgrader(HostDAOModule daoModule) {
		this.daoModule = daoModule;
	}

	/**
	 * Returns the version the module has reached, null when it has none.
	 */
	public String upgrade(Object module) throws SQLException, ReflectiveOperationException {
		String modulePackage = module.getClass().getPackage().getName();
		String version = daoModule.getDBVersion().get(modulePackage);
		while (true) {
			Class<?> taskClass;
			try {
				taskClass = Class.forName(modulePackage + ".upgrade.UpgradeTask_" + (version == null ? "New" : version.replace('.', '_')), true,
						module.getClass().getClassLoader());
			} catch (ClassNotFoundException e) {
				return version;
			}
			UpgradeTask task = (UpgradeTask) taskClass.newInstance();
			Connection conn = daoModule.getConnection();
			try {
				if (!task.doUpgrade(conn, daoModule.getRepository().getDatabaseType())) {
					log.error("Upgrade of " + modulePackage + " stopped at " + version + ": " + taskClass.getSimpleName() + " failed");
					return version;
				}
			} finally {
				conn.close();
			}
			version = task.getNewVersion();
			daoModule.setDBVersion(modulePackage, version);
		}
	}
}
