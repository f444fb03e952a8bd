/*
 * Full-screen dialog that shows one saved image and lets the user share or delete it. The image
 * URI and its list position travel in the arguments bundle so they survive recreation, while the
 * list adapter sits in a static field that delete uses to drop the row and refresh the list.
 * Delete treats the URI's string form as a file path: on success it removes the file, asks the
 * media scanner to rescan that path, removes the row, dismisses and shows a toast. If no file
 * exists there it only rescans and dismisses; if delete() returns false nothing else happens and
 * the dialog stays open.
 */
package com.velritia.flower.photoframeseditor.Fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velritia.flower.photoframeseditor.Adaptor.MyAdapter;
import com.velritia.flower.photoframeseditor.Helper.ImageItem;
import com.velritia.flower.photoframeseditor.Helper.MediaQuery;
import com.velritia.flower.photoframeseditor.R;

import java.io.File;
import java.util.List;

@SuppressLint("ValidFragment")
public class ViewSelectedImage extends DialogFragment {
    public ImageView SelectedImage;
    Button ShareSelectedImage;
    Button DeleteSelectedImage;
    Uri uri;
    int position;
    private List<ImageItem> imageItemList;
    private MediaQuery mediaQuery;
    RecyclerView recyclerView;
    /**
     * Set only by the full constructor and not restored on recreation.
     */
    Context context;

    /**
     * Used by the system to recreate the dialog (after a rotation); onCreate takes the image back
     * from the arguments.
     */
    public ViewSelectedImage() {
    }

    @SuppressLint("ValidFragment")
    public ViewSelectedImage(Context context, Uri uri, int position, MyAdapter adapter) {

        this.uri = uri;
        this.position = position;
        // The field is static, so this assignment replaces the adapter for every instance of the
        // dialog.
        this.adapter = adapter;
        this.context = context;
        // Arguments are kept by Fragment across recreation, unlike the plain fields set above.
        Bundle args = new Bundle();
        args.putParcelable("uri", uri);
        args.putInt("position", position);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments to be set; a dialog built with the empty constructor and never given
        // arguments would get null here.
        uri = getArguments().getParcelable("uri");
        position = getArguments().getInt("position");
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, so the size change is
        // skipped then.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // MATCH_PARENT on both axes stretches the dialog window to fill the screen.
            dialog.getWindow().setLayout(width, height);
        }
    }


    /**
     * Static, so the adapter outlives a recreated instance within the same process, while the
     * instance fields do not.
     */
    static MyAdapter adapter;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_view_selected_image, container, false);
        SelectedImage = view.findViewById(R.id.SelectedImage);
        ShareSelectedImage = view.findViewById(R.id.ShareImage);
        DeleteSelectedImage = view.findViewById(R.id.DeleteImage);
        recyclerView = view.findViewById(R.id.recyclerView);
        // Shows the image straight from the URI held in the arguments.
        SelectedImage.setImageURI(uri);
        ShareSelectedImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // The URI itself is sent as the stream, labelled as PNG whatever the file's real
                // format.
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.setType("image/png");
                shareIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                startActivity(shareIntent);
            }
        });
        DeleteSelectedImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File fdelete = new File(uri.toString());

                if (fdelete.exists()) {
                    if (fdelete.delete()) {
                        Log.d("Constraints", "onClick: File deleted");
                        // The rescan lets the media store drop its entry for the deleted path; the
                        // completion callback does nothing.
                        MediaScannerConnection.scanFile(getActivity(), new String[]{uri.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String s, Uri uri) {

                            }
                        });
                        Log.d("Constraints", "onClick: Position" + position);
                        // Removes the row at the position fixed when the dialog was built, then
                        // refreshes the whole list.
                        adapter.RemoveAt(position);
                        adapter.notifyDataSetChanged();
                        // Dismissed only after the adapter update, so the list is already current
                        // when the dialog closes.
                        getDialog().dismiss();
                        Toast.makeText(getActivity(), getResources().getString(R.string.ImageDeleted), Toast.LENGTH_SHORT).show();

                    }
                } else
                {
                    Log.d("Constraints", "onClick: Problem in Deleting File");
                    // Rescans even though no file was found, so the media store can catch up with
                    // a path that is already gone.
                    MediaScannerConnection.scanFile(getActivity(), new String[]{uri.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String s, Uri uri) {

                        }
                    });
                    getDialog().dismiss();
                }
            }
        });

        return view;
    }
}
