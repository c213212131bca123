/*
 * Builds one greenDAO session over a single Database that owns twelve DAOs, each backed by its own
 * DaoConfig copy. The constructor works in three passes. It clones each config from the shared map
 * and sets up its identity scope with the given type. It then creates each DAO with that config
 * and this session. Finally it registers each DAO against its entity class, so the base session
 * can route generic calls by class. clear() empties the identity scope of every config, and the
 * getters hand out the DAO instances made once in the constructor.
 */
package com.syratix.chechengwang.bean;

import com.syratix.chechengwang.bean.db.Area;
import com.syratix.chechengwang.bean.db.AreaDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

	/**
	 * These are per-session config copies, each carrying the identity scope that clear() empties,
	 * which is why they stay as fields after the DAOs are built.
	 */
	private final DaoConfig areaDaoConfig;
	private final DaoConfig userArticleFavourDaoConfig;

	private final DaoConfig userArticleHistoryDaoConfig;
	private final DaoConfig userArticleItemLogDaoConfig;

	private final DaoConfig userModelFavourDaoConfig;
	private final DaoConfig userModelHistoryDaoConfig;

	private final DaoConfig userSeriesFavourDaoConfig;
	private final DaoConfig userSeriesHistoryDaoConfig;
	private final DaoConfig compareCarModelEntityDaoConfig;

	private final DaoConfig userWordOfMouthFavourDaoConfig;
	private final DaoConfig userWordOfMouthHistoryDaoConfig;

	private final DaoConfig weMediaPublisherDaoConfig;

	private final CompareCarModelEntityDao compareCarModelEntityDao;
	private final AreaDao areaDao;
	private final UserArticleFavourDao userArticleFavourDao;

	private final UserArticleHistoryDao userArticleHistoryDao;
	private final UserArticleItemLogDao userArticleItemLogDao;

	private final UserModelFavourDao userModelFavourDao;
	private final UserModelHistoryDao userModelHistoryDao;

	private final UserSeriesFavourDao userSeriesFavourDao;
	private final UserSeriesHistoryDao userSeriesHistoryDao;

	private final UserWordOfMouthFavourDao userWordOfMouthFavourDao;
	private final UserWordOfMouthHistoryDao userWordOfMouthHistoryDao;

	private final WeMediaPublisherDao weMediaPublisherDao;

	/**
	 * daoConfigMap must hold an entry for each of the twelve DAO classes. For a missing key,
	 * Map.get returns null and the clone() call on it throws NullPointerException, so no session
	 * object is produced.
	 */
	public DaoSession(Database db, IdentityScopeType type,
					  Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
		super(db);

		// Cloning gives this session its own config, so initIdentityScope attaches a scope to the
		// copy and the entry in the shared map stays untouched for other sessions. The type
		// decides whether loaded entities are cached by key; IdentityScopeType.None, for example,
		// keeps no cache.
		compareCarModelEntityDaoConfig = daoConfigMap.get(CompareCarModelEntityDao.class).clone();
		compareCarModelEntityDaoConfig.initIdentityScope(type);

		areaDaoConfig = daoConfigMap.get(AreaDao.class).clone();
		areaDaoConfig.initIdentityScope(type);

		userArticleFavourDaoConfig = daoConfigMap.get(UserArticleFavourDao.class).clone();
		userArticleFavourDaoConfig.initIdentityScope(type);

		userArticleHistoryDaoConfig = daoConfigMap.get(UserArticleHistoryDao.class).clone();
		userArticleHistoryDaoConfig.initIdentityScope(type);

		userArticleItemLogDaoConfig = daoConfigMap.get(UserArticleItemLogDao.class).clone();
		userArticleItemLogDaoConfig.initIdentityScope(type);

		userModelFavourDaoConfig = daoConfigMap.get(UserModelFavourDao.class).clone();
		userModelFavourDaoConfig.initIdentityScope(type);

		userModelHistoryDaoConfig = daoConfigMap.get(UserModelHistoryDao.class).clone();
		userModelHistoryDaoConfig.initIdentityScope(type);

		userSeriesFavourDaoConfig = daoConfigMap.get(UserSeriesFavourDao.class).clone();
		userSeriesFavourDaoConfig.initIdentityScope(type);

		userSeriesHistoryDaoConfig = daoConfigMap.get(UserSeriesHistoryDao.class).clone();
		userSeriesHistoryDaoConfig.initIdentityScope(type);

		userWordOfMouthFavourDaoConfig = daoConfigMap.get(UserWordOfMouthFavourDao.class).clone();
		userWordOfMouthFavourDaoConfig.initIdentityScope(type);

		userWordOfMouthHistoryDaoConfig = daoConfigMap.get(UserWordOfMouthHistoryDao.class).clone();
		userWordOfMouthHistoryDaoConfig.initIdentityScope(type);

		weMediaPublisherDaoConfig = daoConfigMap.get(WeMediaPublisherDao.class).clone();
		weMediaPublisherDaoConfig.initIdentityScope(type);

		// DAOs are built only after every config has its identity scope, since each DAO takes its
		// config at construction; each DAO also receives this session as its owner.
		compareCarModelEntityDao = new CompareCarModelEntityDao(compareCarModelEntityDaoConfig, this);
		areaDao = new AreaDao(areaDaoConfig, this);

		userArticleFavourDao = new UserArticleFavourDao(userArticleFavourDaoConfig, this);

		userArticleHistoryDao = new UserArticleHistoryDao(userArticleHistoryDaoConfig, this);
		userArticleItemLogDao = new UserArticleItemLogDao(userArticleItemLogDaoConfig, this);

		userModelFavourDao = new UserModelFavourDao(userModelFavourDaoConfig, this);
		userModelHistoryDao = new UserModelHistoryDao(userModelHistoryDaoConfig, this);

		userSeriesFavourDao = new UserSeriesFavourDao(userSeriesFavourDaoConfig, this);
		userSeriesHistoryDao = new UserSeriesHistoryDao(userSeriesHistoryDaoConfig, this);

		userWordOfMouthFavourDao = new UserWordOfMouthFavourDao(userWordOfMouthFavourDaoConfig, this);
		userWordOfMouthHistoryDao = new UserWordOfMouthHistoryDao(userWordOfMouthHistoryDaoConfig, this);

		weMediaPublisherDao = new WeMediaPublisherDao(weMediaPublisherDaoConfig, this);

		// registerDao maps each entity class to its DAO in the base session, which is how
		// session-level generic calls such as insert or load on an entity find the right DAO. An
		// entity class left out here can still be used through its getter but not through those
		// generic calls.
		registerDao(CompareCarModelEntity.class, compareCarModelEntityDao);
        registerDao(Area.class, areaDao);
		registerDao(UserArticleFavour.class, userArticleFavourDao);
		registerDao(UserArticleHistory.class, userArticleHistoryDao);
		registerDao(UserArticleItemLog.class, userArticleItemLogDao);

		registerDao(UserModelFavour.class, userModelFavourDao);
		registerDao(UserModelHistory.class, userModelHistoryDao);

		registerDao(UserSeriesFavour.class, userSeriesFavourDao);
		registerDao(UserSeriesHistory.class, userSeriesHistoryDao);

		registerDao(UserWordOfMouthFavour.class, userWordOfMouthFavourDao);
		registerDao(UserWordOfMouthHistory.class, userWordOfMouthHistoryDao);

		registerDao(WeMediaPublisher.class, weMediaPublisherDao);
	}
    
	/**
	 * Runs clearIdentityScope() on every config from the constructor. A config added there but not here is skipped
	 * by this method.
	 */
	public void clear() {
	    // Clearing drops cached entities, so later loads read from the database again instead of
	    // returning objects the scope already holds.
	    compareCarModelEntityDaoConfig.clearIdentityScope();
        areaDaoConfig.clearIdentityScope();
		userArticleFavourDaoConfig.clearIdentityScope();
		userArticleHistoryDaoConfig.clearIdentityScope();
		userArticleItemLogDaoConfig.clearIdentityScope();
		userModelFavourDaoConfig.clearIdentityScope();
		userModelHistoryDaoConfig.clearIdentityScope();
		userSeriesFavourDaoConfig.clearIdentityScope();
		userSeriesHistoryDaoConfig.clearIdentityScope();
		userWordOfMouthFavourDaoConfig.clearIdentityScope();
		userWordOfMouthHistoryDaoConfig.clearIdentityScope();
		weMediaPublisherDaoConfig.clearIdentityScope();
	}

	/**
	 * Returns the DAO built in the constructor; no new instance is made and no lookup happens per
	 * call.
	 */
	public AreaDao getAreaDao() {
		return areaDao;
	}

	public CompareCarModelEntityDao getCompareCarModelEntityDao() {
	    return compareCarModelEntityDao;
    }

	public UserArticleFavourDao getUserArticleFavourDao() {
	    return userArticleFavourDao;
	}

	public UserArticleHistoryDao getUserArticleHistoryDao() {
		return userArticleHistoryDao;
	}

	public UserArticleItemLogDao getUserArticleItemLogDao() {
		return userArticleItemLogDao;
	}

	public UserModelFavourDao getUserModelFavourDao() {
		return userModelFavourDao;
	}

	public UserModelHistoryDao getUserModelHistoryDao() {
		return userModelHistoryDao;
	}

	public UserSeriesFavourDao getUserSeriesFavourDao() {
		return userSeriesFavourDao;
	}

	public UserSeriesHistoryDao getUserSeriesHistoryDao() {
		return userSeriesHistoryDao;
	}

	public UserWordOfMouthFavourDao getUserWordOfMouthFavourDao() {
		return userWordOfMouthFavourDao;
	}

	public UserWordOfMouthHistoryDao getUserWordOfMouthHistoryDao() {
		return userWordOfMouthHistoryDao;
	}

	public WeMediaPublisherDao getWeMediaPublisherDao() {
		return weMediaPublisherDao;
	}
}
