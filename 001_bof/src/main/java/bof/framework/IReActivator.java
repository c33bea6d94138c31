package bof.framework;

/**
 * JNDI 数据源启动器接口
 * 
 */
public interface IReActivator {
	/**
	 * This runs the data source startup again.
	 */
	void reactivate();
}
