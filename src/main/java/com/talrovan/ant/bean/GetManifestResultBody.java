/*
 * Read-side SOAP Body holder: it maps the optional GetManifestHeaderByDateKeywordResponse child to
 * getManifestResponse, skips other children because strict is false, and leaves the field null if
 * the child is absent.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Body", strict = false)
public class GetManifestResultBody {


    @Element(name = "GetManifestHeaderByDateKeywordResponse", required = false)
    public GetManifestResponse getManifestResponse;

    public GetManifestResponse getGetManifestResponse() {
        return getManifestResponse;
    }

    public void setGetManifestResponse(GetManifestResponse getManifestResponse) {
        this.getManifestResponse = getManifestResponse;
    }
}
