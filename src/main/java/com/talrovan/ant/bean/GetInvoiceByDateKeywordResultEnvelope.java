/*
 * Reads a whole GetInvoiceByDateKeyword reply; strict=false lets the soap:Header and any other
 * unmapped element pass without error.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply envelope of GetInvoiceByDateKeyword: soap:Envelope around the soap:Body.
 */
@Root(name = "Envelope", strict = false)
public class GetInvoiceByDateKeywordResultEnvelope {
    /**
     * Null when the reply has no Body; the getter keeps the doubled "get" of the field name.
     */
    @Element(name = "Body", required = false)
    private GetInvoiceResultBody getInvoiceResultBody;

    public GetInvoiceResultBody getGetInvoiceResultBody() {
        return getInvoiceResultBody;
    }
}
