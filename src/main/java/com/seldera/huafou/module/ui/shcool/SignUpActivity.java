/*
 * Sign-up form for a class, an exhibition or a sketching trip, followed by payment when the order
 * has a price. initView fills the form from the intent and GlobalData, and the picture grid
 * collects local pictures through PhotoSelectorActivity. submit validates the form, gets an upload
 * signature and uploads the pictures on a background thread. apply then sends the order through
 * SignUpPresenter. onOrderApplySuccess either finishes at once or starts payment through a second
 * presenter, whose prepay and result callbacks lead to signedUp.
 */
package com.seldera.huafou.module.ui.shcool;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.cynetix.core.base.ui.BaseActivity;
import com.cynetix.core.eventbus.EventBusItem;
import com.cynetix.core.http.HttpCallback2;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;
import com.photoselector.util.CommonUtils;
import com.seldera.huafou.R;
import com.seldera.huafou.module.adapter.ImgChooseCallback;
import com.seldera.huafou.module.adapter.ImgGvAdapter;
import com.seldera.huafou.module.bean.ImageItem;
import com.seldera.huafou.module.constant.EventConstant;
import com.seldera.huafou.module.constant.OrderTypeEnum;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.http.request.OssSignRequest;
import com.seldera.huafou.module.http.response.OssSignResponse;
import com.seldera.huafou.module.pojo.OrderClassApplyPoJo;
import com.seldera.huafou.module.pojo.OrderPrePayPoJo;
import com.seldera.huafou.module.pojo.QueryPayResultPoJo;
import com.seldera.huafou.module.presenter.AdvancePaymentPresenter;
import com.seldera.huafou.module.presenter.SignUpPresenter;
import com.seldera.huafou.module.view.IAdvancePaymentView;
import com.seldera.huafou.module.view.ISignUpView;
import com.seldera.huafou.utils.GlobalData;
import com.seldera.huafou.utils.PayUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 报名: the form of an advanced class, an exhibition or a sketching trip (orderType, see
 * OrderTypeEnum) with up to six pictures of one's works. An order with a price is then paid.
 */
public class SignUpActivity extends BaseActivity<SignUpPresenter> implements ISignUpView, IAdvancePaymentView {
    private static final int MAX_WORKS = 6;
    /**
     * Second presenter for the payment steps. It is attached in initView and detached in
     * onDestroy, next to the base presenter.
     */
    private final AdvancePaymentPresenter mPayPresenter = new AdvancePaymentPresenter();
    /**
     * Chosen pictures in display and upload order. onActivityResult keeps the list at MAX_WORKS or
     * fewer when adding.
     */
    private final List<ImageItem> mWorks = new ArrayList<>();
    private ImgGvAdapter mWorksAdapter;
    private String mResourceId;
    private String mGroupId;
    private OrderTypeEnum mOrderType;
    /**
     * Id of the order created by the sign-up, stored so the payment result can be queried after
     * the payment flow returns.
     */
    private String mOrderId;

    /** groupId is the group (assemble) that the sign-up joins; range tells who may sign up. */
    public static void runActivity(Activity activity, String resourceId, String resourceName, String groupId, String range, String orderType) {
        Intent intent = new Intent(activity, SignUpActivity.class);
        intent.putExtra("resourceId", resourceId);
        intent.putExtra("resourceName", resourceName);
        intent.putExtra("groupId", groupId);
        intent.putExtra("range", range);
        intent.putExtra("orderType", orderType);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_up;
    }

