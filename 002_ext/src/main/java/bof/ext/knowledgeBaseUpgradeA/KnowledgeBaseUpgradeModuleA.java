/*
 * Keeps one lazily created instance of this module and, on activation, registers
 * KnowledgeBaseObject from package B's repository as a persistent class with the injected DAO
 * module.
 */
package bof.ext.knowledgeBaseUpgradeA;

import bof.ext.knowledgeBaseUpgradeB.repository.KnowledgeBaseObject;

import bof.framework.IModule;
import bof.repository.IDAOModule;

/**
 *  类描述：KnowledgeBaseUpgradeModuleA: 该类用来注册持久化类
 */
public class KnowledgeBaseUpgradeModuleA implements IModule{
	private static KnowledgeBaseUpgradeModuleA _instance;
	private IDAOModule daoModule ;
	KnowledgeBaseUpgradeModuleA(){
	}
	@Override
	public void activate() {
		// setDaoModule must run first, or this call throws NullPointerException.
		daoModule.addPOJOClass(KnowledgeBaseObject.class);
	}

	public static KnowledgeBaseUpgradeModuleA getInstance()
	{
		if (_instance==null)
			_instance = new KnowledgeBaseUpgradeModuleA();
		return _instance;
	}
	
	public IDAOModule getDaoModule() {
		return daoModule;
	}
	public void setDaoModule(IDAOModule daoModule) {
		this.daoModule = daoModule;
	}

}
