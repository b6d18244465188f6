/*
 * Maps the Body of a SOAP reply onto its GetToStoreSettlementResponse element. strict=false skips
 * unknown content, and a missing element leaves response null.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Body",strict=false)
public class GetToStoreSetBody {
    @Element(name = "GetToStoreSettlementResponse",required=false)
    public GetToStoreSetResponse response;

    public GetToStoreSetResponse getResponse() {
        return response;
    }

    public void setResponse(GetToStoreSetResponse response) {
        this.response = response;
    }
}
