package com.lanmetec.zt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lanmetec.zt.api.BaseAPI;
import com.lanmetec.zt.entity.userlogin.UserLoginEntity;
import com.lanmetec.zt.model.CommonLoginModel;
import com.lanmetec.zt.model.UserLoginModel;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The data layer (model → service → API → HTTP) against the stand-in backend. */
public class DataLayerTest extends AppTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loginKeepsTheSessionCookieForTheNextCall() {
        loginAs("17012340001", "abc123");
        assertEquals("0000", new CommonLoginModel(context).RequestCommonLoginEntity().getRetrunCode());
    }

    @Test
    public void wrongPasswordIsRefused() {
        UserLoginEntity user = new UserLoginModel(context).RequestUserLogin("17012340001", "website", "wrong1");
        assertEquals("", user.getFxUserId());
        assertEquals("9999", new CommonLoginModel(context).RequestCommonLoginEntity().getRetrunCode());
    }

    @Test
    public void aReplyThatIsNotJsonOrNot200FailsTheCall() throws Exception {
        BaseAPI notFound = new BaseAPI(context, new ArrayList<>()) {
            {
                setMethod("http://m.app.example/zt/no/such/path");
            }

            @Override
            public Object handlerResult(JSONObject json) {
                return json;
            }
        };
        assertFalse(notFound.doPost());
        assertNull(notFound.getHandleResult());

        BaseAPI apk = new BaseAPI(context) {
            {
                setMethod("http://m.app.example/zt/soft/download/zt1.0.apk");
            }

            @Override
            public Object handlerResult(JSONObject json) {
                return json;
            }
        };
        assertFalse(apk.doGet());
    }
}
