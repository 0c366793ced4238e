// Stand-in for ShareSDK (cn.sharesdk), a sharing service that can't be had here: a share goes to the
// system share sheet instead of the WeChat client, and its outcome is reported to the listener.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;

/** One share target; share() hands the content to the system share sheet. */
public class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;
    private final Context context;
    private final String name;
    private PlatformActionListener listener;

    Platform(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        Intent send = new Intent(Intent.ACTION_SEND);
        switch (params.shareType) {
            case SHARE_WEBPAGE:
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_SUBJECT, params.title);
                send.putExtra(Intent.EXTRA_TEXT, join(params.title, params.text, params.url));
                break;
            case SHARE_IMAGE:
                send.setType("image/*");
                send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(params.imagePath)));
                break;
            case SHARE_TEXT:
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_TEXT, params.text);
                break;
            // Share types other than these three, which ShareSDK also offers, end here in onError.
            default:
                if (listener != null) {
                    listener.onError(this, ACTION_SHARE, new IllegalArgumentException("nothing to share"));
                }
                return;
        }
        Intent chooser = Intent.createChooser(send, name);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
        // Completion is reported as soon as the chooser starts, whatever the user then picks or
        // cancels; ShareSDK reports only after the platform answers, and this stub never calls
        // onCancel.
        if (listener != null) {
            listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
        }
    }

    private static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                builder.append(builder.length() > 0 ? "\n" : "").append(part);
            }
        }
        return builder.toString();
    }

    public static class ShareParams {
        private int shareType;
        private String url, title, text, imageUrl, imagePath;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public int getShareType() {
            return shareType;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        /** A remote picture for a webpage share; the system share sheet carries text only. */
        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }
    }
}
