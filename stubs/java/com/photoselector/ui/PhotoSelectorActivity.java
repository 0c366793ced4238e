// Stand-in for the photo-selector module (com.photoselector), which no registry serves: only what the app calls.
package com.photoselector.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.photoselector.model.EventAlbums;
import com.photoselector.model.PhotoModel;
import com.photoselector.util.CommonUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the images on the device behind a take-a-photo tile. Tapping images picks up to the
 * caller's maximum; "完成" returns them in the extra "photos". The tile returns the single path
 * "picture", which the callers take as "open the camera".
 */
public class PhotoSelectorActivity extends Activity {
    public static final String CAMERA_TILE = "picture";
    private final List<String> paths = new ArrayList<>();
    private final ArrayList<PhotoModel> selected = new ArrayList<>();
    private int max;
    private Button done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        max = getIntent().getIntExtra(CommonUtils.EXTRA_MAX, 1);
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        done = new Button(this);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(selected);
            }
        });
        root.addView(done);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new PhotoAdapter());
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateDone();
    }

    private void updateDone() {
        done.setText("完成 (" + selected.size() + "/" + max + ")");
        done.setEnabled(!selected.isEmpty());
    }

    private void toggle(String path) {
        for (PhotoModel model : selected) {
            if (model.getOriginalPath().equals(path)) {
                selected.remove(model);
                updateDone();
                return;
            }
        }
        if (selected.size() < max) {
            selected.add(new PhotoModel(path));
            updateDone();
        }
    }

    private boolean isSelected(String path) {
        for (PhotoModel model : selected) {
            if (model.getOriginalPath().equals(path)) {
                return true;
            }
        }
        return false;
    }

    private void finishWith(ArrayList<PhotoModel> photos) {
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("photos", photos));
        EventBus.getDefault().post(new EventAlbums(photos));
        finish();
    }

    private class PhotoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return paths.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position == 0 ? CAMERA_TILE : paths.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            int size = parent.getWidth() / 3;
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(size, size);
            if (position == 0) {
                TextView camera = new TextView(PhotoSelectorActivity.this);
                camera.setText("拍照");
                camera.setGravity(Gravity.CENTER);
                camera.setBackgroundColor(Color.DKGRAY);
                camera.setTextColor(Color.WHITE);
                camera.setLayoutParams(params);
                camera.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<PhotoModel> photos = new ArrayList<>();
                        photos.add(new PhotoModel(CAMERA_TILE));
                        finishWith(photos);
                    }
                });
                return camera;
            }
            final String path = paths.get(position - 1);
            ImageView image = new ImageView(PhotoSelectorActivity.this);
            image.setLayoutParams(params);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 8;
            image.setImageBitmap(BitmapFactory.decodeFile(path, options));
            image.setAlpha(isSelected(path) ? 0.4f : 1f);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(path);
                    v.setAlpha(isSelected(path) ? 0.4f : 1f);
                }
            });
            return image;
        }
    }
}
