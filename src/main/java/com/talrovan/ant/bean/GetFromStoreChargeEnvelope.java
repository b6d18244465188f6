/*
 * Builds the SOAP request for the GetFromStoreInvoiceCharge operation, adding IsAudit, StartDate
 * and EndDate to role, FromStoreId and keyword. The caller builds a Model, wraps it in a Body and
 * passes it to the envelope, which adds a new login header before Simple XML writes it.
 * GetFromStoreInvoiceChargeEnvelope sends the same operation element with only role, store and
 * keyword.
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
public class GetFromStoreChargeEnvelope {

    public GetFromStoreChargeEnvelope(Body body) {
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

            public Model(
                    int RoleId,
                    String FromStoreId,
                    int isAudit,
                    String startDate,
                    String endDate,
                    String keyword) {
                this.RoleId = RoleId;
                // A null or empty FromStoreId skips parsing and leaves the field at its default 0,
                // which is still written because an int element cannot be omitted; "7" is sent as
                // 7.
                if (!TextUtils.isEmpty(FromStoreId)) {

                    // Text that is not a number makes Integer.valueOf throw NumberFormatException
                    // out of this constructor.
                    this.FromStoreId = Integer.valueOf(FromStoreId);
                }
                // The remaining assignments work without a this qualifier because each parameter
                // name differs in case from its field.
                IsAudit = isAudit;
                StartDate = startDate;
                EndDate = endDate;
                Keyword = keyword;
            }

            @Element(name = "key", required = false)
            private String key = AppSetting.APP_REQUEST_KEY;
            @Element(name = "RoleId", required = false)
            private int RoleId;
            @Element(name = "FromStoreId", required = false)
            private int FromStoreId;
            @Element(name = "IsAudit", required = false)
            private int IsAudit;
            @Element(name = "StartDate", required = false)
            private String StartDate;
            @Element(name = "EndDate", required = false)
            private String EndDate;
            @Element(name = "Keyword", required = false)
            private String Keyword;
        }
    }
}
