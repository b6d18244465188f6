package com.talrovan.ant.bean;

/**
 * Base of the JSON replies that carry a "success" flag.
 */
public class baseObj {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
