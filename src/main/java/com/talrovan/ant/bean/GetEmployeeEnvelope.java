/*
 * Builds the SOAP request for GetEmployee from a role, a store, an audit status and a keyword. A
 * Model goes into a Body, and the envelope constructor wraps that Body and adds a newly created
 * login header before Simple XML serializes it.
 */
package com.talrovan.ant.bean;

import com.talrovan.ant.common.AppSetting;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@Root(name = "soap:Envelope")
@NamespaceList({
        @Namespace(prefix = "xsi", reference = "http://www.w3.org/2001/XMLSchema-instance"),
        @Namespace(prefix = "xsd", reference = "http://www.w3.org/2001/XMLSchema"),
        @Namespace(prefix = "soap", reference = "http://schemas.xmlsoap.org/soap/envelope/"),
})
public class GetEmployeeEnvelope {

    public GetEmployeeEnvelope(Body body) {
        this.body = body;

        this.header = new LoginHeader(new LoginHeaderModel());
    }

    @Element(name = "soap:Body", required = false)
    public Body body;

    @Element(name = "soap:Header", required = false)
    private LoginHeader header;

    @Root(name = "soap:Body", strict = false)
    public static class Body {

        public Body(Model model) {
            this.model = model;
        }

        @Element(name = "GetEmployee", required = false)
        public Model model;

        @Root(name = "GetEmployee", strict = false)
        @Namespace(reference = "dlyApp")
        public static class Model {

            /**
             * Unlike the envelopes that parse a store id into an int, StoreId and AuditStatus stay
             * Strings here, so they are sent as given and a null value omits its element instead
             * of sending 0.
             */
            public Model(int RoleId, String StoreId, String AuditStatus, String Keyword) {
                this.RoleId = RoleId;
                this.StoreId = StoreId;
                this.AuditStatus = AuditStatus;
                this.Keyword = Keyword;
            }

            /**
             * Filled from AppSetting.APP_REQUEST_KEY when the Model is created, before the
             * constructor body runs.
             */
            @Element(name = "key", required = false)
            private String key = AppSetting.APP_REQUEST_KEY;
            @Element(name = "RoleId", required = false)
            private int RoleId;
            @Element(name = "StoreId", required = false)
            private String StoreId;
            @Element(name = "AuditStatus", required = false)
            private String AuditStatus;
            @Element(name = "Keyword", required = false)
            private String Keyword;
        }
    }
}
