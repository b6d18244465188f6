package com.talrovan.ant.ViewUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.talrovan.ant.R;
import com.talrovan.ant.utils.photoview.PhotoView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

public class ImageDialog extends Dialog {
    private Context mContext;
    private List<Bitmap> list;
    private float moveY = 0;
    private Banner banner;

    /**
     * Each item in list must be a Bitmap, because displayBitmap casts every page's source to
     * Bitmap.
     */
    public ImageDialog(Context context, List<Bitmap> list) {
        super(context, R.style.Theme_FullScreen_Black);
        mContext = context;
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_image);
        initViews();
        setCancelable(true);
    }

    private void initViews() {
        ImageView backImageView = findViewById(R.id.iv_close);
        backImageView.setOnClickListener(view -> dismiss());
        banner = findViewById(R.id.banner);
        banner.setBannerStyle(1);
        banner.setImageLoader(new BitmapImageLoader());
        banner.setImages(list);
        banner.setBannerAnimation(Transformer.Default);
        banner.setDelayTime(3000);
        banner.isAutoPlay(false);
        // start() comes last so the loader, images and settings above are already in place when
        // the banner builds its pages.
        banner.setIndicatorGravity(6).start();

        // Scale 1f sets the window to the full display width, e.g. 1080 px wide gives 1080 px.
        resizeDialog(this, 1f);
    }

    private void resizeDialog(Dialog dialog, float widthScale) {
        Window window = dialog.getWindow();
        // The context must be an Activity, or this cast throws ClassCastException.
        WindowManager windowManager = ((Activity) mContext).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        params.width = (int) (display.getWidth() * widthScale);
        window.setAttributes(params);
    }

    class BitmapImageLoader extends ImageLoader {
        private BitmapImageLoader() {}

        @Override
        public void displayImage(Context context, Object path, View imageView) {
            displayBitmap(context, path, (ImageView) imageView);
        }

        @Override
        public PhotoView createImageView(Context context) {
            // Each banner page is a PhotoView, and displayImage casts it to ImageView.
            return new PhotoView(context);
        }

        public void displayBitmap(Context context, Object path, ImageView imageView) {
            imageView.setImageBitmap((Bitmap) path);
        }
    }
}
