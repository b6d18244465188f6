/*
 * Holds the parsed SOAP body of the SetFinanceDiarySettlemenRead reply; unknown children are
 * skipped, and response is null if that element is absent.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 清除审核标记
 */
@Root(name = "Body", strict = false)
public class ClearReadCountBody {

    @Element(name = "SetFinanceDiarySettlemenReadResponse", required = false)
    public ClearReadCountResponse response;

    public ClearReadCountResponse getResponse() {
        return response;
    }

    public void setResponse(ClearReadCountResponse response) {
        this.response = response;
    }
}
