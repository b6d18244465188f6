/*
 * Simple XML reads the SOAP response body into this class and places the
 * GetFromStoreProfitResponse element in response; callers must handle a null response when that
 * element is missing.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Body", strict = false)
public class GetFromStoreProfitBody {
    public GetFromStoreProfitResponse getResponse() {
        return response;
    }

    public void setResponse(GetFromStoreProfitResponse response) {
        this.response = response;
    }

    @Element(name = "GetFromStoreProfitResponse", required = false)
    public GetFromStoreProfitResponse response;
}
