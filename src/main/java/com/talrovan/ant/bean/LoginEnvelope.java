/*
 * Builds the outgoing VilidateUser request: Simple XML writes the given header and body as
 * children of a soap:Envelope root that declares the xsi, xsd and soap prefixes. The instance is
 * only written, never read back, so it has no getters.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * SOAP request envelope for VilidateUser: the login header and the given body.
 */
@NamespaceList(value = {
        @Namespace(prefix = "xsi", reference = "http://www.w3.org/2001/XMLSchema-instance"),
        @Namespace(prefix = "xsd", reference = "http://www.w3.org/2001/XMLSchema"),
        @Namespace(prefix = "soap", reference = "http://schemas.xmlsoap.org/soap/envelope/")
})
@Root(name = "soap:Envelope")
public class LoginEnvelope {
    // Optional, so a null header is left out of the written XML rather than failing it.
    @Element(name = "soap:Header", required = false)
    private LoginHeader header;
    // Also optional: a null body is omitted the same way.
    @Element(name = "soap:Body", required = false)
    private LoginBody body;

    public LoginEnvelope(LoginHeader header, LoginBody body) {
        this.header = header;
        this.body = body;
    }
}
