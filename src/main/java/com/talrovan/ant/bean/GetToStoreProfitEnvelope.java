/*
 * Describes the SOAP request for GetToStoreProfit, which Simple XML serializes into a
 * soap:Envelope carrying the xsi, xsd and soap namespace declarations. The caller builds a Model
 * from role, destination store, date range and keyword, puts it in a Body and gives that Body to
 * the envelope, which adds the LoginHeader itself. Every Model starts with the request key from
 * AppSetting.
 */
package com.talrovan.ant.bean;

import android.text.TextUtils;

import com.talrovan.ant.common.AppSetting;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@NamespaceList({@Namespace(prefix = "xsi", reference = "http://www.w3.org/2001/XMLSchema-instance"),
        @Namespace(prefix = "xsd", reference = "http://www.w3.org/2001/XMLSchema"),
        @Namespace(prefix = "soap", reference = "http://schemas.xmlsoap.org/soap/envelope/")})
@Root(name = "soap:Envelope")
public class GetToStoreProfitEnvelope {
    @Element(name = "soap:Body", required = false)
    public Body body;
    @Element(name = "soap:Header", required = false)
    private LoginHeader header;

    public GetToStoreProfitEnvelope(Body body) {
        this.body = body;
        this.header = new LoginHeader(new LoginHeaderModel());
    }

    @Root(name = "soap:Body", strict = false)
    public static class Body{
        @Element(name = "GetToStoreProfit", required = false)
        public Model model;

        public Body(Model model) {
            this.model = model;
        }
        @Root(name = "GetToStoreProfit", strict = false)
        @Namespace(reference="dlyApp")
        public static class Model{
            @Element(name = "key", required = false)
            private String key = AppSetting.APP_REQUEST_KEY;
            @Element(name = "RoleId", required = false)
            private int RoleId;
            @Element(name = "ToStoreId", required = false)
            private int ToStoreId;
            @Element(name = "StartDate", required = false)
            private String StartDate;
            @Element(name = "EndDate", required = false)
            private String EndDate;
            @Element(name = "Keyword", required = false)
            private String Keyword;


            /**
             * toStoreId is converted only when non-empty. For example, "15" becomes 15, null or ""
             * leaves 0, which is still sent as an element, and non-numeric text throws
             * NumberFormatException. Dates and keyword pass through untouched, and when they are
             * null their optional elements are omitted.
             */
            public Model(int roleId, String toStoreId, String startDate, String endDate, String keyword) {
                this.RoleId = roleId;
                if(!TextUtils.isEmpty(toStoreId)){
                    this.ToStoreId = Integer.valueOf(toStoreId);
                }
                this.StartDate = startDate;
                this.EndDate = endDate;
                Keyword = keyword;
            }

        }
    }
}
