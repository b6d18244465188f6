package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply envelope of GetEmployee: soap:Envelope around the soap:Body.
 */
@Root(name = "Envelope", strict = false)
public class GetEmployeeResult {
    @Element(name = "Body", required = false)
    private GetEmployeeBody resultBody;

    public GetEmployeeBody getResultBody() {
        return resultBody;
    }
}
