/*
 * Simple XML reads a SOAP response body into this class and binds the
 * GetDeliveryHeaderByDateKeywordResponse element to response; because that element is optional,
 * callers of getResponse must allow for null.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Body", strict = false)
public class GetDeliveryBody {
    public GetDeliveryResponse getResponse() {
        return response;
    }

    public void setResponse(GetDeliveryResponse response) {
        this.response = response;
    }

    @Element(name = "GetDeliveryHeaderByDateKeywordResponse", required = false)
    public GetDeliveryResponse response;
}
