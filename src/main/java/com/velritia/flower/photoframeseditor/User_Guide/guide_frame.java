/*
 * Dialog fragment that displays a guide message with an OK button and a checkbox, and saves the
 * checkbox in the "MyPref" preferences under "frame_guide". A non-null guide_string overrides the
 * layout's message. Every time the view is built, the current static check value is committed to
 * the preference. Ticking the box switches check to true and commits it again, and the OK text
 * dismisses the dialog.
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

public class guide_frame extends DialogFragment implements View.OnClickListener {

    public CheckBox checkBox;
    TextView txt_ok,guide;
    MainActivity context;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    /**
     * Static, so all instances share one value. Once set to true, it is not cleared anywhere in
     * this class and stays true until the process ends.
     */
    private static boolean check = false;
    String guide_string = null;

    public guide_frame() {

    }

    @SuppressLint("ValidFragment")
    public guide_frame(MainActivity context) {
        this.context = context;
    }

    @SuppressLint("ValidFragment")
    public guide_frame(MainActivity context, String guide_string) {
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
        // Committed each time the view is created, so the key always exists after the first
        // display and holds false until the box is ticked.
        editor.putBoolean("frame_guide", check);
        editor.commit();
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {

                // Only the checked state is written. Clearing the box keeps the true value that
                // was already stored.
                if (buttonView.isChecked()) {
                    check = true;
                    editor.putBoolean("frame_guide", check);
                    editor.commit();
                }
            }
        });
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            // Handles OK only; no other view id reaches a case.
            case R.id.text_ok_frame:
                getDialog().dismiss();
                break;
        }
    }

}
