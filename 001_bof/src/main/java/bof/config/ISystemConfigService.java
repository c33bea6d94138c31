package bof.config;

import bof.framework.IModule;

import java.util.List;

/**
 * 系统配置读取服务。
 * 
 */
public interface ISystemConfigService extends IModule {

	/**
	 * 根据key获取SystemConfig
	 * 
	 * @param key
	 *            ISystemConfig key
	 * @return ISystemConfig value
	 */
	String getValue(String key);

	/**
	 * 根据key获取SystemConfig
	 * 
	 * @param key
	 *            ISystemConfig key
	 * @return ISystemConfig long value
	 */
	String getLongValue(String key);

	/**
	 * 获取SystemConfig列表
	 * 
	 * @return List<ISystemConfig> SystemConfig列表
	 */
	List<ISystemConfig> getSystemConfigs();

	/**
	 * 更新SystemConfig
	 * 
	 * @param systemConfigs
	 *            List<ISystemConfig> SystemConfig列表
	 */
	void updateSystemConfigs(List<ISystemConfig> systemConfigs);

	/**
	 * 根据key获取SystemConfig
	 * 
	 * @param key
	 *            ISystemConfig key
	 * @return ISystemConfig SystemConfig
	 */
	ISystemConfig getSystemConfig(String key);

	/**
	 * 根据key更新SystemConfig
	 * 
	 * @param key
	 *            ISystemConfig key
	 * @param value
	 *            ISystemConfig value
	 * @param longValue
	 *            ISystemConfig longValue
	 */
	void updateSystemConfig(String key, String value, String longValue);

	/**
	 * 创建一个新的SystemConfig
	 * 
	 * @param key
	 *            ISystemConfig key
	 * @param value
	 *            ISystemConfig value
	 * @param longValue
	 *            ISystemConfig longValue
	 */
	void createSystemConfig(String key, String value, String longValue);
}
