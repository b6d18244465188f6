/*
 * Mapping for a SOAP Body on the reply side. The optional GetInvoiceLocationByInvoiceCodeResponse
 * child fills response, other children are ignored (strict is false), and response is null if that
 * child is absent.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Body", strict = false)
public class GetInvoiceLocationResultBody {

    @Element(name = "GetInvoiceLocationByInvoiceCodeResponse", required = false)
    public GetInvoiceLocationResponse response;

    public GetInvoiceLocationResponse getResponse() {
        return response;
    }

    public void setResponse(GetInvoiceLocationResponse response) {
        this.response = response;
    }
}
