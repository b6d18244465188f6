/*
 * Holds the parsed SOAP body of the allocation list reply; other child elements are ignored, and a
 * missing response element leaves response null.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 调拨单列表
 */
@Root(name = "Body", strict = false)
public class AllocateResultBody {

    @Element(name = "GetAllocateHeaderByDateKeywordResponse", required = false)
    public AllocateResponse response;

    public AllocateResponse getResponse() {
        return response;
    }

    public void setResponse(AllocateResponse response) {
        this.response = response;
    }
}
