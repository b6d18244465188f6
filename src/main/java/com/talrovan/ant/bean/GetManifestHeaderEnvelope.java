/*
 * Builds the GetManifestHeaderByDateKeyword SOAP request. The caller fills a Model with role,
 * source and destination store ids, a date range, a load type and a keyword, wraps it in a Body
 * and passes that to the envelope. The envelope's constructor creates the LoginHeader itself.
 * Simple XML then writes the tree as a SOAP envelope, with the request element in the dlyApp
 * namespace.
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
public class GetManifestHeaderEnvelope {

    @Element(name = "soap:Body", required = false)
    public Body body;
    @Element(name = "soap:Header", required = false)
    private LoginHeader header;

    public GetManifestHeaderEnvelope(Body body) {
        this.body = body;
        // No setter exists, so every manifest query goes out with a default LoginHeader.
        header = new LoginHeader(new LoginHeaderModel());
    }

    @Root(name = "soap:Body", strict = false)
    public static class Body {

        @Element(name = "GetManifestHeaderByDateKeyword", required = false)
        public Model model;

        public Body(Model model) {
            this.model = model;
        }

        @Namespace(reference = "dlyApp")
        @Root(name = "GetManifestHeaderByDateKeyword", strict = false)
        public static class Model {

            /**
             * Fixed from AppSetting when the Model is created.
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
            /**
             * Kept as text, unlike the store ids, so it passes through with no parsing; a null
             * value omits the element.
             */
            @Element(name = "LoadType", required = false)
            private String LoadType;
            @Element(name = "Keyword", required = false)
            private String Keyword;

            /**
             * Both store ids are parsed only when non-empty. For example, ("5", "") gives
             * FromStoreId 5 and ToStoreId 0, and both values are still written because they are
             * ints. Text that Integer.valueOf rejects, such as "5 ", throws NumberFormatException
             * before the remaining fields are set.
             */
            public Model(int RoleId, String FromStoreId, String ToStoreId,
                         String StartDate, String EndDate, String LoadType, String Keyword) {
                this.RoleId = RoleId;
                if (!TextUtils.isEmpty(FromStoreId))
                    this.FromStoreId = Integer.valueOf(FromStoreId);
                if (!TextUtils.isEmpty(ToStoreId))
                    this.ToStoreId = Integer.valueOf(ToStoreId);
                this.StartDate = StartDate;
                this.EndDate = EndDate;
                this.LoadType = LoadType;
                this.Keyword = Keyword;
            }
        }
    }

}
