/*
 * Shows one artist's header (cover image, avatar and name) above three tabbed lists, with
 * pull-to-refresh. initView reads artistId from the intent, builds a fixed three-page adapter of
 * ArtistDetailTabFragment instances keyed by type and artistId, links the SlidingTabLayout to the
 * pager, sets up refresh, and asks ArtistMainPresenter for the detail. The presenter answers
 * through the IArtistMainView callbacks, which fill the header, update the cached artistPoJo's
 * focus flag and end the indicators. A refresh also posts EVENT_REFRESH_ARTIST on EventBus, and
 * each follow change posts EVENT_REFRESH_ARTIST_FOCUS for any subscriber.
 */
package com.seldera.huafou.module.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cynetix.core.base.ui.BaseActivity;
import com.cynetix.core.eventbus.EventBusItem;
import com.cynetix.core.utils.ImageLoader;
import com.seldera.huafou.R;
import com.seldera.huafou.module.constant.EventConstant;
import com.seldera.huafou.module.pojo.ArtistPoJo;
import com.seldera.huafou.module.presenter.ArtistMainPresenter;
import com.seldera.huafou.module.view.IArtistMainView;
import com.seldera.huafou.module.widget.ArtistDialog;
import com.seldera.huafou.module.widget.SlidingTabLayout;
import com.seldera.huafou.module.widget.SuperViewPager;
import com.seldera.huafou.share.ShareDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：艺术家页面
 *
 */
public class ArtistDetailActivity extends BaseActivity<ArtistMainPresenter> implements IArtistMainView {

    @Bind(R.id.iv_mine_bg)
    ImageView ivMineBg;
    @Bind(R.id.iv_user_img)
    CircleImageView ivUserImg;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.layout_tab)
    SlidingTabLayout layoutTab;
    @Bind(R.id.app_bars)
    AppBarLayout appBars;
    @Bind(R.id.view_pager)
    SuperViewPager viewPager;
    @Bind(R.id.common_layout_swipe_refresh)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Read once in initView. It stays null if the intent has no extras, and is then passed on as
     * null to the presenter and the tab fragments.
     */
    private String artistId;

    private ShareDialog shareDialog;
    private ArtistDialog artistDialog;
    /**
     * The last successfully loaded detail. It is null until the first success and is replaced only
     * on success, so a failed refresh keeps the old value.
     */
    private ArtistPoJo artistPoJo;

    public static void runActivity(Activity from, String artistId) {
        Intent intent = new Intent(from, ArtistDetailActivity.class);
        intent.putExtra("artistId", artistId);
        from.startActivity(intent);
    }

    @Override
    protected ArtistMainPresenter getPresenter() {
        return new ArtistMainPresenter<>();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        final Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            artistId = intent.getStringExtra("artistId");
        }

        // Three fixed pages. The default branches return page 0's content and title for any
        // position outside 0–2.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return ArtistDetailTabFragment.newInstance(ArtistDetailTabFragment.TYPE_ARTICLE,artistId);
                    case 1:
                        return ArtistDetailTabFragment.newInstance(ArtistDetailTabFragment.TYPE_VIDEO,artistId);
                    case 2:
                        return ArtistDetailTabFragment.newInstance(ArtistDetailTabFragment.TYPE_ACTIVITY,artistId);
                    default:
                        return ArtistDetailTabFragment.newInstance(ArtistDetailTabFragment.TYPE_ARTICLE,artistId);
                }
            }

            @Override
            public int getCount() {
                return 3;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                switch (position){
                    case 0:
                        return "文章";
                    case 1:
                        return "视频";
                    case 2:
                        return "简介";
                    default:
                        return "文章";
                }
            }
        });
        // With a limit of 3 and only 3 pages, every page stays alive once it has been built, so
        // switching tabs does not recreate fragments.
        viewPager.setOffscreenPageLimit(3);
        layoutTab.setViewPager(viewPager);
        layoutTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Marks tab 0 as selected at start, matching the pager's initial page.
        layoutTab.onPageSelected(0);
        // Only pull-down refresh is used. Loading more is turned off, both the automatic trigger
        // and the manual one.
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setEnableLoadMore(false);
        // The cast requires the layout's header to be a MaterialHeader. A null header simply keeps
        // the default colours.
        MaterialHeader header = (MaterialHeader) mSmartRefreshLayout.getRefreshHeader();
        if (null != header) {
            header.setColorSchemeResources(R.color.common_theme);
        }
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onRefreshData();
            }
        });
        // The first load shows the full loading indicator. Later refreshes rely on the pull header
        // instead.
        showLoading();
        mPresenter.getArtistDetail(artistId);
    }

    /**
     * Reloads the header and posts EVENT_REFRESH_ARTIST so subscribers can reload their own data.
     * The refresh header closes only when getArtistDetailRst arrives.
     */
    public void onRefreshData() {
        mPresenter.getArtistDetail(artistId);
        EventBus.getDefault().post(new EventBusItem<>(EventConstant.EVENT_REFRESH_ARTIST));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_artist;
    }

    @Override
    public void getArtistDetailRst(boolean success, String errorMsg, ArtistPoJo data) {
        // Ends both indicators whether or not the call worked, so a failed refresh does not leave
        // the header spinning.
        hideLoading();
        hideRefreshLoading();
        if (success && data != null) {
            this.artistPoJo = data;
            ImageLoader.loadImage(ArtistDetailActivity.this, data.getFaceImgUrl(), ivMineBg, R.drawable.img_mine);
            // A missing user gives an empty avatar URL and an empty name instead of a null
            // dereference.
            ImageLoader.loadImage(ArtistDetailActivity.this, data.getUser()==null?"":data.getUser().getAvatar(), ivUserImg);
            tvName.setText(data.getUser()==null?"":data.getUser().getName());
        } else {
            showRequestError(errorMsg);
        }
    }


    @Override
    public void addUserFollowRst(boolean success, String errorMsg) {
        hideLoading();
        if (success){
            if (artistPoJo!=null){
                // Marks the cached artist as followed (1) before posting the event. If no detail
                // has loaded yet, only the event is sent.
                artistPoJo.setFocusFlag(1);
            }
            EventBus.getDefault().post(new EventBusItem<>(EventConstant.EVENT_REFRESH_ARTIST_FOCUS));
        }else {
            showRequestError(errorMsg);
        }
    }

    @Override
    public void delUserFollow(boolean success, String errorMsg) {
        hideLoading();
        if (success){
            if (artistPoJo!=null){
                // Mirror of addUserFollowRst: sets the flag to 0 (not followed) and posts the same
                // focus event.
                artistPoJo.setFocusFlag(0);
            }
            EventBus.getDefault().post(new EventBusItem<>(EventConstant.EVENT_REFRESH_ARTIST_FOCUS));
        }else {
            showRequestError(errorMsg);
        }
    }

    @Override
    public void showRefreshLoading() {

    }

    @Override
    public void hideRefreshLoading() {
        // Always finishes the pull animation as a success, whatever the request result was.
        mSmartRefreshLayout.finishRefresh(true);
    }

    /**
     * Scales only the alpha channel, caps fractions above 1 at 1, and truncates the product. For
     * example, color 0xFFFF0000 with fraction 0.3 gives alpha (int)(255*0.3) = 76, and red stays
     * 255.
     */
    public int changeAlpha(int color, float fraction) {
        if (fraction > 1F) {
            fraction = 1F;
        }
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = Color.alpha(color);
        alpha = (int) (alpha * fraction);
        return Color.argb(alpha, red, green, blue);
    }
}
