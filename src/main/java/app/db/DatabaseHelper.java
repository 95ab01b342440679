/*
 * Opens the task database through the generated DaoMaster helper and, when the schema version
 * changes, hands the upgrade to the migration helper.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.game.realmoneyplay.app.bean.DaoMaster;
import com.game.realmoneyplay.app.bean.TaskBeanDao;
import com.github.yuweiguocn.library.greendao.MigrationHelper;

import org.greenrobot.greendao.database.Database;

public class DatabaseHelper extends DaoMaster.OpenHelper {
    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    // Migrates the task table, recreating all tables through the migration helper.
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Only TaskBeanDao is passed for migration, while the listener lets the helper drop and
        // recreate every table DaoMaster knows; a table whose DAO is not listed here takes no part
        // in the migration.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, TaskBeanDao.class);
    }
}
