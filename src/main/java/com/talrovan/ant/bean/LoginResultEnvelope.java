package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply envelope of VilidateUser: soap:Envelope around the soap:Body.
 */
@Root(name = "Envelope", strict = false)
public class LoginResultEnvelope {
    @Element(name = "Body", required = false)
    public LoginResultBody loginResultBody;
}
