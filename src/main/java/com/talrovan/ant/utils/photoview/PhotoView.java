package com.talrovan.ant.utils.photoview;

import android.content.Context;
import android.widget.ImageView;

/**
 * A plain ImageView for one picture page.
 */
public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }
}
