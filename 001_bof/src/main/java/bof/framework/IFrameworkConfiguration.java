package bof.framework;

/**
 * 框架配置
 */
public interface IFrameworkConfiguration {
}
