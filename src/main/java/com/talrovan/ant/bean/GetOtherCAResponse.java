/*
 * Binds the GetOtherCAResponse element to its one text child; the root is strict, so unknown
 * children fail the read.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * GetOtherCAResponse: the JSON string of GetOtherCAResult.
 */
@Root(name = "GetOtherCAResponse")
@Namespace(reference = "dlyApp")
public class GetOtherCAResponse {
    /**
     * Optional: a missing child leaves result null.
     */
    @Element(name = "GetOtherCAResult", required = false)
    private String result;

    public String getResult() {
        return result;
    }
}
