/*
 * Robolectric tests of the splash activity's policy-consent flow. Before each test a fresh
 * activity is built and the main looper drained. Each test then clicks views by id and checks four
 * things: the policy fragment in R.id.policy, the Policy_fragment_called flag, LandingPage's
 * visibility and the intents the activity started.
 */
package com.velritia.flower.photoframeseditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.velritia.flower.photoframeseditor.VollyLibrary.AppController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Set by start() before every test; the rotation test replaces it with the recreated instance.
     */
    private splash activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(splash.class).setup().get();
        // Without draining the looper, fragment transactions committed during setup would still be
        // pending when the assertions run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsThePolicyWhoseLinkOpensThePolicyPage() {
        // Passes only if AppController.getInstance() hands out the very Application object
        // Robolectric is running.
        assertSame(RuntimeEnvironment.getApplication(), AppController.getInstance());
        assertTrue(activity.privacyPolicy_fragment.isVisible());
        assertTrue(activity.Policy_fragment_called);
        assertEquals(View.INVISIBLE, activity.LandingPage.getVisibility());

        activity.findViewById(R.id.hyperlink).performClick();
        // Robolectric records started intents instead of launching them; getNextStartedActivity()
        // takes the oldest recorded one.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Only the scheme is checked, not the rest of the address.
        assertEquals("https", intent.getData().getScheme());
    }

    @Test
    public void agreeLeavesTheLandingPageVisible() {
        activity.findViewById(R.id.agree).performClick();
        // Idle so that any transaction queued by the click has run before the fragment manager is
        // queried.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.policy));
        assertFalse(activity.Policy_fragment_called);
        assertEquals(View.VISIBLE, activity.LandingPage.getVisibility());
    }

    @Test
    public void aPolicyRestoredAfterARotationStillLeadsToTheLandingPage() {
        ActivityController<splash> controller = Robolectric.buildActivity(splash.class).setup();
        // recreate() saves state, destroys the activity and builds a new instance from that state,
        // so the fragment comes back through restored state rather than the first start.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The controller now holds the new instance; the one from start() belongs to the destroyed
        // activity.
        activity = controller.get();
        assertEquals(View.INVISIBLE, activity.LandingPage.getVisibility());

        activity.findViewById(R.id.agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.policy));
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
        // Opening the album from the landing page must leave MainActivity's static album_visible
        // flag false.
        assertFalse(MainActivity.album_visible);
    }
}
