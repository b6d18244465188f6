package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply envelope of GetOtherCA: soap:Envelope around the soap:Body.
 */
@Root(name = "Envelope", strict = false)
public class GetOtherCAResult {
    @Element(name = "Body", required = false)
    private GetOtherCABody resultBody;

    public GetOtherCABody getResultBody() {
        return resultBody;
    }
}
