/*
 * Declares one lifecycle hook, activate, with no arguments or result.
 */
package bof.framework;

/**
 * 模块：宿主创建模块、注入所依赖的模块后调用 activate
 */
public interface IModule {
	void activate();
}
