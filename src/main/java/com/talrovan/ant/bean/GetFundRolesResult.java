package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply envelope of GetFundRoles: soap:Envelope around the soap:Body.
 */
@Root(name = "Envelope", strict = false)
public class GetFundRolesResult {
    @Element(name = "Body", required = false)
    private GetFundRolesBody resultBody;

    public GetFundRolesBody getResultBody() {
        return resultBody;
    }
}
