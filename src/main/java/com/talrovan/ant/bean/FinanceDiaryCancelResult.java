/*
 * strict=false lets the parser skip elements it does not map, such as a header. A reply without
 * Body leaves getResultBody() null.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply envelope of FinanceDiarySettlemenCancelAudit: soap:Envelope around the soap:Body.
 */
@Root(name = "Envelope", strict = false)
public class FinanceDiaryCancelResult {
    @Element(name = "Body", required = false)
    private FinanceDiaryCancelBody resultBody;

    public FinanceDiaryCancelBody getResultBody() {
        return resultBody;
    }
}
