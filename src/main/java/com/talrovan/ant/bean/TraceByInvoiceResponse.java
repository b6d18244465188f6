/*
 * Binds the GetTraceByInvoiceCodeResponse element to its one text child; a strict root makes
 * unexpected children fail the read.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * GetTraceByInvoiceCodeResponse: the JSON string of GetTraceByInvoiceCodeResult.
 */
@Root(name = "GetTraceByInvoiceCodeResponse")
@Namespace(reference = "dlyApp")
public class TraceByInvoiceResponse {
    /**
     * Optional: a missing child leaves result null.
     */
    @Element(name = "GetTraceByInvoiceCodeResult", required = false)
    private String result;

    public String getResult() {
        return result;
    }
}
