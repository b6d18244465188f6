/*
 * Holds the parsed SOAP body of the FinanceDiarySettlemenCancelAudit reply; unknown children are
 * skipped, and response stays null if its element is missing.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Body", strict = false)
public class FinanceDiaryCancelBody {

    @Element(name = "FinanceDiarySettlemenCancelAuditResponse", required = false)
    public FinanceDiaryCancelResponse response;

    public FinanceDiaryCancelResponse getResponse() {
        return response;
    }

    public void setResponse(FinanceDiaryCancelResponse response) {
        this.response = response;
    }
}
