/*
 * Builds the SOAP request envelope for the FinanceDiarySettlemenCancelAudit operation, which
 * Simple XML serializes. A caller fills a Model with role, store, diary id, auditing user, notes
 * and device location, wraps it in a Body, and passes the Body to the envelope constructor, which
 * also attaches a new login header. The root declares the xsi, xsd and soap prefixes that the
 * literal soap:Body and soap:Header element names depend on.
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
public class FinanceDiaryCancelEnvelope {

    public FinanceDiaryCancelEnvelope(Body body) {
        this.body = body;

        // The header is built here rather than passed in, so every envelope carries its own new
        // LoginHeader and a caller cannot supply or omit one.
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

        @Element(name = "FinanceDiarySettlemenCancelAudit", required = false)
        public Model model;

        @Root(name = "FinanceDiarySettlemenCancelAudit", strict = false)
        @Namespace(reference = "dlyApp")
        public static class Model {

            /**
             * AuditUser comes before Notes in the argument list, while the fields declare Notes
             * first; both are Strings, so swapping them at a call site still compiles and sends
             * each value under the other's element.
             */
            public Model(int RoleId, int StoreId, String SettlementDiaryId, String AuditUser,
                         String Notes,
                         String deviceid, String lat, String lng, String address) {
                this.RoleId = RoleId;
                this.StoreId = StoreId;
                this.SettlementDiaryId = SettlementDiaryId;
                this.Notes = Notes;
                this.AuditUser = AuditUser;

                this.deviceid = deviceid;
                this.lat = lat;
                this.lng = lng;
                this.address = address;

            }

            @Element(name = "key", required = false)
            private String key = AppSetting.APP_REQUEST_KEY;
            @Element(name = "RoleId", required = false)
            private int RoleId;
            @Element(name = "StoreId", required = false)
            private int StoreId;
            @Element(name = "SettlementDiaryId", required = false)
            private String SettlementDiaryId;
            @Element(name = "Notes", required = false)
            private String Notes;
            @Element(name = "AuditUser", required = false)
            private String AuditUser;

            @Element(name = "deviceid", required = false)
            private String deviceid;// 设备ID，唯一值。String
            @Element(name = "lat", required = false)
            private String lat;// 纬度。String
            @Element(name = "lng", required = false)
            private String lng;// 经度。String
            @Element(name = "address", required = false)
            private String address;// 地址。String
        }
    }
}
