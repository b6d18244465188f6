/*
 * Maps a SOAP response body for Simple XML. The GetCustomerInvoiceChargeSubjectResponse child
 * becomes response, other children are ignored because strict is false, and a missing child leaves
 * response null.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Body", strict = false)
public class GetCustomerInvoiceChargeSubjectBody {
    public GetCustomerInvoiceChargeSubjectResponse getResponse() {
        return response;
    }

    public void setResponse(GetCustomerInvoiceChargeSubjectResponse response) {
        this.response = response;
    }

    @Element(name = "GetCustomerInvoiceChargeSubjectResponse", required = false)
    public GetCustomerInvoiceChargeSubjectResponse response;
}
