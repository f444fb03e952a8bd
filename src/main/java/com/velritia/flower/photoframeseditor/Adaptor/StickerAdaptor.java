/*
 * Lists sticker thumbnails and, on a tap, adds the chosen drawable as a new movable sticker on
 * MainActivity's sticker view. Thumbnails come through Picasso at 240x240, while the tapped
 * sticker is loaded at full size through ContextCompat. Each tap adds another sticker, so tapping
 * the same item twice places two copies. After adding, the same view restore as a frame pick runs,
 * and "sticker_guide" in "MyPref" decides whether the sticker guide dialog is shown.
 */
package com.velritia.flower.photoframeseditor.Adaptor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velritia.flower.photoframeseditor.Helper.FrameData;
import com.velritia.flower.photoframeseditor.MainActivity;
import com.velritia.flower.photoframeseditor.R;
import com.velritia.flower.photoframeseditor.User_Guide.guide_sticker;
import com.squareup.picasso.Picasso;
import com.xiaopo.flying.sticker.DrawableSticker;

public class StickerAdaptor extends RecyclerView.Adapter<StickerAdaptor.ViewHolder> {
    MainActivity mainActivity;
    Context context;
    private FrameData[] itemsData;

    /**
     * The separate context is used for Picasso and for loading drawables; the activity is used for
     * its views and fields.
     */
    public StickerAdaptor(MainActivity mainActivity, Context context, FrameData[] itemsData) {
        this.itemsData = itemsData;
        this.context=context;
        this.mainActivity=mainActivity;
    }

    @Override
    public StickerAdaptor.ViewHolder onCreateViewHolder(ViewGroup parent,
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

        // Thumbnails are resized to 240x240.
        Picasso.with(context).load(itemsData[position].getImage_ID()).resize(240,240).into(viewHolder.imgViewIcon);
        // Position is captured per bind, so each thumbnail adds its own drawable.
        viewHolder.imgViewIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loaded from the resource ID again, at full size rather than the 240x240
                // thumbnail.
                Drawable dra =  ContextCompat.getDrawable(context, itemsData[position].getImage_ID());
                mainActivity.stickerView.addSticker(new DrawableSticker(dra));
                // Resets the sticker view's control icons to the library's defaults after each
                // addition.
                mainActivity.stickerView.configDefaultIcons();
                // Raised above the frame so new stickers are drawn on top of it.
                mainActivity.stickerView.bringToFront();
                mainActivity.recyclerView.setVisibility(View.INVISIBLE);
                mainActivity.recyclerViewSticker.setVisibility(View.INVISIBLE);
                mainActivity.checkstate=false;
                mainActivity.frame.setVisibility(View.VISIBLE);
                mainActivity.tool.setVisibility(View.VISIBLE);
                mainActivity.stickerView.setVisibility(View.VISIBLE);
                mainActivity.img.setVisibility(View.VISIBLE);
                mainActivity.pref=mainActivity.getSharedPreferences("MyPref",Context.MODE_PRIVATE);
                // Absent key reads as false, and nothing here stores it, so the guide keeps
                // appearing until true is saved under "sticker_guide".
                mainActivity.stickerCheck=mainActivity.pref.getBoolean("sticker_guide",false);
                if (mainActivity.stickerCheck==false)
                {
                    mainActivity.guideSticker = new guide_sticker(mainActivity,mainActivity.getResources().getString(R.string.after_sticker_loaded));
                    mainActivity.guideSticker.show(mainActivity.getSupportFragmentManager(),null);
                }
                else {
                    Log.d("AD","true");
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per FrameData entry in the array given to the constructor.
        return itemsData.length;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtViewTitle;
        public ImageView imgViewIcon;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            //stickers
            imgViewIcon = itemLayoutView.findViewById(R.id.framesss);


        }

    }
}
