/*
 * Reads a whole GetFromStoreProfit reply; strict=false skips the soap:Header and any element not
 * mapped here.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply envelope of GetFromStoreProfit: soap:Envelope around the soap:Body.
 */
@Root(name = "Envelope", strict = false)
public class GetFromStoreProfitResult {
    /**
     * Null when the reply has no Body element.
     */
    @Element(name = "Body", required = false)
    private GetFromStoreProfitBody resultBody;

    public GetFromStoreProfitBody getResultBody() {
        return resultBody;
    }
}
