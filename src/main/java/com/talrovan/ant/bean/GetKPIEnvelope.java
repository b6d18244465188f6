/*
 * Assembles the GetKPI SOAP request. A Model carries the shared key, a role, an optional store id,
 * a KPI selector and a date range with keyword. A Body holds the Model and the envelope holds the
 * Body, and the envelope's constructor adds a LoginHeader. Serializing yields a soap:Envelope
 * whose body holds the GetKPI element in the dlyApp namespace.
 */
package com.talrovan.ant.bean;

import android.text.TextUtils;

import com.talrovan.ant.common.AppSetting;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@Root(name = "soap:Envelope")
@NamespaceList({@Namespace(prefix = "xsi", reference = "http://www.w3.org/2001/XMLSchema-instance"), @Namespace(prefix = "xsd", reference = "http://www.w3.org/2001/XMLSchema"),
        @Namespace(prefix = "soap", reference = "http://schemas.xmlsoap.org/soap/envelope/")})
public class GetKPIEnvelope {

    @Element(name = "soap:Body", required = false)
    public Body body;
    @Element(name = "soap:Header", required = false)
    private LoginHeader header;

    public GetKPIEnvelope(Body body) {
        this.body = body;
        // Created here every time with no setter, so the header is always the default LoginHeader.
        header = new LoginHeader(new LoginHeaderModel());
    }

    @Root(name = "soap:Body", strict = false)
    public static class Body {

        @Element(name = "GetKPI", required = false)
        public Model model;

        public Body(Model model) {
            this.model = model;
        }

        @Namespace(reference = "dlyApp")
        @Root(name = "GetKPI", strict = false)
        public static class Model {

            /**
             * Copied from AppSetting, not supplied by the caller.
             */
            @Element(name = "key", required = false)
            private String key = AppSetting.APP_REQUEST_KEY;
            @Element(name = "RoleId", required = false)
            private int RoleId;
            @Element(name = "FromStoreId", required = false)
            private int FromStoreId;
            /**
             * Passed straight from the constructor; being an int, it is always serialized,
             * including when it is 0.
             */
            @Element(name = "KPI", required = false)
            private int KPI;
            @Element(name = "StartDate", required = false)
            private String StartDate;
            @Element(name = "EndDate", required = false)
            private String EndDate;
            @Element(name = "Keyword", required = false)
            private String Keyword;

            /**
             * Only FromStoreId needs parsing: "4" gives 4, and null or "" leaves 0, which is still
             * sent. Text like "four" throws NumberFormatException. KPI comes in as an int and the
             * strings are stored unchanged, so any null string simply omits its optional element.
             */
            public Model(int RoleId, String FromStoreId, int KPI,
                         String StartDate, String EndDate, String Keyword) {
                this.RoleId = RoleId;
                if (!TextUtils.isEmpty(FromStoreId))
                    this.FromStoreId = Integer.valueOf(FromStoreId);
                this.KPI = KPI;
                this.StartDate = StartDate;
                this.EndDate = EndDate;
                this.Keyword = Keyword;
            }
        }
    }

}
