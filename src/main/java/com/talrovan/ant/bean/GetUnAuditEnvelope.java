/*
 * Describes the SOAP request for GetUnAuditFinanceDiarySettlement, which Simple XML writes as a
 * soap:Envelope declaring the xsi, xsd and soap prefixes. A caller builds a Model from role,
 * source store and keyword, wraps it in Body and passes that Body to the envelope, whose
 * constructor attaches the LoginHeader. The key is preset from AppSetting.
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
public class GetUnAuditEnvelope {
    @Element(name = "soap:Body", required = false)
    public Body body;
    @Element(name = "soap:Header", required = false)
    private LoginHeader header;

    public GetUnAuditEnvelope(Body body) {
        this.body = body;
        this.header = new LoginHeader(new LoginHeaderModel());
    }

    @Root(name = "soap:Body", strict = false)
    public static class Body{
        @Element(name = "GetUnAuditFinanceDiarySettlement", required = false)
        public Model model;

        public Body(Model model) {
            this.model = model;
        }
        @Root(name = "GetUnAuditFinanceDiarySettlement", strict = false)
        @Namespace(reference="dlyApp")
        public static class Model{
            @Element(name = "key", required = false)
            private String key = AppSetting.APP_REQUEST_KEY;
            @Element(name = "RoleId", required = false)
            private int RoleId;
            @Element(name = "FromStoreId", required = false)
            private int FromStoreId;
            @Element(name = "Keyword", required = false)
            private String Keyword;


            /**
             * fromStoreId is parsed only when non-empty. For example, "5" gives 5, while null or
             * "" leaves 0, which is still written. Non-numeric text throws NumberFormatException.
             * A null keyword leaves the Keyword element out.
             */
            public Model(int roleId, String fromStoreId, String keyword) {
                this.RoleId = roleId;
                if(!TextUtils.isEmpty(fromStoreId)){
                    this.FromStoreId = Integer.valueOf(fromStoreId);
                }
                Keyword = keyword;
            }

        }
    }
}
