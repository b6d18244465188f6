/*
 * Payload of the GetLoginStoresInRole request in the dlyApp namespace; unlike the envelope models,
 * it takes the key from the caller instead of AppSetting.
 */
package com.talrovan.ant.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "dlyApp")
@Root(name = "GetLoginStoresInRole", strict = false)
public class AuthenticModel {
    @Element(name = "key", required = false)
    private String key;
    @Element(name = "RoleId", required = false)
    private int RoleId;

    public AuthenticModel(String key, int roleId) {
        this.key = key;
        RoleId = roleId;
    }

}
