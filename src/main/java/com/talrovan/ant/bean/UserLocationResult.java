package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply envelope of UserLocation: soap:Envelope around the soap:Body.
 */
@Root(name = "Envelope", strict = false)
public class UserLocationResult {
    @Element(name = "Body", required = false)
    private UserLocationBody resultBody;

    public UserLocationBody getResultBody() {
        return resultBody;
    }
}
