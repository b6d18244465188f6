/*
 * Request-side SOAP body for GetLoginStoresInRole; it only wraps the given AuthenticModel, which
 * supplies its own key and role id.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "soap:Body",strict = false)
public class AuthenticBody {
    @Element(name = "GetLoginStoresInRole", required = false)
    public AuthenticModel authenticModel;

    public AuthenticBody(AuthenticModel authenticModel) {
        this.authenticModel = authenticModel;
    }
}
