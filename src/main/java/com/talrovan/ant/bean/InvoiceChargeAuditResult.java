/*
 * Reads a whole InvoiceChargeAudit reply; strict=false skips the soap:Header and any other
 * unmapped element.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply envelope of InvoiceChargeAudit: soap:Envelope around the soap:Body.
 */
@Root(name = "Envelope", strict = false)
public class InvoiceChargeAuditResult {
    /**
     * Null when the reply carries no Body.
     */
    @Element(name = "Body", required = false)
    private InvoiceChargeAuditBody resultBody;

    public InvoiceChargeAuditBody getResultBody() {
        return resultBody;
    }
}
