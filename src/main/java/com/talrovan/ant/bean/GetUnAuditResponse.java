/*
 * Binds the GetUnAuditFinanceDiarySettlementResponse element to its one text child; a strict root
 * makes unexpected children fail the read.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * GetUnAuditFinanceDiarySettlementResponse: the JSON string of GetUnAuditFinanceDiarySettlementResult.
 */
@Root(name = "GetUnAuditFinanceDiarySettlementResponse")
@Namespace(reference = "dlyApp")
public class GetUnAuditResponse {
    /**
     * Optional, so a missing child leaves result null instead of failing.
     */
    @Element(name = "GetUnAuditFinanceDiarySettlementResult", required = false)
    private String result;

    public String getResult() {
        return result;
    }
}
