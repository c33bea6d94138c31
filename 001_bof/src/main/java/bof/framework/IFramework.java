package bof.framework;

import java.util.Map;

/**
 * 框架类
 * 
 */
public interface IFramework {

	/**
	 * 得到名字与插件对象对应的键值对
	 * 
	 * @return 返回名字与插件对象对应的键值对
	 */
	Map<String, IModule> getModules();

	/**
	 * 得到servlet上下文对象
	 * 
	 * @return servlet上下文对象
	 */
	Object getServletContext();

	/**
	 * 根据插件名字得到插件对象
	 * 
	 * @param key
	 *            插件名字
	 * @return 插件名字对应的插件对象
	 */
	IModule getModule(String key);

	/**
	 * This re-runs activation on a framework that has already started.
	 */
	void reactivate();

	IFrameworkConfiguration getFrameworkConfiguraion();
	
	/**
	 * This reports whether server startup finished successfully.
	 */
	public boolean isServerStartupSucceed();
}
