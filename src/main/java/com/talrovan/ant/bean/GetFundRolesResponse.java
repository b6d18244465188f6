/*
 * Binds the GetFundRolesResponse element to its one text child; the root is strict, so unknown
 * child elements fail the read.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * GetFundRolesResponse: the JSON string of GetFundRolesResult.
 */
@Root(name = "GetFundRolesResponse")
@Namespace(reference = "dlyApp")
public class GetFundRolesResponse {
    /**
     * Optional, so a missing child leaves result null.
     */
    @Element(name = "GetFundRolesResult", required = false)
    private String result;

    public String getResult() {
        return result;
    }
}
