/*
 * Unmapped elements are skipped because strict is false. If Body is missing, getResultBody()
 * returns null.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply envelope of FinanceDiarySettlemenAudit: soap:Envelope around the soap:Body.
 */
@Root(name = "Envelope", strict = false)
public class FinanceDiaryResult {
    @Element(name = "Body", required = false)
    private FinanceDiaryBody resultBody;

    public FinanceDiaryBody getResultBody() {
        return resultBody;
    }
}
