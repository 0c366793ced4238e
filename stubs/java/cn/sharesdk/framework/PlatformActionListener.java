// Stand-in for ShareSDK (cn.sharesdk), a sharing service that can't be had here: a share goes to the
// system share sheet instead of the WeChat client, and its outcome is reported to the listener.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
