/*
 * Shows a scrolling list of frame thumbnails and applies the tapped frame to the editing screen in
 * MainActivity. A null entry in the list is drawn as a spinner row instead of a thumbnail. The
 * constructor attaches a scroll listener that asks the registered OnLoadMoreListener for more
 * items near the end of the list. The caller must then call setLoaded, or no further request is
 * made.
 */
package com.velritia.flower.photoframeseditor.VollyLibrary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velritia.flower.photoframeseditor.Helper.FrameData;
import com.velritia.flower.photoframeseditor.MainActivity;
import com.velritia.flower.photoframeseditor.R;

import java.util.ArrayList;

public class FrameVolleyAdaptor extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Number of positions that may remain past the last visible one when the next load is
     * requested.
     */
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;
    /**
     * True from the moment a load is requested until setLoaded is called, so continued scrolling
     * does not fire repeated requests.
     */
    private boolean isLoading;
    private ArrayList<FrameData> itemsData;
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private OnLoadMoreListener onLoadMoreListener;
    Context context;
    MainActivity mainActivity;
    public FrameVolleyAdaptor( final RecyclerView recyclerView, MainActivity mainActivity,ArrayList<FrameData> itemsData)
    {
        this.itemsData = itemsData;
        this.mainActivity = mainActivity;
        this.context = mainActivity;
        // The RecyclerView must already have a LinearLayoutManager or a subclass such as
        // GridLayoutManager set, since the scroll listener reads counts and positions from it.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                .getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager
                        .findLastVisibleItemPosition();
                // Example: with 20 items and last visible position 15, 20 <= 15 + 5 holds and one
                // load is requested. isLoading is set even when no listener is registered, so
                // later scrolls wait for setLoaded.
                if (!isLoading
                        && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                    }
                    isLoading = true;
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.frame_layout, parent, false);

            vh = new ViewHolder(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_loading, parent, false);

            vh = new LoadingViewHolder(view);
        } else
            vh = null;
        return vh;
    }
    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return itemsData == null ? 0 : itemsData.size();
    }
    public void setLoaded() {
        isLoading = false;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            // Image IDs are drawable resource IDs, loaded by Glide and sized to 240 by 240 pixels
            // for the thumbnail.
            Glide.with(context).load(itemsData.get(position).getImage_ID()).override(240,240).into(((ViewHolder) holder).imgViewIcon);
            ((ViewHolder) holder).imgViewIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a thumbnail puts that frame on the editor, hides both picker lists
                    // and clears checkstate, then shows the frame, sticker layer, image and action
                    // bar again.
                    mainActivity.frame.setImageResource(itemsData.get(position).getImage_ID());

                    mainActivity.recyclerView.setVisibility(View.INVISIBLE);
                    mainActivity.checkstate =false;
                    mainActivity.recyclerViewSticker.setVisibility(View.INVISIBLE);
                    mainActivity.frame.setVisibility(View.VISIBLE);
                    mainActivity.getSupportActionBar().show();
                    mainActivity.stickerView.setVisibility(View.VISIBLE);
                    mainActivity.img.setVisibility(View.VISIBLE);
                }
            });
        }
        else if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).progressBar.setIndeterminate(true);
        }


    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks a pending load and gets the spinner layout, so any code that adds
        // such placeholders must also remove them once data arrives.
        return itemsData.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }
    private static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar1);
        }
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgViewIcon;
        public TextView txtViewTitle;


        public ViewHolder(View itemView) {
            super(itemView);
            imgViewIcon = itemView.findViewById(R.id.framesss);
        }
    }
}
