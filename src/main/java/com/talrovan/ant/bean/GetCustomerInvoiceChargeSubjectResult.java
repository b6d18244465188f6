/*
 * strict=false lets the parser skip elements it does not map, such as a header. A reply without
 * Body leaves getResultBody() null, so callers must check it.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply envelope of GetCustomerInvoiceChargeSubject: soap:Envelope around the soap:Body.
 */
@Root(name = "Envelope", strict = false)
public class GetCustomerInvoiceChargeSubjectResult {
    @Element(name = "Body", required = false)
    private GetCustomerInvoiceChargeSubjectBody resultBody;

    public GetCustomerInvoiceChargeSubjectBody getResultBody() {
        return resultBody;
    }
}
