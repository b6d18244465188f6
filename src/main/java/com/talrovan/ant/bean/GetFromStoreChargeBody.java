/*
 * Simple XML maps the SOAP response body here and reads the GetFromStoreInvoiceChargeResponse
 * element into a GetFromStoreChargeResponse; GetFromStoreInvoiceChargeBody reads the same element
 * name into its own type.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Body", strict = false)
public class GetFromStoreChargeBody {
    public GetFromStoreChargeResponse getResponse() {
        return response;
    }

    public void setResponse(GetFromStoreChargeResponse response) {
        this.response = response;
    }

    @Element(name = "GetFromStoreInvoiceChargeResponse", required = false)
    public GetFromStoreChargeResponse response;
}
