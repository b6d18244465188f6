/*
 * Builds the SOAP request for GetFromStoreProfit from role, FromStoreId, start and end dates and
 * keyword. The caller creates a Model, wraps it in a Body and passes it to the envelope, which
 * adds a new login header so Simple XML serializes header and body together.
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
public class GetFromStoreProfitEnvelope {


    public GetFromStoreProfitEnvelope(Body body) {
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

        @Element(name = "GetFromStoreProfit", required = false)
        public Model model;

        @Root(name = "GetFromStoreProfit", strict = false)
        @Namespace(reference = "dlyApp")
        public static class Model {


            public Model(int RoleId, String FromStoreId, String startDate, String EndDate, String keyword) {
                this.RoleId = RoleId;
                // With an empty or null FromStoreId the int stays 0 and the element is sent as 0;
                // "25" becomes 25, and text that is not a number throws NumberFormatException.
                if (!TextUtils.isEmpty(FromStoreId)) {

                    this.FromStoreId = Integer.valueOf(FromStoreId);
                }
                // Only EndDate has exactly the same name as its parameter and so needs this;
                // StartDate and Keyword are assigned from parameters whose names differ in case.
                StartDate = startDate;
                this.EndDate = EndDate;
                Keyword = keyword;
            }


            /**
             * Set from AppSetting.APP_REQUEST_KEY by the field initializer, ahead of the
             * constructor body.
             */
            @Element(name = "key", required = false)
            private String key = AppSetting.APP_REQUEST_KEY;
            @Element(name = "RoleId", required = false)
            private int RoleId;
            @Element(name = "FromStoreId", required = false)
            private int FromStoreId;
            @Element(name = "StartDate", required = false)
            private String StartDate;
            @Element(name = "EndDate", required = false)
            private String EndDate;
            @Element(name = "Keyword", required = false)
            private String Keyword;
        }
    }
}
