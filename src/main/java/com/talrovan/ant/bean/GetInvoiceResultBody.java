/*
 * Read-time holder for the invoice search reply: the optional GetInvoiceByDateKeywordResponse
 * element of a SOAP Body maps to getInvoiceResponse, extra children are skipped, and the field
 * stays null when the element is missing.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Body", strict = false)
public class GetInvoiceResultBody {


    @Element(name = "GetInvoiceByDateKeywordResponse", required = false)
    public GetInvoiceResponse getInvoiceResponse;

    public GetInvoiceResponse getGetInvoiceResponse() {
        return getInvoiceResponse;
    }

    public void setGetInvoiceResponse(GetInvoiceResponse getInvoiceResponse) {
        this.getInvoiceResponse = getInvoiceResponse;
    }
}
