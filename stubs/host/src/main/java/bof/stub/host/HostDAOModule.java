/*
 * Stand-in for the host's DAO module, which is not part of this project: it hands the plug-ins'
 * persistent objects to Hibernate 5 over an in-memory HSQLDB repository database. Every call runs
 * in its own session and transaction. Only the members that the plug-ins, AbstractDAO and the
 * upgrade runner call are implemented; the others throw UnsupportedOperationException.
 */
package bof.stub.host;

import bof.connectionpool.IConnectionInfo;
import bof.repository.IDAOModule;
import bof.repository.IObjectPoolChangeListener;
import bof.repository.IRepository;
import bof.repository.IResource;
import bof.util.DBType;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.cfg.Configuration;

/**
 * The host's DAO module over one in-memory HSQLDB database.
 */
public class HostDAOModule implements IDAOModule {
	private static final String USER = "SA";

	private final String url;
	private final Set<Class<?>> pojoClasses = new LinkedHashSet<Class<?>>();
	private final Map<String, String> versions = new LinkedHashMap<String, String>();
	private SessionFactory sessionFactory;

	/**
	 * Each name is a database of its own.
	 */
	public HostDAOModule(String databaseName) {
		this.url = "jdbc:hsqldb:mem:" + databaseName;
	}

	public void activate() {
	}

	/**
	 * A class added twice is registered once; the session factory is built again on next use.
	 */
	public synchronized void addPOJOClass(@SuppressWarnings("rawtypes") Class pojoClass) {
		if (pojoClasses.add(pojoClass) && sessionFactory != null) {
			sessionFactory.close();
			sessionFactory = null;
		}
	}

	public Set<Class<?>> getPOJOClasses() {
		return Collections.unmodifiableSet(pojoClasses);
	}

	private synchronized SessionFactory sessionFactory() {
		if (sessionFactory == null) {
			Configuration configuration = new Configuration()
					.setProperty("hibernate.connection.driver_class", "org.hsqldb.jdbc.JDBCDriver")
					.setProperty("hibernate.connection.url", url)
					.setProperty("hibernate.connection.username", USER)
					.setProperty("hibernate.dialect", "org.hibernate.dialect.HSQLDialect");
			for (Class<?> pojoClass : pojoClasses) {
				configuration.addAnnotatedClass(pojoClass);
			}
			sessionFactory = configuration.buildSessionFactory();
		}
		return sessionFactory;
	}

	private interface Work {
		Object run(Session session);
	}

	private Object inTransaction(Work work) {
		Session session = sessionFactory().openSession();
		Transaction transaction = session.beginTransaction();
		try {
			Object result = work.run(session);
			transaction.commit();
			return result;
		} catch (RuntimeException e) {
			transaction.rollback();
			throw e;
		} finally {
			session.close();
		}
	}

	@SuppressWarnings("rawtypes")
	public List findAll(final String hqlClassName) {
		return (List) inTransaction(new Work() {
			public Object run(Session session) {
				return session.createQuery("from " + hqlClassName).list();
			}
		});
	}

	@SuppressWarnings("rawtypes")
	public List findAllOrderByName(final String hqlClassName) {
		return (List) inTransaction(new Work() {
			public Object run(Session session) {
				return session.createQuery("from " + hqlClassName + " order by name").list();
			}
		});
	}

	public Object load(final String hqlClassName, final Serializable id) {
		return inTransaction(new Work() {
			public Object run(Session session) {
				return session.get(hqlClassName, id);
			}
		});
	}

	public Serializable save(final Object object) {
		return (Serializable) inTransaction(new Work() {
			public Object run(Session session) {
				return session.save(object);
			}
		});
	}

	public void update(final Object object) {
		inTransaction(new Work() {
			public Object run(Session session) {
				session.update(object);
				return null;
			}
		});
	}

	public void updateAll(@SuppressWarnings("rawtypes") final Collection objects) {
		inTransaction(new Work() {
			public Object run(Session session) {
				for (Object object : objects) {
					session.update(object);
				}
				return null;
			}
		});
	}

