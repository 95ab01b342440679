/*
 * Converts TaskBean objects to and from TASK_BEAN rows. Three places must agree on the column
 * order: the Properties ordinals, the CREATE TABLE statement, and the bind and read indexes. Bind
 * slots are the ordinal plus one, and cursor columns are the ordinal plus the caller's offset.
 * AbstractDao drives the calls: bindValues fills insert and update statements, readEntity and
 * readKey rebuild rows, and updateKeyAfterInsert writes the generated key back.
 */
package com.game.realmoneyplay.app.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TASK_BEAN"; columns are in Properties order.
 */
public class TaskBeanDao extends AbstractDao<TaskBean, Long> {

    public static final String TABLENAME = "TASK_BEAN";

    /**
     * Properties of entity TaskBean. Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. Ordinal 0 is the _id key, the name Android cursor adapters expect.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ParentId = new Property(1, long.class, "parentId", false, "PARENT_ID");
        public final static Property ChildId = new Property(2, long.class, "childId", false, "CHILD_ID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property IconUrl = new Property(5, String.class, "iconUrl", false, "ICON_URL");
        public final static Property PhotoUrl = new Property(6, String.class, "photoUrl", false, "PHOTO_URL");
        public final static Property Url = new Property(7, String.class, "url", false, "URL");
        public final static Property SecondUrl = new Property(8, String.class, "secondUrl", false, "SECOND_URL");
        public final static Property Coins = new Property(9, int.class, "coins", false, "COINS");
        public final static Property DataType = new Property(10, int.class, "dataType", false, "DATA_TYPE");
        public final static Property ClickCount = new Property(11, int.class, "clickCount", false, "CLICK_COUNT");
        public final static Property GroupPos = new Property(12, int.class, "groupPos", false, "GROUP_POS");
    }

    public TaskBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left untouched. With false, creating a table
        // that already exists fails in SQLite.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Java primitives get NOT NULL, and Strings get TEXT that may be NULL, matching what
        // readEntity expects.
        db.execSQL("CREATE TABLE " + constraint + "\"TASK_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PARENT_ID\" INTEGER NOT NULL ," + // 1: parentId
                "\"CHILD_ID\" INTEGER NOT NULL ," + // 2: childId
                "\"TITLE\" TEXT," + // 3: title
                "\"CONTENT\" TEXT," + // 4: content
                "\"ICON_URL\" TEXT," + // 5: iconUrl
                "\"PHOTO_URL\" TEXT," + // 6: photoUrl
                "\"URL\" TEXT," + // 7: url
                "\"SECOND_URL\" TEXT," + // 8: secondUrl
                "\"COINS\" INTEGER NOT NULL ," + // 9: coins
                "\"DATA_TYPE\" INTEGER NOT NULL ," + // 10: dataType
                "\"CLICK_COUNT\" INTEGER NOT NULL ," + // 11: clickCount
                "\"GROUP_POS\" INTEGER NOT NULL );"); // 12: groupPos
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Only the table is dropped. With ifExists false, dropping a missing table throws.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TaskBean entity) {
        // Statements are reused across entities, so clearing first stops an earlier entity's
        // values from filling the slots this one leaves unbound.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so SQLite assigns the next autoincrement key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getParentId());
        stmt.bindLong(3, entity.getChildId());
        // The six text fields in column order, title through secondUrl, matching ordinals 3 to 8.
        String[] texts = {entity.getTitle(), entity.getContent(), entity.getIconUrl(),
                entity.getPhotoUrl(), entity.getUrl(), entity.getSecondUrl()};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                // The slot is 4 + i, which is the ordinal plus one: title at i 0 goes to slot 4,
                // and secondUrl at i 5 goes to slot 9. A null string is skipped, so its cleared
                // slot stays NULL.
                stmt.bindString(4 + i, texts[i]);
            }
        }
        // Slots 10 to 13 hold ordinals 9 to 12. Primitives are always bound, so the NOT NULL
        // columns always get a value.
        stmt.bindLong(10, entity.getCoins());
        stmt.bindLong(11, entity.getDataType());
        stmt.bindLong(12, entity.getClickCount());
        stmt.bindLong(13, entity.getGroupPos());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TaskBean entity) {
        // Wraps the Android statement so both overloads share one binding path.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the column at offset. A NULL key reads back as null rather than 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public TaskBean readEntity(Cursor cursor, int offset) {
        TaskBean entity = new TaskBean();
        // Creating the entity and filling it are separate steps, so AbstractDao can also call the
        // three-argument overload on an entity that already exists.
        readEntity(cursor, entity, offset);
        return entity;
    }

    /** A NULL text column reads back as null (Cursor.getString returns null for it). */
    @Override
    public void readEntity(Cursor cursor, TaskBean entity, int offset) {
        // offset lets the entity start partway through a row. With offset 0, id is column 0 and
        // groupPos is column 12.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setParentId(cursor.getLong(offset + 1));
        entity.setChildId(cursor.getLong(offset + 2));
        entity.setTitle(cursor.getString(offset + 3));
        entity.setContent(cursor.getString(offset + 4));
        entity.setIconUrl(cursor.getString(offset + 5));
        entity.setPhotoUrl(cursor.getString(offset + 6));
        entity.setUrl(cursor.getString(offset + 7));
        entity.setSecondUrl(cursor.getString(offset + 8));
        // These integer columns are NOT NULL and were written from ints, so getInt reads them back
        // unchanged.
        entity.setCoins(cursor.getInt(offset + 9));
        entity.setDataType(cursor.getInt(offset + 10));
        entity.setClickCount(cursor.getInt(offset + 11));
        entity.setGroupPos(cursor.getInt(offset + 12));
    }

    @Override
    protected final Long updateKeyAfterInsert(TaskBean entity, long rowId) {
        // The rowid becomes the id, because an INTEGER PRIMARY KEY column such as _id is an alias
        // for SQLite's rowid.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TaskBean entity) {
        // A null entity gives a null key instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(TaskBean entity) {
        // Unlike getKey, this method dereferences entity, so the entity must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update rows in place, matched by the id key.
        return true;
    }
}
