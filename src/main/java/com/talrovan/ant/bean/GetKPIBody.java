/*
 * Reply-side Body mapping: the optional GetKPIResponse child fills response, unknown siblings are
 * skipped since strict is false, and response stays null when it is absent.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Body", strict = false)
public class GetKPIBody {

    @Element(name = "GetKPIResponse", required = false)
    public GetKPIResponse response;

    public GetKPIResponse getResponse() {
        return response;
    }

    public void setResponse(GetKPIResponse response) {
        this.response = response;
    }
}
