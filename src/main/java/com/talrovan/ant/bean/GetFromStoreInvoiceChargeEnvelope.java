/*
 * Builds the SOAP request for GetFromStoreInvoiceCharge carrying only role, FromStoreId and
 * keyword. A Model is wrapped in a Body and the Body in this envelope, whose constructor also
 * attaches a new login header for Simple XML to write.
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
public class GetFromStoreInvoiceChargeEnvelope {

    public GetFromStoreInvoiceChargeEnvelope(Body body) {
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

        @Element(name = "GetFromStoreInvoiceCharge", required = false)
        public Model model;

        @Root(name = "GetFromStoreInvoiceCharge", strict = false)
        @Namespace(reference = "dlyApp")
        public static class Model {

            public Model(int RoleId,
                         String FromStoreId,
                         String keyword) {
                this.roleId = RoleId;
                // Empty or null store text leaves fromStoreId at 0, which is still serialized;
                // text such as "x" makes Integer.valueOf throw NumberFormatException.
                if (!TextUtils.isEmpty(FromStoreId)) {

                    this.fromStoreId = Integer.valueOf(FromStoreId);
                }
                this.keyword = keyword;
            }

            @Element(name = "key", required = false)
            private String key = AppSetting.APP_REQUEST_KEY;
            /**
             * The Java field is camel case but the element is named RoleId, so the annotation sets
             * the wire name, not the field name.
             */
            @Element(name = "RoleId", required = false)
            private int roleId;
            @Element(name = "FromStoreId", required = false)
            private int fromStoreId;
            @Element(name = "Keyword", required = false)
            private String keyword;
        }
    }

}
