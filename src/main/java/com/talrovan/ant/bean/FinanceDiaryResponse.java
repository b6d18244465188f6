/*
 * Binds the reply element under the dlyApp default namespace. With the result optional, a reply
 * missing it leaves getResult() null rather than failing.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * FinanceDiarySettlemenAuditResponse: the JSON string of FinanceDiarySettlemenAuditResult.
 */
@Root(name = "FinanceDiarySettlemenAuditResponse")
@Namespace(reference = "dlyApp")
public class FinanceDiaryResponse {
    @Element(name = "FinanceDiarySettlemenAuditResult", required = false)
    private String result;

    public String getResult() {
        return result;
    }
}
