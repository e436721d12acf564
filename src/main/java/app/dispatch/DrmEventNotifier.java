/*
 * Three static hooks that each take an et session; their bodies are empty, so every call returns
 * with no effect.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.et;

/**
 * No-op callbacks for {@link et}.
 */
public final class DrmEventNotifier {
    public static void setLoadingState(et drmSession, boolean isLoading) {
    }

    public static void onDrmSessionAcquired(et drmSession) {
    }

    public static void onDrmSessionReleased(et drmSession) {
    }
}
