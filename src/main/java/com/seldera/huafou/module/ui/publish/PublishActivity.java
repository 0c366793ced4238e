/*
 * Edits an article made of a header item (title and subtitle) followed by image and text blocks
 * shown in a RecyclerView, where blocks are added from the footer or a per-item plus popup,
 * reordered by dragging and filled with images from the photo selector or the camera. When started
 * with an "isEdit" extra, the existing article is fetched and its blocks are inserted after the
 * header. Preview passes the non-empty blocks to PreviewActivity. Leaving with content offers to
 * save, which runs ossSign, then upload, then uploadImage on a worker thread, then
 * uploadImageFinish and addArticle on the main thread. currentPos and isAdd carry the target slot
 * from toChoose to doUpload, and mDraftTitle, mDraftTitle2 and mDraftBeanArrayList carry the draft
 * from upload to uploadImageFinish.
 */
package com.seldera.huafou.module.ui.publish;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.base.network.net.utils.LoggerUtils;
import com.base.ui.CommonDialog;
import com.base.utils.BitmapUtil;
import com.base.utils.PermissionMediator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.luck.picture.lib.permissions.RxPermissions;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;
import com.photoselector.util.CommonUtils;
import com.cynetix.baselib.GlobalAppContext;
import com.cynetix.baselib.util.ToastUtil;
import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.base.ui.BaseActivity;
import com.cynetix.core.eventbus.EventBusItem;
import com.cynetix.core.http.HttpCallback2;
import com.cynetix.core.utils.Utils;
import com.seldera.huafou.R;
import com.seldera.huafou.module.adapter.PublishAdapter;
import com.seldera.huafou.module.bean.PicUrlBean;
import com.seldera.huafou.module.bean.PublishBean;
import com.seldera.huafou.module.bean.PublishHeadBean;
import com.seldera.huafou.module.bean.PublishTextBean;
import com.seldera.huafou.module.constant.EventConstant;
import com.seldera.huafou.module.http.HttpService;
import com.seldera.huafou.module.http.request.OssSignRequest;
import com.seldera.huafou.module.http.request.PublishRequest;
import com.seldera.huafou.module.http.response.ArticleDetailResponse;
import com.seldera.huafou.module.http.response.OssSignResponse;
import com.seldera.huafou.module.http.response.PublishResultRes;
import com.seldera.huafou.module.ui.EditTextActivity;
import com.seldera.huafou.module.view.IPublishView;
import com.seldera.huafou.module.widget.ItemDragHelperCallBack;
import com.seldera.huafou.module.widget.OnItemMoveListener;
import com.seldera.huafou.module.widget.PublishWindow;
import com.seldera.huafou.utils.AndroidBug5497Workaround;
import com.seldera.huafou.utils.GlobalData;
import com.seldera.huafou.utils.TimeUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 文章编辑
 */
public class PublishActivity extends BaseActivity implements OnItemMoveListener, IPublishView {

    /**
     * Holds the header at data index 0, then the blocks; the footer view is added to it but is not
     * part of getData().
     */
    private PublishAdapter mAdapter;
    private Context mContext;
    /**
     * Adapter data index that the next picked image is tied to; it is set only in toChoose once
     * storage permission is granted, so it stays -1 until then.
     */
    private int currentPos = -1;
    private String mDraftTitle;
    private String mDraftTitle2;
    /**
     * Snapshot of the blocks taken in upload; uploadImageFinish writes the uploaded URLs and sizes
     * into it by index, so its order must match the list sent to uploadImage.
     */
    private ArrayList<PublishBean> mDraftBeanArrayList;
    /**
     * True when picked images are inserted after currentPos as new blocks, false when the first
     * one replaces the image at currentPos.
     */
    private boolean isAdd = false;
    private boolean draft;// 判断是否为从草稿箱跳转过来

    /**
     * Signature returned by ossSign; doUpload2 builds each upload key and the final URL from its
     * host and dir.
     */
    private OssSignResponse mOssSignResponse;
    /**
     * Id read from the "isEdit" extra; it is null for a new article and is sent as resourceId in
     * both the preview and the save request.
     */
    private String mResourceId;

    /**
     * The cid travels under the "isEdit" key, which initView reads back into mResourceId and which
     * switches the screen into loading an existing article.
     */
    public static void runActivity(Activity activity, String cid) {
        Intent intent = new Intent(activity, PublishActivity.class);
        intent.putExtra("isEdit", cid);
        activity.startActivity(intent);
    }

