/*
 * Binds the GetFromStoreProfitResponse element to its one text child; the root is strict, so an
 * unexpected child element fails the read.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * GetFromStoreProfitResponse: the JSON string of GetFromStoreProfitResult.
 */
@Root(name = "GetFromStoreProfitResponse")
@Namespace(reference = "dlyApp")
public class GetFromStoreProfitResponse {
    /**
     * Optional: a missing child leaves result null, so check before parsing it.
     */
    @Element(name = "GetFromStoreProfitResult", required = false)
    private String result;

    public String getResult() {
        return result;
    }
}
