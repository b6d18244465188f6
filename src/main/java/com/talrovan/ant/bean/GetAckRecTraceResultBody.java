/*
 * Deserialization target for a SOAP response body: Simple XML reads the
 * GetAckRecTraceByInvoiceCodeResponse element into response and, because strict is false, skips
 * any other children.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Body", strict = false)
public class GetAckRecTraceResultBody {
    public GetAckRecTraceResponse getResponse() {
        return response;
    }

    public void setResponse(GetAckRecTraceResponse response) {
        this.response = response;
    }

    @Element(name = "GetAckRecTraceByInvoiceCodeResponse", required = false)
    public GetAckRecTraceResponse response;
}
