/*
 * Builds the SOAP request envelope for GetFinanceDiarySettlemenPic, keyed by role, store and
 * settlement diary id. The Model is wrapped in a Body and the Body in this envelope, and the
 * envelope constructor adds a new login header so Simple XML writes the header and body together.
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
public class GetFinanceDiaryEnvelope {

    public GetFinanceDiaryEnvelope(Body body) {
        this.body = body;

        // The header is built unconditionally, so this request cannot be sent without one.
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

        @Element(name = "GetFinanceDiarySettlemenPic", required = false)
        public Model model;

        @Root(name = "GetFinanceDiarySettlemenPic", strict = false)
        @Namespace(reference = "dlyApp")
        public static class Model {

            /**
             * RoleId and StoreId are ints and are always written, so a 0 is sent as 0; only a null
             * SettlementDiaryId drops its element.
             */
            public Model(int RoleId, int StoreId, String SettlementDiaryId) {
                this.RoleId = RoleId;
                this.StoreId = StoreId;
                this.SettlementDiaryId = SettlementDiaryId;
            }

            @Element(name = "key", required = false)
            private String key = AppSetting.APP_REQUEST_KEY;
            @Element(name = "RoleId", required = false)
            private int RoleId;
            @Element(name = "StoreId", required = false)
            private int StoreId;
            @Element(name = "SettlementDiaryId", required = false)
            private String SettlementDiaryId;
        }
    }
}