    /**
     * Created lazily on the first plus click and reused; each click resets its position and
     * listener.
     */
    private PublishWindow publishWindow;

    /**
     * 处理数据
     */
    private ArrayList<PublishBean> handleDataList() {
        // Filters the blocks for preview and saving: images are kept only with a non-empty imgUrl,
        // and text items only with non-empty content, each wrapped in a new PublishBean. For
        // example, header, image with a path, empty text, text "hi" gives two entries: that image
        // and a PublishBean built from "hi". The header (type 0) never enters the list.
        ArrayList<PublishBean> list = new ArrayList<>();
        for (MultiItemEntity bean : mAdapter.getData()) {
            if (bean.getItemType() == 1) {
                PublishBean imageBean = ((PublishBean) bean);
                if (!TextUtils.isEmpty(imageBean.getImgUrl())) {
                    list.add(imageBean);
                }
            } else if (bean.getItemType() == 2) {
                PublishTextBean textBean = ((PublishTextBean) bean);
                if (!TextUtils.isEmpty(textBean.getContent())) {
                    list.add(new PublishBean(textBean.getContent()));
                }
            }
        }
        return list;
    }

    /**
     * getData is started before the adapter and header exist; its success callback uses both, so
     * it relies on the response arriving after this method has returned.
     */
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        registerEvent();
        mContext = this;
        mResourceId = getIntent().getStringExtra("isEdit");
        if (!TextUtils.isEmpty(mResourceId)) {
            draft = true;
            getData();
        } else {
            draft = false;
        }

