/*
 * Binds the GetInvoiceLocationByInvoiceCodeResponse element to its one text child; the root is
 * strict, so unknown child elements fail the read.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * GetInvoiceLocationByInvoiceCodeResponse: the JSON string of GetInvoiceLocationByInvoiceCodeResult.
 */
@Root(name = "GetInvoiceLocationByInvoiceCodeResponse")
@Namespace(reference = "dlyApp")
public class GetInvoiceLocationResponse {
    /**
     * Optional, so a reply without this child leaves result null.
     */
    @Element(name = "GetInvoiceLocationByInvoiceCodeResult", required = false)
    private String result;

    public String getResult() {
        return result;
    }
}
