/*
 * Sends a login request through ModelService.getRemoteData with a callback that records the name
 * of each callback it receives, in order, and then checks three things: that sequence, the JSON
 * the service returned in the VilidateUser result, and the fields the service received. The login
 * helper builds the envelope, starts the call, and blocks until "complete" has been recorded. This
 * means assertions run only after the whole callback sequence has finished. JUnit creates a new
 * instance for each test method, so calls and reply start empty in every test.
 */
package com.talrovan.ant;

import com.alibaba.fastjson.JSONObject;
import com.talrovan.ant.api.ModelService;
import com.talrovan.ant.bean.LoginBody;
import com.talrovan.ant.bean.LoginEnvelope;
import com.talrovan.ant.bean.LoginHeader;
import com.talrovan.ant.bean.LoginHeaderModel;
import com.talrovan.ant.bean.LoginModel;
import com.talrovan.ant.bean.LoginResultEnvelope;
import com.talrovan.ant.common.AppSetting;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import com.talrovan.ant.api.RequestCallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** ModelService and ApiService against the service stand-in (VilidateUser). */
public class SoapLayerTest extends AppTestCase {
    /**
     * Kept in arrival order, because tests compare its toString form, such as "[start, success,
     * complete]", as one string.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Set only in onSuccess, so it stays null on the error path; the stopped-service test never
     * reads it.
     */
    private JSONObject reply;

    private void login(String user, String password) {
        LoginEnvelope envelope = new LoginEnvelope(new LoginHeader(new LoginHeaderModel()), new LoginBody(
                new LoginModel(AppSetting.APP_REQUEST_KEY, AppSetting.APP_REQUEST_COMPANYCODE, user, password)));
        // ModelService is given a function that calls getLoginInfo on whatever service object it
        // supplies, plus the callback that records each stage.
        ModelService.getRemoteData(service -> service.getLoginInfo(envelope), new RequestCallback<LoginResultEnvelope>() {
            @Override
            public void onStart() {
                calls.add("start");
            }

            @Override
            public void onSuccess(LoginResultEnvelope result) {
                // The result is a JSON string, and the tests read its code, msg and data fields.
                reply = JSONObject.parseObject(result.loginResultBody.loginUserResponse.getVilidateUserResult());
                calls.add("success");
            }

            @Override
            public void onError(String message) {
                calls.add("error");
            }

            @Override
            public void onFailure(String message) {
                calls.add("failure");
            }

            @Override
            public void onComplete() {
                calls.add("complete");
            }
        });
        // Waits for "complete" rather than "success", so that both the success path and the error
        // path finish before assertions run.
        waitUntil(() -> calls.contains("complete"));
    }

    @Test
    public void knownUserGetsUserAndRights() {
        login("admin", "123456");
        assertEquals("[start, success, complete]", calls.toString());
        assertEquals(200, reply.getIntValue("code"));
        JSONObject data = reply.getJSONObject("data");
        assertEquals("admin", data.getJSONArray("content").getJSONObject(0).getString("UserName"));
        assertTrue(data.getJSONArray("rights").toJSONString().contains("发货管理"));
        // Checks that the Password field reached the service exactly as typed.
        assertEquals("123456", service.received("VilidateUser").get(0).get("Password"));
    }

    @Test
    public void wrongPasswordCarriesTheServiceMessage() {
        login("admin", "wrong");
        // Any code other than 200 counts as a refusal here; only the message text is pinned.
        assertTrue(reply.getIntValue("code") != 200);
        assertEquals("用户名或密码错误", reply.getString("msg"));
    }

    @Test
    public void stoppedServiceReachesErrorAndFailure() {
        service.stop();
        login("admin", "123456");
        // With the service stopped, both onError and onFailure run, in that order, and then
        // onComplete; onSuccess never runs.
        assertEquals("[start, error, failure, complete]", calls.toString());
    }
}
