/*
 * Checks where LaunchActivity goes for each state of its location permissions: already granted,
 * granted in the system dialog, refused for good, or granted later in the settings page. Each case
 * drives the activity's lifecycle with Robolectric and answers the permission request by calling
 * onRequestPermissionsResult with request code 2 directly. It then reads the intents the activity
 * started.
 */
package com.ixdabex.guazidirectbuy;

import android.app.AlertDialog;
import android.content.pm.PackageManager;

import com.ixdabex.guazidirectbuy.activity.GuideActivity;
import com.ixdabex.guazidirectbuy.activity.LaunchActivity;
import com.ixdabex.guazidirectbuy.activity.SplashActivity;
import com.ixdabex.guazidirectbuy.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppTestBase {

    @Test
    public void grantedOpensGuideFirstThenSplash() {
        shadowOf(app).grantPermissions(Constants.PERMISSIONS_LOCATION);
        LaunchActivity first = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // The first launch goes to the guide and finishes the launcher. A second launch in the
        // same test goes to the splash, so state kept by the first run changes the second run's
        // target.
        assertNotNull(next(first, GuideActivity.class));
        assertTrue(first.isFinishing());
        LaunchActivity second = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertNotNull(next(second, SplashActivity.class));
    }

    @Test
    public void grantedInTheSystemDialogOpensOnlyTheGuide() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Under Robolectric a permission request starts the system's dialog as an activity; it is
        // taken off the queue so later checks see only the app's own starts.
        shadowOf(launch).getNextStartedActivity(); // the system's permission dialog
        String[] asked = shadowOf(launch).getLastRequestedPermission().requestedPermissions;
        shadowOf(app).grantPermissions(asked);
        // new int[n] is all zeros, and 0 is PERMISSION_GRANTED, so every asked permission counts
        // as granted.
        launch.onRequestPermissionsResult(2, asked, new int[asked.length]);
        next(launch, GuideActivity.class);
        // Only the guide is started, not the splash as well.
        assertNull(shadowOf(launch).getNextStartedActivity());
    }

    @Test
    public void refusedForGoodShowsSettingsDialogWhoseCancelToasts() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        String[] asked = shadowOf(launch).getLastRequestedPermission().requestedPermissions;
        // Two DENIED results, one per asked permission; the array must be as long as the request.
        launch.onRequestPermissionsResult(2, asked,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Exactly one dialog is shown, the one pointing to the settings page.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("权限未打开", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void grantedInTheSettingsPageOpensTheGuideOnReturn() {
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class).setup();
        LaunchActivity launch = controller.get();
        String[] asked = shadowOf(launch).getLastRequestedPermission().requestedPermissions;
        launch.onRequestPermissionsResult(2, asked,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button started the settings page; clearing it leaves only what the return
        // starts.
        shadowOf(launch).clearNextStartedActivities();
        controller.pause().stop();
        shadowOf(app).grantPermissions(asked);
        // Coming back through restart, start and resume re-checks the now-granted permissions and
        // opens the guide.
        controller.restart().start().resume();
        next(launch, GuideActivity.class);
    }
}
