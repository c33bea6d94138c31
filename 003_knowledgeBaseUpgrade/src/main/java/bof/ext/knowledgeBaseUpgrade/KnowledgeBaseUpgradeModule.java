/*
 * Holds the dao module shared by the knowledge base extension and, on activation, registers
 * KnowledgeBaseObject with it. setDaoModule must run before activate, because activate
 * dereferences daoModule and throws NullPointerException while it is still null.
 */
package bof.ext.knowledgeBaseUpgrade;

import bof.ext.knowledgeBaseUpgrade.repository.KnowledgeBaseObject;

import bof.framework.IModule;
import bof.repository.IDAOModule;

/**
 * 模块
 */
public class KnowledgeBaseUpgradeModule implements IModule {
    private static KnowledgeBaseUpgradeModule _instance = null;
    private IDAOModule daoModule; // Dao模块

    KnowledgeBaseUpgradeModule() {
    }

    public void activate() {
        // 注册数据对象
        daoModule.addPOJOClass(KnowledgeBaseObject.class);
    }

    /**
     * Creates the single instance on the first call; the DAO constructor reads its dao module
     * through this instance.
     */
    public static KnowledgeBaseUpgradeModule getInstance() {
        if (_instance == null) {
            _instance = new KnowledgeBaseUpgradeModule();
        }
        return _instance;
    }

    public IDAOModule getDaoModule() {
        return daoModule;
    }

    public void setDaoModule(IDAOModule daoModule) {
        this.daoModule = daoModule;
    }
}
