/*
 * Binds the GetUserLocationDetailResponse element to its one text child; the root is strict, so
 * unknown children fail the read.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * GetUserLocationDetailResponse: the JSON string of GetUserLocationDetailResult.
 */
@Root(name = "GetUserLocationDetailResponse")
@Namespace(reference = "dlyApp")
public class UserLocationDetailResponse {
    /**
     * Optional, so a reply without this child leaves result null.
     */
    @Element(name = "GetUserLocationDetailResult", required = false)
    private String result;

    public String getResult() {
        return result;
    }
}
