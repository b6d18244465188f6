/*
 * Maps the reply element in the dlyApp default namespace. With the result optional, a reply that
 * lacks it leaves getResult() null instead of failing.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * InvoiceChargeAuditNotPassResponse: the JSON string of InvoiceChargeAuditNotPassResult.
 */
@Root(name = "InvoiceChargeAuditNotPassResponse")
@Namespace(reference = "dlyApp")
public class ChargeAuditNotPassResponse {
    @Element(name = "InvoiceChargeAuditNotPassResult", required = false)
    private String result;

    public String getResult() {
        return result;
    }
}
