/*
 * Keeps one shared greenDAO session over task.db and offers lookup, save and delete of TaskBean
 * rows keyed by child id; the constructor opens the writable database at once, so the first
 * getInstance call does disk work and runs any pending upgrade.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.game.realmoneyplay.app.bean.DaoMaster;
import com.game.realmoneyplay.app.bean.DaoSession;
import com.game.realmoneyplay.app.bean.TaskBean;
import com.game.realmoneyplay.app.bean.TaskBeanDao;

import java.util.ArrayList;
import java.util.List;

public class TaskRepository {
    private Context appContext;
    private static TaskRepository instance;

    private DatabaseHelper helper;
    private DaoMaster daoMaster;
    private DaoSession daoSession;

    private SQLiteDatabase database;

    private TaskBeanDao taskDao;

    public TaskRepository(Context context) {
        this.appContext = context;
        this.helper = new DatabaseHelper(context, "task.db", null);

        daoMaster = new DaoMaster(writableDatabase());
        daoSession = daoMaster.newSession();
        taskDao = daoSession.getTaskBeanDao();
    }


    /**
     * Double-checked creation: only the first caller's context is kept, and later calls return the
     * same instance whatever context they pass.
     */
    public static TaskRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (TaskRepository.class) {
                if (instance == null) {
                    instance = new TaskRepository(context);
                }
            }
        }

        return instance;
    }

    private SQLiteDatabase readableDatabase() {
        if (helper == null) {
            helper = new DatabaseHelper(appContext, "task.db", null);
        }

        return helper.getReadableDatabase();
    }

    private SQLiteDatabase writableDatabase() {
        if (helper == null) {
            helper = new DatabaseHelper(appContext, "task.db", null);
        }

        return helper.getWritableDatabase();
    }

    public void deleteByChildId(long childId) {
        // Deletes in bulk through SQL; entities already cached by the session stay attached, so a
        // later load by key may still return a deleted object.
        taskDao.queryBuilder()
                .where(TaskBeanDao.Properties.ChildId.eq(childId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public TaskBean findByChildId(long childId) {
        // unique() returns null when no row matches and throws when more than one does.
        return taskDao.queryBuilder()
                .where(TaskBeanDao.Properties.ChildId.eq(childId))
                .build().unique();
    }

    public void save(TaskBean taskBean) {
        // Replaces an existing row with the same primary key instead of failing on a duplicate.
        taskDao.insertOrReplace(taskBean);
    }

    public List<TaskBean> findAll() {
        List<TaskBean> list = taskDao.queryBuilder()
                .list();

        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }
}
