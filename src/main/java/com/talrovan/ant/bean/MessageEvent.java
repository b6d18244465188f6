package com.talrovan.ant.bean;

/**
 * An EventBus message naming what to update, e.g. "update_data".
 */
public class MessageEvent {
    private final String updateAction;

    public MessageEvent(String updateAction) {
        this.updateAction = updateAction;
    }

    public String getUpdateAction() {
        return updateAction;
    }
}
