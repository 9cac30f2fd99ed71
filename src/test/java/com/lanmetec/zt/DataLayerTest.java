/*
 * Tests BaseAPI's failure path against the backend: a path the backend does not serve, and a
 * download path whose reply is not a JSON object. In both cases the call returns false.
 */
package com.lanmetec.zt;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.lanmetec.zt.api.BaseAPI;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** BaseAPI's error path: a reply that is not an HTTP 200 JSON object fails the call (the login through it is LoginTest's). */
public class DataLayerTest extends AppTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aReplyThatIsNotJsonOrNot200FailsTheCall() throws Exception {
        // Each anonymous subclass sets its URL in an instance initializer and hands back the
        // parsed JSON unchanged. This one also passes an empty parameter list.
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
        // A failed call leaves no handled result.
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
        // The apk path does not answer with a JSON object, so doGet fails as well.
        assertFalse(apk.doGet());
    }
}
