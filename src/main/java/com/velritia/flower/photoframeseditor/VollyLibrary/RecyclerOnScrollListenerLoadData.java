/*
 * Scroll listener that asks a subclass for numbered pages of data as the list grows. Page numbers
 * start at 1 and the first request is for page 2. Each request waits until the layout manager
 * reports more items than were counted when the previous page was requested.
 */
package com.velritia.flower.photoframeseditor.VollyLibrary;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerOnScrollListenerLoadData extends RecyclerView.OnScrollListener {
    int firstVisibleItem, visibleItemCount, totalItemCount;
    private int previousTotal = 24; // item count seen when the last page was requested
    private boolean loading = true;
    private int visibleThreshold = 5;
    private LinearLayoutManager gridLayoutManager;
    private int current_page = 1;
    public static String TAG = "RecyclerOnScrollListenerLoadData";
    public RecyclerOnScrollListenerLoadData(LinearLayoutManager gridLayoutManager) {
        this.gridLayoutManager = gridLayoutManager;
    }
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = gridLayoutManager.getItemCount();
        firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();
        // Example: starting from 24, once the count reaches 30 the wait ends, previousTotal
        // becomes 30 and page 2 is requested in this same scroll event. While the count stays at
        // 30, nothing further happens.
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }
        if (!loading) {
            current_page++;
            Log.d("End","Sucess");
            onLoadMore(current_page);
            loading = true;

        }
    }

    public abstract void onLoadMore(int current_page);
}
