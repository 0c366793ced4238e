/*
 * Turns a list of picture addresses into the ImageItem list that the parent viewer takes, then
 * starts this activity at the given position.
 */
package com.seldera.huafou.module.widget.imagebrowse;

import android.app.Activity;
import android.content.Intent;

import com.seldera.huafou.module.bean.ImageItem;
import com.seldera.huafou.module.ui.shcool.ImgScanActivity;

import java.util.ArrayList;

/**
 * The picture viewer for pictures given by address (ImageBean).
 */
public class ImageBrowseActivity extends ImgScanActivity {

    public static void runActivity(Activity activity, int position, ArrayList<ImageBean> images) {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (ImageBean image : images) {
            ImageItem item = new ImageItem();
            item.url = image.getUrl();
            // localPath gets the address too, so the viewer finds the picture whichever of the two
            // fields it reads.
            item.localPath = image.getUrl();
            items.add(item);
        }
        Intent intent = new Intent(activity, ImageBrowseActivity.class);
        intent.putExtra("position", position);
        // ArrayList is Serializable, so the list goes into the intent as a Serializable extra
        // under the key data.
        intent.putExtra("data", items);
        activity.startActivity(intent);
    }
}
