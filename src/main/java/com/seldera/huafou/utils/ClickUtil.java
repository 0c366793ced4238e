package com.seldera.huafou.utils;

public class ClickUtil {

    // 两次点击按钮之间的点击间隔不能少于300毫秒
    private static final int MIN_CLICK_DELAY_TIME = 300;
    /**
     * Static, so the 300 ms window is shared by every caller: a click on one button blocks
     * clicks on others.
     */
    private static long lastClickTime;

    /** True for a click that comes within 300 ms of the last one that counted. */
    public static boolean isRepeatClick() {
        long currentTime = System.currentTimeMillis();
        // 判断两次点击的间隔，如果小于300毫秒，则认为是多次无效点击
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            // The window is measured from the last accepted click: at 0, 200 and 350 ms, the 200
            // is refused and the 350 is accepted. If the clock is set back, clicks are refused
            // until it passes lastClickTime + 300.
            lastClickTime = currentTime;
            return false;
        }
        return true;
    }
}
