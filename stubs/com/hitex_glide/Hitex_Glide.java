package com.hitex_glide;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ImageViewWrapper;

/** Small working replacement for the Hitex Glide library: decodes the file and shows it in the view. */
public class Hitex_Glide {
    private String dir;
    private String fileName;
    private boolean centerCrop;

    public Hitex_Glide Load(BA ba, String dir, String fileName) {
        Hitex_Glide request = new Hitex_Glide();
        request.dir = dir;
        request.fileName = fileName;
        return request;
    }

    public Hitex_Glide CenterCrop() {
        centerCrop = true;
        return this;
    }

    public void Into(ImageViewWrapper view) throws IOException {
        // Decodes the whole file on the calling thread before returning, unlike Glide, which loads
        // off the main thread and caches.
        try (InputStream in = Common.File.openInput(dir, fileName)) {
            view.getObject().setScaleType(centerCrop ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
            view.getObject().setImageBitmap(BitmapFactory.decodeStream(in));
        }
    }
}
