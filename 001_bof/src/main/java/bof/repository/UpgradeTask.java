package bof.repository;

import bof.util.DBType;

import java.sql.Connection;

/**
 * 模块的一个升级任务。宿主在模块包的 upgrade 子包中查找任务：没有记录版本时运行 UpgradeTask_New，
 * 之后运行以当前版本命名的任务(如 0.0.1 对应 UpgradeTask_0_0_1)，并把 getNewVersion 记为模块的新版本。
 */
public abstract class UpgradeTask {

	/**
	 * Returns false when the upgrade failed; the version is then left as it was.
	 */
	public abstract boolean doUpgrade(Connection conn, DBType dbType);

	/**
	 * Becomes the recorded version, which names the next task: "0.0.2" leads to UpgradeTask_0_0_2.
	 */
	public abstract String getNewVersion();

	/**
	 * 任务编写日期，格式 yyyy-MM-dd HH:mm:ss；没有给出时为 null
	 */
	public String getDate() {
		return null;
	}
}
