/*
 * Exercises TaskRepository over task.db. Rows saved through the shared instance are read back
 * through a new TaskRepository. An upgrade through DatabaseHelper.onUpgrade must drop an added
 * column and keep the rows. saved seeds tasks under parent 1 with one click, and childIds lists
 * the stored child ids in findAll order.
 */
package com.game.realmoneyplay.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.Cursor;

import app.db.DatabaseHelper;
import app.db.TaskRepository;

import com.game.realmoneyplay.app.bean.TaskBean;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** The task store in task.db: save, find, delete and list by child id; an upgrade keeps the rows. */
public class TaskRepositoryTest extends AppTestBase {
    private final Context context = RuntimeEnvironment.getApplication();

    private TaskRepository saved(long... childIds) {
        TaskRepository repository = TaskRepository.getInstance(context);
        for (long childId : childIds) {
            TaskBean task = new TaskBean();
            task.setParentId(1);
            task.setChildId(childId);
            task.setClickCount(1);
            repository.save(task);
        }
        return repository;
    }

    private List<Long> childIds() {
        // Reads through a new TaskRepository rather than the shared one, so the assertions see
        // what another instance of the repository reads.
        return new TaskRepository(context).findAll().stream().map(TaskBean::getChildId).collect(Collectors.toList());
    }

    @Test
    public void savesFindsAndDeletesByChildId() {
        TaskRepository repository = saved(11, 12, 13);
        TaskBean task = repository.findByChildId(12);
        // The edited task is written back by deleting it and saving it again; afterwards findAll
        // still lists 12 after 11, and its count reads as 2.
        task.setClickCount(2);
        repository.deleteByChildId(12);
        repository.save(task);
        repository.deleteByChildId(13);
        assertEquals(List.of(11L, 12L), childIds());
        assertEquals(2, new TaskRepository(context).findByChildId(12).getClickCount());
        assertNull(repository.findByChildId(13));
    }

    @Test
    public void upgradeRebuildsSchemaAndKeepsRows() {
        saved(21, 22);
        DatabaseHelper helper = new DatabaseHelper(context, "task.db", null);
        Database db = new StandardDatabase(helper.getWritableDatabase());
        // Adds a column the schema does not define, so the upgrade's rebuild shows as that
        // column's absence.
        db.execSQL("ALTER TABLE TASK_BEAN ADD COLUMN OLD_NOTE TEXT");
        // Upgrading from 1 to 2 must keep rows 21 and 22.
        helper.onUpgrade(db, 1, 2);
        try (Cursor cursor = db.rawQuery("SELECT * FROM TASK_BEAN", null)) {
            assertFalse(Arrays.asList(cursor.getColumnNames()).contains("OLD_NOTE"));
        }
        assertEquals(List.of(21L, 22L), childIds());
    }
}
