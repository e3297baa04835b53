/*
 * Builds one session's DAOs for the three entity types from the config map that DaoMaster filled.
 * Each config is cloned before its identity scope is set, so caching stays per session and the
 * master's shared configs are left untouched. The getters hand out these same DAO instances for
 * the session's lifetime, and clear empties all three caches at once.
 */
package com.cyvidor.xycwhiteball.Bean.SQL;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/// 管理所有可用的 DAO 对象进行持久化和更新
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig bindBeanDaoConfig;
    private final DaoConfig fileBeanDaoConfig;
    private final DaoConfig searchBeanDaoConfig;

    private final BindBeanDao bindBeanDao;
    private final FileBeanDao fileBeanDao;
    private final SearchBeanDao searchBeanDao;

    /**
     * Each map lookup must find a config registered by a DaoMaster constructor; a missing one
     * returns null and the clone call throws.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        bindBeanDaoConfig = daoConfigMap.get(BindBeanDao.class).clone();
        bindBeanDaoConfig.initIdentityScope(type);

        fileBeanDaoConfig = daoConfigMap.get(FileBeanDao.class).clone();
        fileBeanDaoConfig.initIdentityScope(type);

        searchBeanDaoConfig = daoConfigMap.get(SearchBeanDao.class).clone();
        searchBeanDaoConfig.initIdentityScope(type);

        bindBeanDao = new BindBeanDao(bindBeanDaoConfig, this);
        fileBeanDao = new FileBeanDao(fileBeanDaoConfig, this);
        searchBeanDao = new SearchBeanDao(searchBeanDaoConfig, this);

        // Maps each entity class to its DAO so the base session's generic insert, load and delete
        // calls can route an entity object to the right DAO.
        registerDao(BindBean.class, bindBeanDao);
        registerDao(FileBean.class, fileBeanDao);
        registerDao(SearchBean.class, searchBeanDao);
    }

    /**
     * Drops only the cached entity objects, not any rows; after this, a load builds fresh objects
     * from the database.
     */
    public void clear() {
        bindBeanDaoConfig.clearIdentityScope();
        fileBeanDaoConfig.clearIdentityScope();
        searchBeanDaoConfig.clearIdentityScope();
    }

    public BindBeanDao getBindBeanDao() {
        return bindBeanDao;
    }

    public FileBeanDao getFileBeanDao() {
        return fileBeanDao;
    }

    public SearchBeanDao getSearchBeanDao() {
        return searchBeanDao;
    }
}
