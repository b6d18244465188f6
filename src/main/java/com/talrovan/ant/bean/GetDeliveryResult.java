/*
 * Unmapped reply elements are skipped because strict is false. A missing Body leaves
 * getResultBody() null.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply envelope of GetDeliveryHeaderByDateKeyword: soap:Envelope around the soap:Body.
 */
@Root(name = "Envelope", strict = false)
public class GetDeliveryResult {
    @Element(name = "Body", required = false)
    private GetDeliveryBody resultBody;

    public GetDeliveryBody getResultBody() {
        return resultBody;
    }
}
