/*
 * Shows a list of ImageItem records as album grid cells. onCreateViewHolder inflates album_item,
 * and ViewHolder looks up the cell's image and two text views once. onBindViewHolder loads the
 * item's file with Glide, fills in the name and creation text, and sets a tap listener. A tap
 * passes the item's path, the holder's position at tap time and this adapter to a
 * ViewSelectedImage dialog. The list belongs to the caller and is changed in place by RemoveAt.
 */
package com.velritia.flower.photoframeseditor.Adaptor;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velritia.flower.photoframeseditor.Fragments.ViewSelectedImage;
import com.velritia.flower.photoframeseditor.Helper.ImageItem;
import com.velritia.flower.photoframeseditor.R;

import java.io.File;
import java.util.List;

/**
 * Album grid adapter: one cell per saved image, with its name and time. A tap opens the image in
 * ViewSelectedImage, which can delete it through RemoveAt.
 */
public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
    /**
     * Stored as given, so the caller and this adapter work on the same list object.
     */
    private List<ImageItem> imageItems;
    /**
     * Glide uses it, and a tap casts it to AppCompatActivity, so it must be one.
     */
    private Context context;

    public MyAdapter(List<ImageItem> imageItems, Context context) {
        this.imageItems = imageItems;
        this.context = context;
    }

    @Override
    public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the layout params apply, and attachToRoot is false because
        // RecyclerView adds the cell itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.album_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        final ImageItem item = imageItems.get(position);
        // getDATA is read as a filesystem path and loaded from that File.
        Glide.with(context).load(new File(item.getDATA())).into(viewHolder.image);
        viewHolder.name.setText(item.getDISPLAY_NAME());
        viewHolder.created.setText(item.getCREATED());
        // The listener is set again on every bind, so a recycled holder opens its current item and
        // not the item it first showed.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            // The position comes from getAdapterPosition at tap time, not from the bind's
            // position, so it still points at the item after earlier rows are removed.
            @Override
            public void onClick(View v) {
                // ViewSelectedImage deletes new File(uri.toString()), so the Uri holds the plain path
                ViewSelectedImage viewSelectedImage = new ViewSelectedImage(context, Uri.parse(item.getDATA()), viewHolder.getAdapterPosition(), MyAdapter.this);
                // The fragment manager comes from the context cast, which throws
                // ClassCastException for any other kind of context.
                viewSelectedImage.show(((AppCompatActivity) context).getSupportFragmentManager(), null);
            }
        });
    }

    /**
     * Every image is type 1, which album's span lookup gives one of the two columns.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getItemCount() {
        return imageItems.size();
    }

    /**
     * Later items move down one index. A position outside 0..size-1 throws
     * IndexOutOfBoundsException.
     */
    public void RemoveAt(int position) {
        imageItems.remove(position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name, created;

        public ViewHolder(View itemView) {
            super(itemView);
            // The ids must exist in album_item, or the fields stay null and binding fails.
            image = itemView.findViewById(R.id.album_image);
            name = itemView.findViewById(R.id.album_name);
            created = itemView.findViewById(R.id.album_created);
        }
    }
}
