/*
 * Shows the privacy policy over the splash screen and, on Agree, removes itself and reveals the
 * splash landing page. It reads and writes splash's fields directly (the stored fragment,
 * Policy_fragment_called and LandingPage), so it works only when hosted by the splash activity.
 * Tapping the link opens the policy address through any app that handles a view intent.
 */
package com.velritia.flower.photoframeseditor.Fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.velritia.flower.photoframeseditor.R;
import com.velritia.flower.photoframeseditor.splash;

public class PrivacyPolicy_fragment extends Fragment {
    Button Agree;
    splash Splash;
    TextView Link;

    /**
     * Every handler below dereferences Splash. onCreate sets it again from the host, because the
     * system recreates this fragment through the empty constructor.
     */
    @SuppressLint("ValidFragment")
    public PrivacyPolicy_fragment(splash splash) {
        Splash=splash;
    }
    public PrivacyPolicy_fragment() {

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the host activity is not splash.
        Splash = (splash) getActivity();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_privacy_policy_fragment, container, false);
        Agree=view.findViewById(R.id.agree);
        Link=view.findViewById(R.id.hyperlink);
        Link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The action string is Intent.ACTION_VIEW; startActivity throws
               // ActivityNotFoundException when no app can open the link.
               Intent i= new Intent("android.intent.action.VIEW");
                i.setData(Uri.parse("https://photoframes-policy.example/"));
                    startActivity(i);
            }
        });
        Agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                // Removes the instance splash keeps in privacyPolicy_fragment, which should be
                // this one for the dialog to go away.
                transaction.remove(Splash.privacyPolicy_fragment);
                transaction.commit();
                // Cleared so splash sees that the policy screen is no longer shown.
                Splash.Policy_fragment_called=false;
                Splash.LandingPage.setVisibility(View.VISIBLE);
            }
        });//to continue to the application
        return view;
    }
    /**
     * Reveals the landing page like Agree does, but without removing the fragment or clearing the
     * flag.
     */
    public void onButtonPressed(Uri uri) {
        Splash.LandingPage.setVisibility(View.VISIBLE);
    }
    @Override
    public void onDetach() {
        super.onDetach();
        // This also runs when Agree removes the fragment, after the asynchronous commit: the
        // landing page stays visible.
        Splash.LandingPage.setVisibility(View.VISIBLE);
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
