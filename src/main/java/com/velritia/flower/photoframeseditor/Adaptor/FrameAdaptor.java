/*
 * Shows frame thumbnails in a RecyclerView and, on a tap, applies the chosen frame to the main
 * editing screen. Binding loads each FrameData's image resource through Glide; the click handler
 * writes straight into MainActivity's public views and fields, setting the frame image, hiding
 * both picker lists and showing the editing views. It then reads "frame_guide" from the "MyPref"
 * preferences and shows a guide dialog while that flag is unset. Because the handler uses those
 * MainActivity fields directly, they must be initialised before any item can be tapped.
 */
package com.velritia.flower.photoframeseditor.Adaptor;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velritia.flower.photoframeseditor.Helper.FrameData;
import com.velritia.flower.photoframeseditor.MainActivity;
import com.velritia.flower.photoframeseditor.R;
import com.velritia.flower.photoframeseditor.User_Guide.guide_frame;

public class FrameAdaptor extends RecyclerView.Adapter<FrameAdaptor.ViewHolder> {
    Context context;
    private FrameData[] itemsData;
    MainActivity mainActivity;
    /**
     * The activity serves both as the target of tap handling and as the context for Glide.
     */
    public FrameAdaptor(MainActivity mainActivity, FrameData[] itemsData) {
        this.itemsData = itemsData;
        this.mainActivity=mainActivity;
        this.context=mainActivity;
    }

    @Override
    public FrameAdaptor.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
// create a new view
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.frame_layout, null);
// create ViewHolder
        ViewHolder viewHolder = new ViewHolder(itemLayoutView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // Thumbnails are decoded at 240x240 to keep list memory small.
        Glide.with(context).load(itemsData[position].getImage_ID()).override(240,240).into(viewHolder.imgViewIcon);
        // The listener captures the position given at bind time, so the tapped frame is the one
        // that was bound to this holder.
        viewHolder.imgViewIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same resource ID as the thumbnail, but at full size instead of 240x240.
                mainActivity.frame.setImageResource(itemsData[position].getImage_ID());
                mainActivity.recyclerView.setVisibility(View.INVISIBLE);
                mainActivity.checkstate=false;
                mainActivity.recyclerViewSticker.setVisibility(View.INVISIBLE);
                // Brought to front so the tool views draw above the newly set frame.
                mainActivity.tool.bringToFront();
                mainActivity.frame.setVisibility(View.VISIBLE);
                mainActivity.tool.setVisibility(View.VISIBLE);
                mainActivity.stickerView.setVisibility(View.VISIBLE);
                mainActivity.img.setVisibility(View.VISIBLE);
                mainActivity.pref=mainActivity.getSharedPreferences("MyPref",Context.MODE_PRIVATE);
                // Defaults to false when the key is absent; this adapter never writes it, so the
                // guide appears on every frame pick until true is stored under "frame_guide".
                mainActivity.frameCheck=mainActivity.pref.getBoolean("frame_guide",false);
                if (mainActivity.frameCheck==false)
                {
                    // The guide text comes from the after_frame_loaded string resource.
                    mainActivity.guideFrame = new guide_frame(mainActivity,mainActivity.getResources().getString(R.string.after_frame_loaded));
                    mainActivity.guideFrame.show(mainActivity.getSupportFragmentManager(),null);
                }

                else {
                    Log.d("AD","true");
                }
            }
        });
    }
    @Override
    public int getItemCount() {
        // One row per FrameData entry; the array is held as given.
        return itemsData.length;
    }
    //class view holder
    public static  class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtViewTitle;
        public ImageView imgViewIcon;
        public ViewHolder(View itemLayoutView) {
            // Only the image view is looked up; the same frame_layout item and id are used by the
            // sticker list.
            super(itemLayoutView);
            //frame thumbnail
            imgViewIcon = itemLayoutView.findViewById(R.id.framesss);
        }}
}
