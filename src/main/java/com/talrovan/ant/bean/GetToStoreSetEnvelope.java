/*
 * Describes the SOAP request for GetToStoreSettlement, which Simple XML writes as a soap:Envelope
 * declaring the xsi, xsd and soap prefixes. A caller creates a Model with role, source and
 * destination stores, date range and keyword, wraps it in Body and passes that Body to the
 * envelope, whose constructor attaches the LoginHeader. The key element is preset from AppSetting,
 * so the caller supplies only the filters.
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
public class GetToStoreSetEnvelope {
    @Element(name = "soap:Body", required = false)
    public Body body;
    @Element(name = "soap:Header", required = false)
    private LoginHeader header;

    public GetToStoreSetEnvelope(Body body) {
        this.body = body;
        // The header is built here from a new LoginHeaderModel, so it does not depend on anything
        // the caller passes.
        this.header = new LoginHeader(new LoginHeaderModel());
    }

    @Root(name = "soap:Body", strict = false)
    public static class Body{
        @Element(name = "GetToStoreSettlement", required = false)
        public Model model;

        public Body(Model model) {
            this.model = model;
        }
        @Root(name = "GetToStoreSettlement", strict = false)
        @Namespace(reference="dlyApp")
        public static class Model{
            @Element(name = "key", required = false)
            private String key = AppSetting.APP_REQUEST_KEY;
            @Element(name = "RoleId", required = false)
            private int RoleId;
            @Element(name = "FromStoreId", required = false)
            private int FromStoreId;
            @Element(name = "ToStoreId", required = false)
            private int ToStoreId;
            @Element(name = "StartDate", required = false)
            private String StartDate;
            @Element(name = "EndDate", required = false)
            private String EndDate;
            @Element(name = "Keyword", required = false)
            private String Keyword;


            /**
             * The two store ids are parsed independently, each only when non-empty. For example,
             * fromStoreId "3" with an empty toStoreId gives FromStoreId 3 and ToStoreId 0, and
             * both are written. Either string holding non-numeric text makes Integer.valueOf throw
             * NumberFormatException before the Model exists.
             */
            public Model(int roleId, String fromStoreId, String toStoreId, String startDate, String endDate, String keyword) {
                this.RoleId = roleId;
                if(!TextUtils.isEmpty(fromStoreId)){
                    this.FromStoreId = Integer.valueOf(fromStoreId);
                }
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
