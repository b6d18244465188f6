/*
 * Binds the UserLocationResponse element to its one text child; the root is strict, so unknown
 * children fail the read.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * UserLocationResponse: the JSON string of UserLocationResult.
 */
@Root(name = "UserLocationResponse")
@Namespace(reference = "dlyApp")
public class UserLocationResponse {
    /**
     * Optional, so a missing child leaves result null.
     */
    @Element(name = "UserLocationResult", required = false)
    private String result;

    public String getResult() {
        return result;
    }
}
