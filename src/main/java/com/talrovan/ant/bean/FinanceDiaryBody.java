/*
 * Holds the parsed SOAP body of the FinanceDiarySettlemenAudit reply; strict=false skips unknown
 * children, and response stays null when that element is absent.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * FinanceDiarySettlementAudit结构
 */
@Root(name = "Body", strict = false)
public class FinanceDiaryBody {

    @Element(name = "FinanceDiarySettlemenAuditResponse", required = false)
    public FinanceDiaryResponse response;

    public FinanceDiaryResponse getResponse() {
        return response;
    }

    public void setResponse(FinanceDiaryResponse response) {
        this.response = response;
    }
}