    @Override
    protected SignUpPresenter getPresenter() {
        return new SignUpPresenter();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mPayPresenter.attachView(this);
        mResourceId = getIntent().getStringExtra("resourceId");
        mGroupId = getIntent().getStringExtra("groupId");
        // getByType can yield null for an unknown type. The title then falls back to plain 报名, and
        // submit refuses to send.
        mOrderType = OrderTypeEnum.getByType(getIntent().getStringExtra("orderType"));
        setToolBarTitle(mOrderType == null ? "报名" : mOrderType.getDesc() + "报名");
        ((TextView) findViewById(R.id.tv_sign_up_title)).setText(getIntent().getStringExtra("resourceName"));
        ((TextView) findViewById(R.id.tv_sign_up_range)).setText(getIntent().getStringExtra("range"));
        ((EditText) findViewById(R.id.et_sign_up_phone)).setText(GlobalData.getInstance().getPhone());
        mWorksAdapter = new ImgGvAdapter(this);
        mWorksAdapter.setImgChooseCallback(new ImgChooseCallback() {
            @Override
            public void onImageChoose() {
                // Request code 0 is the one onActivityResult checks. The last argument limits the
                // picker to the remaining slots, so with 4 pictures already chosen only 2 more may
                // be picked.
                CommonUtils.launchActivityForResult(SignUpActivity.this, PhotoSelectorActivity.class, 0, MAX_WORKS - mWorks.size());
            }

            @Override
            public void onDelImg(int pos) {
                mWorks.remove(pos);
                mWorksAdapter.refreshUi(mWorks);
            }
        });
        ((GridView) findViewById(R.id.gv_works)).setAdapter(mWorksAdapter);
        findViewById(R.id.tv_sign_up_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the picker started with request code 0 that carry a confirmed choice
        // are handled.
        if (requestCode != 0 || resultCode != RESULT_OK || data == null) {
            return;
        }
        ArrayList<PhotoModel> photos = data.getParcelableArrayListExtra("photos");
        if (photos != null) {
            for (PhotoModel photo : photos) {
                // The camera tile entry is skipped because it is not a picture. The MAX_WORKS
                // check caps the list even if the picker returns more than the remaining slots.
                if (!PhotoSelectorActivity.CAMERA_TILE.equals(photo.getOriginalPath()) && mWorks.size() < MAX_WORKS) {
                    ImageItem item = new ImageItem();
                    item.localPath = photo.getOriginalPath();
                    mWorks.add(item);
                }
            }
            mWorksAdapter.refreshUi(mWorks);
        }
    }

    private void submit() {
        final String name = ((EditText) findViewById(R.id.et_sign_up_name)).getText().toString().trim();
        final String phone = ((EditText) findViewById(R.id.et_sign_up_phone)).getText().toString().trim();
        final String remark = ((EditText) findViewById(R.id.et_sign_up_remark)).getText().toString().trim();
        // Name and phone are required after trimming; the remark and pictures are optional.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)) {
            showRequestError("请填写姓名和手机号");
            return;
        }
        if (mOrderType == null) {
            showRequestError("报名类型有误");
            return;
        }
        // With no pictures there is nothing to upload, so no signature is requested and the order
        // is sent at once with an empty picture list.
        if (mWorks.isEmpty()) {
            apply(name, phone, remark, new ArrayList<String>());
            return;
        }
        // The loading indicator stays on through the signature request and the uploads. It is
        // hidden on signature failure or after the uploads end, which is why onComplete does
        // nothing.
        showLoading();
        HttpService.getInstance().ossSign(TAG, new OssSignRequest(2), new HttpCallback2<OssSignResponse>() {
            @Override
            public void onSuccess(OssSignResponse sign) {
                uploadWorks(sign, name, phone, remark);
            }

            @Override
            public void onFail(int code, String msg) {
                hideLoading();
                showRequestError(msg);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /** Uploads the pictures one after another off the main thread, then applies with their addresses. */
    private void uploadWorks(final OssSignResponse sign, final String name, final String phone, final String remark) {
        // uploadFile2 returns its success directly, so the uploads run in a plain background
        // thread to keep them off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<String> urls = new ArrayList<>();
                for (ImageItem work : mWorks) {
                    File file = new File(work.localPath);
                    // A timestamp prefix gives each upload its own key: a.jpg uploaded at time
                    // 1000 gets the key 1000_a.jpg.
                    String key = System.currentTimeMillis() + "_" + file.getName();
                    // A failed upload adds null instead of an address. urls therefore keeps one
                    // entry per picture, in mWorks order, and failures can be found afterwards.
                    urls.add(HttpService.getInstance().uploadFile2(TAG, sign, file, key) ? sign.host + "/" + sign.dir + key : null);
                }
                // Hiding the loader, showing errors and applying all touch the UI, so they run
                // back on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // A single failure aborts the whole sign-up. Submitting again re-uploads
                        // every picture.
                        if (urls.contains(null)) {
                            showRequestError("上传图片出错,请重新上传");
                            return;
                        }
                        apply(name, phone, remark, urls);
                    }
                });
            }
        }).start();
    }

    private void apply(String name, String phone, String remark, List<String> works) {
        // mOrderType is non-null here because submit returns before apply when it is null.
        switch (mOrderType) {
            case HIGH_CLASS:
                mPresenter.orderClassApply(mResourceId, mGroupId, name, phone, remark, works);
                break;
            case EXHIBITION:
                mPresenter.orderExhibitionApply(mResourceId, name, phone, remark, works);
                break;
            // Exhibitions are applied without the group id. Every type other than HIGH_CLASS and
            // EXHIBITION goes to orderSketchingApply with it.
            default:
                mPresenter.orderSketchingApply(mResourceId, mGroupId, name, phone, remark, works);
                break;
        }
    }

    @Override
    public void onOrderApplySuccess(OrderClassApplyPoJo order) {
        if (order == null) {
            return;
        }
        mOrderId = order.orderId;
        // A missing or non-positive amount means there is nothing to pay. compareTo ignores scale,
        // so an amount of 0.00 counts as zero and the sign-up completes at once.
        if (order.amount == null || order.amount.compareTo(BigDecimal.ZERO) <= 0) {
            signedUp();
        } else {
            // A priced order is pre-paid with PayUtil.PAYMENT_TYPE_ALIPAY, and the reply arrives
            // in onPrePayResponse.
            mPayPresenter.orderPrePay(order.orderId, PayUtil.PAYMENT_TYPE_ALIPAY);
        }
    }

    @Override
    public void onPrePayResponse(OrderPrePayPoJo prePayPoJo) {
        // The runnable handed to PayUtil.pay asks the server for the order's result using the
        // stored mOrderId, and that reply arrives in onQueryPayResultResponse.
        PayUtil.pay(this, prePayPoJo, new Runnable() {
            @Override
            public void run() {
                mPayPresenter.queryPayResult(mOrderId);
            }
        });
    }

    @Override
    public void onQueryPayResultResponse(QueryPayResultPoJo payResultPoJo) {
        // Only the PAY_RESULT_PAID state counts as signed up. Otherwise the server's remark is
        // shown, or 支付未完成 when there is no reply body.
        if (payResultPoJo != null && payResultPoJo.result == PayUtil.PAY_RESULT_PAID) {
            signedUp();
        } else {
            showRequestError(payResultPoJo == null ? "支付未完成" : payResultPoJo.remark);
        }
    }

    /** The detail page that the sign-up started from shows it anew. */
    private void signedUp() {
        showRequestError("报名成功");
        // The event goes to the default EventBus before finish, so subscribers receive it while
        // this activity is still closing.
        EventBus.getDefault().post(new EventBusItem(EventConstant.EVENT_PAY_TO_INVITE));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Pairs with attachView in initView; the payment presenter is detached before the base
        // teardown runs.
        mPayPresenter.detachView();
        super.onDestroy();
    }
}
