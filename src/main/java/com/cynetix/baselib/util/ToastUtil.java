/*
 * Shows a short or long toast; each one is created with null text, given the message through
 * setText, then shown at once on the given context.
 */
package com.cynetix.baselib.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast提示工具类
 */

public class ToastUtil {

    /**
     * 显示短时间Toast
     *
     * @param msg     消息内容
     */
    public static void showShortToast(Context context, String msg) {
        Toast toast = Toast.makeText(context, null,
                Toast.LENGTH_SHORT);
        toast.setText(msg);
        toast.show();
    }

    /**
     * 显示长时间Toast
     *
     * @param msg     消息内容
     */
    public static void showLongToast(Context context, String msg) {
        Toast toast = Toast.makeText(context, null,
                Toast.LENGTH_LONG);
        toast.setText(msg);
        toast.show();
    }
}
