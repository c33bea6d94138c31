package bof.user;

/**
 * 用户或组的扩展属性，与系统配置一样有 value 和 longValue 两个值
 */
public interface IExtensionAttribute {
	String getKey();

	String getValue();

	/**
	 * A String, not a number, as in SystemConfig.getLongValue.
	 */
	String getLongValue();
}
