package com.velritia.flower.photoframeseditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private splash activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(splash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsThePolicyWhoseLinkOpensThePolicyPage() {
        assertTrue(activity.privacyPolicy_fragment.isVisible());
        assertTrue(activity.Policy_fragment_called);
        assertEquals(View.INVISIBLE, activity.LandingPage.getVisibility());

        activity.findViewById(R.id.hyperlink).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https", intent.getData().getScheme());
    }

    @Test
    public void agreeLeavesTheLandingPageVisible() {
        activity.findViewById(R.id.agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.policy));
        assertFalse(activity.Policy_fragment_called);
        assertEquals(View.VISIBLE, activity.LandingPage.getVisibility());
    }

    @Test
    public void landingButtonsOpenTheEditorAndTheAlbum() {
        activity.findViewById(R.id.agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.landing_editor).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.landing_album).performClick();
        assertEquals(album.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(MainActivity.album_visible);
    }
}
