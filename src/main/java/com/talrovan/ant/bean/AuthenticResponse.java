/*
 * Parsed GetLoginStoresInRole reply, whose result element is kept as a raw string for the caller
 * to interpret. The root is not marked strict=false, so in Simple XML's default strict mode any
 * unexpected child element makes reading fail.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "dlyApp")
@Root(name = "GetLoginStoresInRoleResponse")
public class AuthenticResponse {

    @Element(name = "GetLoginStoresInRoleResult", required = false)
    private String GetLoginStoresInRoleResult;

    public String getGetLoginStoresInRoleResult() {
        return GetLoginStoresInRoleResult;
    }

    public void setGetLoginStoresInRoleResult(String getLoginStoresInRoleResult) {
        GetLoginStoresInRoleResult = getLoginStoresInRoleResult;
    }
}
