/*
 * Shows a text editor panel over the host MainActivity, where the user types text and picks a
 * colour and one of thirteen bundled fonts, then turns it into a TextSticker on the host's sticker
 * view. onCreate links this fragment to the host through main.addText and main.fragmentstate, and
 * onStart hides the host's editing views and shows the text panel. One TextSticker is made per
 * onCreateView; the colour picker and the font spinner style it live, and OK gives it the typed
 * text and adds it. OK and Cancel both restore the host views, clear the input and remove this
 * fragment through main.addText. onCreate must run before onCreateView, because the sticker is
 * built with main as its context.
 */
package com.velritia.flower.photoframeseditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.velritia.flower.photoframeseditor.Adaptor.CustomAdapterSpinner;
import com.velritia.flower.photoframeseditor.User_Guide.guide_add_text;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import java.util.ArrayList;
import java.util.List;


/**
 * Fragment that builds one styled text sticker for the host; all host state it touches is read and
 * written through the main field.
 */
public class AddText extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private TextView mActionCancel;
    private TextView mActionOk;
    private EditText mInput;
    /**
     * Last font loaded from assets; each spinner selection loads a fresh Typeface and applies it
     * to both the input and the sticker.
     */
    Typeface typeface;
    private String mParam1;
    Spinner textstyle;
    private String mParam2;
    Button colour;
    MainActivity mainActivity;

    /**
     * Sticker being styled while the panel is open; it is only placed on the canvas when OK is
     * pressed with non-empty text.
     */
    TextSticker sticker;

    public void setContext(MainActivity activity) {
        this.mainActivity = activity;
    }

    ArrayAdapter<String> adapter;

    /**
     * Host activity that every handler below reads and changes; it is set by the one-argument
     * constructor and again in onCreate.
     */
    MainActivity main;
    private OnFragmentInteractionListener mListener;
    /**
     * Labels for the font spinner; the position of each entry picks the font in the switch in
     * onItemSelected.
     */
    List<String> list;

    public AddText() {

    }

    /**
     * The lint warning is suppressed because fragments are expected to have a no-argument
     * constructor. onCreate sets main again from the host, so the handlers below also work when
     * the system recreates this fragment through the empty constructor; setContext fills
     * mainActivity instead.
     */
    @SuppressLint("ValidFragment")
    public AddText(MainActivity act) {
        main = act;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated fragment comes through the empty constructor, so it is linked to its host here
        main = (MainActivity) getActivity();
        // Cancel and OK remove main.addText, so pointing it at this instance makes them remove
        // this fragment.
        main.addText = this;
        // Marks the fragment as attached; Cancel and OK only run their remove transaction while
        // this is true, then clear it.
        main.fragmentstate = true;
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.add_text, container, false);
        mActionCancel = view.findViewById(R.id.action_cancel);
        mActionOk = view.findViewById(R.id.action_ok);
        mInput = view.findViewById(R.id.input);
        colour = view.findViewById(R.id.color);
        textstyle = view.findViewById(R.id.textstyle);
        // Tints the spinner's background drawable with the black_de colour, drawn over the
        // original with SRC_ATOP.
        textstyle.getBackground().setColorFilter(getResources().getColor(R.color.black_de), PorterDuff.Mode.SRC_ATOP);

        // The sticker starts in black_de so it matches the input until a colour is chosen.
        sticker = new TextSticker(main);
        sticker.setTextColor(getResources().getColor(R.color.black_de));
        // Losing focus on the text field, for example when focus moves to the spinner, hides the
        // soft keyboard.
        mInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                Log.i("input click", "yes");
                if (!hasFocus) {
                    Log.i("!hasFocus", "yes");
                    hideKeyboard(v);
                }
            }
        });

        colour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Saved before the dialog opens so Cancel can put both the input and the sticker
                // back to this colour.
                final int previouscolor = mInput.getCurrentTextColor();

                ColorPickerDialogBuilder
                        .with(getActivity())
                        .setTitle("Choose color")
                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .density(12)
                        .setOnColorSelectedListener(new OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int selectedColor) {

                            }
                        })
                        .setPositiveButton("ok", new ColorPickerClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                // The chosen colour goes to both views; the sticker is given the
                                // current text and resized so its bounds fit the text.
                                sticker.setTextColor(selectedColor);
                                mInput.setTextColor(selectedColor);
                                sticker.setText(mInput.getText().toString());
                                sticker.resizeText();
                            }
                        })
                        .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                sticker.setTextColor(previouscolor);
                                mInput.setTextColor(previouscolor);
                            }
                        })
                        .build()
                        .show();


            }
        });
        // Cancel discards the edit: it shows the host views that onStart hid, clears the input and
        // detaches this fragment without adding the sticker.
        mActionCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                main.textfragment.setVisibility(View.INVISIBLE);
                main.notshowing = false;
                main.stickerView.setVisibility(View.VISIBLE);
                main.img.setVisibility(View.VISIBLE);
                main.frame.setVisibility(View.VISIBLE);
                main.buttons.setVisibility(View.VISIBLE);
                main.tool.setVisibility(View.VISIBLE);
                mInput.setText("");
                // The input colour goes back to Black so a colour chosen during this edit does not
                // carry over.
                mInput.setTextColor(getResources().getColor(R.color.Black));
                if (main.fragmentstate) {
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.remove(main.addText);
                    fragmentTransaction.commit();
                    main.fragmentstate = false;
                    main.notshowing = false;
                }


            }
        });
        // Thirteen entries, one for each of the cases 0 to 12 in the font switch below.
        list = new ArrayList<String>();
        list.add("Sample Text");
        list.add("Sample Text");
        list.add("Sample Text");
        list.add("Sample Text");
        list.add("Sample Text");
        list.add("Sample Text");
        list.add("Sample Text");
        list.add("Sample Text");
        list.add("Sample Text");
        list.add("Sample Text");
        list.add("Sample Text");
        list.add("Sample Text");
        list.add("Sample Text");
        final CustomAdapterSpinner cid = new CustomAdapterSpinner(getActivity(), list, this);
        textstyle.setAdapter(cid);
        // The spinner must be focusable in touch mode so that requestFocusFromTouch in
        // onItemSelected can take focus away from the text field.
        textstyle.setFocusable(true);
        textstyle.setFocusableInTouchMode(true);
        textstyle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // Runs on gaining and on losing focus, so any focus change on the spinner hides
                // the keyboard.
                hideKeyboard(v);

            }
        });
        textstyle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The check is AccessibilityManager.isEnabled, which is true when any
                // accessibility service is on; in that case the spinner takes focus, and its focus
                // listener then hides the keyboard.
                AccessibilityManager manager = (AccessibilityManager) getActivity().getSystemService(Context.ACCESSIBILITY_SERVICE);
                boolean isTouchExplorationEnabled = manager.isEnabled();

                if (isTouchExplorationEnabled) {
                    textstyle.requestFocusFromTouch();

                }


                // Android reports the spinner's starting selection as well, so position 0's font
                // is applied to the input and the sticker when the panel first opens.
                switch (position) {
                    case 0:

                        // Each case loads its font file from the app's assets again on every
                        // selection; nothing is cached between selections.
                        typeface = Typeface.createFromAsset(getActivity().getAssets(), "Quicksand-Italic.otf");
                        mInput.setTypeface(typeface);
                        sticker.setTypeface(typeface);
                        break;
                    case 1:

                        typeface = Typeface.createFromAsset(getActivity().getAssets(), "FLOWE___.otf");
                        mInput.setTypeface(typeface);
                        sticker.setTypeface(typeface);
                        break;
                    case 2:

                        typeface = Typeface.createFromAsset(getActivity().getAssets(), "Flower Of Love.ttf");
                        mInput.setTypeface(typeface);
                        sticker.setTypeface(typeface);
                        break;
                    case 3:

                        typeface = Typeface.createFromAsset(getActivity().getAssets(), "ChamylleDemo.ttf");
                        mInput.setTypeface(typeface);
                        sticker.setTypeface(typeface);
                        break;

                    case 4:

                        typeface = Typeface.createFromAsset(getActivity().getAssets(), "HAWAIIAH.TTF");
                        mInput.setTypeface(typeface);
                        sticker.setTypeface(typeface);
                        break;
                    case 5:

                        typeface = Typeface.createFromAsset(getActivity().getAssets(), "Hyppolit.ttf");
                        mInput.setTypeface(typeface);
                        sticker.setTypeface(typeface);
                        break;
                    case 6:

                        typeface = Typeface.createFromAsset(getActivity().getAssets(), "KR First Bloom.ttf");
                        mInput.setTypeface(typeface);
                        sticker.setTypeface(typeface);
                        break;
                    case 7:

                        typeface = Typeface.createFromAsset(getActivity().getAssets(), "KR Floral Script.ttf");
                        mInput.setTypeface(typeface);
                        sticker.setTypeface(typeface);
                        break;
                    case 8:

                        typeface = Typeface.createFromAsset(getActivity().getAssets(), "Lazy Spring Day - TTF.ttf");
                        mInput.setTypeface(typeface);
                        sticker.setTypeface(typeface);
                        break;
                    case 9:

                        typeface = Typeface.createFromAsset(getActivity().getAssets(), "March Calligraphy - TTF.ttf");
                        mInput.setTypeface(typeface);
                        sticker.setTypeface(typeface);
                        break;
                    case 10:

                        typeface = Typeface.createFromAsset(getActivity().getAssets(), "PU-RI-N(sRB).TTF");
                        mInput.setTypeface(typeface);
                        sticker.setTypeface(typeface);
                        break;
                    case 11:

                        typeface = Typeface.createFromAsset(getActivity().getAssets(), "Spring.ttf");
                        mInput.setTypeface(typeface);
                        sticker.setTypeface(typeface);
                        break;
                    case 12:

                        typeface = Typeface.createFromAsset(getActivity().getAssets(), "Tulips .ttf");
                        mInput.setTypeface(typeface);
                        sticker.setTypeface(typeface);
                        break;


                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }


        });
        mActionOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // TextUtils.isEmpty only catches a zero-length string, so input such as a single
                // space still passes and becomes a sticker.
                if (TextUtils.isEmpty(mInput.getText().toString())) {
                    Log.d("ContentValues", "onClick:ok Empty");
                    Alert();

                } else {
                    Log.d("ContentValues", "onClick: " + mInput.getText().toString());

                    // The sticker view is looked up by id on the host at the moment OK is pressed.
                    StickerView stickerView1 = main.findViewById(R.id.stickerview);
                    sticker.setText(mInput.getText().toString());


                    // Alignment is set before resizeText so the size is computed with centred
                    // text.
                    sticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                    sticker.resizeText();
                    // The same sticker object built in onCreateView is added; the fragment is
                    // removed just after, so each panel adds at most one sticker.
                    stickerView1.addSticker(sticker);
                    // Undoes what onStart did: the text panel is hidden and the canvas, frame,
                    // buttons and toolbar are shown again.
                    main.notshowing = false;
                    main.textfragment.setVisibility(View.INVISIBLE);

                    main.stickerView.setVisibility(View.VISIBLE);
                    main.img.setVisibility(View.VISIBLE);
                    main.frame.setVisibility(View.VISIBLE);


                    main.buttons.setVisibility(View.VISIBLE);
                    main.tool.setVisibility(View.VISIBLE);

                    mInput.setText("");
                    mInput.setTextColor(getResources().getColor(R.color.Black));
                    if (main.fragmentstate) {
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.remove(main.addText);
                        fragmentTransaction.commit();
                        main.fragmentstate = false;
                        main.notshowing = false;


                    }

                    main.guideAddText = new guide_add_text(main, getResources().getString(R.string.after_text_loaded));
                    // Reads the add_text_guide flag from the MyPref preferences; a missing key
                    // reads as false, so the guide dialog shows after adding text until true is
                    // stored under that key.
                    main.pref = main.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                    main.AddTextCheck = main.pref.getBoolean("add_text_guide", false);
                    if (!main.AddTextCheck) {
                        main.guideAddText = new guide_add_text(main, getResources().getString(R.string.after_text_loaded));
                        main.guideAddText.show(main.getSupportFragmentManager(), null);
                    }
                    else
                    {
                        Log.d("AD", "true");
                    }

                }
            }
        });


        return view;
    }

    /**
     * Tells the user that text must be entered; the dialog can be dismissed with its OK button or
     * by cancelling, and the panel stays open.
     */
    public void Alert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(R.string.notification)
                .setMessage(R.string.EnterText)

                .setCancelable(true)
                .setIcon(android.R.drawable.ic_dialog_alert)

                .setPositiveButton(getResources().getString(R.string.ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Passes the uri to the listener only if one is set; onDetach clears it.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * The hide is posted with a 50 ms delay rather than run at once. It goes through the view's
     * context, which stays set after OK or cancel has detached this fragment.
     */
    public void hideKeyboard(final View view) {
        Log.i("hideKeyboard", "yes");

        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }, 50);
    }

    /**
     * Each start puts the host into text-editing mode: the text panel is shown with notshowing
     * true, and the toolbar, frame, both recycler views, image, sticker view and buttons are
     * hidden.
     */
    @Override
    public void onStart() {
        super.onStart();


        main.textfragment.setVisibility(View.INVISIBLE);
        main.notshowing = false;
        main.textfragment.setVisibility(View.VISIBLE);
        main.notshowing = true;
        main.tool.setVisibility(View.INVISIBLE);
        main.frame.setVisibility(View.INVISIBLE);

        main.recyclerViewSticker.setVisibility(View.INVISIBLE);
        main.recyclerView.setVisibility(View.INVISIBLE);
        main.img.setVisibility(View.INVISIBLE);
        main.stickerView.setVisibility(View.INVISIBLE);
        main.buttons.setVisibility(View.INVISIBLE);

    }


    /**
     * Drops the listener reference so the fragment holds no callback after leaving its host.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Callback that hosts can implement to receive a Uri from onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
