/*
 * strict=false lets Simple XML skip elements it does not map, such as a header. A missing Body
 * makes getResultBody() return null.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply envelope of GetFinanceDiarySettlemenPic: soap:Envelope around the soap:Body.
 */
@Root(name = "Envelope", strict = false)
public class GetFinanceDiaryResult {
    @Element(name = "Body", required = false)
    private GetFinanceDiaryBody resultBody;

    public GetFinanceDiaryBody getResultBody() {
        return resultBody;
    }
}
