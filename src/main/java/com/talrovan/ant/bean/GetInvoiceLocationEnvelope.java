/*
 * Serializable request tree for the invoice-location lookup. A Model holding the shared key, a
 * role and an invoice code sits inside a Body, and the envelope pairs that Body with a LoginHeader
 * that it creates itself. Simple XML writes the lookup element in the dlyApp namespace inside the
 * SOAP body.
 */
package com.talrovan.ant.bean;

import com.talrovan.ant.common.AppSetting;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * Request envelope for GetInvoiceLocationByInvoiceCode.
 */
@Root(name = "soap:Envelope")
@NamespaceList({@Namespace(prefix = "xsi", reference = "http://www.w3.org/2001/XMLSchema-instance"), @Namespace(prefix = "xsd", reference = "http://www.w3.org/2001/XMLSchema"),
        @Namespace(prefix = "soap", reference = "http://schemas.xmlsoap.org/soap/envelope/")})
public class GetInvoiceLocationEnvelope {
    @Element(name = "soap:Body", required = false)
    public Body body;
    @Element(name = "soap:Header", required = false)
    private LoginHeader header;

    public GetInvoiceLocationEnvelope(Body body) {
        this.body = body;
        // Not settable; each envelope gets a new default header.
        header = new LoginHeader(new LoginHeaderModel());
    }

    @Root(name = "soap:Body", strict = false)
    public static class Body {

        @Element(name = "GetInvoiceLocationByInvoiceCode", required = false)
        public Model model;

        public Body(Model model) {
            this.model = model;
        }

        @Namespace(reference = "dlyApp")
        @Root(name = "GetInvoiceLocationByInvoiceCode", strict = false)
        public static class Model {

            /**
             * Initialized from AppSetting rather than from the constructor.
             */
            @Element(name = "key", required = false)
            private String key = AppSetting.APP_REQUEST_KEY;
            @Element(name = "RoleId", required = false)
            private int RoleId;
            @Element(name = "InvoiceCode", required = false)
            private String InvoiceCode;

            /**
             * Both values are stored unchanged. InvoiceCode gets no parsing or trimming, and a
             * null code leaves the optional element out of the request.
             */
            public Model(int RoleId, String InvoiceCode) {
                this.RoleId = RoleId;
                this.InvoiceCode = InvoiceCode;
            }
        }
    }

}
