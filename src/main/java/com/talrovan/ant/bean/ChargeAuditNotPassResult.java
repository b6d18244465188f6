/*
 * strict=false makes the parser skip elements it does not map, such as a header. If Body is
 * absent, getResultBody() returns null.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply envelope of InvoiceChargeAuditNotPass: soap:Envelope around the soap:Body.
 */
@Root(name = "Envelope", strict = false)
public class ChargeAuditNotPassResult {
    @Element(name = "Body", required = false)
    private ChargeAuditNotPassBody resultBody;

    public ChargeAuditNotPassBody getResultBody() {
        return resultBody;
    }
}
