/*
 * Simple XML reads a whole GetFromStoreInvoiceCharge reply into this class; strict=false lets it
 * skip the soap:Header and any other unknown element.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply envelope of GetFromStoreInvoiceCharge: soap:Envelope around the soap:Body.
 */
@Root(name = "Envelope", strict = false)
public class GetFromStoreInvoiceChargeResult {
    /**
     * Null when the reply carries no Body element.
     */
    @Element(name = "Body", required = false)
    private GetFromStoreInvoiceChargeBody resultBody;

    public GetFromStoreInvoiceChargeBody getResultBody() {
        return resultBody;
    }
}
