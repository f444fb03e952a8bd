/*
 * Robolectric tests of the album screen, run against a seeded MediaStore. insert writes a small
 * file into a chosen Pictures subfolder and returns its DATA path. start builds the activity and
 * drains the main looper so queued work has run. shows searches a view tree for visible text. The
 * tests cover which folder is listed and in how many columns, the empty message, where back goes
 * depending on MainActivity.album_visible, and the viewer dialog's share and delete, both directly
 * and after a recreation.
 */
package com.velritia.flower.photoframeseditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velritia.flower.photoframeseditor.Fragments.ViewSelectedImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    private album start() {
        album activity = Robolectric.buildActivity(album.class).setup().get();
        // Draining the main looper runs the posted tasks, such as the image query and grid layout,
        // before any assertion reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    // Puts a picture into the device's media store, as a save and the media scanner would; gives
    // its path.
    private static String insert(String folder) throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "picture.jpg");
        // The relative path decides the folder, and the album lists only the "Flower Photo Editor"
        // one, as the first test checks.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/" + folder);
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            // Three bytes are enough because only the row and the file's existence matter; the
            // content never has to decode.
            out.write(new byte[]{1, 2, 3});
        }
        // The DATA column gives the absolute file path, which is the same string the adapter loads
        // and turns into the viewer's Uri.
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    private static boolean shows(View view, String text) {
        // isShown also needs every ancestor to be visible, so text inside a hidden view does not
        // count.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // Depth-first search over the children, which stops at the first match.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void listsOnlyThePicturesOfItsFolderInTwoColumns() throws Exception {
        insert("Flower Photo Editor");
        insert("Flower Photo Editor");
        // Two pictures go into the app folder and one goes elsewhere, so exactly two cells are
        // expected.
        insert("Other");
        album activity = start();

        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        GridLayoutManager layout = (GridLayoutManager) grid.getLayoutManager();
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(2, layout.getSpanCount());
        // Span count 2 with a span size of 1 gives one column per picture; two laid-out children
        // means both cells were bound.
        assertEquals(1, layout.getSpanSizeLookup().getSpanSize(0));
        assertEquals(2, grid.getChildCount());
    }

    @Test
    public void noPictureShowsTheNoImageSnackbar() {
        album activity = start();

        assertTrue(shows(activity.findViewById(R.id.ShowGalleryEmpty), activity.getString(R.string.noimage)));
    }

    @Test
    public void backReturnsToTheEditorWhenItCameFromThereElseToSplash() {
        // The static flag marks an album opened from the editor. Back must send the user there and
        // reset the flag.
        MainActivity.album_visible = true;
        album activity = start();
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(MainActivity.album_visible);

        // The flag is now false, so this back must go to splash with FLAG_ACTIVITY_CLEAR_TASK set.
        activity = start();
        activity.onBackPressed();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(splash.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void aTappedPictureShowsAndIsSharedAndDeleted() throws Exception {
        // The first inserted picture is expected at grid position 0, and that is the one tapped
        // below.
        String path = insert("Flower Photo Editor");
        insert("Flower Photo Editor");
        album activity = start();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);

        grid.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The viewer is expected to be the only fragment, at index 0.
        DialogFragment viewer = (DialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(viewer instanceof ViewSelectedImage);
        assertTrue(viewer.getDialog().isShowing());

        viewer.getView().findViewById(R.id.ShareImage).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The stream extra is the plain path parsed as a Uri, matching what the adapter passed in.
        assertEquals(Uri.parse(path), share.getParcelableExtra(Intent.EXTRA_STREAM));

        viewer.getView().findViewById(R.id.DeleteImage).performClick();
        // Idling lets the delete's follow-up work run. Then the file is gone, the count drops from
        // 2 to 1, and the ImageDeleted toast shows.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(path).exists());
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.ImageDeleted), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPictureShownThroughARotationIsStillTheOneShared() throws Exception {
        String path = insert("Flower Photo Editor");
        ActivityController<album> controller = Robolectric.buildActivity(album.class).setup();
        ((RecyclerView) controller.get().findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // recreate destroys and rebuilds the activity. The restored dialog must still be showing
        // and still share the same path.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        album activity = controller.get();
        DialogFragment viewer = (DialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(viewer.getDialog().isShowing());
        viewer.getView().findViewById(R.id.ShareImage).performClick();
        assertEquals(Uri.parse(path), shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
