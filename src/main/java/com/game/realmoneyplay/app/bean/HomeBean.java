/*
 * Models one home list row. Fields that neither constructor nor setters fill keep their defaults.
 * A row built through the setters therefore starts with iconRes and bg at 0, and a row built by
 * the five-argument constructor has itemId 0, coins 0 and a null url.
 */
package com.game.realmoneyplay.app.bean;

/**
 * One home row: either a fixed entry built with its icon and background resources, or a server
 * entry filled through the setters.
 */
public class HomeBean {
    /**
     * itemId is set only through setItemId, so rows built by the constructor keep 0.
     */
    private long itemId;
    private String title;
    private String content;
    private int coins;
    private String url;
    private String iconUrl;
    private String photoUrl;
    private int hotType;
    /**
     * dataType is the one field that both ways of building a row set. It is stored and returned
     * exactly as given, with no check on its value.
     */
    private int dataType;
    private int iconRes;
    private int bg;

    public HomeBean() {
    }

    /**
     * The bgRes argument is stored in bg and returned by getBg. The constructor checks neither
     * resource id.
     */
    public HomeBean(int dataType, String title, String content, int iconRes, int bgRes) {
        this.dataType = dataType;
        this.title = title;
        this.content = content;
        this.iconRes = iconRes;
        this.bg = bgRes;
    }

    /** Drawable resource id of the icon (0 for server entries). */
    public int getIconRes() {
        return iconRes;
    }

    /** Drawable resource id of the background (0 for server entries). */
    public int getBg() {
        return bg;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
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

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        // coins is held as a plain int with no range check, so any value the caller passes is
        // kept.
        this.coins = coins;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setHotType(int hotType) {
        this.hotType = hotType;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }
}
