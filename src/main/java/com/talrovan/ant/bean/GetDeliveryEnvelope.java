/*
 * Builds the SOAP request for GetDeliveryHeaderByDateKeyword from role, FromStoreId,
 * DeliveryChargeType, start and end dates, HasCharge and keyword. The caller builds a Model, wraps
 * it in a Body and passes that to the envelope, which attaches a new login header; Simple XML then
 * writes the whole tree. FromStoreId arrives as text and is converted to an int inside the Model
 * constructor.
 */
package com.talrovan.ant.bean;

import android.text.TextUtils;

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
public class GetDeliveryEnvelope {

    public GetDeliveryEnvelope(Body body) {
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

        @Element(name = "GetDeliveryHeaderByDateKeyword", required = false)
        public Model model;

        @Root(name = "GetDeliveryHeaderByDateKeyword", strict = false)
        @Namespace(reference = "dlyApp")
        public static class Model {

            public Model(
                    int RoleId,
                    String FromStoreId,
                    int DeliveryChargeType,
                    String StartDate,
                    String EndDate,
                    int HasCharge, String keyword) {
                this.RoleId = RoleId;
                // An empty or null FromStoreId leaves the int field at 0, and because an int is
                // never null the element is still sent as 0; for example "" sends 0 and "12" sends
                // 12.
                if (!TextUtils.isEmpty(FromStoreId)) {

                    // Integer.valueOf throws NumberFormatException for text that is not a whole
                    // number, such as "12a", so the Model cannot be built from such input.
                    this.FromStoreId = Integer.valueOf(FromStoreId);
                }
                this.DeliveryChargeType = DeliveryChargeType;
                this.StartDate = StartDate;
                this.EndDate = EndDate;
                this.HasCharge = HasCharge;
                this.Keyword = keyword;
            }

            @Element(name = "key", required = false)
            private String key = AppSetting.APP_REQUEST_KEY;
            @Element(name = "RoleId", required = false)
            private int RoleId;
            @Element(name = "FromStoreId", required = false)
            private int FromStoreId;
            @Element(name = "DeliveryChargeType", required = false)
            private int DeliveryChargeType;
            @Element(name = "StartDate", required = false)
            private String StartDate;
            @Element(name = "EndDate", required = false)
            private String EndDate;
            @Element(name = "HasCharge", required = false)
            private int HasCharge;
            @Element(name = "Keyword", required = false)
            private String Keyword;
        }
    }
}
