package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply envelope of GetFinanceDiarySettlemenUnRead: soap:Envelope around the soap:Body.
 */
@Root(name = "Envelope", strict = false)
public class GetUnReadResult {
    @Element(name = "Body", required = false)
    private GetUnReadBody resultBody;

    public GetUnReadBody getResultBody() {
        return resultBody;
    }
}
