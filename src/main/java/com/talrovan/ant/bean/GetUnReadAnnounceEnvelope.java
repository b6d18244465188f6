/*
 * Describes the SOAP request for GetUnReadAnnounce, which Simple XML serializes into a
 * soap:Envelope declaring the xsi, xsd and soap prefixes. A caller builds a Model from role,
 * corporation, user and keyword, wraps it in Body and passes that Body to the envelope, which adds
 * the LoginHeader. The request key comes from AppSetting on every Model.
 */
package com.talrovan.ant.bean;

import android.text.TextUtils;

import com.talrovan.ant.common.AppSetting;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@NamespaceList({@Namespace(prefix = "xsi", reference = "http://www.w3.org/2001/XMLSchema-instance"),
  @Namespace(prefix = "xsd", reference = "http://www.w3.org/2001/XMLSchema"),
  @Namespace(prefix = "soap", reference = "http://schemas.xmlsoap.org/soap/envelope/")})
@Root(name = "soap:Envelope")
public class GetUnReadAnnounceEnvelope {
    @Element(name = "soap:Body", required = false)
    public Body body;
    @Element(name = "soap:Header", required = false)
    private LoginHeader header;

    public GetUnReadAnnounceEnvelope(Body body) {
        this.body = body;
        this.header = new LoginHeader(new LoginHeaderModel());
    }

    @Root(name = "soap:Body", strict = false)
    public static class Body{
        @Element(name = "GetUnReadAnnounce", required = false)
        public Model model;

        public Body(Model model) {
            this.model = model;
        }
        @Root(name = "GetUnReadAnnounce", strict = false)
        @Namespace(reference="dlyApp")
        public static class Model{
            @Element(name = "key", required = false)
            private String key = AppSetting.APP_REQUEST_KEY;
            /**
             * The Java fields are lower-case, but the annotation names fix the element names, so
             * the XML still reads RoleId, CorporationId, UserId and Keyword.
             */
            @Element(name = "RoleId", required = false)
            private int roleId;
            @Element(name = "CorporationId", required = false)
            private int corporationId;
            @Element(name = "UserId", required = false)
            private int userId;
            @Element(name = "Keyword", required = false)
            private String keyword;

            /**
             * Both ids are parsed separately and only when non-empty. For example, corporationId
             * "2" with a null userId yields 2 and 0. Non-numeric text in either throws
             * NumberFormatException out of the constructor.
             */
            public Model(int roleId, String corporationId, String userId, String keyword) {
                this.roleId = roleId;
                if(!TextUtils.isEmpty(corporationId)){
                    this.corporationId = Integer.valueOf(corporationId);
                }
                if(!TextUtils.isEmpty(userId)){
                    this.userId = Integer.valueOf(userId);
                }
                this.keyword = keyword;
            }
        }
    }
}
