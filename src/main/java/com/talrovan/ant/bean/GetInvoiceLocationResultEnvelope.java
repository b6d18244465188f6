/*
 * Reads a whole GetInvoiceLocationByInvoiceCode reply; strict=false skips the soap:Header and any
 * unmapped element.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply envelope of GetInvoiceLocationByInvoiceCode: soap:Envelope around the soap:Body.
 */
@Root(name = "Envelope", strict = false)
public class GetInvoiceLocationResultEnvelope {
    /**
     * Null when the reply carries no Body.
     */
    @Element(name = "Body", required = false)
    private GetInvoiceLocationResultBody resultBody;

    public GetInvoiceLocationResultBody getResultBody() {
        return resultBody;
    }
}
