/*
 * Holds one coin record as a plain mutable object with a no-argument constructor and setters. The
 * amount is kept as text, so its sign and formatting are stored exactly as written.
 */
package com.game.realmoneyplay.app.bean;

/**
 * One coin record kept in Hawk under "coinsRecord": signed amount text, task title, epoch millis.
 */
public class RecordBean {
    private String coins;
    private String title;
    /**
     * A long, so epoch milliseconds fit without overflow.
     */
    private long time;

    public String getCoins() {
        return coins;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
