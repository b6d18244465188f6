/*
 * Builds the SOAP request envelope for the GetAllocateHeaderByDateKeyword call, which Simple XML
 * serializes. The caller builds a Model from the query filters, wraps it in a Body and passes that
 * to the envelope, which always adds a login header. The Model sends the app request key, a role
 * id, source and target store ids, a date range and a keyword.
 */
package com.talrovan.ant.bean;

import android.text.TextUtils;

import com.talrovan.ant.common.AppSetting;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * 调拨单列表
 */
@NamespaceList(value = {
        @Namespace(prefix = "xsi", reference="http://www.w3.org/2001/XMLSchema-instance"),
        @Namespace(prefix = "xsd", reference="http://www.w3.org/2001/XMLSchema"),
        @Namespace(prefix = "soap", reference = "http://schemas.xmlsoap.org/soap/envelope/")
})
@Root(name = "soap:Envelope")
public class AllocateEnvelope {
    @Element(name = "soap:Header", required = false)
    private LoginHeader header;
    @Element(name = "soap:Body", required = false)
    public Body body;

    public AllocateEnvelope(Body body) {
        this.body = body;
        header = new LoginHeader(new LoginHeaderModel());
    }

    @Root(name = "soap:Body", strict = false)
    public static class Body{
        @Element(name = "GetAllocateHeaderByDateKeyword", required = false)
        public Model model;
        public Body(Model model) {
            this.model = model;
        }
        @Namespace(reference = "dlyApp")
        @Root(name = "GetAllocateHeaderByDateKeyword", strict = false)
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

            public Model(int roleId, String fromStoreId, String toStoreId,
                         String startDate, String endDate, String keyword) {
                RoleId = roleId;
                // Store ids arrive as strings. A null or empty one leaves the int at 0, so "12" is
                // sent as 12 and "" as 0, while a non-numeric value such as "A1" makes the
                // constructor throw NumberFormatException.
                if (!TextUtils.isEmpty(fromStoreId)) {
                    FromStoreId = Integer.valueOf(fromStoreId);
                }
                if (!TextUtils.isEmpty(toStoreId)) {
                    ToStoreId = Integer.valueOf(toStoreId);
                }
                // Dates and keyword pass through as given, with no format check; a null one is
                // left out of the XML because the element is not required.
                StartDate = startDate;
                EndDate = endDate;
                Keyword = keyword;
            }
        }
    }
}
