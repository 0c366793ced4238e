/*
 * Subclasses the JPush JCommonService and adds no overrides of its own.
 */
package com.seldera.huafou.jpush;

import cn.jpush.android.service.JCommonService;

public class MyPushService extends JCommonService {
}
