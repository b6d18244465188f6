/*
 * Describes the SOAP request for GetTransferHeaderByDateKeyword, which Simple XML serializes into
 * a soap:Envelope declaring the xsi, xsd and soap namespaces. A caller builds a Model from role,
 * source store, transit type, date range and keyword, wraps it in Body and passes that Body to the
 * envelope, which adds its own LoginHeader. The request key is taken from AppSetting on every
 * Model.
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
public class GetTransferEnvelope {
    @Element(name = "soap:Body", required = false)
    public Body body;
    @Element(name = "soap:Header", required = false)
    private LoginHeader header;

    public GetTransferEnvelope(Body body) {
        this.body = body;
        this.header = new LoginHeader(new LoginHeaderModel());
    }

    @Root(name = "soap:Body", strict = false)
    public static class Body{
        @Element(name = "GetTransferHeaderByDateKeyword", required = false)
        public Model model;

        public Body(Model model) {
            this.model = model;
        }
        @Root(name = "GetTransferHeaderByDateKeyword", strict = false)
        @Namespace(reference="dlyApp")
        public static class Model{
            @Element(name = "key", required = false)
            private String key = AppSetting.APP_REQUEST_KEY;
            @Element(name = "RoleId", required = false)
            private int RoleId;
            @Element(name = "FromStoreId", required = false)
            private int FromStoreId;
            /**
             * Copied straight from the int argument, so it is always sent, as 0 if the caller
             * passes 0.
             */
            @Element(name = "TransitType", required = false)
            private int TransitType;
            @Element(name = "StartDate", required = false)
            private String StartDate;
            @Element(name = "EndDate", required = false)
            private String EndDate;
            @Element(name = "Keyword", required = false)
            private String Keyword;


            /**
             * Only fromStoreId needs conversion. For example, "9" gives 9, null or "" keeps 0, and
             * text such as "x9" throws NumberFormatException. The remaining arguments are stored
             * as given, and null strings drop their optional elements from the request.
             */
            public Model(int roleId, String fromStoreId, int transitType, String startDate, String endDate, String keyword) {
                this.RoleId = roleId;
                if(!TextUtils.isEmpty(fromStoreId)){
                    this.FromStoreId = Integer.valueOf(fromStoreId);
                }
                this.TransitType = transitType;
                this.StartDate = startDate;
                this.EndDate = endDate;
                Keyword = keyword;
            }

        }
    }
}
