/*
 * Hierarchy listener for a native ad's media view. It makes each image child added to the view
 * fill its bounds by cropping, and logs the parent and child classes of every added child at debug
 * level.
 */
package com.lanvilor.multi.universal.smart.tv.remote.adsmanager;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class MediaHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    MediaHierarchyListener() {
    }

    @Override // android.view.ViewGroup.OnHierarchyChangeListener
    public void onChildViewAdded(View parent, View child) {
        if (child instanceof ImageView) {
            ImageView imageView = (ImageView) child;
            // Adjusting bounds together with CENTER_CROP fills the frame while keeping the aspect
            // ratio; other child types are left unchanged.
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("parent ");
        Class<?> cls = null;
        sb.append(parent == null ? null : parent.getClass());
        sb.append(" child ");
        if (child != null) {
            cls = child.getClass();
        }
        sb.append(cls);
        Log.d("MediaHierarchy", sb.toString());
    }

    @Override // android.view.ViewGroup.OnHierarchyChangeListener
    public void onChildViewRemoved(View parent, View child) {
    }
}
