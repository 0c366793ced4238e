/*
 * Builds a home tab whose pages come from a homepage configuration the presenter fetches. initView
 * links the tab strip to the pager and requests that configuration. homepageConfigRst then either
 * shows a retry panel or hands the entries to initViewPager, which keeps titles, type codes and
 * pages in three parallel lists. mPos follows the selected page, so search opens with that page's
 * type code. The publish button first checks a first-open preference and otherwise looks up the
 * user's draft count. The sign-in callbacks run in a chain: count result, then base list and
 * dialog, then sign-in result.
 */
package com.seldera.huafou.module.ui.main;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.utils.SharedPreferenceUtilsLib;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.cynetix.baselib.util.ToastUtil;
import com.cynetix.core.base.ui.BaseFragment;
import com.cynetix.core.http.HttpCallback2;
import com.seldera.huafou.R;
import com.seldera.huafou.module.adapter.BasePagerAdapter;
import com.seldera.huafou.module.bean.SigninBean;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.http.response.HomepageConfigResponse;
import com.seldera.huafou.module.http.response.PersonalPageResponse;
import com.seldera.huafou.module.pojo.SignInPearlPoJo;
import com.seldera.huafou.module.pojo.SignInPoJo;
import com.seldera.huafou.module.pojo.SignNumPoJo;
import com.seldera.huafou.module.presenter.FirstFragmentPresenter;
import com.seldera.huafou.module.ui.dialog.TipDialog;
import com.seldera.huafou.module.ui.dialog.ToAddPublishDialog;
import com.seldera.huafou.module.ui.home.ArtistFragment;
import com.seldera.huafou.module.ui.home.ConcernFragment;
import com.seldera.huafou.module.ui.home.RecommendFragment;
import com.seldera.huafou.module.ui.publish.DraftListActivity;
import com.seldera.huafou.module.ui.publish.PublishActivity;
import com.seldera.huafou.module.ui.search.SearchActivity;
import com.seldera.huafou.module.view.FirstFragmentView;
import com.seldera.huafou.module.widget.SignInDialog;
import com.seldera.huafou.module.widget.SlidingTabLayout;
import com.seldera.huafou.module.widget.SuccessDialog;
import com.seldera.huafou.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabFirst extends BaseFragment<FirstFragmentPresenter> implements FirstFragmentView {
    @Bind(R.id.layout_tab)
    SlidingTabLayout layoutTab;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.ll_empty)
    LinearLayout ll_empty;
    @Bind(R.id.tv_message)
    TextView tv_message;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    /**
     * Index of the selected page, set only in onPageSelected. It indexes mTypeList, which has one
     * entry per page in page order.
     */
    private int mPos;
    private List<Fragment> mFragmentList;
    private BasePagerAdapter mPageAdapter;
    private List<String> mTitleList;
    /**
     * String forms of the configured type codes, aligned with mTitleList and mFragmentList. It
     * stays null until a configuration with entries arrives.
     */
    private List<String> mTypeList;
    private ArrayList<SignInPearlPoJo> signInListPoJO;
    private SignInDialog signInDialog;
    /**
     * Created once and reused. getSignedInNumRst fills it before getSignInBaseRst passes it to the
     * dialog.
     */
    private SigninBean signinBean = new SigninBean();
    public static FragmentTabFirst newInstance() {
        FragmentTabFirst fragment = new FragmentTabFirst();
        return fragment;
    }

    @Override
    protected FirstFragmentPresenter getPresenter() {
        return new FirstFragmentPresenter();
    }

    @Override
    public void initView() {
        // Tapping a tab moves the pager to the same index; reselecting a tab does nothing.
        layoutTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }
            @Override
            public void onTabReselect(int position) {

            }
        });

        // Of the page events, only selection is used: it records the index for search.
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
        // The reply arrives through homepageConfigRst, which builds the pages or shows the retry
        // panel.
        mPresenter.homepageConfig();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.iv_publish, R.id.tv_search})
    public void onViewClicked(View view) {
        // A click can arrive after the fragment has left its activity. Both branches need an
        // activity, so they stop here.
        if (getActivity() == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_search:
                // Until the configuration has produced pages, mTypeList is null or empty, so
                // search does nothing instead of indexing into it.
                if (mTypeList == null || mTypeList.isEmpty()) {
                    break;
                }
                // For example, with page types "1", "40" and "50" and mPos 2, search opens with
                // "50".
                SearchActivity.runActivity(getActivity(), mTypeList.get(mPos));
                break;
            case R.id.iv_publish:
                getMineInfo();
                break;
        }
    }
    /**
     * The preference defaults to true, so the first press shows TipDialog and returns without
     * opening publishing. The flag turns false only inside the dialog's item callback; until that
     * runs, every press shows the tip again.
     */
    public void getMineInfo() {
        if (SharedPreferenceUtilsLib.getSharedPreferences("isFirstOpenApp", true, getActivity())) {
            TipDialog.showDialog(getFragmentManager(), 0, new TipDialog.GetInterface() {
                @Override
                public void item() {
                    SharedPreferenceUtilsLib.setSharedPreferences("isFirstOpenApp", false, getActivity());
                }
            });
            return;
        }
        // The loading indicator stays up during the request and is hidden in onComplete.
        showLoading();
        HttpService.getInstance().personalPage(TAG, null, new HttpCallback2<PersonalPageResponse>() {
            @Override
            public void onSuccess(final PersonalPageResponse response) {
                // With a draft count such as 3, the dialog offers a new post (item1) or the draft
                // list opened with 3 (item2). A null response or zero drafts goes straight to
                // publishing with an empty argument.
                if(response!=null&&response.draftNum!=0){
                    ToAddPublishDialog.showDialog(getActivity().getSupportFragmentManager(), response.draftNum, new ToAddPublishDialog.GetInterface() {
                        @Override
                        public void item1() {
                            PublishActivity.runActivity(getActivity(), "");
                        }
                        @Override
                        public void item2() {
                            DraftListActivity.runActivity(getActivity(), response.draftNum);
                        }
                    });
                }else {
                    PublishActivity.runActivity(getActivity(), "");
                }
            }

            @Override
            public void onFail(int resultCode, String msg) {
                // If the lookup fails, the publish page still opens, so a network error does not
                // block posting.
                PublishActivity.runActivity(getActivity(), "");
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }
    @Override
    public void signInRst(SignInPoJo po){
        // The dialog is dismissed before the null check, so it closes even when no result object
        // comes back.
        if(signInDialog != null && signInDialog.isShowing()){
            signInDialog.dismiss();
        }
        if(po == null || getActivity() == null){
            return;
        }
        if (po.isSignIn()){
            // The success dialog is 75% of the display width; for example, 1080 px gives 810.
            SuccessDialog successDialog = new SuccessDialog(getActivity(),(int)(ScreenUtil.getDisplayWidth()*.75),0);
            successDialog.setNum(po.getPearlNum());
            successDialog.show();
        }else {
            // An unsuccessful result is shown as a repeat sign-in toast.
            ToastUtil.showShortToast(getActivity(),"重复签到");
        }
    }
    /**
     * 签到信息的查询
     * @param signInList
     */
    @Override
    public void getSignInBaseRst(ArrayList<SignInPearlPoJo> signInList,String msg) {
        // An empty or missing list shows no dialog.
        if(signInList == null || signInList.size() <=0){
            return ;
        }
        this.signInListPoJO = signInList;
        // One dialog is created and reused. Each call refreshes its list, its counter data and its
        // OK listener before showing it.
        if(signInDialog == null){
            signInDialog = new SignInDialog(getActivity(), 0, 0);
        }
        signInDialog.setSignInPearlPoJoListPoJo(signInListPoJO);
        signInDialog.setSigninBean(signinBean);
        signInDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pressing OK sends the sign-in request; the outcome comes back through signInRst.
                mPresenter.signIn();
            }
        });
        signInDialog.show();
    }

    @Override
    public void getSignedInNumRst(SignNumPoJo po, String msg) {
        if(po == null){
            return ;
        }
        // Only when today's sign-in is still open does it store the count and ask for the base
        // list. If the user has already signed in, nothing is shown.
        if(!po.isTodaySignIn()){
            signinBean.setTodaySignIn(po.isTodaySignIn());
            signinBean.setSginNum(po.getSginNum());
            mPresenter.getSignInBase();
        }

    }

    /**
     * Entries that are null, have a blank name or have type 0 are skipped. Types 1, 10, 20 and 30
     * become RecommendFragment pages, 40 an ArtistFragment page and 50 a ConcernFragment page. For
     * example, entries (A,1), (B,0), (C,40) and (D,99) yield titles A and C, types "1" and "40",
     * and two pages. Null or empty data leaves any existing pager untouched.
     */
    private void initViewPager(List<HomepageConfigResponse.SubBean> data) {
        if (data==null||data.size()<1){
            return;
        }
        mTitleList = new ArrayList<>();
        mTypeList = new ArrayList<>();
        mFragmentList = new ArrayList<>();
        for (HomepageConfigResponse.SubBean subBean : data) {
            if (subBean!=null&& !TextUtils.isEmpty(subBean.name)&&subBean.type!=0){
                mTitleList.add(subBean.name);
                mTypeList.add(String.valueOf(subBean.type));
                if (subBean.type == 1){
                    mFragmentList.add(RecommendFragment.newInstance(String.valueOf(subBean.type),""));
                }else if (subBean.type  == 10){
                    mFragmentList.add(RecommendFragment.newInstance(String.valueOf(subBean.type),""));
                }else if (subBean.type == 20){
                    mFragmentList.add(RecommendFragment.newInstance(String.valueOf(subBean.type),""));
                }else if (subBean.type == 30){
                    mFragmentList.add(RecommendFragment.newInstance(String.valueOf(subBean.type),""));
                }else if (subBean.type == 40){
                    mFragmentList.add(ArtistFragment.newInstance());
                }else if (subBean.type == 50){
                    mFragmentList.add(ConcernFragment.newInstance(String.valueOf(subBean.type)));
                }else {
                    // A type without a page takes its title and type back, keeping the lists in step.
                    mTitleList.remove(mTitleList.size() - 1);
                    mTypeList.remove(mTypeList.size() - 1);
                }
            }
        }
        mPageAdapter = new BasePagerAdapter(getChildFragmentManager(), mFragmentList, mTitleList);
        viewPager.setAdapter(mPageAdapter);
        // Setting the limit to the page count keeps every page alive, so swiping does not rebuild
        // them.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        layoutTab.setViewPager(viewPager);
        layoutTab.setCurrentTab(1);//默认选中第二个标签
    }

    @Override
    protected void onErrorClick() {
        super.onErrorClick();
        // After the base class handles the error click, the configuration is requested again.
        mPresenter.homepageConfig();
    }

    @Override
    public void homepageConfigRst(List<HomepageConfigResponse.SubBean> data) {
        // Null means the load failed, and the panel's click retries through onErrorClick. A
        // non-null but empty list hides the panel and builds no pages.
        if (data == null) {
            ll_empty.setVisibility(View.VISIBLE);
            tv_message.setText("加载出错,点我重试");
            ll_empty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onErrorClick();
                }
            });
        } else {
            ll_empty.setVisibility(View.GONE);
            initViewPager(data);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_first_tab;
    }

}
