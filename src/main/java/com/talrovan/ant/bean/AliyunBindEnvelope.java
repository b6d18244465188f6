/*
 * Builds the SOAP request envelope for the AliyunBindAccountRecord call, which Simple XML
 * serializes. The caller wraps a Model in a Body and passes it to the envelope constructor, which
 * always adds a login header. The Model carries the app request key plus role id, device id and
 * user name as child elements in the dlyApp namespace.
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
public class AliyunBindEnvelope {
    @Element(name = "soap:Header", required = false)
    private LoginHeader header;
    @Element(name = "soap:Body", required = false)
    public Body body;

    public AliyunBindEnvelope(Body body) {
        this.body = body;
        // The header is built here rather than passed in, so every request of this type carries
        // the content LoginHeaderModel supplies.
        header = new LoginHeader(new LoginHeaderModel());
    }

    @Root(name = "soap:Body", strict = false)
    public static class Body{
        @Element(name = "AliyunBindAccountRecord", required = false)
        public Model model;
        public Body(Model model) {
            this.model = model;
        }

        @Namespace(reference = "dlyApp")
        @Root(name = "AliyunBindAccountRecord", strict = false)
        public static class Model{
            @Element(name = "key", required = false)
            private String key = AppSetting.APP_REQUEST_KEY;
            @Element(name = "RoleId", required = false)
            private int RoleId;
            @Element(name = "deviceid", required = false)
            private String deviceid;
            @Element(name = "UserName", required = false)
            private String userName;

            public Model(int roleId, String deviceid, String userName) {
                RoleId = roleId;
                this.deviceid = deviceid;
                this.userName = userName;
            }
        }
    }
}
