/*
 * Runs the photo editing screen, where a cropped photo in a CollageView sits under a frame overlay
 * and a sticker layer, and buttons open a crop flow, a frame grid, a sticker grid, a text panel or
 * the album. All the handlers share three flags that record which overlay is up: checkstate for a
 * grid, notshowing for the text panel and fragmentstate for whether an AddText fragment has been
 * added. onBackPressed and gallery_functionality read those flags to put the editing layout back.
 * picture_save is cleared after each successful crop and decides whether leaving the screen asks
 * for confirmation first. The save and share menu items render the whole editing layout to a
 * bitmap; save hands it to a background task, while share inserts it into the media store and
 * sends it. An interstitial ad is loaded in onCreate and, once it is ready, is shown before the
 * crop screen opens.
 */
package com.velritia.flower.photoframeseditor;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.velritia.flower.photoframeseditor.Adaptor.FrameAdaptor;
import com.velritia.flower.photoframeseditor.Adaptor.StickerAdaptor;
import com.velritia.flower.photoframeseditor.Helper.CollageView;
import com.velritia.flower.photoframeseditor.Helper.FrameData;
import com.velritia.flower.photoframeseditor.Helper.ImageSaveBackground;
import com.velritia.flower.photoframeseditor.User_Guide.guide_add_text;
import com.velritia.flower.photoframeseditor.User_Guide.guide_album;
import com.velritia.flower.photoframeseditor.User_Guide.guide_frame;
import com.velritia.flower.photoframeseditor.User_Guide.guide_gallery;
import com.velritia.flower.photoframeseditor.User_Guide.guide_main_activity;
import com.velritia.flower.photoframeseditor.User_Guide.guide_sticker;
import com.velritia.flower.photoframeseditor.VollyLibrary.AppController;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.thuytrinh.android.collageviews.MultiTouchListener;
import com.xiaopo.flying.sticker.StickerView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    private final int IMAGE_GALLERY_REQUEST = 20;
    public RecyclerView recyclerView;
    public RecyclerView recyclerViewSticker;
    /**
     * True while the frame or sticker grid covers the editor. SetFrames and sticker_functionality
     * set it, and onBackPressed or the crop flow clear it.
     */
    public boolean checkstate = false;
    public StickerView stickerView;
    public ImageView frame;
    /**
     * True while the text panel is shown in place of the editor. Add_text_functionality sets it,
     * while opening a grid, pressing back or starting the crop flow clears it.
     */
    public Boolean notshowing = false;
    /**
     * Set once an AddText fragment has been added, and cleared only when it is removed. It can be
     * true while notshowing is false, because opening a grid hides the text panel without removing
     * the fragment; Add_text_functionality handles that case by re-showing the container.
     */
    public Boolean fragmentstate = false;
    /**
     * Within this class only onActivityResult writes this flag, clearing it after a successful
     * crop. When it is true, or no photo is loaded, back press and the album button leave without
     * asking.
     */
    public Boolean picture_save = false;
    //Frames_stickers_list
    FrameData sticker1 = new FrameData("sticker_large 01",R.drawable.sticker1);
    FrameData sticker2 = new FrameData("sticker_large 02",R.drawable.sticker2);
    FrameData sticker3 = new FrameData("sticker_large 03",R.drawable.sticker3);
    FrameData sticker4 = new FrameData("sticker_large 04",R.drawable.sticker4);
    FrameData sticker5 = new FrameData("sticker_large 05",R.drawable.sticker5);
    FrameData sticker6 = new FrameData("sticker_large 06",R.drawable.sticker6);
    FrameData sticker7 = new FrameData("sticker_large 07",R.drawable.sticker7);
    FrameData sticker8 = new FrameData("sticker_large 08",R.drawable.sticker8);
    FrameData sticker9 = new FrameData("sticker_large 09",R.drawable.sticker9);
    FrameData sticker10 = new FrameData("sticker_large 10",R.drawable.sticker10);
    FrameData sticker11 = new FrameData("sticker_large 11",R.drawable.sticker11);
    FrameData sticker12 = new FrameData("sticker_large 12",R.drawable.sticker12);
    FrameData sticker13 = new FrameData("sticker_large 13",R.drawable.sticker13);
    FrameData sticker14 = new FrameData("sticker_large 13",R.drawable.sticker14);
    FrameData sticker15 = new FrameData("sticker_large 13",R.drawable.sticker15);
    FrameData sticker16 = new FrameData("sticker_large 13",R.drawable.sticker16);
    FrameData sticker17 = new FrameData("sticker_large 13",R.drawable.sticker17);
    FrameData sticker18 = new FrameData("sticker_large 13",R.drawable.sticker18);
    FrameData sticker19 = new FrameData("sticker_large 13",R.drawable.sticker19);
    FrameData sticker20 = new FrameData("sticker_large 13",R.drawable.sticker20);
    FrameData sticker21 = new FrameData("sticker_large 13",R.drawable.sticker21);
    FrameData sticker22 = new FrameData("sticker_large 13",R.drawable.sticker22);
    FrameData sticker23 = new FrameData("sticker_large 13",R.drawable.sticker23);
    FrameData sticker24 = new FrameData("sticker_large 13",R.drawable.sticker24);
    FrameData sticker25 = new FrameData("sticker_large 13",R.drawable.sticker25);
    FrameData sticker26 = new FrameData("sticker_large 13",R.drawable.sticker26);
    FrameData sticker27 = new FrameData("sticker_large 13",R.drawable.sticker27);
    FrameData sticker28 = new FrameData("sticker_large 13",R.drawable.sticker28);
    FrameData sticker29 = new FrameData("sticker_large 13",R.drawable.sticker29);
    FrameData sticker30 = new FrameData("sticker_large 13",R.drawable.sticker30);
    FrameData sticker31 = new FrameData("sticker_large 13",R.drawable.sticker31);
    FrameData sticker32 = new FrameData("sticker_large 13",R.drawable.sticker32);
    /**
     * Passed to StickerAdaptor in sticker_functionality, so the order of this array is the order
     * of the sticker grid. Each entry pairs a label with a drawable resource.
     */
    FrameData []sticker_collection =
            {sticker1,sticker2,sticker3,sticker4,sticker5,sticker6,sticker7,sticker8
                    ,sticker9,sticker10,sticker11,sticker12,sticker13,sticker14,sticker15,sticker16
                    ,sticker17,sticker18,sticker19,sticker20,sticker21,sticker22,sticker23,sticker24
                    ,sticker25,sticker26,sticker27,sticker28,sticker29,sticker30,sticker31,sticker32};
    //views
    public CollageView img;
    /**
     * Assigned only when the save menu item is chosen. onCreate sizes the same layout through a
     * local variable of the same name, so this field stays null until the first save.
     */
    public RelativeLayout savingLayout;
    LinearLayout buttons;
    public Toolbar tool;
    Button crop, Frames, stickers, texts,Album;
    MultiTouchListener multiTouchListener;
    /**
     * Created on the first text tap. Back press or the crop flow removes it from the fragment
     * manager and clears fragmentstate, so the next tap builds a fresh one.
     */
    AddText addText;
    FrameLayout textfragment;
    /**
     * Opened as the private "MyPref" file. This class reads the "main_guide" and "gallery_guide"
     * keys from it to decide whether a guide dialog appears.
     */
    public SharedPreferences pref;
    /**
     * Of these flags, only MainCheck and galleryCheck are filled in this class, each read from
     * preferences with false as the default.
     */
    public boolean MainCheck, AddTextCheck, albumCheck, galleryCheck, frameCheck, stickerCheck;
    public guide_main_activity guideMainActivity;
    public guide_add_text guideAddText;
    public guide_album guideAlbum;
    public guide_gallery guideGallery;
    public guide_frame guideFrame;
    public guide_sticker guideSticker;
    //URL of the JSON data fetched by VolleyData
    private final static String url = "https://api.androidhive.info/json/movies.json";
    /**
     * Filled by the VolleyData response handler, one entry for each JSON object that parses
     * without error.
     */
    private ArrayList<FrameData> FramesList = new ArrayList<FrameData>();
    /**
     * Shown while the VolleyData request is in flight. hidePDialog dismisses it and sets it to
     * null.
     */
    private ProgressDialog pDialog;
    //object for the Interstital ad.
    public InterstitialAd mInterstitialAd;
    //frames
    FrameData frame1 = new FrameData("Frame 01",R.drawable.first_frame);
    FrameData frame2 = new FrameData("Frame 02",R.drawable.frame2);
    FrameData frame3 = new FrameData("Frame 03",R.drawable.frame3);
    FrameData frame4 = new FrameData("Frame 04",R.drawable.frame4);
    FrameData frame5 = new FrameData("Frame 05",R.drawable.frame5);
    FrameData frame6 = new FrameData("Frame 06",R.drawable.frame6);
    FrameData frame7 = new FrameData("Frame 07",R.drawable.frame7);
    FrameData frame8 = new FrameData("Frame 08",R.drawable.frame8);
    FrameData frame9 = new FrameData("Frame 09",R.drawable.frame9);
    FrameData frame10 = new FrameData("Frame 10",R.drawable.frame10);
    FrameData frame11 = new FrameData("Frame 11",R.drawable.frame11);
    FrameData frame12 = new FrameData("Frame 12",R.drawable.frame12);
    FrameData frame13 = new FrameData("Frame 13",R.drawable.frame13);
    FrameData frame14 = new FrameData("Frame 14",R.drawable.frame14);
    FrameData frame15 = new FrameData("Frame 15",R.drawable.frame15);
    FrameData frame16 = new FrameData("Frame 16",R.drawable.frame16);
    FrameData frame17 = new FrameData("Frame 17",R.drawable.frame17);
    FrameData frame18 = new FrameData("Frame 18",R.drawable.frame18);
    FrameData frame19 = new FrameData("Frame 19",R.drawable.frame19);
    FrameData frame20 = new FrameData("Frame 20",R.drawable.frame20);
    FrameData frame21 = new FrameData("Frame 21",R.drawable.frame21);
    FrameData frame22 = new FrameData("Frame 22",R.drawable.frame22);
    FrameData frame23 = new FrameData("Frame 23",R.drawable.frame23);
    FrameData frame24 = new FrameData("Frame 24",R.drawable.frame24);
    /**
     * Passed directly to FrameAdaptor in SetFrames, so this order is the order of the frame grid.
     * It holds 24 entries, the same count as image_ids.
     */
    FrameData[]frames_collection = {frame1,frame2,frame3,frame4,
                                    frame5,frame6,frame7,frame8,
                                    frame9,frame10,frame11,frame12,
                                    frame13,frame14,frame15,frame16,
                                    frame17,frame18,frame19,frame20,
                                    frame21,frame22,frame23,frame24};

    //convert this collection to the arraylist
    private ArrayList<FrameData> Convert_TO_ArrayList(){
        // Builds one FrameData for each frames_collection entry, setting only its image id from
        // image_ids at the same index, so the two arrays must keep equal length or the loop
        // overruns image_ids. image_ids is declared further down, but as an instance field it is
        // set before any method can run.
        ArrayList<FrameData> list=new ArrayList<>();
        for(int i=0;i<frames_collection.length;i++){
            FrameData obj=new FrameData();
            obj.setImage_ID(image_ids[i]);
            list.add(obj);
        }
        return list;
    }

    //Array containing all the Images(Frames)
    private final Integer[] image_ids = new Integer[] {
            R.drawable.frame1,
            R.drawable.frame2,
            R.drawable.frame3,
            R.drawable.frame4,
            R.drawable.frame5,
            R.drawable.frame6,
            R.drawable.frame7,
            R.drawable.frame8,
            R.drawable.frame9,
            R.drawable.frame10,
            R.drawable.frame11,
            R.drawable.frame12,
            R.drawable.frame13,
            R.drawable.frame14,
            R.drawable.frame15,
            R.drawable.frame16,
            R.drawable.frame17,
            R.drawable.frame18,
            R.drawable.frame19,
            R.drawable.frame20,
            R.drawable.frame21,
            R.drawable.frame22,
            R.drawable.frame23,
            R.drawable.frame24,};




    //function for erasing background which is not in use.
    private static Bitmap eraseBG(Bitmap src, int color) {
        // Returns a mutable ARGB_8888 copy in which each pixel exactly equal to color, alpha
        // included, becomes 0, that is fully transparent. Other pixels keep their value: with
        // color 0xFFFFFFFF only opaque white is cleared, and 0xFFFEFFFF stays.
        int width = src.getWidth();
        int height = src.getHeight();
        // The copy is made mutable because setPixels throws on an immutable bitmap, and src itself
        // may be immutable.
        Bitmap b = src.copy(Bitmap.Config.ARGB_8888, true);
        // Without this flag, a bitmap copied from an opaque source would draw the zeroed pixels as
        // black instead of transparent.
        b.setHasAlpha(true);
        // Holds one int for each pixel, so a 1000 by 800 image needs 800,000 ints, about 3.2 MB,
        // on top of the copy.
        int[] allpixels = new int[width * height];
        src.getPixels(allpixels, 0, width, 0, 0, width, height);

        for (int i = 0; i < allpixels.length; i++) {
            if(allpixels[i] == color) {
                allpixels[i] = 0;
            }
        }
        b.setPixels(allpixels,0,width,0,0,width,height);
        return b;
    }


    /**
     * Sets up the ad, shows the main guide once, wires the toolbar and the five buttons, sizes the
     * editing area and attaches touch handling to the photo view. Views are looked up after
     * setContentView, which must come first or findViewById returns null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        //intialization of the interstital ad
        mInterstitialAd=new InterstitialAd(this);
        //assiging id to the ad unit
        mInterstitialAd.setAdUnitId(getString(R.string.interstitialAd_id));
        // calling the function to load the interstital ad.
        requestNewInterstitial();
        // A missing key reads as false, so the main guide dialog keeps appearing on each launch
        // until true is stored under "main_guide".
        pref = getSharedPreferences("MyPref", MODE_PRIVATE);
        MainCheck = pref.getBoolean("main_guide", false);
        //function for making the guide for te user
        if(!MainCheck)   {
            guideMainActivity = new guide_main_activity(this);
            guideMainActivity.show(getSupportFragmentManager(), null);
        }else {
            Log.d("AD","true");
        }


        textfragment = findViewById(R.id.fragment_text);
        tool = findViewById(R.id.tool);
        // Making the toolbar the action bar is what lets onCreateOptionsMenu add the save and
        // share items. It also shows the home arrow, which onOptionsItemSelected routes to
        // onBackPressed.
        setSupportActionBar(tool);
        getSupportActionBar().setTitle(R.string.editor_screen);
        tool.setTitleTextColor(getResources().getColor(R.color.white));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        /**
         * Intializing the Reference Variables
         * */
        stickerView = findViewById(R.id.stickerview);
        frame = findViewById(R.id.frame);
        buttons = findViewById(R.id.Buttons);

        // Built with the frame, sticker layer and toolbar, then attached to img further down, so
        // touches on the photo pass through this listener.
        multiTouchListener = new MultiTouchListener(frame,stickerView,tool);
        crop = findViewById(R.id.crop);
        Frames = findViewById(R.id.frames);
        stickers = findViewById(R.id.stickers);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerViewSticker=findViewById(R.id.recyclerviewSticker);
        //Displaying Album
        Album=findViewById(R.id.main_screen_album);
        Album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                album_button_functionality();
            }
        });
        //function activated when user click on text button
        texts = findViewById(R.id.text);
        texts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Add_text_functionality();
            }
        });



        //setting image view height and width
        DisplayMetrics metrics=new DisplayMetrics();
        // Only the display height is used below. The editing area is set to that height minus 60
        // raw pixels, not dp, so a 1920-pixel-high display gives 1860.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Integer height=metrics.heightPixels;
        Integer width=metrics.widthPixels;
        RelativeLayout savingLayout=findViewById(R.id.generic);
        savingLayout.getLayoutParams().height=height-60;
        savingLayout.requestLayout();


