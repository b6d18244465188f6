/*
 * Reads a whole GetFromStoreSettlement reply; strict=false lets unmapped elements such as the
 * soap:Header pass.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply envelope of GetFromStoreSettlement: soap:Envelope around the soap:Body.
 */
@Root(name = "Envelope", strict = false)
public class GetFromStoreSetResult {
    /**
     * Null when the reply carries no Body.
     */
    @Element(name = "Body", required = false)
    private GetFromStoreSetBody resultBody;

    public GetFromStoreSetBody getResultBody() {
        return resultBody;
    }
}
