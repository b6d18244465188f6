/*
 * Builds the SOAP request envelope for the InvoiceChargeAuditNotPass call. The caller passes
 * invoice code, charge id, reason and auditing user to Model, wraps it in a Body and hands that to
 * the envelope, which adds the login header. Simple XML then writes the key and those four values
 * as elements in the dlyApp namespace.
 */
package com.talrovan.ant.bean;

import com.talrovan.ant.common.AppSetting;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@NamespaceList(value = {
        @Namespace(prefix = "xsi", reference="http://www.w3.org/2001/XMLSchema-instance"),
        @Namespace(prefix = "xsd", reference="http://www.w3.org/2001/XMLSchema"),
        @Namespace(prefix = "soap", reference = "http://schemas.xmlsoap.org/soap/envelope/")
})
@Root(name = "soap:Envelope")
public class ChargeAuditNotPassEnvelope {
    @Element(name = "soap:Header", required = false)
    private LoginHeader header;
    @Element(name = "soap:Body", required = false)
    public Body body;

    public ChargeAuditNotPassEnvelope(Body body) {
        this.body = body;
        header = new LoginHeader(new LoginHeaderModel());
    }

    @Root(name = "soap:Body", strict = false)
    public static class Body{
        @Element(name = "InvoiceChargeAuditNotPass", required = false)
        public Model model;
        public Body(Model model) {
            this.model = model;
        }
        @Namespace(reference = "dlyApp")
        @Root(name = "InvoiceChargeAuditNotPass", strict = false)
        public static class Model{
            @Element(name = "key", required = false)
            private String key = AppSetting.APP_REQUEST_KEY;
            @Element(name = "InvoiceCode", required = false)
            private String invoiceCode;
            @Element(name = "ChargeId", required = false)
            private String chargeId;
            @Element(name = "Reason", required = false)
            private String reason;
            @Element(name = "AuditUser", required = false)
            private String auditUser;

            /**
             * Any of the four may be null; a null value is left out of the XML because no element
             * is required.
             */
            public Model(String invoiceCode, String chargeId, String reason,String auditUser) {
                this.invoiceCode = invoiceCode;
                this.chargeId = chargeId;
                this.reason = reason;
                this.auditUser = auditUser;
            }
        }
    }
}
