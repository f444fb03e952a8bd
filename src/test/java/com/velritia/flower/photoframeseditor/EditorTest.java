/*
 * Robolectric tests of the editor, MainActivity, with native graphics so bitmaps hold real pixels.
 * The helpers build on each other. start sets up the activity, picture writes a PNG, crop drives
 * the crop button through CropImageActivity and the picker, and withPhoto combines them. tap,
 * save, latestAlert, answer and next drive the screen or read its results. The tests cover the
 * one-time guides kept in MyPref, crop scaling and failure, move and pinch, the frame and sticker
 * grids, text stickers, save, share, back handling and the album button.
 */
package com.velritia.flower.photoframeseditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flask.colorpicker.ColorPickerView;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.velritia.flower.photoframeseditor.User_Guide.guide_add_text;
import com.velritia.flower.photoframeseditor.User_Guide.guide_album;
import com.velritia.flower.photoframeseditor.User_Guide.guide_frame;
import com.velritia.flower.photoframeseditor.User_Guide.guide_gallery;
import com.velritia.flower.photoframeseditor.User_Guide.guide_main_activity;
import com.velritia.flower.photoframeseditor.User_Guide.guide_sticker;
import com.xiaopo.flying.sticker.StickerProbe;
import com.xiaopo.flying.sticker.TextSticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    /**
     * Runs every task queued on the main looper. Most steps follow a UI action with it so that
     * work posted by the action finishes before the checks.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Writes a solid blue width x height PNG to the cache folder under a fixed name, so each call
     * overwrites the last, and returns it as a file Uri.
     */
    private static Uri picture(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(app().getCacheDir(), "picked.png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    // The crop button, then the cropper, to which the device's picker gives `picked`.
    private static void crop(MainActivity activity, Uri picked) {
        activity.findViewById(R.id.crop).performClick();
        // The crop button starts an activity for a result. Its intent is replayed into a real
        // CropImageActivity.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, request).setup().get();
        // The cropper starts its own GET_CONTENT pick, which the test answers with `picked`.
        Intent pick = shadowOf(cropper).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(cropper).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // The cropper's result code and intent are handed to MainActivity as if the system had
        // returned them.
        shadowOf(activity).receiveResult(request, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // Clearing the record means later calls to next see only activities started after the
        // crop.
        shadowOf(activity).clearNextStartedActivities();
        idle();
    }

    private static MainActivity withPhoto() throws Exception {
        MainActivity activity = start();
        // An 800x600 pick; the crop test expects it to arrive in the photo view as 400x300.
        crop(activity, picture(800, 600));
        return activity;
    }

    private static <T extends Fragment> T shown(MainActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Only fragments currently added count. The helper returns null when no fragment of
            // the type is showing.
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    // Ticks a guide's "don't show again" box and tells whether its key is kept in MyPref.
    private static boolean tick(MainActivity activity, Fragment guide, String key) {
        ((CheckBox) guide.getView().findViewById(R.id.check_frame)).setChecked(true);
        // Every guide is expected to use the same check_frame and text_ok_frame ids.
        guide.getView().findViewById(R.id.text_ok_frame).performClick();
        idle();
        // The read defaults to false, so a key that was never written reads as not ticked.
        return activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getBoolean(key, false);
    }

    private static void tap(RecyclerView grid, int position) {
        idle();
        // findViewHolderForAdapterPosition only finds cells that are laid out, hence the idle
        // first. framesss is the clickable view in both grids.
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.framesss).performClick();
        idle();
    }

    private static String save(MainActivity activity) throws Exception {
        // The reset makes the loop below wait for this save's toast and not an earlier one.
        ShadowToast.reset();
        shadowOf(activity).clickMenuItem(R.id.save);
        // The save may finish off the main thread. The loop polls up to 500 times 10 ms, about 5
        // s, draining the looper each round, and the helper returns null if no toast appears.
        for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private static String latestAlert() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Returns null once the latest dialog is dismissed, so a test can tell the alert has
        // closed.
        return dialog.isShowing() ? ((TextView) dialog.findViewById(android.R.id.message)).getText().toString() : null;
    }

    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // null when the activity started nothing since the last read.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static File savedFolder() {
        // The public Pictures/Flower Photo Editor folder, which is the same folder the album
        // lists.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Flower Photo Editor");
    }

    @Test
    public void theMainGuideShowsUntilItsBoxIsTicked() {
        MainActivity activity = start();
        // The first start shows the guide. Ticking it stores main_guide as true, and a second
        // start shows no guide.
        assertTrue(tick(activity, shown(activity, guide_main_activity.class), "main_guide"));

        assertNull(shown(start(), guide_main_activity.class));
    }

    @Test
    public void aGuideWhoseKeyIsTrueDoesNotShow() throws Exception {
        // commit writes synchronously, so every key is stored before the activity reads them.
        app().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putBoolean("main_guide", true)
                .putBoolean("gallery_guide", true).putBoolean("frame_guide", true).putBoolean("sticker_guide", true)
                .putBoolean("add_text_guide", true).putBoolean("album_guide", true).commit();
        MainActivity activity = withPhoto();
        activity.findViewById(R.id.frames).performClick();
        tap(activity.recyclerView, 0);
        activity.findViewById(R.id.stickers).performClick();
        tap(activity.recyclerViewSticker, 0);
        activity.findViewById(R.id.text).performClick();
        idle();
        ((EditText) activity.findViewById(R.id.input)).setText("Hi");
        activity.findViewById(R.id.action_ok).performClick();
        save(activity);

        // After each step that could show a guide, no fragment from the User_Guide package may be
        // present.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            assertFalse(fragment.getClass().getName(), fragment.getClass().getPackage().getName().endsWith("User_Guide"));
        }
    }

    @Test
    public void cropPutsThePickedImageScaledToTheRequestedSizeInThePhotoView() throws Exception {
        MainActivity activity = withPhoto();

        Bitmap photo = ((BitmapDrawable) activity.img.getDrawable()).getBitmap();
        // Each side of the 800x600 pick is halved, giving 400x300.
        assertEquals(400, photo.getWidth());
        assertEquals(300, photo.getHeight());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.CropSucessfull)));
        // A freshly cropped photo counts as unsaved.
        assertFalse(activity.picture_save);
        assertTrue(tick(activity, shown(activity, guide_gallery.class), "gallery_guide"));
    }

    @Test
    public void anUnreadableImageGivesTheCropFailedToast() throws Exception {
        MainActivity activity = start();
        File text = new File(app().getCacheDir(), "notes.txt");
        try (OutputStream out = new FileOutputStream(text)) {
            // Text bytes that no image decoder accepts.
            out.write("not an image".getBytes());
        }

        crop(activity, Uri.fromFile(text));

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.CropFailed)));
        // A failed crop leaves the photo view empty.
        assertNull(activity.img.getDrawable());
    }

    /**
     * Turns x,y pairs into a MotionEvent with one pointer per pair, with ids 0..count-1. For
     * example, touch(ACTION_MOVE, 100, 100, 200, 100) gives two pointers.
     */
    private static MotionEvent touch(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Pressure and size are 1 and the remaining fields are zero, which the handlers under test
        // do not read.
        return MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void aDragMovesAndAPinchScalesThePhotoUnderTheFrameStickersAndToolbar() throws Exception {
        MainActivity activity = withPhoto();
        ViewGroup picture = activity.findViewById(R.id.generic);

        picture.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        // Moving from (100, 100) to (130, 150) is a drag of (30, 50), so the translation must
        // match.
        picture.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 130, 150));
        picture.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 130, 150));
        assertEquals(30, activity.img.getTranslationX(), 0.01);
        assertEquals(50, activity.img.getTranslationY(), 0.01);

        picture.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        // The shifted bits give ACTION_POINTER_DOWN the index of the second finger, which lands 50
        // px from the first.
        picture.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 150, 100));
        // The gap between the fingers grows from 50 to 100 px, so the scale must become 100 / 50 =
        // 2.
        picture.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 100, 200, 100));
        assertEquals(2, activity.img.getScaleX(), 0.01);
        assertEquals(2, activity.img.getScaleY(), 0.01);

        // Within the picture, the frame is child 1 and the stickers child 2, so both draw above
        // the photo. The toolbar is the last child of its parent, so it draws above everything.
        assertEquals(activity.stickerView, picture.getChildAt(2));
        assertEquals(activity.frame, picture.getChildAt(1));
        ViewGroup screen = (ViewGroup) activity.tool.getParent();
        assertEquals(activity.tool, screen.getChildAt(screen.getChildCount() - 1));
    }

    @Test
    public void theFrameGridPutsTheTappedFrameOnThePhoto() throws Exception {
        MainActivity activity = withPhoto();
        activity.findViewById(R.id.frames).performClick();
        assertEquals(View.VISIBLE, activity.recyclerView.getVisibility());
        // 24 frames laid out in 4 columns.
        assertEquals(24, activity.recyclerView.getAdapter().getItemCount());
        assertEquals(4, ((GridLayoutManager) activity.recyclerView.getLayoutManager()).getSpanCount());

        // Positions start at 0, so tapping position 3 must show frame4.
        tap(activity.recyclerView, 3);

        Bitmap frame4 = ((BitmapDrawable) activity.getDrawable(R.drawable.frame4)).getBitmap();
        // sameAs compares pixels, because the frame view holds a different drawable object.
        assertTrue(((BitmapDrawable) activity.frame.getDrawable()).getBitmap().sameAs(frame4));
        assertEquals(View.INVISIBLE, activity.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, activity.img.getVisibility());
        assertTrue(tick(activity, shown(activity, guide_frame.class), "frame_guide"));
    }

    @Test
    @Config(qualifiers = "large")
    public void onATabletTheFrameGridWaitsForTheTabletDialog() {
        MainActivity activity = start();
        activity.findViewById(R.id.frames).performClick();
        assertEquals(activity.getString(R.string.tablet_notification), latestAlert());
        // Negative leaves the grid hidden. On the second press, positive shows it.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(View.INVISIBLE, activity.recyclerView.getVisibility());

        activity.findViewById(R.id.frames).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, activity.recyclerView.getVisibility());
    }

    @Test
    public void largeAndXlargeScreensAreTablets() {
        // Screen size alone decides: normal is not a tablet, while large and xlarge are.
        RuntimeEnvironment.setQualifiers("normal");
        assertFalse(MainActivity.isTablet(app()));
        RuntimeEnvironment.setQualifiers("large");
        assertTrue(MainActivity.isTablet(app()));
        RuntimeEnvironment.setQualifiers("xlarge");
        assertTrue(MainActivity.isTablet(app()));
    }

    @Test
    public void theStickerGridAddsTheTappedStickerOncePerTap() throws Exception {
        MainActivity activity = withPhoto();
        activity.findViewById(R.id.stickers).performClick();
        // 32 stickers laid out in 4 columns.
        assertEquals(32, activity.recyclerViewSticker.getAdapter().getItemCount());
        assertEquals(4, ((GridLayoutManager) activity.recyclerViewSticker.getLayoutManager()).getSpanCount());

        tap(activity.recyclerViewSticker, 5);
        assertEquals(1, StickerProbe.stickers(activity.stickerView).size());
        assertEquals(View.INVISIBLE, activity.recyclerViewSticker.getVisibility());
        assertTrue(tick(activity, shown(activity, guide_sticker.class), "sticker_guide"));

        activity.findViewById(R.id.stickers).performClick();
        tap(activity.recyclerViewSticker, 5);
        // Each tap adds a new sticker, even the same one again, so two taps give two stickers.
        assertEquals(2, StickerProbe.stickers(activity.stickerView).size());
    }

    @Test
    public void okAddsATextStickerInTheChosenFontAndColour() throws Exception {
        MainActivity activity = withPhoto();
        activity.findViewById(R.id.text).performClick();
        idle();
        ((EditText) activity.findViewById(R.id.input)).setText("Hello");
        ((Spinner) activity.findViewById(R.id.textstyle)).setSelection(5);
        idle();
        activity.findViewById(R.id.color).performClick();
        idle();
        android.app.AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ColorPickerView wheel = (ColorPickerView) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        // A touch near the bottom centre of the wheel picks some colour, and that colour is read
        // back rather than assumed.
        wheel.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, wheel.getHeight() * 0.9f));
        int colour = wheel.getSelectedColor();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        activity.findViewById(R.id.action_ok).performClick();
        idle();

        // StickerProbe reads the text, colour and typeface out of the sticker library's objects.
        TextSticker sticker = (TextSticker) StickerProbe.stickers(activity.stickerView).get(0);
        assertEquals("Hello", StickerProbe.text(sticker));
        assertEquals(colour, StickerProbe.paint(sticker).getColor());
        assertEquals(activity.addText.typeface, StickerProbe.paint(sticker).getTypeface());
        assertEquals(View.INVISIBLE, activity.textfragment.getVisibility());
        assertEquals(View.VISIBLE, activity.buttons.getVisibility());
        assertTrue(tick(activity, shown(activity, guide_add_text.class), "add_text_guide"));
    }

    @Test
    public void emptyTextAlertsAndKeepsThePanelAndCancelAddsNothing() {
        MainActivity activity = start();
        activity.findViewById(R.id.text).performClick();
        idle();

        // An empty input shows the EnterText alert and keeps the panel open.
        activity.findViewById(R.id.action_ok).performClick();
        assertEquals(activity.getString(R.string.EnterText), latestAlert());
        assertEquals(View.VISIBLE, activity.textfragment.getVisibility());

        ((EditText) activity.findViewById(R.id.input)).setText("Hello");
        // Cancel adds nothing even with text typed, removes the AddText fragment and brings back
        // the buttons.
        activity.findViewById(R.id.action_cancel).performClick();
        idle();
        assertTrue(StickerProbe.stickers(activity.stickerView).isEmpty());
        assertNull(shown(activity, AddText.class));
        assertEquals(View.VISIBLE, activity.buttons.getVisibility());
    }

    @Test
    public void theTextPanelOutlivesARotationAndClosesWithItsKeyboard() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.text).performClick();
        idle();
        // The input is focused before recreate. idleFor advances the clock 100 ms so that delayed
        // posts run too.
        controller.get().findViewById(R.id.input).requestFocus();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        MainActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.textfragment.getVisibility());

        activity.findViewById(R.id.action_cancel).performClick();
        idle();
        assertNull(shown(activity, AddText.class));
        assertEquals(View.VISIBLE, activity.buttons.getVisibility());
    }

    @Test
    public void saveWritesThePhotoFrameAndStickersToThePicturesFolder() throws Exception {
        MainActivity activity = withPhoto();
        activity.findViewById(R.id.stickers).performClick();
        // Sticker position 0 is expected to be sticker1, which the pixel check below uses.
        tap(activity.recyclerViewSticker, 0);

        assertEquals(activity.getString(R.string.ImageSaved), save(activity));

        File[] saved = savedFolder().listFiles();
        // Exactly one saved file, a PNG.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        assertTrue(activity.picture_save);
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        int sticker1 = ((BitmapDrawable) activity.getDrawable(R.drawable.sticker1)).getBitmap().getPixel(48, 48);
        // The sticker is expected to sit in the middle of the picture, so the saved centre pixel
        // must match sticker1's pixel at (48, 48).
        assertEquals(sticker1, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
        assertTrue(tick(activity, shown(activity, guide_album.class), "album_guide"));
    }

    @Test
    public void aSaveThatCannotMakeItsFolderSaysSo() throws Exception {
        MainActivity activity = withPhoto();
        // The folder's place holds a link into a plain file, where no folder can be made
        File file = new File(app().getCacheDir(), "file");
        assertTrue(file.createNewFile());
        Files.createSymbolicLink(savedFolder().toPath(), new File(file, "folder").toPath());

        // Making the folder fails, the save reports ProblemImageSAve, and the photo stays unsaved.
        assertEquals(activity.getString(R.string.ProblemImageSAve), save(activity));
        assertFalse(activity.picture_save);
    }

    @Test
    public void withoutAPhotoSaveAndShareAskForOneFirst() {
        MainActivity activity = start();

        shadowOf(activity).clickMenuItem(R.id.save);
        assertEquals(activity.getString(R.string.save_notification), latestAlert());
        // The first alert is dismissed before share is pressed.
        answer(DialogInterface.BUTTON_POSITIVE);
        shadowOf(activity).clickMenuItem(R.id.share);
        assertEquals(activity.getString(R.string.save_notification), latestAlert());

        // Neither action made the folder or started an activity.
        assertFalse(savedFolder().exists());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareSendsTheComposedPictureFromTheMediaStore() throws Exception {
        MainActivity activity = withPhoto();

        shadowOf(activity).clickMenuItem(R.id.share);

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share sends a content Uri of type image/png that decodes to a bitmap.
        assertEquals("image/png", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            assertNotNull(BitmapFactory.decodeStream(in));
        }
    }

    // A media store that takes no picture, as when storage can't be written
    public static class RefusingMediaStore extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return null; }
        /**
         * A null insert is the refusal the share path must handle.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void aShareThatTheMediaStoreRefusesSaysSo() throws Exception {
        MainActivity activity = withPhoto();
        // Registered under MediaStore.AUTHORITY, it stands in for the media store for this test
        // only.
        Robolectric.setupContentProvider(RefusingMediaStore.class, MediaStore.AUTHORITY);

        shadowOf(activity).clickMenuItem(R.id.share);

        // A refused share shows ProblemImageSAve and starts no chooser.
        assertEquals(activity.getString(R.string.ProblemImageSAve), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backClosesAGridOrTheTextPanelFirst() throws Exception {
        MainActivity activity = withPhoto();
        activity.findViewById(R.id.frames).performClick();
        // The first back only closes the open grid and shows the photo and toolbar again.
        activity.onBackPressed();
        assertEquals(View.INVISIBLE, activity.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, activity.img.getVisibility());
        assertEquals(View.VISIBLE, activity.tool.getVisibility());

        activity.findViewById(R.id.text).performClick();
        idle();
        // With the text panel open, back removes AddText and starts no activity.
        activity.onBackPressed();
        idle();
        assertEquals(View.INVISIBLE, activity.textfragment.getVisibility());
        assertNull(shown(activity, AddText.class));
        assertEquals(View.VISIBLE, activity.buttons.getVisibility());
        assertNull(next(activity));
    }

    @Test
    public void backAsksBeforeLeavingAnUnsavedPhoto() throws Exception {
        MainActivity activity = withPhoto();

        activity.onBackPressed();
        assertEquals(activity.getString(R.string.message_to_save_image), latestAlert());
        // On an unsaved photo, back asks first. Negative stays, and positive leaves for splash
        // without saving.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertNull(next(activity));

        activity.onBackPressed();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(splash.class.getName(), next(activity));
    }

    @Test
    public void backAndHomeLeaveForSplashWithNoPhotoOrASavedOne() throws Exception {
        MainActivity activity = start();
        activity.onBackPressed();
        assertEquals(splash.class.getName(), next(activity));

        activity = withPhoto();
        // Setting picture_save marks the photo as saved. The home button then takes the same path
        // as back, straight to splash.
        activity.picture_save = true;
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals(splash.class.getName(), next(activity));
    }

    @Test
    public void theAlbumButtonOpensTheAlbumUnlessThePhotoIsUnsaved() throws Exception {
        MainActivity activity = withPhoto();
        // An unsaved photo gets the save alert and no album. Once it is saved, the album opens
        // with album_visible set and the editor finishing. With no photo at all, the album opens
        // directly.
        activity.findViewById(R.id.main_screen_album).performClick();
        assertEquals(activity.getString(R.string.message_to_save_image), latestAlert());
        assertNull(next(activity));

        activity.picture_save = true;
        activity.findViewById(R.id.main_screen_album).performClick();
        assertEquals(album.class.getName(), next(activity));
        assertTrue(MainActivity.album_visible);
        assertTrue(activity.isFinishing());

        activity = start();
        activity.findViewById(R.id.main_screen_album).performClick();
        assertEquals(album.class.getName(), next(activity));
    }
}
