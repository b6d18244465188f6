/*
 * Holds the parsed SOAP body of the InvoiceChargeAuditNotPass reply; other children are ignored,
 * and response stays null when its element is missing.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 费用审核不通过
 */
@Root(name = "Body", strict = false)
public class ChargeAuditNotPassBody {

    @Element(name = "InvoiceChargeAuditNotPassResponse", required = false)
    public ChargeAuditNotPassResponse response;

    public ChargeAuditNotPassResponse getResponse() {
        return response;
    }

    public void setResponse(ChargeAuditNotPassResponse response) {
        this.response = response;
    }
}
