package bof.ext.knowledgeBaseUpgradeB.repository;

import bof.ext.knowledgeBaseUpgradeB.KnowledgeBaseUpgradeModuleB;

import bof.repository.AbstractDAO;

/**
 *  类描述：KnowledgeBaseObjectDAO数据访问类
 */
public class KnowledgeBaseObjectDAO extends AbstractDAO<KnowledgeBaseObject, String> {
	/**
	 * Reads the DAO module from module B's singleton, so the module must already hold its DAO
	 * module.
	 */
	KnowledgeBaseObjectDAO() {
		super(KnowledgeBaseUpgradeModuleB.getInstance().getDaoModule());
	}
}