/**
 * ------------------------XXXXXX----------------------------
 *          OnClicking the Crop Button
 * ----------------------XXXXXX---------------------------
 * */
        crop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guide dialog does not block the flow, because gallery_functionality runs
                // right after show() is called. On a first use the guide and the ad or crop screen
                // therefore appear together.
                pref=getSharedPreferences("MyPref",MODE_PRIVATE);
                galleryCheck=pref.getBoolean("gallery_guide",false);
                if (!galleryCheck) {
                    guideGallery = new guide_gallery(MainActivity.this,getResources().getString(R.string.after_image_loaded));
                    guideGallery.show(getSupportFragmentManager(), null);

                }
                gallery_functionality();
            }
        });
        /**
         * ------------------------XXXXXX----------------------------
         *          OnClicking the Stickers Button
         * ----------------------XXXXXX---------------------------
         * */
        stickers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sticker_functionality();
            }
        });


        /**
         * ------------------------XXXXXX----------------------------
         *          OnClicking the Frames Button
         * ----------------------XXXXXX---------------------------
         * */
        Frames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frame_functionality();
            }
        });


        /**
         *          Setting up the collage image view
         * ----------------------XXXXXX---------------------------
         * */

        img = findViewById(R.id.image);
        // With its background cleared, only the loaded photo is drawn by this view.
        img.setOnTouchListener(multiTouchListener);
        img.setBackgroundDrawable(null);
        // This branch only logs which case holds, and no state depends on it.
        if(img.getDrawable() != null){
            //means if it has something in it, like picture
            Log.d("On click","collage view is not empty ");
        }else{
            //means if it's empty
            Log.d("On click","collage view is empty ");
        }
    }//on crate method closed

    //Function for showing alert
    public void Alert() {

        // Shown when save or share is chosen with no photo in img. Its single button only closes
        // the dialog.
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setTitle(R.string.notification);
        builder1.setMessage(R.string.save_notification);
        builder1.setCancelable(true);
        builder1.setIcon(android.R.drawable.ic_dialog_alert);
        builder1.setPositiveButton(
                getResources().getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();
                    }
                });

        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    //Function Invoking Dialogue Box For Getting Frame
    public void popUP(){
        // Shown for large screens by frame_functionality. Yes opens the frame grid through
        // SetFrames, and No only closes the dialog.
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setTitle(getResources().getString(R.string.tablet));
        builder1.setMessage(getResources().getString(R.string.tablet_notification));
        builder1.setCancelable(true);
        builder1.setIcon(android.R.drawable.ic_dialog_alert);
        builder1.setPositiveButton(
                getResources().getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        SetFrames();
                        dialog.cancel();
                    }
                });

        builder1.setNegativeButton(getResources().getString(R.string.no),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });


        AlertDialog alert = builder1.create();

        alert.show();
    }

    //Setting the Frame
    void SetFrames(){
        // Hides the editor views and the text container, clears notshowing, fills a four-column
        // grid from frames_collection and sets checkstate so that back press restores the editor.
        // The AddText fragment, if any, is hidden but not removed, so fragmentstate is left
        // unchanged.
        textfragment.setVisibility(View.INVISIBLE);
        notshowing=false;
        frame.setVisibility(View.INVISIBLE);
        img.setVisibility(View.INVISIBLE);
        tool.setVisibility(View.INVISIBLE);
        recyclerViewSticker.setVisibility(View.INVISIBLE);
        stickerView.setVisibility(View.INVISIBLE);
        GridLayoutManager layoutManager=new GridLayoutManager(this,4);
        recyclerView.setLayoutManager(layoutManager);
        //Setiing Adoption
        Convert_TO_ArrayList();
        FrameAdaptor adapt = new FrameAdaptor(this,frames_collection);
        frame.setVisibility(View.INVISIBLE);
        img.setVisibility(View.INVISIBLE);
        stickerView.setVisibility(View.INVISIBLE);
        recyclerView.setAdapter(adapt);
        recyclerView.setVisibility(View.VISIBLE);
        checkstate = true;
    }

    //fetching data of Framed from the server
    //connection is present at volley folder which is subpart of app
    void VolleyData(){
        // Shows a progress dialog and queues a GET request for a JSON array. Both the success and
        // error callbacks hide the dialog before doing anything else.
        pDialog=new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        pDialog.show();
        JsonArrayRequest jsonArrayRequest=new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Log.d("Volley Data",response.toString());
                hidePDialog();
                // A JSONException on one element is printed and that element is skipped, so
                // FramesList can gain fewer entries than response.length(). An empty array adds
                // nothing.
                for(int i=0;i<response.length();i++){
                    try {
                        final JSONObject frameObj=response.getJSONObject(i);
                        FrameData frames=new FrameData();
                        frames.getTitle(frameObj.getString("title"));
                        Log.d("Volley Data",frameObj.getString("title"));
                        frames.setThumbnailUrl(frameObj.getString("image"));
                        Log.d("Volley Data",frameObj.getString("image"));
                        // FramesList is not cleared in this method, so each call appends to the
                        // entries left by earlier calls.
                        FramesList.add(frames);

                    } catch (final JSONException e) {
                        e.printStackTrace();

                    }
                }


            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("", "Error: " + error.getMessage());
                // hide the progress dialog
                hidePDialog();
            }
        });
        // The request is handed to AppController's queue and its callbacks arrive later, so
        // FramesList has not changed yet when this method returns.
        AppController.getInstance().addToRequestQueue(jsonArrayRequest);
    }

    //function for hiding Dialogue Boxes
    private void hidePDialog() {
        // The null check makes the method harmless when both callbacks run or it is called twice,
        // since the dialog is dismissed only once.
        if (pDialog != null) {
            pDialog.dismiss();
            pDialog = null;
        }
    }


    /**
     * Handles only the crop result. The result is read before the request code is checked, but it
     * is used only inside the crop branch.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        CropImage.ActivityResult result = CropImage.getActivityResult(data);

        // If the crop is cancelled, neither the success code nor the error code matches, and the
        // screen is left as it was.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // The cropped image is shown through its URI and the sticker layer is raised above
                // it. picture_save is then cleared so that leaving the screen will ask first, and
                // the toast appends the sample size.
                img.setImageURI(result.getUri());
                stickerView.bringToFront();
                Log.d("cropped sucessful"," cropped");
                Toast.makeText(this, getResources().getString(R.string.CropSucessfull)+result.getSampleSize(), Toast.LENGTH_LONG).show();
                picture_save=false;


            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // The toast text appends the error reported by the cropper.
                Toast.makeText(this, getResources().getString(R.string.CropFailed)+result.getError(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Masks the size bits of screenLayout and compares them with LARGE. LARGE and XLARGE count as
     * tablets, while SMALL and NORMAL count as phones; for example XLARGE is 4, which is at least
     * 3, so the result is true.
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Handles back in this order: close a grid, else close the text panel, else leave at once if
     * nothing is unsaved, else ask first. Overlays are always closed before the screen can be
     * left.
     */
    @Override
    public void onBackPressed() {
        // The button row is not touched here, because opening a grid never hides it.
        if(checkstate){
            checkstate = false;


            textfragment.setVisibility(View.INVISIBLE);
            recyclerViewSticker.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
            frame.setVisibility(View.VISIBLE);
            stickerView.setVisibility(View.VISIBLE);

            texts.setVisibility(View.VISIBLE);

            stickers.setVisibility(View.VISIBLE);
            crop.setVisibility(View.VISIBLE);
            Frames.setVisibility(View.VISIBLE);
            img.setVisibility(View.VISIBLE);
            tool.setVisibility(View.VISIBLE);
        }else if(notshowing)
        {
            // Restores the editor and the button row that Add_text_functionality hid.
            notshowing=false;
            tool.setVisibility(View.VISIBLE);
            buttons.setVisibility(View.VISIBLE);
            stickerView.setVisibility(View.VISIBLE);
            textfragment.setVisibility(View.INVISIBLE);
            recyclerViewSticker.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);

            frame.setVisibility(View.VISIBLE);
            texts.setVisibility(View.VISIBLE);

            stickers.setVisibility(View.VISIBLE);
            crop.setVisibility(View.VISIBLE);
            Frames.setVisibility(View.VISIBLE);
            img.setVisibility(View.VISIBLE);
            buttons.setVisibility(View.VISIBLE);
            // Removing the fragment and clearing the flag makes the next text tap add a fresh
            // AddText instead of re-showing the old one.
            if(fragmentstate){
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.remove(addText);
                transaction.commit();
                fragmentstate=false;
            }
        }
        else if(picture_save||img.getDrawable()==null)
        {
            // NEW_TASK together with CLEAR_TASK starts the splash screen in a cleared task, and
            // super.onBackPressed then finishes this activity as well.
            Intent intent = new Intent(this, splash.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            super.onBackPressed();
        }
        else{
            // Yes restarts at the splash screen in a cleared task, dropping the unsaved edit,
            // while No leaves the user in the editor.
            if(!picture_save) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                builder1.setTitle(getResources().getString(R.string.warning));
                builder1.setMessage(getResources().getString(R.string.message_to_save_image));
                builder1.setCancelable(true);
                builder1.setIcon(android.R.drawable.ic_dialog_alert);
                builder1.setPositiveButton(
                        getResources().getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent intent = new Intent(MainActivity.this, splash.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(intent);
                                dialog.cancel();
                            }
                        });

                builder1.setNegativeButton(getResources().getString(R.string.no),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });


                AlertDialog alert = builder1.create();

                alert.show();
            }



        }
    }

    //bitmap getting function
    Bitmap getBitmapFromView(View view) {
        //Define a bitmap with the same size as the view
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        //Get the view's background
        Drawable bgDrawable = view.getBackground();
        // The bitmap is allocated at the view's current size, so a view not yet laid out, with
        // zero width or height, makes createBitmap throw. At 1080 by 1860 the bitmap takes 1080 ×
        // 1860 × 4 = 8,035,200 bytes, about 8 MB. The background, or plain white when there is
        // none, is painted first, and the view is drawn over it.
        if (bgDrawable!=null)
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        else
            //does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE);
        // draw the view on the canvas
        view.draw(canvas);
        //return the bitmap
        return returnedBitmap;
    }

    // Saving file in external storage
    public File saveBitMap(Context context, View drawView) {
        // Images go to a "Flower Photo Editor" folder under the public Pictures directory. Null is
        // returned when that folder is missing and cannot be created, or the file can't be written.
        File pictureFileDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
                + "/Flower Photo Editor");
        // The folder is created with any missing parents. If it cannot be created, null is
        // returned before any rendering takes place.
        if (!pictureFileDir.exists()) {
            boolean isDirectoryCreated = pictureFileDir.mkdirs();
            if (!isDirectoryCreated) {
                Log.i("TAG", "Can't create directory to save the image");
                return null;
            }
        }
        // The file name is the current time in milliseconds. Two saves in the same millisecond get
        // the same name, and the second overwrites the first through FileOutputStream.
        String filename = pictureFileDir.getPath() + File.separator + System.currentTimeMillis() + ".png";
        File pictureFile = new File(filename);
        // The bitmap is rendered before the file is opened, so a view with zero size fails before
        // any file is created.
        Bitmap bitmap = getBitmapFromView(drawView);
        // An IOException is logged and gives null, so the save reports a failure.
        try {
            pictureFile.createNewFile();
            FileOutputStream oStream = new FileOutputStream(pictureFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, oStream);
            oStream.flush();
            oStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("TAG", "There was an issue saving the image.");
            return null;
        }
        // The file is scanned so that gallery apps list it. The scan finishes asynchronously after
        // this method has returned the file.
        scanGallery(context,pictureFile.getAbsolutePath());
        return pictureFile;
    }

    /**
     * The switch in onOptionsItemSelected expects this menu to contain items with the save and
     * share ids.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    // called when action bar items are clicked
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // get the id of the selected item
        int item_id = item.getItemId();
        // Both save and share require a drawable in img and show Alert otherwise. Home delegates
        // to onBackPressed, and every case then reaches the call to super.
        switch (item_id) {
            case R.id.save:
                // save the bitmap to the device
               savingLayout=findViewById(R.id.generic);
                if(img.getDrawable()!=null){
                    // ImageSaveBackground receives this activity and runs with the argument 1.
                    // savingLayout is assigned just before, so the field is set by the time the
                    // task starts.
                    AsyncTask<Integer,Integer, String > ImageSave=new ImageSaveBackground(this);
                    ImageSave.execute(1);
                }
                else{
                    Alert();
                    Log.d("save", "Please upload your image first");
                }

                break;
            case R.id.share:
                // Stickers are locked while the canvas is captured for sharing and unlocked after
                // it, whether or not there was a photo to share.
                stickerView.setLocked(true);
                RelativeLayout relativeLayout=findViewById(R.id.generic);
                if(img.getDrawable() != null){
                    // The whole generic layout, with photo, frame and stickers, is rendered and
                    // inserted into the media store, so each share adds a new picture there.
                    Uri uri = getImageUri(this,getBitmapFromView(relativeLayout));
                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);

                    share.putExtra(Intent.EXTRA_STREAM,uri);
                    share.setType("image/png");
                    share.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                    // uri is null when the media store refuses the picture; nothing is shared then
                    if (uri != null) {
                        startActivity(share);
                    } else {
                        Toast.makeText(this, getResources().getString(R.string.ProblemImageSAve), Toast.LENGTH_SHORT).show();
                    }
                }
                else{
                    Alert();
                    Log.d("share", "Please upload your image first");
                }
                stickerView.setLocked(false);
                break;

            case android.R.id.home:
                Log.d("Constraints","onOptionsItemSelected: backbutton cliclked");
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks the media scanner to index a single path, and the completion callback does nothing. Any
     * exception is logged here, so a failed scan does not undo a file that has already been
     * written.
     */
    void scanGallery( Context cntx, String path) {
        try {
            MediaScannerConnection.scanFile(cntx, new String[] { path }, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("TAG", "There was an issue scanning gallery.");
        }

    }
    // This method saves the "drawn" image.
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        // Unlike saveBitMap, this stores the picture through the content resolver rather than by
        // writing a file.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage stores the bitmap in the shared image collection under this title and
        // returns its URI as a string, which is then parsed, or null when the store refuses it.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage,"Flower Photo Editor", null);
        return path == null ? null : Uri.parse(path);
    }

    // function for loading the new dertitial ad
    public void requestNewInterstitial(){
        // The ad unit id is set in onCreate before this runs, which loadAd requires. isLoaded
        // becomes true only after loading finishes, so a crop tap before then skips the ad.
        AdRequest adRequest=new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    //Function for implementing functionality to the text button
    public void Add_text_functionality(){
        // The first tap adds AddText to fragment_text and hides the editor. A later tap while the
        // fragment exists but the panel is hidden, as after opening a grid, only re-shows the
        // container, and a tap while the panel is already showing only logs.
        if(!fragmentstate){
            tool.setVisibility(View.INVISIBLE);
            frame.setVisibility(View.INVISIBLE);
            fragmentstate=true;
            notshowing=true;
            addText=new AddText(this);
            getSupportFragmentManager().beginTransaction().addToBackStack(null).add(R.id.fragment_text,addText,null).commit();
            buttons.setVisibility(View.INVISIBLE);
            stickerView.setVisibility(View.INVISIBLE);
        }
        else if(!notshowing){
            // This branch is reached only when fragmentstate is true and notshowing is false, so
            // no second fragment is added.
            tool.setVisibility(View.INVISIBLE);
            buttons.setVisibility(View.INVISIBLE);

            frame.setVisibility(View.INVISIBLE);
            recyclerViewSticker.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
            img.setVisibility(View.INVISIBLE);
            stickerView.setVisibility(View.INVISIBLE);
            textfragment.setVisibility(View.VISIBLE);
            notshowing=true;



        }
        else{
            Log.d("Fragment State","onClick: alreadycalled fragment");
        }
    }

    //function for displaying the images in the album
    public static Boolean album_visible=false;
    /**
     * With nothing unsaved, it requests a scan of the external storage root, broadcasts a scan of
     * the app's picture folder, sets album_visible, opens the album and finishes. Otherwise it
     * shows the same warning as back press, whose Yes goes to the splash screen rather than to the
     * album.
     */
    public void album_button_functionality(){
        if((picture_save||img.getDrawable()==null))
        {
            //directly showing picture
            MediaScannerConnection.scanFile(MainActivity.this,new String[] { Environment.getExternalStorageDirectory().getPath() }, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                    Log.d("Constraints","onClick:Album file:/" + Environment.getExternalStorageState());

                }
            });
            // The scan started above runs asynchronously, and the album opens without waiting for
            // it, so a picture saved just before may not be indexed yet.
            final Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.fromFile(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Flower Photo Editor")));


            sendBroadcast(intent);
            Log.d("Constraints","onClick: fragment called"+Environment.getExternalStorageState()+"/Flower Photo Editor/");
            album_visible=true;
            // This activity is finished right after the album starts, so back from the album does
            // not return here.
            startActivity(new Intent(MainActivity.this,album.class));
            finish();
        }
        else if(!picture_save)
        {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            builder1.setTitle(getResources().getString(R.string.warning));
            builder1.setMessage(getResources().getString(R.string.message_to_save_image));
            builder1.setCancelable(true);
            builder1.setIcon(android.R.drawable.ic_dialog_alert);
            builder1.setPositiveButton(
                    getResources().getString(R.string.yes),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent intent =new Intent(MainActivity.this, splash.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            dialog.cancel();
                        }

                    });

            builder1.setNegativeButton(getResources().getString(R.string.no),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });


            AlertDialog alert = builder1.create();

            alert.show();
        }
    }
    /**
     * When the ad is loaded, it is shown and the reset and crop steps run in onAdClosed. Otherwise
     * the same steps run at once. The reset removes the text fragment, hides the text container
     * and grids, and shows the editor views before the crop screen opens.
     */
    public void gallery_functionality(){
        if(mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
            // The listener is attached right after show(), so the crop screen opens only once the
            // ad is closed. If it is never closed, cropping does not start.
            mInterstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    if(fragmentstate){
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.remove(addText);
                        transaction.commit();
                        fragmentstate=false;
                    }
                    if(notshowing)
                    {
                        notshowing=false;
                        textfragment.setVisibility(View.INVISIBLE);
                    }

                    if(checkstate){
                        checkstate = false;
                        recyclerView.setVisibility(View.INVISIBLE);
                        recyclerViewSticker.setVisibility(View.INVISIBLE);



                    }
                    tool.setVisibility(View.VISIBLE);
                    frame.setVisibility(View.VISIBLE);
                    img.setVisibility(View.VISIBLE);
                    stickerView.setVisibility(View.VISIBLE);
                    // Requests a rectangular crop with guidelines and a 400 by 400 pixel output.
                    // Starting it from this activity delivers the result to onActivityResult with
                    // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                    CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).setActivityTitle(getResources().getString(R.string.crop)).setCropShape(CropImageView.CropShape.RECTANGLE).setCropMenuCropButtonTitle(getResources().getString(R.string.done)).setRequestedSize(400, 400).start(MainActivity.this);

                }
            });
        }
        else {
            // These steps repeat the onAdClosed block above, so both paths leave the same state
            // before the crop starts.
            if (fragmentstate) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.remove(addText);
                transaction.commit();
                fragmentstate = false;
            }
            if (notshowing) {
                notshowing = false;
                textfragment.setVisibility(View.INVISIBLE);
            }

            if (checkstate) {
                checkstate = false;
                recyclerView.setVisibility(View.INVISIBLE);
                recyclerViewSticker.setVisibility(View.INVISIBLE);


            }
            tool.setVisibility(View.VISIBLE);
            frame.setVisibility(View.VISIBLE);
            img.setVisibility(View.VISIBLE);
            stickerView.setVisibility(View.VISIBLE);
            CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).setActivityTitle(getResources().getString(R.string.crop)).setCropShape(CropImageView.CropShape.RECTANGLE).setCropMenuCropButtonTitle(getResources().getString(R.string.done)).setRequestedSize(400, 400).start(this);
        }
    }
    /**
     * Phones go straight to the frame grid, while large and extra-large screens first get the
     * popUP confirmation.
     */
    public void frame_functionality(){
        if (!isTablet(getBaseContext())) {
            Log.d(null, "onClick: Phone connected");
            SetFrames();
        } else {
            Log.d(null, "onClick: Tablet connected");
            popUP();
        }
    }
    /**
     * Works like SetFrames but for stickers: it hides the editor and the frame grid, fills
     * recyclerViewSticker with a four-column grid from sticker_collection and sets checkstate.
     * Both the context and the activity are passed to StickerAdaptor. As in SetFrames, the text
     * fragment is only hidden, not removed.
     */
    public void sticker_functionality(){
        textfragment.setVisibility(View.INVISIBLE);
        notshowing=false;
        frame.setVisibility(View.INVISIBLE);
        img.setVisibility(View.INVISIBLE);
        stickerView.setVisibility(View.INVISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);
        tool.setVisibility(View.INVISIBLE);
        GridLayoutManager layoutManager=new GridLayoutManager(this,4);
        recyclerViewSticker.setLayoutManager(layoutManager);
        StickerAdaptor adapt=new StickerAdaptor(this,MainActivity.this,sticker_collection);
        recyclerViewSticker.setAdapter(adapt);
        recyclerViewSticker.setVisibility(View.VISIBLE);
        checkstate = true;
    }

}
