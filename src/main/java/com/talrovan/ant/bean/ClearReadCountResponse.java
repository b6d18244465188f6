/*
 * Reads the reply element under the dlyApp default namespace. Because the result element is
 * optional, a missing one makes getResult() return null, not fail.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * SetFinanceDiarySettlemenReadResponse: the JSON string of SetFinanceDiarySettlemenReadResult.
 */
@Root(name = "SetFinanceDiarySettlemenReadResponse")
@Namespace(reference = "dlyApp")
public class ClearReadCountResponse {
    @Element(name = "SetFinanceDiarySettlemenReadResult", required = false)
    private String result;

    public String getResult() {
        return result;
    }
}
