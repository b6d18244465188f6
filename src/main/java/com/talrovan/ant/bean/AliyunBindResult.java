package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply envelope of AliyunBindAccountRecord: soap:Envelope around the soap:Body.
 */
@Root(name = "Envelope", strict = false)
public class AliyunBindResult {
    @Element(name = "Body", required = false)
    private AliyunBindBody resultBody;

    public AliyunBindBody getResultBody() {
        return resultBody;
    }
}
