/*
 * Carries one management area or child tab, with its titles and type codes and the user's query:
 * keyword, load type, time range and the from and to stores. Every field starts at null or 0 until
 * a setter fills it. It implements Serializable without a declared serialVersionUID, so the
 * default one is computed from the class, and adding, removing or renaming fields changes it.
 */
package com.talrovan.ant.bean;

import java.io.Serializable;

/**
 * One management area or child tab, and the query the user sets up for it.
 */
public class ManageBaseData implements Serializable {
    private String tabChildTitle;
    /**
     * A plain int code; nothing here limits its range.
     */
    private int tabChildType;
    private int tabManageType;
    /**
     * Defaults to 0 until set.
     */
    private int count;
    private String keyWord;
    private String loadType;
    /**
     * Epoch seconds as text.
     */
    private String startTime;
    /**
     * Set and read as text; no format is checked.
     */
    private String endTime;
    /**
     * Store ids are held as text.
     */
    private String fromStoreId;
    private String toStoreId;
    /**
     * The two names have setters but no getters here, so they leave the object only by
     * serialization or reflection.
     */
    private String fromStoreName;
    private String toStoreName;

    public String getTabChildTitle() {
        return tabChildTitle;
    }

    public void setTabChildTitle(String tabChildTitle) {
        this.tabChildTitle = tabChildTitle;
    }

    public int getTabChildType() {
        return tabChildType;
    }

    public void setTabChildType(int tabChildType) {
        this.tabChildType = tabChildType;
    }

    public int getTabManageType() {
        return tabManageType;
    }

    public void setTabManageType(int tabManageType) {
        this.tabManageType = tabManageType;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getLoadType() {
        return loadType;
    }

    public void setLoadType(String loadType) {
        this.loadType = loadType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getFromStoreId() {
        return fromStoreId;
    }

    public void setFromStoreId(String fromStoreId) {
        this.fromStoreId = fromStoreId;
    }

    public String getToStoreId() {
        return toStoreId;
    }

    public void setToStoreId(String toStoreId) {
        this.toStoreId = toStoreId;
    }

    public void setFromStoreName(String fromStoreName) {
        this.fromStoreName = fromStoreName;
    }

    public void setToStoreName(String toStoreName) {
        this.toStoreName = toStoreName;
    }
}
