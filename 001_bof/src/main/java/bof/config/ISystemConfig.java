package bof.config;

/**
 * 系统配置单个对象
 */
public interface ISystemConfig {

	/**
	 * 获得键值
	 * 
	 * @return 键值
	 */
	public String getKey();

	/**
	 * 获得配置内容
	 * 
	 * @return 配置内容
	 */
	public String getValue();

	/**
	 * 获得长文本框类型配置内容
	 * 
	 * @return 长文本框类型配置内容
	 */
	public String getLongValue();
}
