/*
 * Binds the GetUnReadAnnounceResponse element to its one text child; the root is strict, so
 * unknown children fail the read.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * GetUnReadAnnounceResponse: the JSON string of GetUnReadAnnounceResult.
 */
@Root(name = "GetUnReadAnnounceResponse")
@Namespace(reference = "dlyApp")
public class GetUnReadAnnounceResponse {
    /**
     * Optional: a missing child leaves result null.
     */
    @Element(name = "GetUnReadAnnounceResult", required = false)
    private String result;

    public String getResult() {
        return result;
    }
}
