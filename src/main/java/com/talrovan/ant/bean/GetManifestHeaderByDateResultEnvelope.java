package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply envelope of GetManifestHeaderByDateKeyword: soap:Envelope around the soap:Body.
 */
@Root(name = "Envelope", strict = false)
public class GetManifestHeaderByDateResultEnvelope {
    @Element(name = "Body", required = false)
    public GetManifestResultBody getManifestResultBody;
}
