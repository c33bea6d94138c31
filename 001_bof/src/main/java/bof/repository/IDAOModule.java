/*
 * Contract of the core persistence module. It covers CRUD by class name or by entity object,
 * named-query lookups, transaction control, repository backup and restore, and registration of
 * pool-change listeners. AbstractDAO passes domainClass.getName() as hqlClassName and casts the
 * untyped results back to its entity type.
 */
package bof.repository;

import bof.framework.IModule;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.sql.Connection;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * BOF DAO模块，对外接口，对核心数据库操作提供接口
 * 
 *
 */
public interface IDAOModule extends IModule {
	
	void addPOJOClass(@SuppressWarnings("rawtypes") Class pojoClass);// add POJOClazz to Configuration
	
	@SuppressWarnings("rawtypes")
	List findAll(String hqlClassName);
	
	@SuppressWarnings("rawtypes")
	List findAllOrderByName(String hqlClassName);
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	Object load(String hqlClassName, Serializable id);
	
	/**
	 * AbstractDAO.save casts this return value to its key type and removes that id from its cache
	 * of misses.
	 */
	Serializable save(Object object);
	
	void update(Object object);
	
	void updateAll(@SuppressWarnings("rawtypes") Collection objects);
	
	@SuppressWarnings("unchecked")
	void deleteById(String hqlClassName, Serializable id);
	
	void delete(Object object);
	
	void doStart();
	
	/**
	 * doStart, doCommit and doRollback make up the transaction steps; TransactionListener forwards
	 * its commit and rollback here.
	 */
	void doCommit();
	
	void doRollback();
	
	Object findByNamedQueryUnique(String queryName, Object... values);
	
	@SuppressWarnings("rawtypes")
	List findByNamedQuery(String queryName, Object... values);
	
	/**
	 * Takes max as a cap on the rows returned, placed before the query's positional values.
	 */
	@SuppressWarnings("rawtypes")
	List findByNamedQueryLimit(String queryName, int max,Object... values);
	
	int executeNamedQuery(String queryName, Object... values);
	
	Object createQuery(String hql);
	
	void flush();
	
	void beginTransaction();
	
	/**
	 * AbstractDAO.getIdentifier turns this value into a String with toString.
	 */
	@SuppressWarnings("rawtypes")
	Serializable getIdentifier(Object obj);

	public void backupRepository(OutputStream out, String encoding) throws Exception;
	
	public void restoreRepository(InputStream input) throws Exception;
	
	public IRepository getRepository();
	
	public void deleteAll(@SuppressWarnings("rawtypes") List objList);
	
	public Map<String, String> getDBVersion();
	
	public void exportManualIndex(OutputStream out) throws Exception ;
	
	public void exportDbFunctions(OutputStream out) throws Exception ;
	
	public Connection getConnection();
	
	/**
	 * Listeners added here receive the update and delete callbacks that IObjectPoolChangeListener
	 * declares.
	 */
	public void registerObjectPoolChangeListener(IObjectPoolChangeListener listener);
	
	public void notifyPoolResourceChanged(IResource obj);
	
	public void refresh(Object object);
	
	public Class loadClass(String className) throws ClassNotFoundException;
}
