/*
 * Reads a whole GetReadAnnounce reply; strict=false skips the soap:Header and other unmapped
 * elements.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply envelope of GetReadAnnounce: soap:Envelope around the soap:Body.
 */
@Root(name = "Envelope", strict = false)
public class GetReadAnnounceResult {
    /**
     * Null when the reply has no Body.
     */
    @Element(name = "Body", required = false)
    private GetReadAnnounceBody resultBody;

    public GetReadAnnounceBody getResultBody() {
        return resultBody;
    }
}
