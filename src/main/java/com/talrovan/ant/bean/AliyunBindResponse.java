/*
 * Maps the reply element in the dlyApp default namespace. Because the result is optional, a
 * missing element leaves getResult() null instead of failing.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * AliyunBindAccountRecordResponse: the JSON string of AliyunBindAccountRecordResult.
 */
@Root(name = "AliyunBindAccountRecordResponse")
@Namespace(reference = "dlyApp")
public class AliyunBindResponse {
    @Element(name = "AliyunBindAccountRecordResult", required = false)
    private String result;

    public String getResult() {
        return result;
    }
}
