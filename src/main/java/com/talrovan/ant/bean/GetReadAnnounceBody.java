/*
 * Reply-side mapping of a SOAP Body: the optional GetReadAnnounceResponse child becomes response,
 * any other children are ignored because strict is false, and response stays null when it is
 * absent.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Body", strict = false)
public class GetReadAnnounceBody {

    @Element(name = "GetReadAnnounceResponse", required = false)
    public GetReadAnnounceResponse response;

    public GetReadAnnounceResponse getResponse() {
        return response;
    }

    public void setResponse(GetReadAnnounceResponse response) {
        this.response = response;
    }
}
