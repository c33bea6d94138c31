package bof.connectionpool;

/**
 * 数据库连接信息
 */
public interface IConnectionInfo {
}
