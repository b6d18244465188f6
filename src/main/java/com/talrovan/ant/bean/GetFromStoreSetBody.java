/*
 * Simple XML binds the GetFromStoreSettlementResponse element of a SOAP response body to response,
 * ignores other children because strict is false, and leaves response null when that element is
 * absent.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Body", strict = false)
public class GetFromStoreSetBody {
    public GetFromStoreSetResponse getResponse() {
        return response;
    }

    public void setResponse(GetFromStoreSetResponse response) {
        this.response = response;
    }

    @Element(name = "GetFromStoreSettlementResponse", required = false)
    public GetFromStoreSetResponse response;
}
