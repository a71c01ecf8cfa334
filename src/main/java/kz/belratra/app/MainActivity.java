/*
 * Activity for a Capacitor app that passes volume-key presses to the web page as an 'ansar-volume'
 * event whose detail is "up" or "down", then lets Android handle the key as usual.
 */
package kz.belratra.app;

import android.view.KeyEvent;
import android.webkit.WebView;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Only key-down events count, so the release of a key sends nothing; holding a key still
        // sends repeated key-down events.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                if (getBridge() != null) {
                    final WebView wv = getBridge().getWebView();
                    // dir can only be "up" or "down", so the script string built from it is always
                    // one of two fixed texts.
                    final String dir = (keyCode == KeyEvent.KEYCODE_VOLUME_UP) ? "up" : "down";
                    // post queues the script onto the WebView's UI thread, where
                    // evaluateJavascript must run.
                    if (wv != null) {
                        // Forward the volume key press to the web layer as a custom event; the key is still handled normally.
                        wv.post(() -> wv.evaluateJavascript(
                            "window.dispatchEvent(new CustomEvent('ansar-volume',{detail:'" + dir + "'}))", null));
                    }
                }
            }
        }
        // Calling super on every path keeps the system volume change working.
        return super.dispatchKeyEvent(event);
    }
}
