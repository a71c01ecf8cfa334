/*
 * Checks under Robolectric that the package's launch intent opens MainActivity and that volume
 * keys reach the WebView as JavaScript events. Each key goes through press, which returns the
 * WebView's last evaluated script.
 */
package kz.belratra.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherStartsMainActivityAndVolumeKeysReachWebLayer() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("kz.belratra.app");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // These run before any volume-down press, so null proves that key-up and non-volume keys
        // evaluate no script at all.
        assertNull(press(activity, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        assertNull(press(activity, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        // Pressing down before up means each assertion sees a new script rather than a leftover
        // one.
        assertEquals("window.dispatchEvent(new CustomEvent('ansar-volume',{detail:'down'}))",
                press(activity, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals("window.dispatchEvent(new CustomEvent('ansar-volume',{detail:'up'}))",
                press(activity, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
    }

    private static String press(MainActivity activity, int action, int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(action, keyCode));
        // Runs queued main-thread work first, so any script the key handling posts is evaluated
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity.getBridge().getWebView()).getLastEvaluatedJavascript();
    }
}
