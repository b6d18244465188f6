package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply envelope of GetKPI: soap:Envelope around the soap:Body.
 */
@Root(name = "Envelope", strict = false)
public class GetKPIResult {
    @Element(name = "Body", required = false)
    private GetKPIBody resultBody;

    public GetKPIBody getResultBody() {
        return resultBody;
    }
}
