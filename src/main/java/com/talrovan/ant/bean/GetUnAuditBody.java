/*
 * Maps the Body of a SOAP reply onto its GetUnAuditFinanceDiarySettlementResponse element.
 * strict=false skips unknown content, and a missing element leaves response null.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Body",strict=false)
public class GetUnAuditBody {
    @Element(name = "GetUnAuditFinanceDiarySettlementResponse",required=false)
    public GetUnAuditResponse response;

    public GetUnAuditResponse getResponse() {
        return response;
    }

    public void setResponse(GetUnAuditResponse response) {
        this.response = response;
    }
}
