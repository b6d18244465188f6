/*
 * Simple XML skips unmapped elements here because strict is false. A missing Body leaves
 * getResultBody() null, so callers need to check it.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply envelope of SetFinanceDiarySettlemenRead: soap:Envelope around the soap:Body.
 */
@Root(name = "Envelope", strict = false)
public class ClearReadCountResult {
    @Element(name = "Body", required = false)
    private ClearReadCountBody resultBody;

    public ClearReadCountBody getResultBody() {
        return resultBody;
    }
}
