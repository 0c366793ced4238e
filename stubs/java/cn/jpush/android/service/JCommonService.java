// Stand-in for the JPush SDK (cn.jpush), a push service that can't be had here: a service that
// binds to nothing and so never delivers a push.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
