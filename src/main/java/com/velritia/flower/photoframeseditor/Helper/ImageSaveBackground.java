/*
 * Saves the main activity's savingLayout through an AsyncTask. onPreExecute locks the sticker view
 * and shows a progress dialog. doInBackground calls saveBitMap; when it returns non-null, the task
 * sets the activity's picture_save flag and shows the album guide unless the "album_guide"
 * preference is already true. onPostExecute unlocks the stickers, dismisses the dialog and picks a
 * toast from the check flag. The fields check and progressDialog carry state between these three
 * callbacks.
 */
package com.velritia.flower.photoframeseditor.Helper;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.velritia.flower.photoframeseditor.MainActivity;
import com.velritia.flower.photoframeseditor.R;
import com.velritia.flower.photoframeseditor.User_Guide.guide_album;

import java.util.Timer;

public class ImageSaveBackground extends AsyncTask<Integer, Integer, String> {

    /**
     * Set to true in doInBackground when saveBitMap succeeds, then read and reset in onPostExecute
     * to choose between the success and failure toasts.
     */
    Boolean check=false;
        ProgressDialog progressDialog;
        MainActivity mainActivity;
        private Timer timer;
        private boolean loading;
        private int progressStatus = 0;
        Integer count=1;

    public ImageSaveBackground(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
        protected String doInBackground(Integer... params) {

            try {
                Thread.sleep(10);
                // The save is attempted only while check is false. If check is already true, only
                // the failure log line runs.
                if (!check) {
                    if (mainActivity.saveBitMap(mainActivity, mainActivity.savingLayout) != null) {
                        check = true;
                        mainActivity.picture_save=true;
                        Log.i("TAG", "Drawing saved to the gallery!");
                        mainActivity.guideAlbum = new guide_album(mainActivity,mainActivity.getResources().getString(R.string.after_image_save));
                        mainActivity.pref = mainActivity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                        // Reads the flag that the album guide's checkbox writes under the same key
                        // in "MyPref". The default of false means the guide is shown until the
                        // user ticks the box.
                        mainActivity.albumCheck = mainActivity.pref.getBoolean("album_guide",false);
                        if (!mainActivity.albumCheck) {
                            mainActivity.guideAlbum = new guide_album(mainActivity,mainActivity.getResources().getString(R.string.after_image_save));
                            mainActivity.guideAlbum .show(mainActivity.getSupportFragmentManager(), null);
                        }
                        else {
                            Log.d("AD","true");
                        }
                    }
                }
                else {
                    Log.i("TAG", "Oops! Image could not be saved.");
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return "Task Completed.";
        }

        @Override
        protected void onPreExecute() {
            // Lock the stickers while the image is being saved
            mainActivity.stickerView.setLocked(true);
            progressDialog = ProgressDialog.show(mainActivity, mainActivity.getResources().getString(R.string.SavingImage), mainActivity.getResources().getString(R.string.wait));
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(final String result) {
            mainActivity.stickerView.setLocked(false);
            // progressDialog was assigned in onPreExecute, which runs before this callback.
            progressDialog.dismiss();
            Log.d("Constraints", "onPostExecute: Background Completed");
            // True only when saveBitMap returned non-null. It is cleared here before the success
            // toast is shown.
            if (check){
                check=false;
                Toast.makeText(mainActivity, mainActivity.getResources().getString(R.string.ImageSaved), Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(mainActivity, mainActivity.getResources().getString(R.string.ProblemImageSAve), Toast.LENGTH_SHORT).show();
            }
            super.onPostExecute(result);
        }

    }
