package com.example.administrator.dmtest.uti;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import imagepicker.ImagePickerActivity;
import imagepicker.ImagePreviewActivity;

/**
 * Opens the image picker and the preview for a result. The picked paths come back as
 * "select_result", the paths left after a preview as "preview_result" (ArrayList&lt;String&gt;).
 */
public class PhotoPickerHelper {

    /**
     * @param selected   paths picked before (shown as chosen), or null
     * @param maxCount   most pictures to pick
     * @param multiple   false returns the first tapped picture
     * @param showCamera a first tile takes a photo
     */
    public static void startPicker(Activity activity, int requestCode, ArrayList<String> selected,
                                   int maxCount, boolean multiple, boolean showCamera) {
        Intent intent = new Intent(activity, ImagePickerActivity.class)
                .putStringArrayListExtra(ImagePickerActivity.EXTRA_SELECTED, selected)
                .putExtra(ImagePickerActivity.EXTRA_MAX, maxCount)
                .putExtra(ImagePickerActivity.EXTRA_MULTI, multiple)
                .putExtra(ImagePickerActivity.EXTRA_CAMERA, showCamera);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * @param position  the picture shown first
     * @param canDelete the preview may drop pictures
     */
    public static void startPreview(Activity activity, int requestCode, ArrayList<String> paths,
                                    int position, boolean canDelete) {
        Intent intent = new Intent(activity, ImagePreviewActivity.class)
                .putStringArrayListExtra(ImagePreviewActivity.EXTRA_PATHS, paths)
                .putExtra(ImagePreviewActivity.EXTRA_POSITION, position)
                .putExtra(ImagePreviewActivity.EXTRA_DELETE, canDelete);
        activity.startActivityForResult(intent, requestCode);
    }
}
