// Stand-in for the Alipay SDK's PayTask, a payment service that can't be had here: every payment
// answers "6001" (not paid) unless a test's own call sets another answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static final String RESULT_PAID = "9000";
    public static final String RESULT_NOT_PAID = "6001";
    private static String sResultStatus = RESULT_NOT_PAID;

    public PayTask(Activity activity) {
    }

    /** For tests only: the answer that the following payments give. */
    public static void setResultStatusForTest(String resultStatus) {
        sResultStatus = resultStatus;
    }

    /** Pays the order described by orderInfo; resultStatus tells how it went. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // Answers at once with no payment screen, unlike Alipay's.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", orderInfo == null ? "4000" : sResultStatus);
        result.put("memo", RESULT_PAID.equals(sResultStatus) ? "" : "用户取消");
        result.put("result", "");
        return result;
    }
}
