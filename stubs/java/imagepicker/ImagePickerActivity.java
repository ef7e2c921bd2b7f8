// A small image picker, standing in for the photo-picker library the app opened; written for this app.
package imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's pictures (newest first) in a grid, with a camera tile first when asked.
 * Single mode returns the tapped picture at once; multi mode toggles up to the maximum and
 * "完成" returns them. The chosen file paths come back as {@link #EXTRA_RESULT}.
 */
public class ImagePickerActivity extends Activity {
    public static final String EXTRA_SELECTED = "selected";
    public static final String EXTRA_MAX = "max_count";
    public static final String EXTRA_MULTI = "multi";
    public static final String EXTRA_CAMERA = "show_camera";
    public static final String EXTRA_RESULT = "select_result";
    private static final int TAKE_PHOTO = 1;

    private final List<String> images = new ArrayList<>();
    private ArrayList<String> selected;
    private int max;
    private boolean multi;
    private boolean camera;
    private Button done;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        selected = intent.getStringArrayListExtra(EXTRA_SELECTED);
        if (selected == null) selected = new ArrayList<>();
        max = intent.getIntExtra(EXTRA_MAX, 9);
        multi = intent.getBooleanExtra(EXTRA_MULTI, true);
        camera = intent.getBooleanExtra(EXTRA_CAMERA, false);
        if (camera) images.add(null);
        images.addAll(queryImages());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        done = new Button(this);
        done.setOnClickListener(v -> finishWith(selected));
        done.setVisibility(multi ? View.VISIBLE : View.GONE);
        root.addView(done);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(adapter = new ArrayAdapter<String>(this, 0, images) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return tile(getItem(position), convertView, parent);
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> onTap(images.get(position)));
        root.addView(grid, new LinearLayout.LayoutParams(-1, -1));
        setContentView(root);
        showCount();
    }

    private List<String> queryImages() {
        List<String> paths = new ArrayList<>();
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) paths.add(path);
            }
        }
        return paths;
    }

    private View tile(String path, View convertView, ViewGroup parent) {
        int size = getResources().getDisplayMetrics().widthPixels / 3;
        if (path == null) {
            TextView text = new TextView(this);
            text.setText("拍照");
            text.setGravity(Gravity.CENTER);
            text.setBackgroundColor(Color.DKGRAY);
            text.setTextColor(Color.WHITE);
            text.setLayoutParams(new AbsListView.LayoutParams(-1, size));
            return text;
        }
        ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(this);
        image.setLayoutParams(new AbsListView.LayoutParams(-1, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setPadding(4, 4, 4, 4);
        image.setBackgroundColor(selected.contains(path) ? Color.parseColor("#4CAF50") : Color.TRANSPARENT);
        image.setAlpha(selected.contains(path) ? 0.6f : 1f);
        Glide.with(this).load(path).into(image);
        return image;
    }

    private void onTap(String path) {
        if (path == null) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PHOTO);
        } else if (!multi) {
            ArrayList<String> one = new ArrayList<>();
            one.add(path);
            finishWith(one);
        } else if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() < max) {
            selected.add(path);
        }
        showCount();
        adapter.notifyDataSetChanged();
    }

    private void showCount() {
        done.setText("完成(" + selected.size() + "/" + max + ")");
        done.setEnabled(!selected.isEmpty());
    }

    /** The camera hands back a small picture when no output file is given: keep it as a file. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != TAKE_PHOTO || resultCode != RESULT_OK || data == null) return;
        Bitmap bitmap = (Bitmap) data.getParcelableExtra("data");
        if (bitmap == null) return;
        File file = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(),
                "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return;
        }
        if (!multi) selected.clear();
        if (selected.size() < max) selected.add(file.getPath());
        finishWith(selected);
    }

    private void finishWith(ArrayList<String> paths) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, paths));
        finish();
    }
}
