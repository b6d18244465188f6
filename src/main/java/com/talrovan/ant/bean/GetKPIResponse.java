/*
 * Binds the GetKPIResponse element to its one text child; the root is strict, so unknown children
 * fail the read.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * GetKPIResponse: the JSON string of GetKPIResult.
 */
@Root(name = "GetKPIResponse")
@Namespace(reference = "dlyApp")
public class GetKPIResponse {
    /**
     * Optional, so a missing child leaves result null.
     */
    @Element(name = "GetKPIResult", required = false)
    private String result;

    public String getResult() {
        return result;
    }
}
