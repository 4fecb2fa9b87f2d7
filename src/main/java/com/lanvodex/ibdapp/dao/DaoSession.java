/*
 * Holds one greenDAO session over a database, with one DAO for each of the five entity types. The
 * constructor takes each DAO's config from the shared map and works on a copy of it. It sets that
 * copy's identity scope to the requested type and builds the DAO on it. Each DAO is then
 * registered under its entity class so that the session's generic entity methods can find it. The
 * getters return these same instances for the life of the session.
 */
package com.lanvodex.ibdapp.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Each config here is this session's own copy, so the identity scope set on it stays with this
     * session.
     */
    private final DaoConfig userDaoConfig;
    private final DaoConfig stockListDaoConfig;
    private final DaoConfig localStockDaoConfig;
    private final DaoConfig stockDaoConfig;
    private final DaoConfig localStockListDaoConfig;

    private final UserDao userDao;
    private final StockListDao stockListDao;
    private final LocalStockDao localStockDao;
    private final StockDao stockDao;
    private final LocalStockListDao localStockListDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>
            daoConfigMap) {
        super(db);

        // If the map has no entry for a DAO class, get returns null and the constructor throws a
        // NullPointerException. The clone keeps initIdentityScope from changing the shared map's
        // config.
        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        stockListDaoConfig = daoConfigMap.get(StockListDao.class).clone();
        stockListDaoConfig.initIdentityScope(type);

        localStockDaoConfig = daoConfigMap.get(LocalStockDao.class).clone();
        localStockDaoConfig.initIdentityScope(type);

        stockDaoConfig = daoConfigMap.get(StockDao.class).clone();
        stockDaoConfig.initIdentityScope(type);

        localStockListDaoConfig = daoConfigMap.get(LocalStockListDao.class).clone();
        localStockListDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its identity scope, because each DAO
        // reads its config when it is constructed.
        userDao = new UserDao(userDaoConfig, this);
        stockListDao = new StockListDao(stockListDaoConfig, this);
        localStockDao = new LocalStockDao(localStockDaoConfig, this);
        stockDao = new StockDao(stockDaoConfig, this);
        localStockListDao = new LocalStockListDao(localStockListDaoConfig, this);

        // After registration, session calls such as insert or load that take an entity or an
        // entity class go to the DAO registered for that class.
        registerDao(User.class, userDao);
        registerDao(StockList.class, stockListDao);
        registerDao(LocalStock.class, localStockDao);
        registerDao(Stock.class, stockDao);
        registerDao(LocalStockList.class, localStockListDao);
    }
    
    public UserDao getUserDao() {
        return userDao;
    }

    public StockListDao getStockListDao() {
        return stockListDao;
    }

    public LocalStockDao getLocalStockDao() {
        return localStockDao;
    }

    public StockDao getStockDao() {
        return stockDao;
    }

    public LocalStockListDao getLocalStockListDao() {
        return localStockListDao;
    }

}
