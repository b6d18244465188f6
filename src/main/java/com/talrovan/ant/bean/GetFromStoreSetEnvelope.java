/*
 * Builds the SOAP request for GetFromStoreSettlement as a Simple XML object tree. A caller fills a
 * Model with query values, wraps it in a Body, and hands that to the envelope. The envelope's
 * constructor also attaches a new LoginHeader. Once serialized, the result is a soap:Envelope
 * holding soap:Header and soap:Body, and the body contains the GetFromStoreSettlement element
 * under the dlyApp namespace.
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
public class GetFromStoreSetEnvelope {

    @Element(name = "soap:Body", required = false)
    public Body body;
    @Element(name = "soap:Header", required = false)
    private LoginHeader header;

    public GetFromStoreSetEnvelope(Body body) {
        this.body = body;
        // The header is created here and has no setter, so the caller cannot choose it and every
        // envelope carries a default LoginHeader.
        header = new LoginHeader(new LoginHeaderModel());
    }

    @Root(name = "soap:Body", strict = false)
    public static class Body {

        @Element(name = "GetFromStoreSettlement", required = false)
        public Model model;

        public Body(Model model) {
            this.model = model;
        }

        @Namespace(reference = "dlyApp")
        @Root(name = "GetFromStoreSettlement", strict = false)
        public static class Model {

            /**
             * Preset from the shared AppSetting value rather than taken from the constructor, so
             * every request sends the same key.
             */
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
             * Store ids arrive as text. Null or empty text leaves the int at 0, and that 0 is
             * still written because a primitive is never omitted. For example, "15" becomes 15 and
             * "" gives 0, but " 15" or "abc" makes Integer.valueOf throw NumberFormatException.
             */
            public Model(int RoleId, String FromStoreId, String ToStoreId, String StartDate, String EndDate, String Keyword) {
                this.RoleId = RoleId;
                if (!TextUtils.isEmpty(FromStoreId))
                    this.FromStoreId = Integer.valueOf(FromStoreId);
                if (!TextUtils.isEmpty(ToStoreId))
                    this.ToStoreId = Integer.valueOf(ToStoreId);
                // Dates and Keyword are stored unchanged; when one is null, its optional element
                // is simply left out of the XML.
                this.StartDate = StartDate;
                this.EndDate = EndDate;
                this.Keyword = Keyword;
            }
        }
    }

}
