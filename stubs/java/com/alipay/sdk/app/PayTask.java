// Stand-in for the Alipay SDK (com.alipay.sdk.app) PayTask, which no registry serves: a billing
// stand-in that takes no payment and always answers "unpaid" (resultStatus 6001, cancelled by the
// user), in the result map read by entity/PayResult.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }
}
