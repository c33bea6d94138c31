/*
 * Two callbacks, one to commit and one to roll back, with no results.
 */
package bof.framework;

/**
 * 请求结束时提交或回滚事务
 */
public interface ITransactionListener {
	void doCommit();

	void doRollback();
}
