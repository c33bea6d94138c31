package bof.ext.knowledgeBaseUpgradeB.repository;

import smartbi.repository.AbstractDAO;

/**
 *  类描述：KnowledgeBaseObjectDAO数据访问类
 */
public class KnowledgeBaseObjectDAO extends AbstractDAO<KnowledgeBaseObject, String> {
	/**
	 * super() runs first, so any base-class setup happens before the throw.
	 */
	KnowledgeBaseObjectDAO() {
		super();
		// 所依赖的模块类无法解析，构造时总是抛出错误
		throw new Error("Unresolved compilation problems: \n\tThe import bof.ext.knowledgeBaseUpgradeB.KnowledgeBaseUpgradeModuleA cannot be resolved\n\tKnowledgeBaseUpgradeModuleA cannot be resolved\n");
	}
}
