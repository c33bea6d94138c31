/*
 * Builds its single KnowledgeBaseObjectDAO when the class initializes, so module B must hold its
 * DAO module before first access.
 */
package bof.ext.knowledgeBaseUpgradeB.repository;

/**
 *  类描述：KnowledgeBaseObjectDAOFactory工厂入口
 */
public class KnowledgeBaseObjectDAOFactory {
	private static final KnowledgeBaseObjectDAO knowledgeBaseObjectDAO = new KnowledgeBaseObjectDAO(); 
	private KnowledgeBaseObjectDAOFactory() {

	}

	public static KnowledgeBaseObjectDAO getKnowledgeBaseObjectDAO() {
		return knowledgeBaseObjectDAO;
	}
}
