/*
 * Keeps one lazily created module instance that registers KnowledgeBaseObject with its DAO module
 * on activation; KnowledgeBaseObjectDAO reads the DAO module from this instance, so setDaoModule
 * must run before activate or before any DAO is built.
 */
package bof.ext.knowledgeBaseUpgradeB;

import bof.ext.knowledgeBaseUpgradeB.repository.KnowledgeBaseObject;

import bof.framework.IModule;
import bof.repository.IDAOModule;

/**
 *  类描述：KnowledgeBaseUpgradeModuleB: 该类用来注册持久化类
 */
public class KnowledgeBaseUpgradeModuleB implements IModule{
	private static KnowledgeBaseUpgradeModuleB _instance;
	private IDAOModule daoModule ;
	KnowledgeBaseUpgradeModuleB(){
	}
	@Override
	public void activate() {
		daoModule.addPOJOClass(KnowledgeBaseObject.class);
	}

	public static KnowledgeBaseUpgradeModuleB getInstance()
	{
		if (_instance==null)
			_instance = new KnowledgeBaseUpgradeModuleB();
		return _instance;
	}
	
	public IDAOModule getDaoModule() {
		return daoModule;
	}
	public void setDaoModule(IDAOModule daoModule) {
		this.daoModule = daoModule;
	}


}
