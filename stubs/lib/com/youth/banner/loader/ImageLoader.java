// Stand-in for the Banner library's image loader (com.youth.banner), not served here: makes the
// view of each page and puts an image into it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, View imageView);

    public View createImageView(Context context) {
        return new ImageView(context);
    }
}
