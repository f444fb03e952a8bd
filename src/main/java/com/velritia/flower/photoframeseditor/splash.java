package com.velritia.flower.photoframeseditor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.velritia.flower.photoframeseditor.Fragments.PrivacyPolicy_fragment;

/**
 * Launcher. The privacy policy shows over the landing page at every start; Agree removes it and
 * reveals the landing page, whose buttons open the editor and the album.
 */
public class splash extends AppCompatActivity {
    public PrivacyPolicy_fragment privacyPolicy_fragment;
    /**
     * True while the policy shows.
     */
    public boolean Policy_fragment_called = false;
    public LinearLayout LandingPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        LandingPage = findViewById(R.id.LandingPage);
        findViewById(R.id.landing_editor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(splash.this, MainActivity.class));
            }
        });
        // MainActivity.album_visible stays false, so the album's back returns here
        findViewById(R.id.landing_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(splash.this, album.class));
            }
        });
        if (savedInstanceState == null) {
            privacyPolicy_fragment = new PrivacyPolicy_fragment(this);
            getSupportFragmentManager().beginTransaction().add(R.id.policy, privacyPolicy_fragment).commit();
        } else {
            // A recreated splash (after a rotation) keeps the policy that the system restored, if
            // it was not agreed to yet
            privacyPolicy_fragment = (PrivacyPolicy_fragment) getSupportFragmentManager().findFragmentById(R.id.policy);
        }
        Policy_fragment_called = privacyPolicy_fragment != null;
        LandingPage.setVisibility(Policy_fragment_called ? View.INVISIBLE : View.VISIBLE);
    }
}
