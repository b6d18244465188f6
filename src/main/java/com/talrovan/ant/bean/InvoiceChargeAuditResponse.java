/*
 * Binds the InvoiceChargeAuditResponse element to its one text child; a strict root makes
 * unexpected children fail the read.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * InvoiceChargeAuditResponse: the JSON string of InvoiceChargeAuditResult.
 */
@Root(name = "InvoiceChargeAuditResponse")
@Namespace(reference = "dlyApp")
public class InvoiceChargeAuditResponse {
    /**
     * Optional: a missing child leaves result null.
     */
    @Element(name = "InvoiceChargeAuditResult", required = false)
    private String result;

    public String getResult() {
        return result;
    }
}
