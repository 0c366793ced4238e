/*
 * Shows and edits the signed-in user's profile (avatar, nickname and phone), either as a setup
 * step that ends in the main screen or, when opened from settings, with a logout button. An avatar
 * change runs in a fixed order: rl_logo asks the presenter for an upload signature, ossSignResult
 * keeps it and opens a camera or album chooser, the picked image goes through ClipPictureActivity
 * with that signature, and the clip result sets mPhoto. Nickname edits come back from
 * UserInfoModifyNameActivity into mContent. Submitting needs both fields set in this screen, and
 * logout clears the stored credentials and returns to MainActivity.
 */
package com.seldera.huafou.module.ui.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.network.net.utils.LoggerUtils;
import com.base.utils.PermissionMediator;
import com.bumptech.glide.Glide;
import com.photoselector.model.EventAlbums;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;
import com.photoselector.util.CommonUtils;
import com.cynetix.baselib.util.PrefsUtil;
import com.cynetix.baselib.util.ToastUtil;
import com.cynetix.core.base.ui.BaseActivity;
import com.seldera.huafou.R;
import com.seldera.huafou.module.constant.SpConstant;
import com.seldera.huafou.module.http.response.OssSignResponse;
import com.seldera.huafou.module.http.response.PersonalPageResponse;
import com.seldera.huafou.module.presenter.UserPresenter;
import com.seldera.huafou.module.ui.dialog.CertGetPictureDialog;
import com.seldera.huafou.module.ui.main.MainActivity;
import com.seldera.huafou.module.view.IUserView;
import com.seldera.huafou.utils.GlobalData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter type ties this view to ModifyUserInfoPresenter, whose results come back through
 * logoutResult, modifyInfoResult and ossSignResult.
 */
