/*
 * DAO for KnowledgeBaseObject keyed by String, bound at construction to whatever dao module the
 * module singleton holds at that moment.
 */
package bof.ext.knowledgeBaseUpgrade.repository;

import bof.ext.knowledgeBaseUpgrade.KnowledgeBaseUpgradeModule;

import bof.repository.AbstractDAO;

/**
 * 提供扩展对象(KnowledgeBaseObject)的数据库操作，包括增删改查等操作
 */
public class KnowledgeBaseObjectDAO extends AbstractDAO<KnowledgeBaseObject, String> {
    KnowledgeBaseObjectDAO() {
        super(KnowledgeBaseUpgradeModule.getInstance().getDaoModule());
    }
}
