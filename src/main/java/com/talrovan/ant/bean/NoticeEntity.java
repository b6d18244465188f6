/*
 * Serializable holder of one notice, filled through setters; until then the id is 0, the texts are
 * null and the notice counts as unread.
 */
package com.talrovan.ant.bean;

import java.io.Serializable;

/**
 * One notice: {AnnounceId, Title, Body, SendDate, IsRead}.
 */
public class NoticeEntity implements Serializable {
    private int AnnounceId;
    private String Title;
    private String Body;
    /**
     * Kept as the text it was given; no date parsing is done here.
     */
    private String SendDate;
    /**
     * Read through isRead() and written through setIsRead(), so its bean property name is read.
     */
    private boolean isRead;

    public int getAnnounceId() {
        return AnnounceId;
    }

    public void setAnnounceId(int announceId) {
        AnnounceId = announceId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getBody() {
        return Body;
    }

    public void setBody(String body) {
        Body = body;
    }

    public String getSendDate() {
        return SendDate;
    }

    public void setSendDate(String sendDate) {
        SendDate = sendDate;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }
}
