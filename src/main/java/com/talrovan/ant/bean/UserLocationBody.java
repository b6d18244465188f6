/*
 * Maps the Body of the user location reply. With strict=false, unknown elements are skipped, and
 * response stays null when the reply has no UserLocationResponse element.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 位置信息的消息体封装类
 */
@Root(name="Body", strict = false)
public class UserLocationBody {
    @Element(name = "UserLocationResponse", required = false)
    public UserLocationResponse response;

    public UserLocationResponse getResponse() {
        return response;
    }

    public void setResponse(UserLocationResponse response) {
        this.response = response;
    }
}
