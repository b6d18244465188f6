/*
 * Reads the call's reply element in the dlyApp default namespace. The result element is optional,
 * so a reply without it leaves getResult() null.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * GetAllocateHeaderByDateKeywordResponse: the JSON string of GetAllocateHeaderByDateKeywordResult.
 */
@Root(name = "GetAllocateHeaderByDateKeywordResponse")
@Namespace(reference = "dlyApp")
public class AllocateResponse {
    @Element(name = "GetAllocateHeaderByDateKeywordResult", required = false)
    private String result;

    public String getResult() {
        return result;
    }
}
