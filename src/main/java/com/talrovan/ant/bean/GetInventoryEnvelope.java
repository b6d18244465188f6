/*
 * Creates the GetInventory SOAP request. A Model holds the shared key, the role, an optional store
 * id, a stock type and a keyword. A Body wraps that Model, and the envelope adds a LoginHeader of
 * its own on construction before Simple XML writes the tree out under the dlyApp namespace.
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
public class GetInventoryEnvelope {
    @Element(name = "soap:Body", required = false)
    public Body body;
    @Element(name = "soap:Header", required = false)
    private LoginHeader header;

    public GetInventoryEnvelope(Body body) {
        this.body = body;
        // Always a new default header; there is no setter or constructor argument for it.
        header = new LoginHeader(new LoginHeaderModel());
    }

    @Root(name = "soap:Body", strict = false)
    public static class Body {

        @Element(name = "GetInventory", required = false)
        public Model model;

        public Body(Model model) {
            this.model = model;
        }

        @Namespace(reference = "dlyApp")
        @Root(name = "GetInventory", strict = false)
        public static class Model {

            @Element(name = "key", required = false)
            private String key = AppSetting.APP_REQUEST_KEY;
            @Element(name = "RoleId", required = false)
            private int RoleId;
            @Element(name = "FromStoreId", required = false)
            private int FromStoreId;
            @Element(name = "Keyword", required = false)
            private String Keyword;
            /**
             * An int, so it is always written, even as 0 when no stock type was given.
             */
            @Element(name = "StockType", required = false)
            private int StockType;



            /**
             * The argument order (store, stock type, keyword) differs from the field order, so
             * take care with positional calls. Both ids arrive as text: "3" becomes 3, while null
             * or "" leaves 0. Text that Integer.valueOf can't parse, such as "3 ", throws
             * NumberFormatException.
             */
            public Model(int RoleId, String FromStoreId, String StockType, String Keyword) {
                this.RoleId = RoleId;
                if (!TextUtils.isEmpty(FromStoreId))
                    this.FromStoreId = Integer.valueOf(FromStoreId);
                this.Keyword = Keyword;
                // Converted only when non-empty, in the same way as FromStoreId above.
                if (!TextUtils.isEmpty(StockType))
                    this.StockType = Integer.valueOf(StockType);
            }
        }
    }

}
