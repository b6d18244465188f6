/*
 * Reads a whole GetTraceByInvoiceCode reply; strict=false skips the soap:Header and any other
 * unmapped element.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply envelope of GetTraceByInvoiceCode: soap:Envelope around the soap:Body.
 */
@Root(name = "Envelope", strict = false)
public class TraceByInvoiceResultEnvelope {
    /**
     * Null when the reply has no Body.
     */
    @Element(name = "Body", required = false)
    private TraceByInvoiceResultBody resultBody;

    public TraceByInvoiceResultBody getResultBody() {
        return resultBody;
    }
}
