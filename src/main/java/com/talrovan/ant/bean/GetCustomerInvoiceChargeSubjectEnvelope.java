/*
 * Builds the outgoing SOAP request for GetCustomerInvoiceChargeSubject. The constructor always
 * adds a new LoginHeader around a new LoginHeaderModel. The nested Body and Model classes place
 * the call element inside soap:Body, and the call element carries only the key.
 */
package com.talrovan.ant.bean;

import com.talrovan.ant.common.AppSetting;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * Request envelope for GetCustomerInvoiceChargeSubject, which sends only the key.
 */
@NamespaceList(value = {
        @Namespace(prefix = "xsi", reference = "http://www.w3.org/2001/XMLSchema-instance"),
        @Namespace(prefix = "xsd", reference = "http://www.w3.org/2001/XMLSchema"),
        @Namespace(prefix = "soap", reference = "http://schemas.xmlsoap.org/soap/envelope/")
})
@Root(name = "soap:Envelope")
public class GetCustomerInvoiceChargeSubjectEnvelope {
    @Element(name = "soap:Header", required = false)
    private LoginHeader header;
    @Element(name = "soap:Body", required = false)
    public Body body;

    public GetCustomerInvoiceChargeSubjectEnvelope(Body body) {
        this.body = body;
        // The header is built here, so callers pass only the body, and every request gets a new
        // header.
        header = new LoginHeader(new LoginHeaderModel());
    }

    @Root(name = "soap:Body", strict = false)
    public static class Body {
        @Element(name = "GetCustomerInvoiceChargeSubject", required = false)
        public Model model;

        public Body(Model model) {
            this.model = model;
        }

        /**
         * The call element uses dlyApp as its default namespace, the same namespace the reply
         * classes read.
         */
        @Namespace(reference = "dlyApp")
        @Root(name = "GetCustomerInvoiceChargeSubject", strict = false)
        public static class Model {
            @Element(name = "key", required = false)
            private String key = AppSetting.APP_REQUEST_KEY;
        }
    }
}
