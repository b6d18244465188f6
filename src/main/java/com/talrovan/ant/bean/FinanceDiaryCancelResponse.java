/*
 * Maps the reply element in the dlyApp default namespace. The result element is optional: when it
 * is absent, getResult() returns null and parsing still succeeds.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * FinanceDiarySettlemenCancelAuditResponse: the JSON string of FinanceDiarySettlemenCancelAuditResult.
 */
@Root(name = "FinanceDiarySettlemenCancelAuditResponse")
@Namespace(reference = "dlyApp")
public class FinanceDiaryCancelResponse {
    @Element(name = "FinanceDiarySettlemenCancelAuditResult", required = false)
    private String result;

    public String getResult() {
        return result;
    }
}
