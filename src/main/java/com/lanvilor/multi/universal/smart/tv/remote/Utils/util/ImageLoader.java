/*
 * Downloads images on a pool of two worker threads, can rescale them to a set height, and shows
 * them in an ImageView on the main thread. display tags the view with the URL and clears it. When
 * the bitmap is ready, a main-thread task sets it only if the view's tag still matches, so a
 * reused view never shows an older request's image.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Utils.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images from URLs off the main thread and shows them in image views, scaled to the image
 * height when one is set.
 */
public class ImageLoader {
    /**
     * At most two downloads run at once; any further calls wait in the executor's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int imageHeight;

    public void setImageHeight(int height) {
        imageHeight = height;
    }

    public void display(final String url, final ImageView imageView) {
        // A recycled view shows only the image asked for last.
        imageView.setTag(url);
        // Cleared at once so the view does not keep its previous image while this one loads.
        imageView.setImageDrawable(null);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try (InputStream in = connection.getInputStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    // The view stays empty.
                }
                // Keeps the aspect ratio: a 400x300 image at height 150 becomes 200x150; Math.max
                // stops a very tall image, such as 1x1000 at height 100, from getting width 0.
                if (bitmap != null && imageHeight > 0) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() * imageHeight / bitmap.getHeight()), imageHeight, true);
                }
                final Bitmap image = bitmap;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (image != null && url.equals(imageView.getTag())) {
                            imageView.setImageBitmap(image);
                        }
                    }
                });
            }
        });
    }
}
