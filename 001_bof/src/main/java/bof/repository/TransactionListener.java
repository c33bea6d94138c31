/*
 * Adapts ITransactionListener by forwarding commit and rollback to an IDAOModule. setDaoModule
 * must be called first; otherwise either call throws NullPointerException.
 */
package bof.repository;

import bof.framework.ITransactionListener;

public class TransactionListener implements ITransactionListener{
    private IDAOModule daoModule;
	public void doCommit() {
		daoModule.doCommit();
	}

	public void doRollback() {
		daoModule.doRollback();
	}

	public IDAOModule getDaoModule() {
		return daoModule;
	}

	public void setDaoModule(IDAOModule daoModule) {
		this.daoModule = daoModule;
	}

}
