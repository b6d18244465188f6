/*
 * Produces the GetFundRoles SOAP request, which is the simplest of these envelopes. The Model
 * carries only the shared key and one RoleId, the Body wraps it, and the envelope's constructor
 * attaches a fresh LoginHeader.
 */
package com.talrovan.ant.bean;

import com.talrovan.ant.common.AppSetting;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@Root(name = "soap:Envelope")
@NamespaceList({@Namespace(prefix = "xsi", reference = "http://www.w3.org/2001/XMLSchema-instance"), @Namespace(prefix = "xsd", reference = "http://www.w3.org/2001/XMLSchema"),
        @Namespace(prefix = "soap", reference = "http://schemas.xmlsoap.org/soap/envelope/")})
public class GetFundRolesEnvelope {

    @Element(name = "soap:Body", required = false)
    public Body body;
    @Element(name = "soap:Header", required = false)
    private LoginHeader header;

    public GetFundRolesEnvelope(Body body) {
        this.body = body;
        header = new LoginHeader(new LoginHeaderModel());
    }

    @Root(name = "soap:Body", strict = false)
    public static class Body {

        @Element(name = "GetFundRoles", required = false)
        public Model model;

        public Body(Model model) {
            this.model = model;
        }

        @Namespace(reference = "dlyApp")
        @Root(name = "GetFundRoles", strict = false)
        public static class Model {

            /**
             * Set from AppSetting, so callers never pass it in.
             */
            @Element(name = "key", required = false)
            private String key = AppSetting.APP_REQUEST_KEY;
            @Element(name = "RoleId", required = false)
            private int RoleId;

            /**
             * No conversion or checks: whatever int is given, including 0, is written as the
             * RoleId element.
             */
            public Model(int RoleId) {
                this.RoleId = RoleId;
            }
        }
    }

}
