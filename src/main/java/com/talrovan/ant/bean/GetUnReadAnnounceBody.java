/*
 * Maps the Body of a SOAP reply onto its GetUnReadAnnounceResponse element. strict=false skips
 * unmapped content, and a missing element leaves response null.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Body",strict=false)
public class GetUnReadAnnounceBody {
    @Element(name = "GetUnReadAnnounceResponse",required=false)
    public GetUnReadAnnounceResponse response;

    public GetUnReadAnnounceResponse getResponse() {
        return response;
    }

    public void setResponse(GetUnReadAnnounceResponse response) {
        this.response = response;
    }
}
