/*
 * Reads a whole GetLineStoresInRole reply; strict=false lets the soap:Header and other unmapped
 * elements pass without error.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply envelope of GetLineStoresInRole: soap:Envelope around the soap:Body.
 */
@Root(name = "Envelope", strict = false)
public class LineStoreResultEnvelope {
    /**
     * Null when the reply has no Body element.
     */
    @Element(name = "Body", required = false)
    private LineStoreResultBody lineStoreResultBody;

    public LineStoreResultBody getLineStoreResultBody() {
        return lineStoreResultBody;
    }
}
