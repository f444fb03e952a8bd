/*
 * Dialog fragment that shows the shared guide layout with its built-in message, an OK button and a
 * checkbox, and stores the checkbox in the "MyPref" preferences under "main_guide". Unlike the
 * other guide dialogs, it takes no custom message. Each creation of the view commits the current
 * static check value. A tick sets check to true and commits it, and OK dismisses the dialog.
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

public class guide_main_activity extends DialogFragment implements View.OnClickListener {

    public CheckBox checkBox;
    TextView txt_ok;
    MainActivity context;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    /**
     * Static, so every instance shares it. Once it is true, it stays true until the process ends.
     */
    private static boolean check = false;

    public guide_main_activity() {

    }

    @SuppressLint("ValidFragment")
    public guide_main_activity(MainActivity context) {
        this.context = context;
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
        txt_ok.setOnClickListener(this);
        // Written on each view creation, so the key holds false until the first tick and true from
        // then on.
        editor.putBoolean("main_guide", check);
        editor.commit();
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {

                // Only a tick is recorded; unticking leaves the stored true value in place.
                if (buttonView.isChecked()) {
                    check = true;
                    editor.putBoolean("main_guide", check);
                    editor.commit();
                }
            }
        });
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            // The only id handled, which dismisses the dialog.
            case R.id.text_ok_frame:
                getDialog().dismiss();
                break;
        }
    }

}
