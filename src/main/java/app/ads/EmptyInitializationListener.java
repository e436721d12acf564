/*
 * Receives the Yandex SDK's initialization-complete callback and does nothing with it.
 */
package app.ads;

import com.yandex.mobile.ads.common.InitializationListener;

public class EmptyInitializationListener implements InitializationListener {
    @Override
    public void onInitializationCompleted() {
    }
}
