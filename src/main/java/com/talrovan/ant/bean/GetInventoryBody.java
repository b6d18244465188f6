/*
 * Deserialization target for a SOAP Body. The optional GetInventoryResponse child becomes
 * response, unknown children are skipped because strict is false, and response is null when the
 * child is absent.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Body", strict = false)
public class GetInventoryBody {

    @Element(name = "GetInventoryResponse", required = false)
    public GetInventoryResponse response;

    public GetInventoryResponse getResponse() {
        return response;
    }

    public void setResponse(GetInventoryResponse response) {
        this.response = response;
    }
}
