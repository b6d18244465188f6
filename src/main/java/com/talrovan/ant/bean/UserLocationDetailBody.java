/*
 * Maps the Body of the location detail reply. With strict=false, unknown elements are skipped, and
 * response stays null when the reply has no GetUserLocationDetailResponse element.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 位置详情消息体封装类
 */
@Root(name="Body", strict = false)
public class UserLocationDetailBody {
    @Element(name="GetUserLocationDetailResponse", required=false)
    public UserLocationDetailResponse response;

    public UserLocationDetailResponse getResponse() {
        return response;
    }

    public void setResponse(UserLocationDetailResponse response) {
        this.response = response;
    }

}
