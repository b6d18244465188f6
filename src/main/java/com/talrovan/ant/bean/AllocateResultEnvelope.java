/*
 * strict=false lets Simple XML skip elements it does not map, such as a header. A missing Body
 * leaves getResultBody() null.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply envelope of GetAllocateHeaderByDateKeyword: soap:Envelope around the soap:Body.
 */
@Root(name = "Envelope", strict = false)
public class AllocateResultEnvelope {
    @Element(name = "Body", required = false)
    private AllocateResultBody resultBody;

    public AllocateResultBody getResultBody() {
        return resultBody;
    }
}
