/*
 * Maps the Body of a SOAP reply onto its InvoiceChargeAuditResponse element. strict=false skips
 * unmapped content, and a missing element leaves response null.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Body",strict=false)
public class InvoiceChargeAuditBody {
    @Element(name = "InvoiceChargeAuditResponse",required=false)
    public InvoiceChargeAuditResponse response;

    public InvoiceChargeAuditResponse getResponse() {
        return response;
    }

    public void setResponse(InvoiceChargeAuditResponse response) {
        this.response = response;
    }
}
