/*
 * Sends one draft-count request through HttpService to the test server and records each callback
 * in the order it arrives, so a whole outcome can be compared as one list. The test instance
 * subscribes to the default EventBus to collect the event types announced when the session is
 * missing or stale. The tests differ only in the state around the request: logged out, holding a
 * token the server rejects, logged in, or with the server stopped.
 */
package com.cynetix.core.http;

import com.cynetix.core.eventbus.EventBusItem;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.pojo.DraftCountPoJo;
import com.seldera.huafou.testing.AppTestCase;
import com.seldera.huafou.utils.GlobalData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** How a reply reaches the callbacks: refusals with their code and message, events for a lost session, a dead network. */
public class HttpCallback2Test extends AppTestCase {
    /**
     * Event types in arrival order; filled only after a test registers this instance on the
     * default EventBus.
     */
    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventBusItem item) {
        events.add(item.getEventType());
    }

    /** What the callback of one draft-count request was told, in order. */
    private static List<String> askDraftCount() throws Exception {
        final List<String> calls = new ArrayList<>();
        HttpService.getInstance().getDraftCount("test", new HttpCallback2<DraftCountPoJo>() {
            @Override
            public void onSuccess(DraftCountPoJo data) {
                calls.add("success " + data.draftCount);
            }

            @Override
            public void onFail(int code, String msg) {
                calls.add("fail " + code + " " + msg);
            }

            @Override
            public void onComplete() {
                calls.add("complete");
            }
        });
        // The list is returned once "complete" is in it, and every assertion expects that entry to
        // come last, after the success or fail entry.
        waitFor(() -> calls.contains("complete"));
        return calls;
    }

    @Test
    public void aLostSessionFailsAndIsAnnounced() throws Exception {
        // The instance is registered before the first request, so the 100300 event from the
        // logged-out call is caught too.
        EventBus.getDefault().register(this);
        assertEquals("[fail 100300 请先登录, complete]", askDraftCount().toString());
        // A token the server does not know turns the refusal from 100300 into 100301, and a second
        // event follows.
        GlobalData.getInstance().setToken("expired");
        assertEquals("[fail 100301 登录已失效，请重新登录, complete]", askDraftCount().toString());
        assertEquals("[100300, 100301]", events.toString());
    }

    @Test
    public void aReplyOfTheServerSucceeds() throws Exception {
        logIn("13800000004");
        assertEquals("[success 0, complete]", askDraftCount().toString());
    }

    @Test
    public void noServerFailsAsANetworkError() throws Exception {
        // With no server there is no reply, and the callback is told code -1 before onComplete.
        server.stop();
        assertEquals("[fail -1 网络连接失败，请稍后重试, complete]", askDraftCount().toString());
    }
}
