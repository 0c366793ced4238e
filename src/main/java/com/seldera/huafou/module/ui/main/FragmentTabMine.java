/*
 * Shows the signed-in user's personal page: a header with avatar, nickname, level, contribution
 * and counters sits above a menu list, and tapping an entry opens another screen. MinePresenter
 * answers through the IMineView callbacks. getProfile fills the header and updates two menu
 * entries that are kept as fields. hideItem rebuilds the list in mItems and then notifies the
 * adapter. Signing in is a chain: a tap, then presenter requests, then callbacks, ending in a
 * dialog. While the view exists, user-refresh events from EventBus reload the profile.
 */
package com.seldera.huafou.module.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.cynetix.baselib.GlobalAppContext;
import com.cynetix.baselib.util.PrefsUtil;
import com.cynetix.baselib.util.ResUtil;
import com.cynetix.baselib.util.ToastUtil;
import com.cynetix.core.base.bean.Action;
import com.cynetix.core.base.ui.BaseRefreshFragment;
import com.cynetix.core.eventbus.EventBusItem;
import com.cynetix.core.utils.ImageLoader;
import com.seldera.huafou.R;
import com.seldera.huafou.module.adapter.MineAdapter;
import com.seldera.huafou.module.bean.LoginOutBean;
import com.seldera.huafou.module.bean.SettingBean;
import com.seldera.huafou.module.bean.SigninBean;
import com.seldera.huafou.module.constant.EventConstant;
import com.seldera.huafou.module.constant.SpConstant;
import com.seldera.huafou.module.http.response.PersonalPageResponse;
import com.seldera.huafou.module.pojo.ActivePearlPoJo;
import com.seldera.huafou.module.pojo.InvateFriendPoJo;
import com.seldera.huafou.module.pojo.ListPoJo;
import com.seldera.huafou.module.pojo.MyPearlPoJo;
import com.seldera.huafou.module.pojo.SignInPearlPoJo;
import com.seldera.huafou.module.pojo.SignInPoJo;
import com.seldera.huafou.module.pojo.SignNumPoJo;
import com.seldera.huafou.module.presenter.MinePresenter;
import com.seldera.huafou.module.ui.CandyActivity;
import com.seldera.huafou.module.ui.CartActivity;
import com.seldera.huafou.module.ui.MyArticleListActivity;
import com.seldera.huafou.module.ui.OrderActivity;
import com.seldera.huafou.module.ui.home.ArtistDetailActivityNew;
import com.seldera.huafou.module.ui.publish.ArticleDetailWebViewActivity;
import com.seldera.huafou.module.ui.publish.DraftListActivity;
import com.seldera.huafou.module.ui.search.FansSetActivity;
import com.seldera.huafou.module.ui.splash.AddAddressActivity;
import com.seldera.huafou.module.ui.user.AboutActivity;
import com.seldera.huafou.module.ui.user.BlackListActivity;
import com.seldera.huafou.module.ui.user.LoginActivity;
import com.seldera.huafou.module.ui.user.MessageHomeActivity;
import com.seldera.huafou.module.ui.user.MyActiListActivity;
import com.seldera.huafou.module.ui.user.MyCardActivity;
import com.seldera.huafou.module.ui.user.UserInfoActivity;
import com.seldera.huafou.module.ui.user.auth.AuthActivity;
import com.seldera.huafou.module.ui.user.member.MemberActivity;
import com.seldera.huafou.module.view.IMineView;
import com.seldera.huafou.module.widget.SignInDialog;
import com.seldera.huafou.module.widget.SuccessDialog;
import com.seldera.huafou.share.ShareDialog;
import com.seldera.huafou.share.bean.ShareEntity;
import com.seldera.huafou.utils.GlobalData;
import com.seldera.huafou.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentTabMine extends BaseRefreshFragment<MinePresenter> implements IMineView {
    /**
     * FragmentTabMine$$ViewBinder sets this field on bind and sets it back to null on unbind.
     */
    @Bind(R.id.common_layout_swipe_refresh)
    SwipeRefreshLayout commonLayoutSwipeRefresh;
    private ImageView ivUserImg;
    private TextView nicknameTv;
    private TextView mMsgCountTv;
    private TextView tv_1;
    private TextView tv_2;
    private TextView tv_3;
    private TextView tvUserLevel;
    private TextView mContributeTv;
    private ImageView mMessageIv;
    private ImageView mMemberIv;
    private View mHeadView;
    /**
     * The adapter's rows. Positions from the click callbacks index into this list. Each entry's
     * item type decides which cast the listeners apply.
     */
    private List<MultiItemEntity> mItems = new ArrayList<>();
    private MineAdapter mAdapter;
    /**
     * Holds the latest profile from getProfile. It stays null until the first one arrives, so the
     * handlers that read it check for null first.
     */
    private PersonalPageResponse minePoJo;

    /**
     * Created the first time a sign-in callback needs it, then reused. signInRst dismisses it.
     */
    private SignInDialog signInDialog;

    /**
     * The daily reward rows from getSignInBaseRst. They are kept so that getSignedInNumRst can
     * still show the dialog after its extra count request.
     */
    private ArrayList<SignInPearlPoJo> signInListPoJO;
    private ListPoJo<ActivePearlPoJo> pearlPoJoListPoJo;

    private int photoType;
    /**
     * hideItem sets this and mCouponBean. getProfile then changes their title and count in place
     * instead of rebuilding the list.
     */
    private SettingBean mSettingBeanDraft;
    private SettingBean mCouponBean;
    /**
     * Built lazily on the first invite and reused on every later one.
     */
    private ShareDialog shareDialog;
    private int mToolBarColor;
    /**
     * Sign-in state. It is a list entry and is also passed to the sign-in dialog, and the
     * callbacks change it in place.
     */
    private SigninBean signinBean = new SigninBean();

    public static FragmentTabMine newInstance() {
        return new FragmentTabMine();
    }

    @Override
    protected MinePresenter getPresenter() {
        return new MinePresenter();
    }

    @Override
    public void initView() {
        mToolBarColor = Color.parseColor("#252637");
        // Starts from fresh state, with both totals set to "0" until getMyPearlRst sends real
        // values.
        signinBean = new SigninBean();
        signinBean.setTodayTotal("0");
        signinBean.setTotal("0");
        mAdapter = new MineAdapter(mItems, getActivity());
        mCommonRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCommonRecyclerView.setAdapter(mAdapter);
        // Handles taps on child views inside rows: candy totals, the task button, logout, the
        // description toggle and sign-in. Nothing runs once the fragment is detached from its
        // activity.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (getActivity() == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.layout_total_candy:
                        // The int depends on which layout was tapped: 0 for the total layout, 1
                        // for today's layout.
                        CandyActivity.runActivity(getActivity(), 0);
                        break;
                    case R.id.layout_today_candy:
                        CandyActivity.runActivity(getActivity(), 1);
                        break;
                    case R.id.tv_inviting:
                        // The cast assumes item type 1 is always an ActivePearlPoJo. A share task
                        // switches the host to fragment 1 and a read task to fragment 0; both
                        // return early. Any other active type falls through to the invite request.
                        if (mItems.get(position).getItemType() == 1) {
                            ActivePearlPoJo mActivePearlPoJo = (ActivePearlPoJo) mItems.get(position);
                            if ("share".equals(mActivePearlPoJo.getActiveType())) {
                                //分享
                                if (getActivity() instanceof MainActivity) {
                                    ((MainActivity) getActivity()).showFragment(1);
                                }
                                return;
                            } else if ("read".equals(mActivePearlPoJo.getActiveType())) {
                                //阅读
                                if (getActivity() instanceof MainActivity) {
                                    ((MainActivity) getActivity()).showFragment(0);
                                }
                                return;
                            }
                            mPresenter.invateUser();
                        }
                        break;
                    case R.id.btn_login_out:
                        mPresenter.logout();
                        break;
                    case R.id.iv_show_desc:
                        if (mItems.get(position).getItemType() == 1) {
                            ActivePearlPoJo mActivePearlPoJo = (ActivePearlPoJo) mItems.get(position);
                            // Toggles the selected flag and redraws the list so the row matches
                            // the flag.
                            mActivePearlPoJo.setSelected(!mActivePearlPoJo.isSelected());
                            mAdapter.notifyDataSetChanged();
                        }
                        break;
                    case R.id.tv_sign_in:
                        // If today is already signed, the tap does nothing. Otherwise the reward
                        // table is fetched first, and getSignInBaseRst carries the flow on.
                        if (signinBean.isTodaySignIn()) {
                            return;
                        }
                        //签到
                        mPresenter.getSignInBase();
                        break;
                }
            }
        });


        // Handles whole-row taps. A task row (type 1) toggles its selected flag. A setting row
        // (type 2) is dispatched on its SettingBean type.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (getActivity() == null) {
                    return;
                }
                if (mItems.get(position).getItemType() == 1) {
                    ActivePearlPoJo mActivePearlPoJo = (ActivePearlPoJo) mItems.get(position);
                    mActivePearlPoJo.setSelected(!mActivePearlPoJo.isSelected());
                    mAdapter.notifyDataSetChanged();
                }
                if (mItems.get(position).getItemType() == 2) {
                    // These type numbers are the ones hideItem assigns. A type not listed here, or
                    // any item type other than 1 and 2, does nothing.
                    switch (((SettingBean) mItems.get(position)).getType()) {
                        case 7:
                            // The draft screen needs the draft count, so the tap is ignored until
                            // getProfile has stored a profile.
                            if (minePoJo != null) {
                                DraftListActivity.runActivity(getActivity(),minePoJo.draftNum);
                            }
                            break;
                        case 5:
                            CartActivity.runActivity(getActivity());
                            break;
                        case 4:
                            OrderActivity.runActivity(getActivity());
                            break;
                        case 6:
                            if (getActivity() == null || minePoJo == null) {
                                return;
                            }
                            UserInfoActivity.runActivity(getActivity(), true, minePoJo.artist);
                            break;
                        case 0:
                            // Passes the stored phone number to the phone-change screen.
                            AddAddressActivity.ModifyPhoneActivity.runActivity(getActivity(), GlobalData.getInstance().getPhone());
                            break;
                        case 8:
                            ArtistDetailActivityNew.runActivity(getActivity(), -1);
                            break;
                        case 9:
                            MyActiListActivity.runActivity(getActivity());
                            break;
                        case 3:
                            MyArticleListActivity.runActivity(getActivity());
                            break;
                        case 11:
                            if (getActivity() == null) {
                                return;
                            }
                            BlackListActivity.runActivity(getActivity());
                            break;
                        case 10:
                            if (getActivity() == null) {
                                return;
                            }
                            AuthActivity.runActivity(getActivity());
                            break;
                        case 1:
                            AboutActivity.runActivity(getActivity());
                            break;
                        case 12:
                            if (getActivity() == null) {
                                return;
                            }
                            MyCardActivity.runActivity(getActivity());
                            break;
                        case 2:
                            // Opens the share dialog directly, with no presenter round trip;
                            // invateUser does not read its argument.
                            invateUser(null);
                            break;
                        case 13:
                            String url;
                            // If a phone number is stored, it is added as the tel query parameter.
                            // An empty or null number opens the page without it.
                            if (!TextUtils.isEmpty(GlobalData.getInstance().getPhone())) {
                                url = "https://www.drawhub.example/paint?tel=" + GlobalData.getInstance().getPhone();
                            } else {
                                url = "https://www.drawhub.example/paint";
                            }
                            ArticleDetailWebViewActivity.runActivitySimple(getActivity(), url, "分享赢好礼");
                            break;
                    }
                }
            }
        });
        // Inflates the header with no parent and later adds it as the adapter's header, so it
        // scrolls as part of the list.
        mHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.include_mine_title, null);
        ivUserImg = (ImageView) mHeadView.findViewById(R.id.iv_user_img);
        mMessageIv = (ImageView) mHeadView.findViewById(R.id.iv_mine_message);
        mMsgCountTv = (TextView) mHeadView.findViewById(R.id.tv_mine_msg_count);
        nicknameTv = (TextView) mHeadView.findViewById(R.id.tv_nickname);
        mContributeTv = (TextView) mHeadView.findViewById(R.id.tv_contribution);
        mMemberIv = (ImageView) mHeadView.findViewById(R.id.iv_mine_member);
        tv_1 = mHeadView.findViewById(R.id.tv_1);
        tv_2 = mHeadView.findViewById(R.id.tv_2);
        tv_3 = mHeadView.findViewById(R.id.tv_3);
        LinearLayout ll_gz = mHeadView.findViewById(R.id.ll_gz);
        LinearLayout ll_fs = mHeadView.findViewById(R.id.ll_fs);


        mContributeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArticleDetailWebViewActivity.runActivitySimple(getActivity(),"https://www.drawhub.example/cent","我的贡献值");
            }
        });
        // ll_gz and ll_fs open FansSetActivity with the same arguments except the last one: 1 here
        // and 0 for ll_fs.
        ll_gz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FansSetActivity.runActivity(getActivity(),0,"我",1);
            }
        });
        ll_fs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FansSetActivity.runActivity(getActivity(),0,"我",0);
            }
        });
        mMessageIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageHomeActivity.runActivity(getActivity());
            }
        });
        tvUserLevel = (TextView) mHeadView.findViewById(R.id.tv_user_level);
        ivUserImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until a profile has loaded, because the target screen needs
                // minePoJo.artist.
                if (getActivity() == null || minePoJo == null) {
                    return;
                }
                UserInfoActivity.runActivity(getActivity(), true, minePoJo.artist);
            }
        });
        mMemberIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() == null) {
                    return;
                }
                MemberActivity.runActivity(getActivity());
            }
        });
        mAdapter.addHeaderView(mHeadView);
        // Must run before getProfile can be called, because getProfile writes to mCouponBean and
        // mSettingBeanDraft, which are created here.
        hideItem();
        // Paired with the unregister call in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the profile every time the fragment resumes.
        mPresenter.getMineInfo(Action.ACTION_DEFAULT);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mPresenter.getMineInfo(Action.ACTION_DEFAULT);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other result codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request 0 carries new profile text in the "text" extra. A non-empty value is
                // sent as the third argument of modifyUserProfile while a loading indicator shows.
                // An empty value does nothing.
                case 0:
                    if (data != null && data.getExtras() != null) {
                        //修改了个人简介
                        String profileText = data.getStringExtra("text");
                        if (!TextUtils.isEmpty(profileText)) {
                            showLoading();
                            mPresenter.modifyUserProfile(null, null, profileText);
                            return;
                        }
                    }
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        mPresenter.uploadImage(GlobalAppContext.getApplicationContext(), selectList.get(0).getPath());
                        return;
                    } else {
                        ToastUtil.showShortToast(getActivity(), "您没有选择图片");
                    }
                    break;
                default:
                    return;
            }

        }
    }

    private void showItem() {
        mItems.clear();
        if (signinBean != null) {
            mItems.add(signinBean);
        }
        if (pearlPoJoListPoJo != null && pearlPoJoListPoJo.getRows() != null && pearlPoJoListPoJo.getRows().size() > 0) {
            mItems.addAll(pearlPoJoListPoJo.getRows());
        }
        mItems.add(new SettingBean(3, "我的文章", ""));
        mItems.add(new SettingBean(4, "我的订单", ""));
        mItems.add(new SettingBean(5, "购物车", ""));
        mItems.add(new SettingBean(0, "修改手机号", GlobalData.getInstance().getPhone()));
        mItems.add(new SettingBean(1, "关于我们", ""));
        mItems.add(new SettingBean(2, "推荐好友", ""));
        mItems.add(new LoginOutBean());
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Builds the fixed menu for this tab. The coupon and draft entries are stored in fields. The
     * draft title starts with a placeholder count that getProfile replaces; for example, draftNum
     * 5 makes it end in (5).
     */
    private void hideItem() {
        mItems.clear();
        mItems.add(new SettingBean(13, "分享赢好礼", "优先权益等你来抢!"));
        mItems.add(new SettingBean(8, "我的主页", ""));
        mItems.add(new SettingBean(9, "我参加的活动", ""));
        mCouponBean = new SettingBean(12, "我的卡券", "");
        mItems.add(mCouponBean);
        mSettingBeanDraft = new SettingBean(7, "我的草稿箱(2)", "");
        mItems.add(mSettingBeanDraft);
        mItems.add(new SettingBean(10, "认证中心", ""));
        mItems.add(new SettingBean(11, "黑名单", ""));
        mItems.add(new SettingBean(6, "设置", ""));
        mItems.add(new SettingBean(2, "推荐好友", ""));
        mItems.add(new SettingBean(1, "关于我们", ""));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshData() {
        // Both pull-to-refresh and a successful sign-in arrive here. They request the profile with
        // ACTION_DOWN, whereas resume and show use ACTION_DEFAULT.
        mPresenter.getMineInfo(Action.ACTION_DOWN);
    }

    private int getCurrentColor(float alpha) {
        int red = Color.red(mToolBarColor);
        int blue = Color.blue(mToolBarColor);
        int green = Color.green(mToolBarColor);
        int currentColor = Color.argb((int) (alpha * 255), red, green, blue);
        return currentColor;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onDestroyView() {
        // Ends the subscription started in initView. Without it the bus would keep a reference to
        // this fragment and keep delivering events after its view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusItem message) {
        if (getActivity() == null) {
            return;
        }
        if (EventConstant.EVENT_REFRESH_USER == message.getEventType()) {
            mPresenter.getMineInfo(Action.ACTION_REFRESH);
        }
    }

    @Override
    public void getProfile(PersonalPageResponse replacePoJo) {
        // A null profile, or a fragment no longer attached, leaves the header and the stored
        // profile unchanged.
        if (replacePoJo == null || getActivity() == null) {
            return;
        }
        minePoJo = replacePoJo;
        nicknameTv.setText(minePoJo.nickName);
        tvUserLevel.setText(minePoJo.degree);
        mContributeTv.setVisibility(View.VISIBLE);
        mContributeTv.setText("贡献值 "+minePoJo.points);
        // Levels 1 and 2 each show the level badge with their own background, and level 2 also
        // gets the VIP member icon. Any other level hides the badge and shows the normal icon.
        if (minePoJo.level == 1) {
            tvUserLevel.setBackgroundResource(R.drawable.shape_level_1);
            tvUserLevel.setVisibility(View.VISIBLE);
            mMemberIv.setImageResource(R.drawable.img_member_normal);
        } else if (minePoJo.level == 2) {
            tvUserLevel.setVisibility(View.VISIBLE);
            tvUserLevel.setBackgroundResource(R.drawable.shape_level_2);
            mMemberIv.setImageResource(R.drawable.img_member_vip);
        } else {
            mMemberIv.setImageResource(R.drawable.img_member_normal);
            tvUserLevel.setVisibility(View.GONE);
        }
        // For example, 0 hides the badge, 7 shows "7", and 150 shows "..." because any count above
        // 99 is abbreviated.
        if(minePoJo.msgUnReadNum >0){
            if(minePoJo.msgUnReadNum>99){
                mMsgCountTv.setText("...");
            }else {
                mMsgCountTv.setText(""+minePoJo.msgUnReadNum);
            }
            mMsgCountTv.setVisibility(View.VISIBLE);
        }else {
            mMsgCountTv.setVisibility(View.GONE);
        }

        tv_1.setText(String.valueOf(minePoJo.viewNum));
        tv_2.setText(String.valueOf(minePoJo.focusNum));
        tv_3.setText(String.valueOf(minePoJo.fanNum));
        // Updates the two menu entries held in fields, and one notifyDataSetChanged redraws them.
        mCouponBean.setCount(minePoJo.couponUnUsedNum);
        mSettingBeanDraft.setTitle("我的草稿箱(" + minePoJo.draftNum + ")");
        mAdapter.notifyDataSetChanged();
        ImageLoader.loadImage(getActivity(), minePoJo.avatar, ivUserImg);
        // Caches the profile under SP_USER_NEW; logoutSuccess removes the same key.
        PrefsUtil.saveObject(getActivity(), SpConstant.SP_USER_NEW, minePoJo);
    }

    @Override
    public void modifyProfileSuccess(String coverUrl, String avatar, String info) {

    }

    @Override
    public void getMyPearlRst(MyPearlPoJo pearl) {
        //我的珍币
        if (pearl != null) {
            // Copies both totals into the shared sign-in state. A null result keeps the previous
            // values.
            signinBean.setTodayTotal(pearl.getTodayTotal());
            signinBean.setTotal(pearl.getTotal());
        }
    }

    @Override
    public void getActivesRst(ListPoJo<ActivePearlPoJo> pearlPoJoListPoJo) {
        //获取积分任务列表
        this.pearlPoJoListPoJo = pearlPoJoListPoJo;
    }

    @Override
    public void uploadImageFinish(String photoUrl) {
        // An empty or null URL hides the loading indicator and shows an upload error. Otherwise
        // photoType chooses the argument slot: 0 sends the URL as the first argument, 1 as the
        // second, and any other value sends nothing.
        if (TextUtils.isEmpty(photoUrl)) {
            hideLoading();
            showRequestError(ResUtil.getString(R.string.tip_upload_img_failed));
        } else {
            if (photoType == 0) {
                mPresenter.modifyUserProfile(photoUrl, null, null);
            } else if (photoType == 1) {
                mPresenter.modifyUserProfile(null, photoUrl, null);
            }
        }
    }

    @Override
    public void getSignedInNumSuccess(SignNumPoJo signNum) {
        // A null result keeps the previous count and today flag.
        if (signNum != null) {
            //获取到已签到信息
            signinBean.setSginNum(signNum.getSginNum());
            signinBean.setTodaySignIn(signNum.isTodaySignIn());
        }
    }

    @Override
    public void signInRst(SignInPoJo signIn) {
        // The sign-in dialog closes whatever the result is, including null.
        if (signInDialog != null && signInDialog.isShowing()) {
            signInDialog.dismiss();
        }
        if (signIn != null && getActivity() != null) {
            // On success, today is marked as signed so later sign-in taps do nothing. The profile
            // then reloads, and a dialog shows the earned amount. A false result shows a
            // duplicate-sign-in toast instead.
            if (signIn.isSignIn()) {
                signinBean.setTodaySignIn(true);
                mAdapter.notifyDataSetChanged();
                onRefreshData();

                // The success dialog is 75% of the display width; for example, 1080 px gives 810.
                int width = (int) (ScreenUtil.getDisplayWidth() * 0.75);
                SuccessDialog dialog = new SuccessDialog(getActivity(), width, 0);
                dialog.setNum(signIn.getPearlNum());
                dialog.show();
            } else {
                ToastUtil.showShortToast(getActivity(), "重复签到");
            }
        }
    }

    @Override
    public void getSignInBaseRst(ArrayList<SignInPearlPoJo> signInListPoJO, String message) {
        if (getActivity() == null) {
            return;
        }
        // An empty or null reward table shows the server's message, or a default text when that
        // message is empty.
        if (signInListPoJO != null && signInListPoJO.size() > 0) {
            this.signInListPoJO = signInListPoJO;
            // A negative count sends getSignedInNum first. getSignedInNumRst then shows the dialog
            // using the rows stored just above.
            if (signinBean.getSginNum() < 0) {
                mPresenter.getSignedInNum();
                return;
            }
            // The dialog is created once and reused. Each show reassigns its rows, its state and
            // its OK listener, and OK sends the sign-in request.
            if (signInDialog == null) {
                signInDialog = new SignInDialog(getActivity(), 0, 0);
            }
            signInDialog.setSignInPearlPoJoListPoJo(this.signInListPoJO);
            signInDialog.setSigninBean(signinBean);
            signInDialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.signIn();
                }
            });
            signInDialog.show();
        } else {
            if (TextUtils.isEmpty(message)) {
                ToastUtil.showShortToast(getActivity(), "获取每天签到积分列表数据为空");
            } else {
                ToastUtil.showShortToast(getActivity(), message);
            }
        }
    }

    @Override
    public void getSignedInNumRst(SignNumPoJo signNum, String message) {
        if (getActivity() == null) {
            return;
        }
        // A null result shows the server message, or a default text, and opens no dialog.
        if (signNum == null) {
            if (TextUtils.isEmpty(message)) {
                ToastUtil.showShortToast(getActivity(), "获取已签到信息为空");
            } else {
                ToastUtil.showShortToast(getActivity(), message);
            }
            return;
        }
        // Updates the state from the result before showing the dialog. signInListPoJO is the table
        // that getSignInBaseRst stored just before it made this request.
        signinBean.setTodaySignIn(signNum.isTodaySignIn());
        signinBean.setSginNum(signNum.getSginNum());
        if (signInDialog == null) {
            signInDialog = new SignInDialog(getActivity(), 0, 0);
        }
        signInDialog.setSignInPearlPoJoListPoJo(signInListPoJO);
        signInDialog.setSigninBean(signinBean);
        signInDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.signIn();
            }
        });
        signInDialog.show();
    }

    @Override
    public void logoutSuccess() {
        if (getActivity() == null) {
            return;
        }
        // Clears the cached profile and the session key, opens login, and finishes the host
        // activity so Back does not return to this page.
        PrefsUtil.remove(getActivity(), SpConstant.SP_USER_NEW);
        GlobalData.getInstance().setSessionKey("");
        LoginActivity.runActivity(getActivity());
        getActivity().finish();
    }

    @Override
    public void invateUser(InvateFriendPoJo invateFriendPoJo) {
        if (shareDialog == null) {
            // Built once. The fourth argument is the display height minus the status-bar height,
            // for example 1920 - 72 = 1848 px.
            shareDialog = new ShareDialog(false, getActivity(), 0, ScreenUtil.getDisplayHeight() - ScreenUtil.getStatusBarHeight(getActivity()), null);
        }
        // Share content is rebuilt on every call and does not depend on the argument, which the
        // menu's invite entry passes as null.
        ShareEntity entity = new ShareEntity();
        entity.setTitle("写生啦邀你一起写生！");
        entity.setText("写心中美景,抒心中之情, 有你有我的地方就是画和远方！");
        entity.setUrl("https://www.drawhub.example/appdownload");
        entity.setImage("https://media.drawhub.example/logoblack.png");
        shareDialog.setShareEntity(entity);
        // Success, failure and cancel all close the dialog if it is still showing.
        shareDialog.setShareCallback(new ShareDialog.ShareCallback() {
            @Override
            public void onSuccess() {
                if (shareDialog != null && shareDialog.isShowing()) {
                    shareDialog.dismiss();
                }
            }

            @Override
            public void onFail() {
                if (shareDialog != null && shareDialog.isShowing()) {
                    shareDialog.dismiss();
                }
            }

            @Override
            public void onCancel() {
                if (shareDialog != null && shareDialog.isShowing()) {
                    shareDialog.dismiss();
                }
            }

        });
        shareDialog.show();
    }
}
