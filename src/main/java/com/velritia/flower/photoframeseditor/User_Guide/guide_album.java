/*
 * Dialog fragment that shows a guide message with an OK button and a checkbox, and stores the
 * checkbox state in the "MyPref" preferences under "album_guide". ImageSaveBackground reads that
 * same key to decide whether to show this dialog after a save. A non-null guide_string replaces
 * the layout's text. Each time the view is created, the static check value is written out. Ticking
 * the box sets check to true and commits it, and OK dismisses the dialog.
 */
package com.velritia.flower.photoframeseditor.User_Guide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.velritia.flower.photoframeseditor.MainActivity;
import com.velritia.flower.photoframeseditor.R;

public class guide_album extends DialogFragment implements View.OnClickListener {

    public CheckBox checkBox;
    TextView txt_ok,guide;
    MainActivity context;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    /**
     * Shared by all instances through static storage. After the first tick it remains true for the
     * rest of the process, so later dialogs write true as well.
     */
    private static boolean check = false;
    String guide_string = null;

    public guide_album() {

    }

    @SuppressLint("ValidFragment")
    public guide_album(MainActivity context) {
        this.context = context;
    }

    @SuppressLint("ValidFragment")
    public guide_album(MainActivity context, String guide_string) {
        this.context = context;
        this.guide_string = guide_string;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.guide_main_activity, container, false);
        pref = getActivity().getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        this.editor = pref.edit();

        checkBox = view.findViewById(R.id.check_frame);
        txt_ok = view.findViewById(R.id.text_ok_frame);
        guide = view.findViewById(R.id.guide);
        if (guide_string != null) {
            guide.setText(guide_string);
        }
        txt_ok.setOnClickListener(this);
        // Runs on every view creation, so the stored flag mirrors check: false until a tick, true
        // afterwards. commit blocks until the write finishes.
        editor.putBoolean("album_guide", check);
        editor.commit();
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {

                // Unticking is ignored, so a true value is never reset to false by this dialog.
                if (buttonView.isChecked()) {
                    check = true;
                    editor.putBoolean("album_guide", check);
                    editor.commit();
                }
            }
        });
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            // OK is the only click this listener reacts to.
            case R.id.text_ok_frame:
                getDialog().dismiss();
                break;
        }
    }

}