        AndroidBug5497Workaround.assistActivity(this);
        setToolBarTitle("发布");
        setToolBarRightTitle("预览");
        setOnLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkIsFinish returns true only when nothing is worth keeping; otherwise its own
                // dialog decides whether to leave or save.
                if (checkIsFinish()) {
                    finishActivity();
                }
            }
        });
        setOnRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = "";
                String title2 = "";
                // The title is read only if index 0 really is the header type; otherwise it stays
                // empty and the toast blocks the preview.
                if (mAdapter.getData().size() > 0 && mAdapter.getData().get(0).getItemType() == 0) {
                    title = ((PublishHeadBean) mAdapter.getData().get(0)).getTitle();
                    title2 = ((PublishHeadBean) mAdapter.getData().get(0)).getTitle2();
                }
                if (TextUtils.isEmpty(title)) {
                    ToastUtil.showShortToast(PublishActivity.this, "标题不能为空");
                } else {
                    ArrayList<PublishBean> list = handleDataList();
                    if (list.size() > 0) {
                        PreviewActivity.runActivity(PublishActivity.this, title, title2, mResourceId, draft, list);
                        return;
                    }
                    ToastUtil.showShortToast(PublishActivity.this, "请添加需要发布的作品");
                }
            }
        });

        ItemDragHelperCallBack callBack = new ItemDragHelperCallBack();
        callBack.setOnItemMoveListener(this);
        ItemTouchHelper helper = new ItemTouchHelper(callBack);
        // Dragging goes through ItemDragHelperCallBack, which reports moves to onItemMove on this
        // activity.
        helper.attachToRecyclerView(mCommonRecyclerView);

        mAdapter = new PublishAdapter(null, this, helper);
        mCommonRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCommonRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (mAdapter.getItemCount() < position) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.iv_del:
                        // The position is captured when the delete icon is clicked, and that index
                        // is removed when the user confirms.
                        CommonDialog.showDialog(getSupportFragmentManager(), "是否删除当前段落？", "取消", "删除", new CommonDialog.OnDialogBtnListener() {
                            @Override
                            public void onLeft(CommonDialog dialog) {

                            }

                            @Override
                            public void onRight(CommonDialog dialog) {
                                mAdapter.remove(position);
                            }
                        });
                        break;
                    case R.id.tv_content:
                        // Only image blocks (type 1) open the caption editor, which gets the
                        // current content and the position.
                        if (mAdapter.getItem(position).getItemType() == 1) {
                            EditTextActivity.runActivity(PublishActivity.this, ((PublishBean) mAdapter.getData().get(position)).getContent(), false, position);
                        }
                        break;
                    case R.id.iv_img:
                        if (1 == mAdapter.getData().get(position).getItemType()) {
                            // isAdd false means the first chosen photo replaces this block's image
                            // instead of adding new blocks.
                            toChoose(position, false);
                        }
                        break;
                    case R.id.iv_plus:
                        setPlusClickListener(view, position);
                        break;
                }
            }
        });

        // Added before anything else so the header always sits at data index 0; insert positions,
        // onItemMove and getData all count on this.
        adapterAddItemBean(new PublishHeadBean());

        int finalNavigationBarHeight = 0;
        if (checkDeviceHasNavigationBar(this)) {
            finalNavigationBarHeight = getNavigationBarHeight(this);
        }
        LoggerUtils.d("publog", "finalNavigationBarHeight:" + finalNavigationBarHeight);

        mFooterView = LayoutInflater.from(this).inflate(R.layout.item_article_publish_footer, null);
        LinearLayout ll_root = ((LinearLayout) mFooterView.findViewById(R.id.ll_root));
        mFooterView.findViewById(R.id.iv_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ll_root.getVisibility() == View.VISIBLE) {
                    ll_root.setVisibility(View.GONE);
                } else {
                    ll_root.setVisibility(View.VISIBLE);
                }
            }
        });
        mAdapter.addFooterView(mFooterView);
        // Bottom padding equal to the navigation bar height keeps the footer's buttons from
        // sitting under the bar.
        if (finalNavigationBarHeight != 0) {
            mFooterView.setPadding(0, 0, 0, finalNavigationBarHeight);
        }

        mFooterView.findViewById(R.id.ll_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the footer counted in getItemCount, this equals the data size, so the text
                // block is appended: header plus two blocks plus footer gives 4, and the insert
                // lands at index 3.
                adapterAddItemBean(mAdapter.getItemCount() - 2 + 1, new PublishTextBean());
            }
        });

        mFooterView.findViewById(R.id.ll_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index of the last data item; doUpload inserts the picked images at pos + 1, the
                // end of the data. With header, two blocks and footer, pos is 2 and images go in
                // from index 3.
                int pos = mAdapter.getItemCount() - 2;
                toChoose(pos, true);
            }
        });
    }

    //选择
    private void toChoose(final int position, boolean isadd) {
        // Storage permission is asked before the selector opens; the target slot and mode are
        // stored only when it is granted, so a denial leaves the previous currentPos and isAdd in
        // place.
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            currentPos = position;
                            PublishActivity.this.isAdd = isadd;
                            openPicture();
                        } else {
                            ToastUtil.showShortToast(PublishActivity.this, "请打开外置存储卡权限");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //相册
    private void openPicture() {
        // Opens the selector only when checkPermission reports the camera and storage permissions
        // as granted.
        if (checkPermission()) {
            getPhotoFromAlbum();
        }
    }

    //相机
    private void openCamera() {
        if (checkPermission()) {
            getPhotoFromCamera();
        }
    }

    /**
     * The photo is written to a fixed file in app storage, so each capture overwrites the previous
     * one. onActivityResult treats request code 1 as the camera result and reads imageUri and
     * imageFilePath, which are set here.
     */
    protected void getPhotoFromCamera() {
        String folder = getFilesDir() + File.separator + "images" + File.separator;
        imageFilePath = folder + "publish_pic.jpg";
        imageUri = CommonUtils.createFileUri(this, folder, "publish_pic.jpg");
        CommonUtils.getPhotoFromCamera(getPackageManager(), this, imageUri);
    }

    //获取图片
    protected void getPhotoFromAlbum() {
        // The selector allows one photo when replacing a block and up to nine when adding; request
        // code 0 is what onActivityResult matches for selector results.
        int select = 1;
        if (isAdd) {
            select = 9;
        }
        CommonUtils.launchActivityForResult(this, PhotoSelectorActivity.class, 0, select);
    }

    /**
     * Permissions checked together by checkPermission before the album or camera is opened.
     */
    private String[] mPermission = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Written by the PermissionMediator callbacks and returned by checkPermission.
     */
    private boolean checkPermission;

    /**
     * The flag is cleared first so an earlier grant does not carry over; the result is whatever
     * either callback overload has set by the time this returns, and a denial shows a long toast.
     */
    private boolean checkPermission() {
        checkPermission = false;
        PermissionMediator.checkPermission(this, mPermission, new PermissionMediator.DefaultPermissionRequest() {
            @Override
            public void onPermissionRequest(boolean granted, String permission) {
                super.onPermissionRequest(granted, permission);
                if (granted) {
                    checkPermission = true;
                } else {
                    ToastUtil.showLongToast(PublishActivity.this, "需要打开相机和读写权限");
                }
            }

            @Override
            public void onPermissionRequest(boolean granted, @NonNull String[] permissions, int[] results) {
                super.onPermissionRequest(granted, permissions, results);
                if (granted) {
                    checkPermission = true;
                } else {
                    ToastUtil.showLongToast(PublishActivity.this, "需要打开相机和读写权限");
                }
            }
        });
        return checkPermission;
    }

    /**
     * Shows the add popup for the block at position: select 0 picks images to insert after it, and
     * any other value inserts an empty text block at position + 1.
     */
    private void setPlusClickListener(View view, final int position) {
        if (publishWindow == null) {
            publishWindow = new PublishWindow(this, Utils.getScreenWidth(GlobalAppContext.getApplicationContext(), 1), Utils.dip2px(GlobalAppContext.getApplicationContext(), 100));
        }
        publishWindow.setPosition(position);
        publishWindow.setOnSelectChangeListener(new PublishWindow.OnSelectChangeListener() {
            @Override
            public void onSelectChange(int pos, int select) {
                if (select == 0) {
                    toChoose(pos, true);
                } else {
                    adapterAddItemBean(pos + 1, new PublishTextBean());
                }
            }
        });
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // Picks the popup side from the icon's window y compared with half the screen height plus
        // 280 px. On a 1920 px screen the limit is 1240, so an icon at y 1000 gets the up
        // background and drops 5 dp below; one at y 1400 is shifted 145 dp up.
        if (Utils.getScreenHeight(GlobalAppContext.getApplicationContext(), 1) / 2 + 280 > location[1]) {
            //向上
            publishWindow.showBgUp(true);
            publishWindow.showAsDropDown(view, 0, (int) Utils.dip2px(GlobalAppContext.getApplicationContext(), 5));
        } else {
            //向下
            publishWindow.showBgUp(false);
            publishWindow.showAsDropDown(view, 0, (int) -Utils.dip2px(GlobalAppContext.getApplicationContext(), 145));
        }
    }

    /**
     * Adds all items in one call, in their order, starting at pos.
     */
    private void adapterAddItemBeanAll(int pos, List<MultiItemEntity> list) {
        mAdapter.addData(pos, list);
    }

    private void adapterAddItemBean(int pos, List<PublishBean> list) {
        mAdapter.addData(pos, list);
    }

    private void adapterAddItemBean(int pos, MultiItemEntity bean) {
        mAdapter.addData(pos, bean);
    }

    private void adapterAddItemBean(MultiItemEntity bean) {
        mAdapter.addData(bean);
    }

    /**
     * Footer holding the plus toggle and the add-text and add-picture entries; it is built in
     * initView.
     */
    private View mFooterView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_publish;
    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter; all requests are made directly through HttpService.
        return null;
    }

    /**
     * Set in getPhotoFromCamera and read when the camera result comes back.
     */
    private Uri imageUri;           // 拍照时返回的uri
    private String imageFilePath;   // 可能是拍照后的保存本地路径

    // The camera may write its picture while this screen is recreated: where it goes is kept.
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
        outState.putString("imageFilePath", imageFilePath);
    }

    /**
     * The framework calls this before onActivityResult, so a camera result after recreation still
     * finds the saved uri and path.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        imageUri = savedInstanceState.getParcelable("imageUri");
        imageFilePath = savedInstanceState.getString("imageFilePath");
    }

    /**
     * Results other than RESULT_OK are ignored. Both branches end in doUpload, which uses the
     * isAdd and currentPos stored by toChoose before the selector opened.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
                // 拍照成功后，上传图片
                LoggerUtils.d("publog", "publog-imageUri:" + imageUri);

                String localPath = "";

                // The timestamped name gives each rotated copy its own file, unlike the fixed
                // capture file.
                String fileName = System.currentTimeMillis() + "_bg.jpg";

                try {
                    Bitmap bitmap = BitmapUtil.getBitmapFormUri(this, imageUri);
                    // The rotation is read from the saved file path and applied to the bitmap
                    // decoded from the uri, so a photo taken sideways is stored upright.
                    int degree = BitmapUtil.getBitmapDegree(imageFilePath);

                    Bitmap rotated = BitmapUtil.rotateBitmapByDegree(bitmap, degree);
                    File saveFile = BitmapUtil.saveBitmap(rotated, "", fileName);
                    localPath = saveFile.getPath();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // localPath stays empty if decoding, rotating or saving threw, and then nothing is
                // uploaded.
                if (TextUtils.isEmpty(localPath)) {
                    ToastUtil.showLongToast(this, "照片有问题");
                    return;
                }
                ArrayList<String> filePaths = new ArrayList<>();
                filePaths.add(localPath);
                doUpload(filePaths);
            } else if (requestCode == 0 && data != null) {// 选择图
                //获取选择器返回的数据
                ArrayList<String> filePaths = new ArrayList<>();
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    ArrayList<PhotoModel> photos = bundle.getParcelableArrayList("photos");
                    if (photos != null) {
                        if (photos.isEmpty()) {
                            ToastUtil.showLongToast(this, "没有选择照片");
                        } else {
                            LoggerUtils.d("publog", "onEvent-photos.size:" + photos.get(0));
                            LoggerUtils.d("publog", "onEvent-photos.size:" + photos.size());

                            // A last photo whose original path is "picture" marks the camera entry
                            // of the selector, so the camera opens instead of using the selection.
                            if (TextUtils.equals("picture", photos.get(photos.size() - 1).getOriginalPath())) {
                                openCamera();
                            } else {
                                for (PhotoModel photoModel : photos) {
                                    filePaths.add(photoModel.getOriginalPath());
                                }
                                doUpload(filePaths);
                            }
                        }
                    }
                }
                LoggerUtils.d("publog", "publog-selectedImage:" + data.getData());
            }
        }
    }

    /**
     * Only local paths go into the blocks here; files are uploaded when the draft is saved. In add
     * mode one image block is created per path, inserted from currentPos + 1 in order: currentPos
     * 2 with three paths fills indexes 3, 4 and 5.
     */
    private void doUpload(List<String> list) {
        if (list != null && list.size() > 0) {
            if (isAdd) {
                List<PublishBean> beanList = new ArrayList<>();
                for (String str : list) {
                    PublishBean publishBean = new PublishBean();
                    publishBean.setImgUrl(str);
                    beanList.add(publishBean);
                }
                adapterAddItemBean(currentPos + 1, beanList);
            } else {
                // In replace mode only the first path is used, and only if the item at currentPos
                // is still an image block.
                if (mAdapter.getItem(currentPos).getItemType() == 1) {
                    ((PublishBean) mAdapter.getItem(currentPos)).setImgUrl(list.get(0));
                    mAdapter.notifyItemRangeChanged(currentPos, 1);
                }
            }
        } else {
            ToastUtil.showShortToast(this, "您没有选择图片");
        }
    }

    /**
     * Negative indexes are ignored; the item is taken out and reinserted in the backing list, then
     * the adapter animates the move.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        if (fromPosition < 0 || toPosition < 0 || mAdapter == null) {
            return;
        }

        // Index 0 is refused so the header stays first, and an index equal to the data size is
        // refused because that slot belongs to the footer.
        if (toPosition == 0 || mAdapter.getData().size() == toPosition) {
            return;
        }

        //获取选中的条目数据
        MultiItemEntity data = mAdapter.getData().get(fromPosition);
        mAdapter.getData().remove(fromPosition);//移除该条数据
        mAdapter.getData().add(toPosition, data);    //插入到指定位置
        mAdapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemMoveFinish() {

    }

    /**
     * Returns true when handleDataList is empty. Otherwise it shows the save dialog and returns
     * false: "不保存" finishes the activity, and "保存" starts ossSign, which leads through upload to
     * addArticle.
     */
    private boolean checkIsFinish() {
        List<PublishBean> arrayList = handleDataList();
        if (arrayList.size() > 0) {
            CommonDialog.showDialog(getSupportFragmentManager(), "是否保存当前图文", "", "不保存", "保存", new CommonDialog.OnDialogBtnListener() {

                @Override
                public void onLeft(CommonDialog dialog) {
                    finishActivity();
                }

                @Override
                public void onRight(CommonDialog dialog) {
                    ossSign();
                }
            });
            return false;
        } else {
            return true;
        }
    }

    //请求ossSign
    public void ossSign() {
        // The loading indicator is hidden in onComplete; on failure the error is shown and
        // ossSignResult gets false, which does nothing.
        showLoading();
        HttpService.getInstance().ossSign(TAG, new OssSignRequest(2), new HttpCallback2<OssSignResponse>() {
            @Override
            public void onSuccess(OssSignResponse response) {
                mOssSignResponse = response;
                ossSignResult(true, mOssSignResponse);
            }

            @Override
            public void onFail(int code, String message) {
                showRequestError(message);
                ossSignResult(false, null);
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }

    /**
     * Only a success continues the save, by storing the signature for doUpload2 and calling
     * upload.
     */
    @Override
    public void ossSignResult(boolean isSuccess, OssSignResponse ossSignResponse) {
        if (isSuccess) {
            mOssSignResponse = ossSignResponse;
            upload();
        }
    }

    /**
     * Title and subtitle are copied into fields because uploadImageFinish needs them after the
     * asynchronous upload.
     */
    private void upload() {
        if (mAdapter.getData().size() > 0 && mAdapter.getData().get(0).getItemType() == 0) {
            mDraftTitle = ((PublishHeadBean) mAdapter.getData().get(0)).getTitle();
            mDraftTitle2 = ((PublishHeadBean) mAdapter.getData().get(0)).getTitle2();
        }

        if (TextUtils.isEmpty(mDraftTitle)) {
            ToastUtil.showShortToast(this, "标题不能为空");
        } else {
            // The blocks are snapshotted before the thread starts, so edits made while uploading
            // do not change what is saved.
            mDraftBeanArrayList = handleDataList();
            if (mDraftBeanArrayList != null && mDraftBeanArrayList.size() > 0) {
                List<PicUrlBean> picUrlList = new ArrayList<>();
                for (PublishBean bean : mDraftBeanArrayList) {
                    // Each block becomes a PicUrlBean with its imgUrl and stored size; text blocks
                    // are turned into the "default" marker by uploadImage.
                    picUrlList.add(new PicUrlBean(bean.getImgUrl(), bean.w, bean.h));
                }
                showLoading();
                uploadImage(GlobalAppContext.getApplicationContext(), picUrlList);
            } else {
                ToastUtil.showShortToast(this, "请添加需要发布的作品");
            }
        }
    }

    /**
     * Uploads run one after another on a new thread because doUpload2 blocks; the result list has
     * one entry per input in the same order, which uploadImageFinish needs for index matching.
     */
    public void uploadImage(final Context context, final List<PicUrlBean> pathList) {
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<PicUrlBean> urls = new ArrayList<>();
                for (PicUrlBean picUrlBean : pathList) {
                    // An entry with an empty imgUrl becomes the "default" marker, which addArticle
                    // later reads as a text block.
                    if (TextUtils.isEmpty(picUrlBean.imgUrl)) {
                        urls.add(new PicUrlBean("default"));
                    } else {
                        urls.add(doUpload2(picUrlBean, mOssSignResponse));
                    }
                }

                // Results are posted to the main looper because uploadImageFinish changes the UI
                // and starts the next request.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        for (PicUrlBean url : urls) {
                            if (TextUtils.isEmpty(url.imgUrl)) {
                                uploadImageFinish(null);
                                return;// 有一个图片上传出错就取消上传
                            }
                        }
                        PublishActivity.this.uploadImageFinish(urls);
                    }
                });
            }
        }).start();
    }

    /**
     * Turns one entry into the URL and size to save. Remote URLs (starting with "http") keep their
     * stored size. A local file is uploaded under a key made of the time, the user id and the file
     * suffix, and the result is host + "/" + dir + key.
     */
    private PicUrlBean doUpload2(PicUrlBean picUrlBean, OssSignResponse ossSignResponse) {// 同步操作
        // The compressed copy is what gets uploaded, and its name supplies the suffix.
        File file = new File(BitmapUtil.compressImage(picUrlBean.imgUrl));

        if (!picUrlBean.imgUrl.startsWith("http")) {

            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds only the header is read, so outWidth and outHeight are
            // filled without allocating pixels; the size comes from the original file, not the
            // compressed one.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(picUrlBean.imgUrl, options);
            int imgWidth = options.outWidth;
            int imgHeight = options.outHeight;

            LoggerUtils.e("publog", "doUpload-path:" + picUrlBean);
            LoggerUtils.e("publog", "doUpload-imgWidth:" + imgWidth);
            LoggerUtils.e("publog", "doUpload-imgHeight:" + imgHeight);

            String time = TimeUtil.timeToDate(System.currentTimeMillis(), "YYYYMMddHHmmssSSS");
            LoggerUtils.e("publog", "doUpload-time:" + time);

            String suffix = "";

            try {
                // For a name such as "a.JPG" this gives ".jpg"; a name with no dot makes
                // lastIndexOf return -1, substring throws, and the suffix stays empty.
                suffix = file.getName().substring(file.getName().lastIndexOf(".")).toLowerCase();
            } catch (Exception e) {
                e.printStackTrace();
            }

            String key = time + GlobalData.getInstance().getUserId() + suffix;
            // A failed upload returns an empty imgUrl, which uploadImage takes as a reason to
            // report failure for the whole batch.
            if (!HttpService.getInstance().uploadFile2(getClass().getName(), ossSignResponse, file, key)) {
                return new PicUrlBean("");
            }
            String url = ossSignResponse.host + "/" + ossSignResponse.dir + key;
            Log.e("publog", "imageUrl-" + url);
            return new PicUrlBean(url, imgWidth, imgHeight);
        } else {
            // A new bean is returned rather than the input, so the result list holds only freshly
            // built entries.
            return new PicUrlBean(picUrlBean.imgUrl, picUrlBean.w, picUrlBean.h);
        }
    }

    /**
     * Builds the same key and URL as doUpload2 from the given path, without compressing and
     * without the "http" check, and returns the URL whatever uploadFile2 returns.
     */
    private String doUpload(String path, OssSignResponse ossSignResponse) {// 同步操作
        File file = new File(path);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int imgWidth = options.outWidth;
        int imgHeight = options.outHeight;

        LoggerUtils.e("publog", "doUpload-path:" + path);
        LoggerUtils.e("publog", "doUpload-imgWidth:" + imgWidth);
        LoggerUtils.e("publog", "doUpload-imgHeight:" + imgHeight);

        String time = TimeUtil.timeToDate(System.currentTimeMillis(), "YYYYMMddHHmmssSSS");
        LoggerUtils.e("publog", "doUpload-time:" + time);

        String suffix = "";

        try {
            suffix = file.getName().substring(file.getName().lastIndexOf(".")).toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String key = time + GlobalData.getInstance().getUserId() + suffix;
        HttpService.getInstance().uploadFile2(getClass().getName(), ossSignResponse, file, key);
        String imageUrl = ossSignResponse.host + "/" + ossSignResponse.dir + key;
        Log.e("publog", "imageUrl-" + imageUrl);
        return imageUrl;
    }

    @Override
    public void doUploadResult(boolean isSuccess, String url) {

    }

    /**
     * A null list means at least one upload failed. Otherwise the count must equal the snapshot
     * size, because URLs, widths and heights are copied back by index before the draft is sent.
     */
    @Override
    public void uploadImageFinish(List<PicUrlBean> urls) {
        if (urls == null) {
            showRequestError("上传图片出错,请重新上传");
            hideLoading();
            return;
        }

        if (mDraftBeanArrayList == null || mDraftBeanArrayList.size() != urls.size()) {
            showRequestError("上传图片个数出错,请重新上传");
            hideLoading();
            return;
        }

        for (int i = 0; i < urls.size(); i++) {
            mDraftBeanArrayList.get(i).setImgUrl(urls.get(i).imgUrl);
            mDraftBeanArrayList.get(i).w = urls.get(i).w;
            mDraftBeanArrayList.get(i).h = urls.get(i).h;
        }
        // The save is always sent with isDraft true, so this path stores a draft and does not
        // publish.
        addArticle(mDraftTitle, mDraftTitle2, mResourceId, true, mDraftBeanArrayList);
    }

    /**
     * Blocks whose imgUrl equals "default" become text blocks (type 1) carrying their content;
     * every other block becomes an image block (type 0) with its URL, its content as description,
     * and its width and height.
     */
    public void addArticle(String title, String title2, String resourceId, boolean isDraft, List<PublishBean> bean) {
        //创建 requst
        PublishRequest request = new PublishRequest();
        request.draft = isDraft;
        request.title = title;
        request.description = title2;
        request.resourceId = resourceId;
        List<PublishRequest.SubBean> content = new ArrayList<>();
        for (PublishBean item : bean) {
            PublishRequest.SubBean subBean = new PublishRequest.SubBean();
            if (TextUtils.equals("default", item.getImgUrl())) {
                //文本
                subBean.type = 1;
                subBean.text = item.getContent();
            } else {
                //图片
                subBean.type = 0;
                subBean.imgUrl = item.getImgUrl();
                subBean.imgDesc = item.getContent();
                subBean.width = item.w;
                subBean.height = item.h;
            }
            content.add(subBean);
        }
        request.blocks = content;

        HttpService.getInstance().publish(TAG, request, new HttpCallback2<PublishResultRes>() {

            @Override
            public void onSuccess(PublishResultRes response) {
                Log.e("publog", "response:" + response);
                ToastUtil.showLongToast(PublishActivity.this, "已保存至草稿箱");
                finish();
            }

            @Override
            public void onFail(int code, String message) {
                // Code 100400 opens the full-drafts dialog: the left button leaves, the right
                // keeps the editor open with its content.
                if (100400 == code) {
                    CommonDialog.showDialog(getSupportFragmentManager(), "草稿箱已满, 请继续编辑发布", "草稿箱可保存5篇草稿，目前5/5", "放弃编辑", "继续编辑", new CommonDialog.OnDialogBtnListener() {

                        @Override
                        public void onLeft(CommonDialog dialog) {
                            finishActivity();
                        }

                        @Override
                        public void onRight(CommonDialog dialog) {
                            //继续编辑
                        }
                    });
                } else {
                    ToastUtil.showLongToast(PublishActivity.this, message);
                }
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }

    /**
     * A missing login token closes the editor each time it comes to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(GlobalData.getInstance().getToken())) {
            finish();
        }
    }

    /**
     * Back is routed through the same check as the toolbar's left button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (checkIsFinish()) {
                finishActivity();
            }
            // The key is consumed even when the save dialog is shown, so the activity stays until
            // the dialog decides.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Delivered on the main thread; the event type EVENT_FINISH_PUBLISH_ACTIVITY closes this
     * editor, and other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusItem<String> event){
        if(event.getEventType() == EventConstant.EVENT_FINISH_PUBLISH_ACTIVITY){
            finish();
        }
    }

    private ArticleDetailResponse mArticleDetailResponse;

    /**
     * Fetches the article for mResourceId, writes its title and description into the header, and
     * inserts its blocks after it.
     */
    private void getData() {
        showLoading();
        HttpService.getInstance().articleDetail(TAG, mResourceId, new HttpCallback2<ArticleDetailResponse>() {
            @Override
            public void onSuccess(ArticleDetailResponse response) {
                mArticleDetailResponse = response;

                // Index 0 is expected to hold the header added in initView; the title is only set
                // when its type confirms that.
                MultiItemEntity bean = mAdapter.getData().get(0);
                if (bean.getItemType() == 0) {
                    PublishHeadBean headBean = ((PublishHeadBean) bean);
                    headBean.setTitle(response.title);
                    headBean.setTitle2(response.description);
                    mAdapter.notifyItemChanged(0);
                }

                List<MultiItemEntity> list = new ArrayList<>();
                // Block type 0 becomes an image item with description and size, type 1 becomes a
                // text item, and any other type is dropped.
                for (ArticleDetailResponse.SubBean subBean : response.content) {
                    PublishBean publishBean = new PublishBean();
                    if (subBean.type == 0) {
                        publishBean.mItemUiType = 1;
                        publishBean.setContent(subBean.imgDesc);
                        publishBean.setImgUrl(subBean.imgUrl);
                        publishBean.w = subBean.width;
                        publishBean.h = subBean.height;
                        list.add(publishBean);
                    } else if (subBean.type == 1) {
                        PublishTextBean publishTextBean = new PublishTextBean();
                        publishTextBean.setContent(subBean.text);
                        list.add(publishTextBean);
                    }
                }
                // Inserting at 1 keeps the header first and puts the loaded blocks before anything
                // else.
                adapterAddItemBeanAll(1, list);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int code, String message) {
                // Editing on without the draft would save the new content over it.
                showRequestError(message);
                finish();
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }

    //判断是否有虚拟按键栏
    public static boolean checkDeviceHasNavigationBar(Context context) {
        // Reports a navigation bar when the device has neither a permanent menu key nor a hardware
        // back key; the single & evaluates both calls.
        if ((!ViewConfiguration.get(context).hasPermanentMenuKey() & !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK))) {
            return true;
        }
        return false;
    }

    //获取虚拟按键的高度
    public static int getNavigationBarHeight(Context context) {
        int result = 0;
        if (checkDeviceHasNavigationBar(context)) {
            Resources rs = context.getResources();
            // Looks up the system's "navigation_bar_height" dimension and returns 0 when the id is
            // missing or no bar is detected.
            int resourceId = rs.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = rs.getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }
}
