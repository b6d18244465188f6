/*
 * Builds the SOAP request envelope for the FinanceDiarySettlemenAudit operation, which Simple XML
 * serializes. A caller fills a Model with role, store, diary id, auditing user and device
 * location, wraps it in a Body, and hands that to the envelope constructor, which attaches a new
 * login header. It matches FinanceDiaryCancelEnvelope except for the operation element name and
 * the lack of a Notes field.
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
public class FinanceDiaryEnvelope {

    public FinanceDiaryEnvelope(Body body) {
        this.body = body;

        // A new LoginHeader is created for each envelope, so each request carries its own header
        // instance.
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

        /**
         * Because the element is not required, Simple XML leaves it out when model is null instead
         * of failing on write.
         */
        @Element(name = "FinanceDiarySettlemenAudit", required = false)
        public Model model;

        @Root(name = "FinanceDiarySettlemenAudit", strict = false)
        @Namespace(reference = "dlyApp")
        public static class Model {

            /**
             * Each argument is copied straight into its field with no checks, so a null String
             * simply produces a missing element on write.
             */
            public Model(int RoleId, int StoreId, String SettlementDiaryId, String AuditUser,
                         String deviceid, String lat, String lng, String address) {
                this.RoleId = RoleId;
                this.StoreId = StoreId;
                this.SettlementDiaryId = SettlementDiaryId;
                this.AuditUser = AuditUser;


                this.deviceid = deviceid;
                this.lat = lat;
                this.lng = lng;
                this.address = address;

            }

            /**
             * Filled from AppSetting.APP_REQUEST_KEY by the field initializer, before the
             * constructor body runs.
             */
            @Element(name = "key", required = false)
            private String key = AppSetting.APP_REQUEST_KEY;
            @Element(name = "RoleId", required = false)
            private int RoleId;
            @Element(name = "StoreId", required = false)
            private int StoreId;
            @Element(name = "SettlementDiaryId", required = false)
            private String SettlementDiaryId;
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
