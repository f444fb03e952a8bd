/*
 * Shows the device's images in a two-column grid and sets back navigation according to how the
 * gallery was opened. onCreate loads the images through MediaQuery.getAllImage, hands them to
 * MyAdapter, and lets the adapter's view type choose whether an item fills a whole row or one
 * column. When the adapter has no items, a snackbar shows the no-image message. Back press reads
 * the static MainActivity.album_visible flag.
 */
package com.velritia.flower.photoframeseditor;

import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velritia.flower.photoframeseditor.Adaptor.MyAdapter;
import com.velritia.flower.photoframeseditor.Helper.ImageItem;
import com.velritia.flower.photoframeseditor.Helper.MediaQuery;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

public class album extends AppCompatActivity {
    private FragmentManager fm;
    private RecyclerView recyclerView;
    private MediaQuery mediaQuery;
    private List<ImageItem> imageItemList;
    MyAdapter imageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        recyclerView = findViewById(R.id.recyclerView);
        mediaQuery = new MediaQuery(this);
        // Images are queried once, when the activity is created; the grid does not refresh while
        // this activity stays open.
        imageItemList = mediaQuery.getAllImage();
        Log.d("ImageList", "Count:" + imageItemList.size());
        imageAdapter = new MyAdapter(imageItemList,this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // View types 0 and 2 span both columns and take a whole row; type 1 and any other type
        // take one column, so two type-1 items share a row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (imageAdapter.getItemViewType(position)) {
                    case 0:
                        return 2;
                    case 1:
                        return 1;
                    case 2:
                        return 2;
                    default:
                        return 1;
                }
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(imageAdapter);

        // The count comes from the adapter rather than the list, and the snackbar is anchored on
        // the ShowGalleryEmpty view.
        if (imageAdapter.getItemCount() == 0)
        {
            Snackbar.make(findViewById(R.id.ShowGalleryEmpty),getResources().getString(R.string.noimage),Snackbar.LENGTH_LONG).show();
        }


    }


    @Override
    public void onBackPressed() {
        // When the flag is set it is cleared and a new MainActivity is started before this one
        // finishes; otherwise the app restarts at the splash screen.
        if (MainActivity.album_visible == true) {
            MainActivity.album_visible = false;
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            Intent mainIntent = new Intent(album.this, splash.class);
            // NEW_TASK together with CLEAR_TASK clears the whole back stack, so back from the
            // splash cannot return here; NO_ANIMATION skips the transition.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(mainIntent);
            super.onBackPressed();
        }
    }


}
