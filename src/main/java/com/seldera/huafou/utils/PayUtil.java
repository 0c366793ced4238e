package com.seldera.huafou.utils;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.seldera.huafou.module.pojo.OrderPrePayPoJo;

public class PayUtil {
    /** Order payment through Alipay (the pre-pay paymentType 2). */
    public static final int PAYMENT_TYPE_ALIPAY = 2;
    /** QueryPayResultPoJo.result of an order that is paid. */
    public static final int PAY_RESULT_PAID = 1;

    /**
     * Hands the pre-paid order to Alipay off the main thread, then runs afterPay on it. Whether
     * the order is paid is then asked of the server, which Alipay tells.
     */
    public static void pay(final Activity activity, final OrderPrePayPoJo prePay, final Runnable afterPay) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until Alipay is done, so it has to run off the main thread. A
                // missing params hands Alipay a null order string.
                new PayTask(activity).payV2(prePay.params == null ? null : prePay.params.orderString, true);
                // Its result is not read. afterPay runs on the UI thread whatever the outcome, so
                // it may touch views.
                activity.runOnUiThread(afterPay);
            }
        }).start();
    }
}
