/*
 * Wraps a GetAckRecTraceByInvoiceCode request for a SOAP call. A Model holding the role and an
 * invoice code goes into a Body, and the envelope adds a newly built login header around it.
 * Simple XML writes the fields as elements under the soap namespace prefixes declared on the root.
 */
package com.talrovan.ant.bean;

import com.talrovan.ant.common.AppSetting;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@Root(name = "soap:Envelope")
@NamespaceList({
        @Namespace(prefix = "xsi", reference = "http://www.w3.org/2001/XMLSchema-instance"),
        @Namespace(prefix = "xsd", reference = "http://www.w3.org/2001/XMLSchema"),
        @Namespace(prefix = "soap", reference = "http://schemas.xmlsoap.org/soap/envelope/"),
})
public class GetAckRecTraceEnvelope {

    public GetAckRecTraceEnvelope(Body body) {
        this.body = body;

        this.header = new LoginHeader(new LoginHeaderModel());
    }

    @Element(name = "soap:Body", required = false)
    public Body body;

    @Element(name = "soap:Header", required = false)
    private LoginHeader header;

    @Root(name = "soap:Body", strict = false)
    public static class Body {

        public Body(Model model) {
            this.model = model;
        }

        @Element(name = "GetAckRecTraceByInvoiceCode", required = false)
        public Model model;

        @Root(name = "GetAckRecTraceByInvoiceCode", strict = false)
        @Namespace(reference = "dlyApp")
        public static class Model {

            /**
             * The parameter is named invoiceCode and the field InvoiceCode, so the assignment
             * needs no this qualifier; a null code leaves the InvoiceCode element out on write.
             */
            public Model(int RoleId, String invoiceCode) {
                this.RoleId = RoleId;
                InvoiceCode = invoiceCode;
            }


            @Element(name = "key", required = false)
            private String key = AppSetting.APP_REQUEST_KEY;
            @Element(name = "RoleId", required = false)
            private int RoleId;
            @Element(name = "InvoiceCode", required = false)
            private String InvoiceCode;
        }
    }
}
