/*
 * Holds the parsed SOAP body of the bind-account reply; strict=false skips other child elements,
 * and response stays null when its element is missing.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Body",strict = false)
public class AliyunBindBody {

    @Element(name = "AliyunBindAccountRecordResponse", required = false)
    public AliyunBindResponse response;

    public AliyunBindResponse getResponse() {
        return response;
    }

    public void setResponse(AliyunBindResponse response) {
        this.response = response;
    }
}
