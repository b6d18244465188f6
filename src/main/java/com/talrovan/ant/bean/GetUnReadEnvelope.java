/*
 * Describes the SOAP request for GetFinanceDiarySettlemenUnRead, which Simple XML serializes into
 * a soap:Envelope declaring the xsi, xsd and soap prefixes. A caller builds a Model from a role id
 * and a device id, wraps it in Body and passes that Body to the envelope, whose constructor
 * attaches the LoginHeader. The request key is preset from AppSetting.
 */
package com.talrovan.ant.bean;

import com.talrovan.ant.common.AppSetting;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@NamespaceList({@Namespace(prefix = "xsi", reference = "http://www.w3.org/2001/XMLSchema-instance"),
        @Namespace(prefix = "xsd", reference = "http://www.w3.org/2001/XMLSchema"),
        @Namespace(prefix = "soap", reference = "http://schemas.xmlsoap.org/soap/envelope/")})
@Root(name = "soap:Envelope")
public class GetUnReadEnvelope {
    @Element(name = "soap:Body", required = false)
    public Body body;
    @Element(name = "soap:Header", required = false)
    private LoginHeader header;

    public GetUnReadEnvelope(Body body) {
        this.body = body;
        this.header = new LoginHeader(new LoginHeaderModel());
    }

    @Root(name = "soap:Body", strict = false)
    public static class Body{
        @Element(name = "GetFinanceDiarySettlemenUnRead", required = false)
        public Model model;

        public Body(Model model) {
            this.model = model;
        }
        @Root(name = "GetFinanceDiarySettlemenUnRead", strict = false)
        @Namespace(reference="dlyApp")
        public static class Model{
            @Element(name = "key", required = false)
            private String key = AppSetting.APP_REQUEST_KEY;
            @Element(name = "RoleId", required = false)
            private int roleId;
            @Element(name = "deviceid", required = false)
            private String deviceid;

            /**
             * Unlike the other request models, nothing is parsed here: deviceid stays a string and
             * is left out of the XML when null.
             */
            public Model(int roleId, String deviceid) {
                this.roleId = roleId;
                this.deviceid = deviceid;
            }
        }
    }
}
