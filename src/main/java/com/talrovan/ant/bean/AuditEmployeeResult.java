package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply envelope of AuditEmployee: soap:Envelope around the soap:Body.
 */
@Root(name = "Envelope", strict = false)
public class AuditEmployeeResult {
    @Element(name = "Body", required = false)
    private AuditEmployeeBody resultBody;

    public AuditEmployeeBody getResultBody() {
        return resultBody;
    }
}
