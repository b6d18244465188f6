/*
 * Binds the GetToStoreProfitResponse element to its one text child; a strict root makes unexpected
 * children fail the read.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * GetToStoreProfitResponse: the JSON string of GetToStoreProfitResult.
 */
@Root(name = "GetToStoreProfitResponse")
@Namespace(reference = "dlyApp")
public class GetToStoreProfitResponse {
    /**
     * Optional, so a missing child leaves result null.
     */
    @Element(name = "GetToStoreProfitResult", required = false)
    private String result;

    public String getResult() {
        return result;
    }
}
