package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply envelope of GetToStoreSettlement: soap:Envelope around the soap:Body.
 */
@Root(name = "Envelope", strict = false)
public class GetToStoreSetResult {
    @Element(name = "Body", required = false)
    private GetToStoreSetBody resultBody;

    public GetToStoreSetBody getResultBody() {
        return resultBody;
    }
}
