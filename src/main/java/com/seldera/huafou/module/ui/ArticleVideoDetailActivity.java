/*
 * Plays a single video whose address comes in the launching intent. runActivity stores the address
 * under the key videoUrl. initView reads it back and, when it is present, starts playback in the
 * layout's VideoView with standard controls.
 */
package com.seldera.huafou.module.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.MediaController;
import android.widget.VideoView;

import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.base.ui.BaseActivity;
import com.seldera.huafou.R;

/**
 * The older video page: plays the video at the address it is given, if any.
 */
public class ArticleVideoDetailActivity extends BaseActivity {

    public static void runActivity(Context context, String id, String videoUrl) {
        Intent intent = new Intent(context, ArticleVideoDetailActivity.class);
        // This key must match the one read in initView.
        intent.putExtra("videoUrl", videoUrl);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setToolBarTitle("视频详情");
        String videoUrl = getIntent().getStringExtra("videoUrl");
        // With a null or empty address nothing is set up, so the page shows only its title and an
        // idle player.
        if (!TextUtils.isEmpty(videoUrl)) {
            VideoView videoView = (VideoView) findViewById(R.id.video_view);
            // The MediaController supplies play, pause and seek controls. start is called right
            // after the URI is set, and playback begins once the media is prepared.
            videoView.setMediaController(new MediaController(this));
            videoView.setVideoURI(Uri.parse(videoUrl));
            videoView.start();
        }
    }
}
