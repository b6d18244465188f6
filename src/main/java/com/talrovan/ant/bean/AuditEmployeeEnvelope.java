/*
 * Builds the SOAP request envelope for the AuditEmployee call. A Model holding the app request
 * key, a user name and a staff id is wrapped in a Body and handed to the envelope, whose
 * constructor adds the login header. Simple XML writes it with the soap, xsi and xsd prefixes
 * declared on the root.
 */
package com.talrovan.ant.bean;

import com.talrovan.ant.common.AppSetting;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@NamespaceList(value = {
        @Namespace(prefix = "xsi", reference="http://www.w3.org/2001/XMLSchema-instance"),
        @Namespace(prefix = "xsd", reference="http://www.w3.org/2001/XMLSchema"),
        @Namespace(prefix = "soap", reference = "http://schemas.xmlsoap.org/soap/envelope/")
})
@Root(name = "soap:Envelope")
public class AuditEmployeeEnvelope {
    @Element(name = "soap:Header", required = false)
    private LoginHeader header;
    @Element(name = "soap:Body", required = false)
    public Body body;

    public AuditEmployeeEnvelope(Body body) {
        this.body = body;
        // Always created, so the header element appears in every request of this type.
        header = new LoginHeader(new LoginHeaderModel());
    }

    @Root(name = "soap:Body", strict = false)
    public static class Body{
        @Element(name = "AuditEmployee", required = false)
        public Model model;
        public Body(Model model) {
            this.model = model;
        }
        @Namespace(reference = "dlyApp")
        @Root(name = "AuditEmployee", strict = false)
        public static class Model{
            @Element(name = "key", required = false)
            private String key = AppSetting.APP_REQUEST_KEY;
            @Element(name = "UserName", required = false)
            private String userName;
            /**
             * A primitive int, so it is always written, even when it is 0.
             */
            @Element(name = "StaffId", required = false)
            private int StaffId;

            public Model(String userName, int staffId) {
                this.userName = userName;
                StaffId = staffId;
            }
        }
    }
}
