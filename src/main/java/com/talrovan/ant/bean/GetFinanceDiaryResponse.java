/*
 * Binds the reply element in the dlyApp default namespace. The result element is optional, so its
 * absence makes getResult() return null rather than fail.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * GetFinanceDiarySettlemenPicResponse: the JSON string of GetFinanceDiarySettlemenPicResult.
 */
@Root(name = "GetFinanceDiarySettlemenPicResponse")
@Namespace(reference = "dlyApp")
public class GetFinanceDiaryResponse {
    @Element(name = "GetFinanceDiarySettlemenPicResult", required = false)
    private String result;

    public String getResult() {
        return result;
    }
}
