/*
 * Binds the GetFinanceDiarySettlemenUnReadResponse element to its one text child; the element name
 * is spelled as the reply sends it and must stay so to match.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * GetFinanceDiarySettlemenUnReadResponse: the JSON string of GetFinanceDiarySettlemenUnReadResult.
 */
@Root(name = "GetFinanceDiarySettlemenUnReadResponse")
@Namespace(reference = "dlyApp")
public class GetUnReadResponse {
    /**
     * Optional, so a missing child leaves result null.
     */
    @Element(name = "GetFinanceDiarySettlemenUnReadResult", required = false)
    private String result;

    public String getResult() {
        return result;
    }
}
