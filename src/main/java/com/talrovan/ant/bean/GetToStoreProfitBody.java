/*
 * Maps the Body of a SOAP reply onto its GetToStoreProfitResponse element. strict=false ignores
 * unmapped content, and an absent element leaves response null.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Body",strict=false)
public class GetToStoreProfitBody {
    @Element(name = "GetToStoreProfitResponse",required=false)
    public GetToStoreProfitResponse response;

    public GetToStoreProfitResponse getResponse() {
        return response;
    }

    public void setResponse(GetToStoreProfitResponse response) {
        this.response = response;
    }
}
