/*
 * Maps the Body of a SOAP reply onto its GetToStoreInvoiceChargeResponse element. strict=false
 * lets the parser skip unmapped content, and a missing element leaves response null.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Body",strict=false)
public class GetToStoreChargeBody {
    @Element(name = "GetToStoreInvoiceChargeResponse",required=false)
    public  GetToStoreChargeResponse response;

    public  GetToStoreChargeResponse getResponse() {
        return response;
    }

    public  void setResponse( GetToStoreChargeResponse response) {
        this.response = response;
    }
}
