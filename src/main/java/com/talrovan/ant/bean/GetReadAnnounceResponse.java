/*
 * Binds the GetReadAnnounceResponse element to its one text child; a strict root makes unexpected
 * children fail the read.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * GetReadAnnounceResponse: the JSON string of GetReadAnnounceResult.
 */
@Root(name = "GetReadAnnounceResponse")
@Namespace(reference = "dlyApp")
public class GetReadAnnounceResponse {
    /**
     * Optional, so a missing child leaves result null.
     */
    @Element(name = "GetReadAnnounceResult", required = false)
    private String result;

    public String getResult() {
        return result;
    }
}
