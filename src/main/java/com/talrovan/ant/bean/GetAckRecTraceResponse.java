/*
 * Reads the reply element in the dlyApp default namespace. Because the result is optional, a
 * missing element leaves getResult() null instead of failing.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * GetAckRecTraceByInvoiceCodeResponse: the JSON string of GetAckRecTraceByInvoiceCodeResult.
 */
@Root(name = "GetAckRecTraceByInvoiceCodeResponse")
@Namespace(reference = "dlyApp")
public class GetAckRecTraceResponse {
    @Element(name = "GetAckRecTraceByInvoiceCodeResult", required = false)
    private String result;

    public String getResult() {
        return result;
    }
}
