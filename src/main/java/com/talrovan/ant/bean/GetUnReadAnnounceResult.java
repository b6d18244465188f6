/*
 * Reads a whole GetUnReadAnnounce reply; strict=false skips the soap:Header and other unmapped
 * elements.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply envelope of GetUnReadAnnounce: soap:Envelope around the soap:Body.
 */
@Root(name = "Envelope", strict = false)
public class GetUnReadAnnounceResult {
    /**
     * Null when the reply has no Body.
     */
    @Element(name = "Body", required = false)
    private GetUnReadAnnounceBody resultBody;

    public GetUnReadAnnounceBody getResultBody() {
        return resultBody;
    }
}
