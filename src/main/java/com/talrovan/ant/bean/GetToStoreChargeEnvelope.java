/*
 * Describes the SOAP request for GetToStoreInvoiceCharge, which Simple XML serializes into a
 * soap:Envelope declaring the xsi, xsd and soap prefixes. A caller fills a Model with role, source
 * store, audit flag, date range and keyword, wraps it in Body and passes that Body to the
 * envelope, whose constructor adds the LoginHeader. The key element is filled from AppSetting on
 * every Model.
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
public class GetToStoreChargeEnvelope {
    @Element(name = "soap:Body", required = false)
    public Body body;
    @Element(name = "soap:Header", required = false)
    private LoginHeader header;

    public GetToStoreChargeEnvelope(Body body) {
        this.body = body;
        // Each envelope gets its own header from a new LoginHeaderModel; nothing outside the class
        // can replace it.
        this.header = new LoginHeader(new LoginHeaderModel());
    }

    @Root(name = "soap:Body", strict = false)
    public static class Body{
        @Element(name = "GetToStoreInvoiceCharge", required = false)
        public Model model;

        public Body(Model model) {
            this.model = model;
        }
        @Root(name = "GetToStoreInvoiceCharge", strict = false)
        @Namespace(reference="dlyApp")
        public static class Model{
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


            /**
             * Only fromStoreId is parsed from text: "7" yields 7, null or "" keeps 0, and
             * non-numeric text throws NumberFormatException. isAudit is copied as given. A null
             * date or keyword is left out of the XML because those elements are not required.
             */
            public Model(int roleId, String fromStoreId, int isAudit, String startDate, String endDate, String keyword) {
                this.RoleId = roleId;
                if(!TextUtils.isEmpty(fromStoreId)){
                    this.FromStoreId = Integer.valueOf(fromStoreId);
                }
                this.IsAudit = isAudit;
                this.StartDate = startDate;
                this.EndDate = endDate;
                Keyword = keyword;
            }


        }
    }
}
