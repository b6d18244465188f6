/*
 * Read-side holder for a SOAP Body. It maps the optional GetFundRolesResponse child into response,
 * ignores other children (strict is false), and leaves response null when that child is missing.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Body", strict = false)
public class GetFundRolesBody {

    @Element(name = "GetFundRolesResponse", required = false)
    public GetFundRolesResponse response;

    public GetFundRolesResponse getResponse() {
        return response;
    }

    public void setResponse(GetFundRolesResponse response) {
        this.response = response;
    }
}
