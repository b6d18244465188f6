/*
 * Unmapped reply elements are skipped because strict is false. A reply without a Body leaves
 * getAuthenticDotResultBody() null.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply envelope of GetLoginStoresInRole: soap:Envelope around the soap:Body.
 */
@Root(name = "Envelope", strict = false)
public class AuthenticDotResultEnvelope {
    @Element(name = "Body", required = false)
    private AuthenticDotResultBody authenticDotResultBody;

    public AuthenticDotResultBody getAuthenticDotResultBody() {
        return authenticDotResultBody;
    }
}
