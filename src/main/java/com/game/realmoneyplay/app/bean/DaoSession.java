/*
 * DaoMaster.newSession builds this object. It turns the master's shared TaskBeanDao config into a
 * copy owned by the session, with the identity scope the caller asked for. It then creates the DAO
 * on that copy and registers it for TaskBean, so the session's generic calls route to it.
 */
package com.game.realmoneyplay.app.bean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds the DAO instances of one session, sharing its identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    private final TaskBeanDao taskBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        // Cloning keeps this session's identity scope off the master's shared config, so sessions
        // that use different scope types do not affect each other.
        DaoConfig taskBeanDaoConfig = daoConfigMap.get(TaskBeanDao.class).clone();
        taskBeanDaoConfig.initIdentityScope(type);
        taskBeanDao = new TaskBeanDao(taskBeanDaoConfig, this);
        registerDao(TaskBean.class, taskBeanDao);
    }

    public TaskBeanDao getTaskBeanDao() {
        return taskBeanDao;
    }
}