public class UserInfoActivity extends BaseActivity<UserPresenter.ModifyUserInfoPresenter> implements IUserView.IModifyUserInfoView {
    @Bind(R.id.iv_close)
    ImageView iv_close;
    @Bind(R.id.iv_submit)
    ImageView iv_submit;
    @Bind(R.id.tv_logout)
    TextView tv_logout;
    @Bind(R.id.tv_top_tips)
    TextView tv_top_tips;
    @Bind(R.id.tv_sms_code_tips)
    TextView tv_sms_code_tips;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.iv_logo_pic)
    CircleImageView iv_logo_pic;
    /**
     * True for an artist account; the nickname row then ignores clicks and loses its drawables.
     */
    private boolean artist;
    public static final int REQUEST_CODE = 4096;
    /**
     * Upload signature from the last successful ossSign call; it is handed to the clip screen and
     * kept across recreation.
     */
    private OssSignResponse mOssSignResponse;

    /**
     * Both extras default to false when missing, so a bare start of this screen shows setup mode
     * for a non-artist.
     */
    public static void runActivity(Activity activity, boolean isFromSetting, boolean artist) {
        Intent intent = new Intent(activity, UserInfoActivity.class);
        intent.putExtra("isFromSetting", isFromSetting);
        intent.putExtra("artist", artist);
        activity.startActivity(intent);
    }


    @Override
    protected UserPresenter.ModifyUserInfoPresenter getPresenter() {
        return new UserPresenter.ModifyUserInfoPresenter();
    }

    @Override
    protected void initView(@Nullable Bundle bundle) {
        registerEvent();
        boolean isFromSetting = getIntent().getBooleanExtra("isFromSetting", false);
        artist = getIntent().getBooleanExtra("artist", false);
        // The two modes toggle the same four views in opposite ways; for example, from settings,
        // submit and both tip texts are GONE and logout is VISIBLE.
        if (isFromSetting) {
            iv_submit.setVisibility(View.GONE);
            tv_logout.setVisibility(View.VISIBLE);
            tv_top_tips.setVisibility(View.GONE);
            tv_sms_code_tips.setVisibility(View.GONE);
        } else {
            iv_submit.setVisibility(View.VISIBLE);
            tv_logout.setVisibility(View.GONE);
            tv_top_tips.setVisibility(View.VISIBLE);
            tv_sms_code_tips.setVisibility(View.VISIBLE);
        }
        // The stored profile only fills the display: mPhoto and mContent stay null, so submit
        // still demands a newly picked avatar and nickname. An empty avatar or nickname keeps the
        // layout's default.
        PersonalPageResponse currentUserNew = PrefsUtil.readObject(this, SpConstant.SP_USER_NEW, PersonalPageResponse.class);
        if (currentUserNew != null) {
            if (!TextUtils.isEmpty(currentUserNew.avatar)) {
                Glide.with(this).load(currentUserNew.avatar).into(iv_logo_pic);
            }
            if (!TextUtils.isEmpty(currentUserNew.nickName)) {
                tv_name.setText(currentUserNew.nickName);
            }
        }
        if (artist) {
            // Passing null for all four sides removes any compound drawables the name text had.
            tv_name.setCompoundDrawables(null, null, null, null);
        }
        tv_phone.setText(GlobalData.getInstance().getPhone());
    }

    /**
     * Both choices pass through checkPermission before the camera or album is launched.
     */
    private void toShowCertGetPictureDialog() {
        CertGetPictureDialog.showDialog(getSupportFragmentManager(), new CertGetPictureDialog.GetPictureInterface() {
            @Override
            public void doCamera() {
                openCamera();
            }

            @Override
            public void doPicture() {
                openPicture();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }


    /**
     * Handles all five bound clicks; any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.tv_logout, R.id.iv_close, R.id.iv_submit, R.id.rl_name, R.id.rl_logo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_submit:
                // mPhoto is set only by a clip result and mContent only by a nickname result, so
                // each check fails until that step has finished on this screen.
                if (TextUtils.isEmpty(mPhoto)) {
                    ToastUtil.showShortToast(UserInfoActivity.this, "头像未设置");
                    return;
                }
                if (TextUtils.isEmpty(mContent)) {
                    ToastUtil.showShortToast(UserInfoActivity.this, "昵称未设置");
                    return;
                }
                MainActivity.runActivity(this, true);
                break;
            case R.id.tv_logout:
                mPresenter.logout();
                break;
            case R.id.rl_logo:
                // The picture dialog opens in ossSignResult only after a signature arrives, so a
                // failed request shows nothing here.
                mPresenter.ossSign();
                break;
            case R.id.rl_name:
                // Artist accounts cannot rename, so the click is ignored.
                if (artist) {
                    return;
                }
                UserInfoModifyNameActivity.runActivity(this, true);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 权限列表
     */
    private String[] mPermission = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private boolean checkPermission;

    /**
     * Resets the flag first so an earlier grant does not carry over; either mediator callback sets
     * it to true on allow or shows a toast on denial, and the flag is then returned.
     */
    private boolean checkPermission() {
        checkPermission = false;
        PermissionMediator.checkPermission(this, mPermission, new PermissionMediator.DefaultPermissionRequest() {
            @Override
            public void onPermissionRequest(boolean allow, String permission) {
                super.onPermissionRequest(allow, permission);
                if (allow) {
                    checkPermission = true;
                } else {
                    ToastUtil.showLongToast(UserInfoActivity.this, "需要打开相机和读写权限");
                }
            }

            @Override
            public void onPermissionRequest(boolean allow, @NonNull String[] permissions, int[] grantResults) {
                super.onPermissionRequest(allow, permissions, grantResults);
                if (allow) {
                    checkPermission = true;
                } else {
                    ToastUtil.showLongToast(UserInfoActivity.this, "需要打开相机和读写权限");
                }
            }
        });
        return checkPermission;
    }

    private void openPicture() {
        if (checkPermission()) {
            getPhotoFromAlbum();
        }
    }

    private void openCamera() {
        if (checkPermission()) {
            getPhotoFromCamera();
        }
    }

    protected void getPhotoFromCamera() {
        // onActivityResult reads this URI back for request 1 instead of using the returned intent,
        // which is why it is also saved with the instance state.
        imageUri = CommonUtils.createFileUri(this, "head_logo.jpg");
        CommonUtils.getPhotoFromCamera(getPackageManager(), this, imageUri);
    }

    protected void getPhotoFromAlbum() {
        // Request code 0 matches the album branch of onActivityResult.
        CommonUtils.launchActivityForResult(this, PhotoSelectorActivity.class, 0, 1);
    }

    private Uri imageUri;
    String _currentImgFlag = "";

    // The camera may write its picture while this screen is recreated: where it goes, and the
    // upload signature, are kept.
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
        outState.putParcelable("mOssSignResponse", mOssSignResponse);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        imageUri = savedInstanceState.getParcelable("imageUri");
        mOssSignResponse = savedInstanceState.getParcelable("mOssSignResponse");
    }

    /**
     * Only one source is meaningful per call: album picks pass a path with a null URI, while
     * camera shots pass an empty path with imageUri. Request code 889 brings the clipped image
     * back.
     */
    private void toClipActivity(String photos_path, Uri picture_uri) {
        Intent intent = new Intent(this, ClipPictureActivity.class);
        intent.putExtra("mOssSignResponse", mOssSignResponse);
        intent.putExtra("picture_path", photos_path);
        intent.putExtra("picture_uri", picture_uri);
        startActivityForResult(intent, 889);
    }

    private String mPhoto;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LoggerUtils.d("zxl", "onActivityResult-resultCode =" + resultCode + "requestCode =" + requestCode);
        // 1: camera, 0: album, 889: clip, 819: nickname
        if (requestCode == 1 && resultCode == RESULT_OK) {
            LoggerUtils.d("zxl", "zxl-imageUri:" + imageUri);
            toClipActivity("", imageUri);
        } else if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                ArrayList<PhotoModel> photos = bundle.getParcelableArrayList("photos");
                if (photos != null) {
                    if (photos.isEmpty()) {
                        ToastUtil.showLongToast(UserInfoActivity.this, "没有选择照片");
                    } else {
                        LoggerUtils.d("zxl", "onEvent-photos.size:" + photos.get(0));
                        LoggerUtils.d("zxl", "onEvent-photos.size:" + photos.size());
                        // An entry whose original path is the literal "picture" sends the flow to
                        // the camera instead of clipping; only the first entry is ever used.
                        if (TextUtils.equals("picture", photos.get(0).getOriginalPath())) {
                            openCamera();
                        } else {
                            toClipActivity(photos.get(0).getOriginalPath(), null);
                        }
                    }
                }
            }
            LoggerUtils.d("zxl", "zxl-selectedImage:" + data.getData());
        } else if (requestCode == 889 && resultCode == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // A missing path leaves the shown avatar unchanged but still sets mPhoto to null,
                // so a later submit is refused.
                mPhoto = bundle.getString("photos_path");
                LoggerUtils.d("zxl", "mPhoto:" + mPhoto);
                if (mPhoto != null) {
                    Glide.with(this).load(mPhoto).into(iv_logo_pic);
                }
            }
            LoggerUtils.d("zxl", "zxl-selectedImage:" + data.getData());
        } else if (requestCode == UserInfoModifyNameActivity.REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // As with mPhoto, a missing value overwrites mContent with null and keeps the old
                // text on screen.
                mContent = bundle.getString("mContent");
                LoggerUtils.d("zxl", "mContent:" + mContent);
                if (mContent != null) {
                    tv_name.setText(mContent);
                }
            }
        }
    }

    private String mContent;

    /**
     * Album events are only checked and logged here; the selected photo itself is taken from the
     * request-0 result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventAlbums event) {
        LoggerUtils.d("zxl", "onEvent-");
        if (event != null && event.mPhotoModels != null) {
            if (event.mPhotoModels.isEmpty()) {
                ToastUtil.showLongToast(UserInfoActivity.this, "没有选择照片");
            } else {
                LoggerUtils.d("zxl", "onEvent-photos.size:" + event.mPhotoModels.size());
            }
        }
    }

    @Override
    public void logoutResult() {
        // All three stored credentials are cleared before MainActivity starts, so nothing of the
        // old session is left in these stores when it runs.
        PrefsUtil.remove(this, SpConstant.SP_USER_NEW);
        GlobalData.getInstance().setToken("");
        GlobalData.getInstance().setSessionKey("");
        MainActivity.runActivity(this, false);
        finish();
    }

    @Override
    public void modifyInfoResult(boolean success, String msg) {
        // On failure msg is ignored and the screen stays as it is.
        if (success) {
            MainActivity.runActivity(this, true);
        }
    }

    @Override
    public void ossSignResult(boolean success, OssSignResponse response) {
        // The signature is stored before the dialog opens so the clip screen started later can
        // pass it on; a failure or a null response keeps the previous signature and opens nothing.
        if (success && response != null) {
            mOssSignResponse = response;
            toShowCertGetPictureDialog();
        }
    }
}
