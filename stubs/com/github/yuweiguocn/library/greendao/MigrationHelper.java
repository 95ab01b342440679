// Stand-in for GreenDaoUpgradeHelper (b.i.a.a.a.b_2): rebuilds greenDAO tables and keeps their rows.
package b.i.a.a.a;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class b_2 {

    /** Creates (a) and drops (b) every table of the schema. */
    public interface a_2 {
        void a(Database db, boolean ifNotExists);

        void b(Database db, boolean ifExists);
    }

    private b_2() {
    }

    /**
     * Copies each DAO's table aside, drops and re-creates the schema through the listener, then
     * copies back the columns that still exist.
     */
    @SafeVarargs
    public static void j(Database db, a_2 listener, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        Set<String> copied = new HashSet<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            Cursor cursor = db.rawQuery("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?",
                    new String[]{table});
            boolean exists = cursor.moveToFirst();
            cursor.close();
            if (exists) {
                db.execSQL("DROP TABLE IF EXISTS " + quote(table + "_TEMP"));
                db.execSQL("CREATE TEMPORARY TABLE " + quote(table + "_TEMP") + " AS SELECT * FROM " + quote(table));
                copied.add(table);
            }
        }
        listener.b(db, true);
        listener.a(db, false);
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            String temp = quote(config.tablename + "_TEMP");
            if (!copied.remove(config.tablename)) {
                continue;
            }
            Cursor cursor = db.rawQuery("SELECT * FROM " + temp + " LIMIT 0", null);
            List<String> oldColumns = Arrays.asList(cursor.getColumnNames());
            cursor.close();
            StringBuilder columns = new StringBuilder();
            for (String column : config.allColumns) {
                if (oldColumns.contains(column)) {
                    columns.append(columns.length() > 0 ? ", " : "").append(quote(column));
                }
            }
            if (columns.length() > 0) {
                db.execSQL("INSERT INTO " + quote(config.tablename) + " (" + columns + ") SELECT "
                        + columns + " FROM " + temp);
            }
            db.execSQL("DROP TABLE " + temp);
        }
    }

    /** An identifier quoted as greenDAO writes it. */
    private static String quote(String name) {
        return '"' + name.replace("\"", "\"\"") + '"';
    }
}
