/*
 * Maps to the TASK_BEAN table through TaskBeanDao, whose Properties follow the order the fields
 * are declared in. The boxed id stays null until the first insert, when updateKeyAfterInsert
 * writes the new row id back. Primitive fields map to NOT NULL columns, and String fields map to
 * TEXT columns that may be NULL.
 */
package com.game.realmoneyplay.app.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One child task row of the TASK_BEAN table; clickCount counts the times it was opened.
 */
@Entity
public class TaskBean {
    /**
     * The id is boxed so that null can mean the row is not yet stored, which is what hasKey tests.
     * With autoincrement, SQLite never reuses a key after a row is deleted.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * The table puts no uniqueness constraint on parentId or childId, so inserting the same pair
     * twice gives two rows.
     */
    private long parentId;
    private long childId;
    private String title;
    private String content;
    private String iconUrl;
    private String photoUrl;
    private String url;
    private String secondUrl;
    private int coins;
    private int dataType;
    /**
     * Stored as NOT NULL INTEGER. A new entity starts at 0 unless the count is set before insert.
     */
    private int clickCount;
    /**
     * Defaults to 0 and is written and read back as given, with no range check.
     */
    private int groupPos;

    public Long getId() {
        return id;
    }

    /**
     * The DAO also calls setId, after an insert and when it reads a row.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public long getChildId() {
        return childId;
    }

    public void setChildId(long childId) {
        this.childId = childId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSecondUrl() {
        return secondUrl;
    }

    public void setSecondUrl(String secondUrl) {
        this.secondUrl = secondUrl;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public int getGroupPos() {
        return groupPos;
    }

    public void setGroupPos(int groupPos) {
        this.groupPos = groupPos;
    }
}
