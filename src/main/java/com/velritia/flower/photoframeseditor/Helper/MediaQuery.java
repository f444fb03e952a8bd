/*
 * Lists image files whose stored path contains "Flower Photo Editor/". Each media-store row
 * becomes an ImageItem holding the path, a file name cut from that path, and a time string built
 * from the file's last-modified time. getAllImage opens one cursor per call and closes it after
 * reading every row.
 */
package com.velritia.flower.photoframeseditor.Helper;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MediaQuery {

    private Cursor cursor;
    private int count = 0;
    private Context context;
    List<ImageItem> imageItems;


    public MediaQuery(Context context) {
        this.context = context;
    }

    public List<ImageItem> getAllImage() {
        // Queries every column of the external files table with a LIKE filter. The % on both sides
        // matches the folder name anywhere in the path.
        cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), null, MediaStore.Images.Media.DATA + " like ? ", new String[]{"%Flower Photo Editor/%"}, null);
        imageItems = new ArrayList<>();

        while (cursor.moveToNext()) {
            ImageItem imageData = new ImageItem();
            // Column index 1 is read as the path. Because the projection is null, that index
            // depends on the provider's column order.
            imageData.setDATA(cursor.getString(1));
            imageData.setCREATED(getCreatedDate(cursor.getString(1)));
            imageData.setDISPLAY_NAME(getFileName(cursor.getString(1)));
            imageItems.add(imageData);
        }
        cursor.close();
        return imageItems;
    }
    public static String getCreatedDate(String path){
        File getPhotoCreated = new File(path);
        // lastModified returns 0 for a missing file, which formats as the epoch instant in the
        // device's time zone.
        long photoCreatedTime = getPhotoCreated.lastModified();
        String DATE_FORMAT_NOW = "HH:mm dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(photoCreatedTime);
        String finalDate = sdf.format(cal.getTime());

        return finalDate;
    }

    public static String getFileName(final String FILE_PATH) {
        if (FILE_PATH == null || FILE_PATH.length() == 0) {
            return "";
        }

        // to make easier
        String filePath = FILE_PATH;

        // get last occurrence location of '?'
        int questionMarkLocation = filePath.lastIndexOf('?');
        // A trailing query is dropped, so "a/b.png?x=1" becomes "a/b.png". A '?' at index 0 is
        // left in place.
        if (questionMarkLocation > 0) {
            // we don't want query parameter
            filePath = filePath.substring(0, questionMarkLocation);
        }

        // get last occurrence location of file separator '/' or '\'
        int lastSeparatorLocation = filePath.lastIndexOf(File.separatorChar);
        // Uses the platform separator, which is '/' on Android. A path with no separator is
        // returned whole.
        if (lastSeparatorLocation >= 0) {
            // eliminate all the path segments e.g.
            // '/storage/images/1.png' to '1.png'
            filePath = filePath.substring(lastSeparatorLocation + 1);
        }

        return filePath;
    }

}
