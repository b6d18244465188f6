/*
 * Binds the GetUserLocationListResponse element to its one text child; a strict root makes
 * unexpected children fail the read.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * GetUserLocationListResponse: the JSON string of GetUserLocationListResult.
 */
@Root(name = "GetUserLocationListResponse")
@Namespace(reference = "dlyApp")
public class UserLocationListResponse {
    /**
     * Optional: a missing child leaves result null.
     */
    @Element(name = "GetUserLocationListResult", required = false)
    private String result;

    public String getResult() {
        return result;
    }
}
