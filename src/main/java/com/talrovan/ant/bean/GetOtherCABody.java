/*
 * Deserialization wrapper for a SOAP Body: the optional GetOtherCAResponse child fills response,
 * other elements are skipped since strict is false, and response is null when the child is
 * missing.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Body", strict = false)
public class GetOtherCABody {

    @Element(name = "GetOtherCAResponse", required = false)
    public GetOtherCAResponse response;

    public GetOtherCAResponse getResponse() {
        return response;
    }

    public void setResponse(GetOtherCAResponse response) {
        this.response = response;
    }
}
