/*
 * Full-screen pager over a list of pictures, with an index label. initView reads the list and the
 * start position from the intent and feeds the list to AlbumPagerAdapter. It keeps the label in
 * the form position+1/total as pages change.
 */
package com.seldera.huafou.module.ui.shcool;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.cynetix.core.base.presenter.BasePresenter;
import com.cynetix.core.base.ui.BaseActivity;
import com.seldera.huafou.R;
import com.seldera.huafou.module.adapter.AlbumPagerAdapter;
import com.seldera.huafou.module.bean.ImageItem;

import java.util.List;

/**
 * The pictures ("data", a list of ImageItem) full screen, one a page and zoomable, opened at
 * "position".
 */
public class ImgScanActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_img_scan;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView(@Nullable Bundle savedInstanceState) {
        // The data extra must hold a non-null list, since its size is read for the label.
        final List<ImageItem> images = (List<ImageItem>) getIntent().getSerializableExtra("data");
        final TextView indexTv = (TextView) findViewById(R.id.tv_index);
        ViewPager pager = (ViewPager) findViewById(R.id.view_pager);
        AlbumPagerAdapter adapter = new AlbumPagerAdapter(this);
        pager.setAdapter(adapter);
        adapter.updateData(images);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indexTv.setText((position + 1) + "/" + images.size());
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        pager.setCurrentItem(position);
        // The label is also set here because ViewPager does not call onPageSelected when the start
        // page is the one already shown, page 0. Opening at position 2 of 5 shows 3/5.
        indexTv.setText((position + 1) + "/" + images.size());
    }
}
