/*
 * Generic base for typed data-access objects that forwards most operations to an IDAOModule,
 * naming the entity by its class name. A subclass must bind T to a concrete class, because the
 * domain class is read from the generic superclass while this class's fields initialize. load
 * keeps a lazily built cache of ids that returned null, and save clears the saved id from it. save
 * and update stamp IResourceDate timestamps before delegating.
 */
package bof.repository;

import bof.BOFException;
import bof.cache.Cache;
import bof.cache.CacheBuilderFactory;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public abstract class AbstractDAO<T, PK extends Serializable> {

    /**
     * Placeholder value that is stored in nullCache for ids that loaded nothing. It is built by
     * reflection, and because it has no initializer, the value set inside getDomainClass is not
     * overwritten.
     */
    private T nullObject;
	/**
	 * Runs before the constructor body, while domainClass is still null, so getDomainClass
	 * resolves the type argument here.
	 */
	protected Class<T> domainClass = getDomainClass();
	/**
	 * Volatile so that the double-checked creation in load publishes the new cache to other
	 * threads. It stays null until the first missing id.
	 */
	protected volatile Cache<PK, T> nullCache;
    protected IDAOModule daoModule;

    protected AbstractDAO(IDAOModule daoModule) {
        this.daoModule = daoModule;
    }

    @SuppressWarnings("unchecked")
    private Class<T> getDomainClass() {
        if (domainClass == null) {
            // Expects the direct superclass to be written as a parameterized type with a concrete
            // first argument. For example, UserDAO extends AbstractDAO<User, String> yields User.
            ParameterizedType thisType = (ParameterizedType) getClass().getGenericSuperclass();
            domainClass = (Class<T>) thisType.getActualTypeArguments()[0];
        }
        try {
			// Runs on every call, so deleteById, findAll and findAllOrderByName each rebuild
			// nullObject. The class needs an accessible no-arg constructor; otherwise a
			// BOFException with POJO_CLASS_ERROR is thrown.
			nullObject = domainClass.newInstance();

        } catch (InstantiationException e) {
            throw new BOFException(DAOErrorCode.POJO_CLASS_ERROR, e);
        } catch (IllegalAccessException e) {
            throw new BOFException(DAOErrorCode.POJO_CLASS_ERROR, e);
        }
        return domainClass;
    }

	@SuppressWarnings("unchecked")
	public T load(PK id) {
		// Also rejects an empty String key as well as null.
		if (id == null || "".equals(id)) {
			throw new BOFException(DAOErrorCode.DAO_ID_IS_NULL);
		}
		// A recorded miss returns null without querying the module. A cache that is no longer
		// alive is ignored.
		if (nullCache != null && nullCache.isAlive() && nullCache.get(id) != null) {
			return null;
		}
		T obj = (T) daoModule.load(domainClass.getName(), id);
		if (obj == null) {
			// Double-checked creation: the first miss, or the first one after the cache stops
			// being alive, builds one cache named after the domain class with a _NULL suffix.
			if (nullCache == null || !nullCache.isAlive()) {
				synchronized (this) {
					if (nullCache == null || !nullCache.isAlive()) {
						nullCache = CacheBuilderFactory.createCacheBuilder().createCache(domainClass.getName() + "_NULL");
					}
				}
			}
			// Records the miss, so later loads of this id return null at once until save removes
			// the entry or the cache is no longer alive.
			nullCache.put(id, nullObject);
		}
		return obj;
	}

	@SuppressWarnings("unchecked")
    public void update(T object) {
        // Only objects implementing IResourceDate get a new last-modified time; others pass
        // through unchanged.
        if (object instanceof IResourceDate) {
            ((IResourceDate) object).setLastModifiedDate(new Date());
        }
        daoModule.update(object);
    }

	public void update(Collection<T> objList) {
		for (T obj : objList) {
			if (obj instanceof IResourceDate) {
				((IResourceDate) obj).setLastModifiedDate(new Date());
			}
		}
		daoModule.updateAll(objList);
	}

	@SuppressWarnings("unchecked")
	public PK save(T object) {
		if (object instanceof IResourceDate) {
			((IResourceDate) object).setCreatedDate(new Date());
			((IResourceDate) object).setLastModifiedDate(new Date());
		}
		// The id comes from the module, so the cached miss is cleared only after the save returns.
		PK id = (PK) daoModule.save(object);
		if (nullCache != null && nullCache.isAlive()) {
			nullCache.remove(id);
		}
		return id;
	}

	public void delete(T object) {
		daoModule.delete(object);
	}

	public void deleteLinks(String ids) {}

	@SuppressWarnings("unchecked")
	public void deleteAll(List<T> objList) {
		// A null list does nothing. Each element goes through delete one at a time, not through
		// the module's deleteAll.
		if(objList==null) return;
		for (T obj : objList) {
			delete(obj);
		}
	}

	@SuppressWarnings("unchecked")
	public void deleteById(PK id) {
        daoModule.deleteById(getDomainClass().getName(), id);
	}

	public void deleteByResourceId(Object resourceId) {
	}

	@SuppressWarnings("unchecked")
	public List<T> findAllOrderByName() {
		return (List<T>) daoModule.findAllOrderByName(getDomainClass().getName());
	}

	@SuppressWarnings("unchecked")
	public List<T> findAll() {
		return (List<T>) daoModule.findAll(getDomainClass().getName());
	}

	@SuppressWarnings("unchecked")
	protected List<T> findByNamedQuery(String queryName, Object... values) {
		return (List<T>) daoModule.findByNamedQuery(queryName, values);
	}

	@SuppressWarnings("unchecked")
	protected List<T> findByNamedQueryLimit(String queryName, int max, Object... values) {
		 return  (List<T>) daoModule.findByNamedQueryLimit(queryName,max,values);
	}

	 protected int executeNamedQuery(String queryName, Object... values) {
		 return daoModule.executeNamedQuery(queryName, values);
	 }

	@SuppressWarnings("unchecked")
	protected T findByNamedQueryUnique(String queryName, Object... values) {
		return (T) daoModule.findByNamedQueryUnique(queryName, values);
	}

	public void beginTransaction() {
		daoModule.beginTransaction();
	}

	public void flush() {
		daoModule.flush();
	}

	@SuppressWarnings("unchecked")
	public String getIdentifier(T obj) {
		// Converts the module's identifier with toString, so a null identifier raises
		// NullPointerException.
		return daoModule.getIdentifier(obj).toString();
	}
}
