/*
 * Callback that receives the index of a newly selected page.
 */
package com.lanvilor.multi.universal.smart.tv.remote.on_boarding;

public interface OnPageSelectedListener {
    void onPageSelected(int pos);
}
