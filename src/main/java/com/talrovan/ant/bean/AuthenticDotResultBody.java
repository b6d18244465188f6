/*
 * Holds the parsed SOAP body of the GetLoginStoresInRole reply; unknown children are skipped, and
 * the response stays null if its element is absent.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Body",strict = false)
public class AuthenticDotResultBody {

    @Element(name = "GetLoginStoresInRoleResponse", required = false)
    private AuthenticResponse authenticResponse;

    public AuthenticResponse getAuthenticResponse() {
        return authenticResponse;
    }

    public void setAuthenticResponse(AuthenticResponse authenticResponse) {
        this.authenticResponse = authenticResponse;
    }

}
