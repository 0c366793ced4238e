/*
 * Shows a tab strip over a pager of three school content pages and runs a daily sign-in prompt.
 * initView builds three parallel lists (titles, search types and page fragments), where index i in
 * each list refers to the same page. It then links the tabs and the pager in both directions and
 * asks the presenter for the sign-in count. The presenter callbacks form a chain:
 * getSignedInNumRst requests the sign-in base data only when today is not yet signed in,
 * getSignInBaseRst shows a dialog whose OK button calls signIn, and signInRst closes that dialog
 * and reports the result. The event bus registration made in initView is undone in onDestroyView.
 */
package com.seldera.huafou.module.ui.main;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.cynetix.baselib.util.ToastUtil;
import com.cynetix.core.base.ui.BaseFragment;
import com.cynetix.core.eventbus.EventBusItem;
import com.seldera.huafou.R;
import com.seldera.huafou.module.adapter.BasePagerAdapter;
import com.seldera.huafou.module.bean.SigninBean;
import com.seldera.huafou.module.constant.EventConstant;
import com.seldera.huafou.module.http.response.HomepageConfigResponse;
import com.seldera.huafou.module.pojo.SignInPearlPoJo;
import com.seldera.huafou.module.pojo.SignInPoJo;
import com.seldera.huafou.module.pojo.SignNumPoJo;
import com.seldera.huafou.module.presenter.FirstFragmentPresenter;
import com.seldera.huafou.module.ui.search.SearchActivity;
import com.seldera.huafou.module.ui.shcool.SchoolArticleFragment;
import com.seldera.huafou.module.ui.shcool.SchoolClassFragment;
import com.seldera.huafou.module.ui.shcool.SchoolCourseFragment;
import com.seldera.huafou.module.view.FirstFragmentView;
import com.seldera.huafou.module.widget.SignInDialog;
import com.seldera.huafou.module.widget.SlidingTabLayout;
import com.seldera.huafou.module.widget.SuccessDialog;
import com.seldera.huafou.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentTabSchool extends BaseFragment<FirstFragmentPresenter> implements FirstFragmentView {

    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.iv_publish)
    ImageView iv_publish;
    @Bind(R.id.layout_tab)
    SlidingTabLayout layoutTab;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.ll_empty)
    LinearLayout ll_empty;

    private BasePagerAdapter mPageAdapter;
    private List<Fragment> mFragmentList;
    /**
     * Holds the search type for each page, in the same order as mTitleList and mFragmentList, and
     * is read with mPos.
     */
    private List<String> mTypeList;
    /**
     * Created on the first non-empty base result and then reused for later results.
     */
    private SignInDialog signInDialog;
    private List<String> mTitleList;
    private ArrayList<SignInPearlPoJo> signInListPoJO;
    public static FragmentTabSchool newInstance() {
        return new FragmentTabSchool();
    }

    @Override
    protected FirstFragmentPresenter getPresenter() {
        return new FirstFragmentPresenter();
    }

    /**
     * Filled by getSignedInNumRst and handed to the sign-in dialog, so the count must arrive
     * before the dialog is configured.
     */
    private SigninBean signinBean = new SigninBean();
    /**
     * Holds the index of the visible page and is updated by onPageSelected; it starts at 0, which
     * matches the pager's first page.
     */
    private int mPos;

    @Override
    public void initView() {
        // Registration must be balanced by the unregister call in onDestroyView, or the bus keeps
        // delivering events to a fragment whose views are gone.
        EventBus.getDefault().register(this);
        ll_empty.setVisibility(View.GONE);
        iv_publish.setVisibility(View.GONE);
        mTitleList = new ArrayList<>();
        mTitleList.add("教程");
        mTitleList.add("高研班");
        mTitleList.add("写生活动");
        mTypeList = new ArrayList<>();
        mTypeList.add("video");
        mTypeList.add("473447786092691456");
        mTypeList.add("1");
        // A tab tap moves the pager; setViewPager below links the pager back to the tabs.
        layoutTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }
            @Override
            public void onTabReselect(int position) {

            }
        });
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new SchoolCourseFragment());
        mFragmentList.add(SchoolClassFragment.newInstance());
        mFragmentList.add(SchoolArticleFragment.newInstance("1"));
        mPageAdapter = new BasePagerAdapter(getChildFragmentManager(), mFragmentList, mTitleList);
        viewPager.setAdapter(mPageAdapter);
        // A limit of 2 keeps all three pages alive, because from any page the other two are at
        // most two steps away, for example pages 1 and 2 when page 0 is shown.
        viewPager.setOffscreenPageLimit(2);//预加载左右的ViewPager
        layoutTab.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mPos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Starts the sign-in chain, which continues in getSignedInNumRst.
        mPresenter.getSignedInNum();
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked(View view) {
        // Returns early when the fragment is detached, since both the search launch and the
        // dialogs need an activity.
        if (getActivity() == null) {
            return;
        }
        if (view.getId() == R.id.tv_search) {
            // The search starts from the type of the page shown.
            SearchActivity.runActivity(getActivity(), mTypeList.get(mPos));
        }
    }

    /**
     * 获取不同栏目首页返回的data
     */
    @Override
    public void homepageConfigRst(List<HomepageConfigResponse.SubBean> subBeanList) {

    }

    @Override
    public void signInRst(SignInPoJo signInPoJo) {
        // The sign-in dialog is closed before the result is shown, whether or not the sign-in
        // succeeded.
        if (signInDialog != null && signInDialog.isShowing()) {
            signInDialog.dismiss();
        }
        if (signInPoJo != null && getActivity() != null) {
            if (signInPoJo.isSignIn()) {
                // The dialog width is three quarters of the display width; for example, a display
                // 1080 px wide gives (int) 810.0, which is 810.
                SuccessDialog dialog = new SuccessDialog(getActivity(), (int) (ScreenUtil.getDisplayWidth() * 0.75), 0);
                dialog.setNum(signInPoJo.getPearlNum());
                dialog.show();
            } else {
                // A sign-in that is not marked as done gets a short toast instead of the success
                // dialog.
                ToastUtil.showShortToast(getActivity(), "重复签到");
            }
        }

    }

    @Override
    public void getSignInBaseRst(ArrayList<SignInPearlPoJo> signInListPoJO, String msg) {
        // A null or empty list shows no dialog at all.
        if (signInListPoJO != null && signInListPoJO.size() > 0) {
            this.signInListPoJO = signInListPoJO;
            if (signInDialog == null) {
                signInDialog = new SignInDialog(getActivity(), 0, 0);
            }
            signInDialog.setSignInPearlPoJoListPoJo(this.signInListPoJO);
            signInDialog.setSigninBean(signinBean);
            // The OK listener is set again on each result, so a reused dialog always calls the
            // current presenter.
            signInDialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.signIn();
                }
            });
            signInDialog.show();
        }

    }

    @Override
    public void getSignedInNumRst(SignNumPoJo signNumPoJo, String msg) {
        if (signNumPoJo != null) {
            // Only runs when today is not signed in, so the flag stored next is always false.
            if (!signNumPoJo.isTodaySignIn()) {
                signinBean.setTodaySignIn(signNumPoJo.isTodaySignIn());
                signinBean.setSginNum(signNumPoJo.getSginNum());
                mPresenter.getSignInBase();
            }
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusItem eventBusItem) {
        if (eventBusItem == null) {
            return;
        }
        switch (eventBusItem.getEventType()) {
            case EventConstant.EVENT_JUMP_SCHOOL_VIDEO:
                // Selects the first tab when another screen asks to jump to the school videos.
                layoutTab.setCurrentTab(0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the views are torn down, so no event handler can reach layoutTab
        // after this point.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_first_tab;
    }
}
