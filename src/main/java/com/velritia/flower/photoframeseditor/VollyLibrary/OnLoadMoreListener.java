/*
 * Callback the adapter invokes when scrolling nears the list's end.
 */
package com.velritia.flower.photoframeseditor.VollyLibrary;

public interface OnLoadMoreListener {
    void onLoadMore();
}
