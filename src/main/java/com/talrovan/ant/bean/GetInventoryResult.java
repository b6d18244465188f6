package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply envelope of GetInventory: soap:Envelope around the soap:Body.
 */
@Root(name = "Envelope", strict = false)
public class GetInventoryResult {
    @Element(name = "Body", required = false)
    private GetInventoryBody resultBody;

    public GetInventoryBody getResultBody() {
        return resultBody;
    }
}
