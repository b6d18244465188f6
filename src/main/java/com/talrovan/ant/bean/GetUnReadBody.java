/*
 * Maps the Body of a SOAP reply onto its GetFinanceDiarySettlemenUnReadResponse element.
 * strict=false ignores unknown content, and an absent element leaves response null.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Body",strict=false)
public class GetUnReadBody {
    @Element(name = "GetFinanceDiarySettlemenUnReadResponse",required=false)
    public GetUnReadResponse response;

    public GetUnReadResponse getResponse() {
        return response;
    }

    public void setResponse(GetUnReadResponse response) {
        this.response = response;
    }
}
