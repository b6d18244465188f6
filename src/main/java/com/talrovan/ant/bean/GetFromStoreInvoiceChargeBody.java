/*
 * Target for Simple XML when reading a SOAP response body: the GetFromStoreInvoiceChargeResponse
 * element becomes response, other elements are ignored, and response stays null when that element
 * is absent.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Body", strict = false)
public class GetFromStoreInvoiceChargeBody {
    public GetFromStoreInvoiceChargeResponse getResponse() {
        return response;
    }

    public void setResponse(GetFromStoreInvoiceChargeResponse response) {
        this.response = response;
    }

    @Element(name = "GetFromStoreInvoiceChargeResponse", required = false)
    public GetFromStoreInvoiceChargeResponse response;
}
