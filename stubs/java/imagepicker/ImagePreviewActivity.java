// A small image preview, standing in for the photo-picker library the app opened; written for this app.
package imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Shows the given pictures one per page from the given position. When deleting is allowed,
 * "删除" drops the shown one. Leaving returns the remaining paths as {@link #EXTRA_RESULT}.
 */
public class ImagePreviewActivity extends Activity {
    public static final String EXTRA_PATHS = "paths";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_DELETE = "can_delete";
    public static final String EXTRA_RESULT = "preview_result";

    private ArrayList<String> paths;
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paths = getIntent().getStringArrayListExtra(EXTRA_PATHS);
        if (paths == null) paths = new ArrayList<>();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button delete = new Button(this);
        delete.setText("删除");
        delete.setVisibility(getIntent().getBooleanExtra(EXTRA_DELETE, false) ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(v -> {
            if (paths.isEmpty()) return;
            paths.remove(pager.getCurrentItem());
            pager.getAdapter().notifyDataSetChanged();
            if (paths.isEmpty()) onBackPressed();
        });
        root.addView(delete);
        pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(ImagePreviewActivity.this);
                Glide.with(ImagePreviewActivity.this).load(paths.get(position)).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
        root.addView(pager, new LinearLayout.LayoutParams(-1, -1));
        setContentView(root);
        pager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0));
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, paths));
        finish();
    }
}
