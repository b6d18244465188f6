/*
 * Maps the Body of a SOAP reply onto its GetTransferHeaderByDateKeywordResponse element.
 * strict=false ignores unmapped content, and an absent element leaves response null.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Body",strict=false)
public class GetTransferResultBody {
    @Element(name = "GetTransferHeaderByDateKeywordResponse",required=false)
    public GetTransferResponse response;

    public GetTransferResponse getResponse() {
        return response;
    }

    public void setResponse(GetTransferResponse response) {
        this.response = response;
    }
}
