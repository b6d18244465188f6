/*
 * Builds the SOAP request envelope for the SetFinanceDiarySettlemenRead call. The caller creates a
 * Model with role id, device id, a type code and user name, wraps it in a Body and passes it to
 * the envelope, whose constructor adds the login header. Simple XML serializes the key from
 * AppSetting and those values as elements in the dlyApp namespace.
 */
package com.talrovan.ant.bean;

import com.talrovan.ant.common.AppSetting;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * ClearReadCount
 */
@NamespaceList(value = {
        @Namespace(prefix = "xsi", reference="http://www.w3.org/2001/XMLSchema-instance"),
        @Namespace(prefix = "xsd", reference="http://www.w3.org/2001/XMLSchema"),
        @Namespace(prefix = "soap", reference = "http://schemas.xmlsoap.org/soap/envelope/")
})
@Root(name = "soap:Envelope")
public class ClearReadCountEnvelope {
    @Element(name = "soap:Header", required = false)
    private LoginHeader header;
    @Element(name = "soap:Body", required = false)
    public Body body;

    public ClearReadCountEnvelope(Body body) {
        this.body = body;
        header = new LoginHeader(new LoginHeaderModel());
    }

    @Root(name = "soap:Body", strict = false)
    public static class Body{
        @Element(name = "SetFinanceDiarySettlemenRead", required = false)
        public Model model;
        public Body(Model model) {
            this.model = model;
        }

        @Namespace(reference = "dlyApp")
        @Root(name = "SetFinanceDiarySettlemenRead", strict = false)
        public static class Model{
            @Element(name = "key", required = false)
            private String key = AppSetting.APP_REQUEST_KEY;
            @Element(name = "RoleId", required = false)
            private int roleId;
            /**
             * The element name is lower-case deviceid while the user name uses UserName; each must
             * match the service exactly as written.
             */
            @Element(name = "deviceid", required = false)
            private String deviceid;
            /**
             * Passed through with no range check, and as a primitive it is always written, 0
             * included.
             */
            @Element(name = "type", required = false)
            private int type;
            @Element(name = "UserName", required = false)
            private String userName;

            public Model(int roleId, String deviceid, int type, String userName) {
                this.roleId = roleId;
                this.deviceid = deviceid;
                this.type = type;
                this.userName = userName;
            }
        }
    }
}