	public void deleteById(final String hqlClassName, final Serializable id) {
		inTransaction(new Work() {
			public Object run(Session session) {
				Object object = session.get(hqlClassName, id);
				if (object != null) {
					session.delete(object);
				}
				return null;
			}
		});
	}

	public void delete(final Object object) {
		inTransaction(new Work() {
			public Object run(Session session) {
				session.delete(object);
				return null;
			}
		});
	}

	public Serializable getIdentifier(Object obj) {
		return (Serializable) sessionFactory().getPersistenceUnitUtil().getIdentifier(obj);
	}

	/**
	 * Every call commits on its own, so there is no transaction to begin, flush, commit or roll
	 * back.
	 */
	public void beginTransaction() {
	}

	public void flush() {
	}

	public void doStart() {
	}

	public void doCommit() {
	}

	public void doRollback() {
	}

	/**
	 * A new JDBC connection to the repository database, committing each statement; the caller
	 * closes it.
	 */
	public Connection getConnection() {
		try {
			return DriverManager.getConnection(url, USER, "");
		} catch (SQLException e) {
			throw new IllegalStateException("Cannot connect to " + url, e);
		}
	}

	public IRepository getRepository() {
		return new IRepository() {
			public DBType getDatabaseType() {
				return DBType.HSQL;
			}

			public String getDatabaseName() {
				return url;
			}

			public String getServerName() {
				return "localhost";
			}

			public String getUsername() {
				return USER;
			}

			public String getPass() {
				return "";
			}

			public int getMaxCount() {
				return 1;
			}

			public String getValidationQuery() {
				return "values 1";
			}

			public IConnectionInfo getConnectionInfo() {
				return null;
			}
		};
	}

	/**
	 * The version each module's upgrades reached, by module package.
	 */
	public Map<String, String> getDBVersion() {
		return Collections.unmodifiableMap(versions);
	}

	void setDBVersion(String module, String version) {
		versions.put(module, version);
	}

	public void deleteAll(@SuppressWarnings("rawtypes") List objList) {
		throw new UnsupportedOperationException("deleteAll");
	}

	public Object findByNamedQueryUnique(String queryName, Object... values) {
		throw new UnsupportedOperationException("findByNamedQueryUnique");
	}

	@SuppressWarnings("rawtypes")
	public List findByNamedQuery(String queryName, Object... values) {
		throw new UnsupportedOperationException("findByNamedQuery");
	}

	@SuppressWarnings("rawtypes")
	public List findByNamedQueryLimit(String queryName, int max, Object... values) {
		throw new UnsupportedOperationException("findByNamedQueryLimit");
	}

	public int executeNamedQuery(String queryName, Object... values) {
		throw new UnsupportedOperationException("executeNamedQuery");
	}

	public Object createQuery(String hql) {
		throw new UnsupportedOperationException("createQuery");
	}

	public void backupRepository(OutputStream out, String encoding) {
		throw new UnsupportedOperationException("backupRepository");
	}

	public void restoreRepository(InputStream input) {
		throw new UnsupportedOperationException("restoreRepository");
	}

	public void exportManualIndex(OutputStream out) {
		throw new UnsupportedOperationException("exportManualIndex");
	}

	public void exportDbFunctions(OutputStream out) {
		throw new UnsupportedOperationException("exportDbFunctions");
	}

	public void registerObjectPoolChangeListener(IObjectPoolChangeListener listener) {
		throw new UnsupportedOperationException("registerObjectPoolChangeListener");
	}

	public void notifyPoolResourceChanged(IResource obj) {
		throw new UnsupportedOperationException("notifyPoolResourceChanged");
	}

	public void refresh(Object object) {
		throw new UnsupportedOperationException("refresh");
	}

	@SuppressWarnings("rawtypes")
	public Class loadClass(String className) {
		throw new UnsupportedOperationException("loadClass");
	}
}
