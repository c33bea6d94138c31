/*
 * Hands out one shared KnowledgeBaseObjectDAO, built once when this class is initialized, so the
 * dao module must be set on KnowledgeBaseUpgradeModule before this factory is first used.
 */
package bof.ext.knowledgeBaseUpgrade.repository;

/**
 * DAO工厂
 */
public class KnowledgeBaseObjectDAOFactory {
    private final static KnowledgeBaseObjectDAO knowledgeBaseObjectDAO = new KnowledgeBaseObjectDAO();
    private KnowledgeBaseObjectDAOFactory() {
    }

    /**
     * 获取扩展对象(KnowledgeBaseObject)访问对象
     * @return 扩展对象(KnowledgeBaseObject)DAO
     */
    public static KnowledgeBaseObjectDAO getKnowledgeBaseObjectDAO() {
        return knowledgeBaseObjectDAO;
    }
}
