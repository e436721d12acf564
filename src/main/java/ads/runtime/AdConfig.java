/*
 * Declares the contract for a per-ad configuration and state object: size, locale, session and
 * user identifiers, load timing and retry count, and state flags such as enabled, loaded, muted,
 * paused and ready. Beyond plain accessors it exposes a string key-value pair of getValue and
 * putValue, a task-posting hook, an event recorder, an initialize step that takes an Android
 * Context, zzcaq request and response objects, zzawp settings, and a JSON export. The interface
 * fixes no storage and no call order; each implementation decides both.
 */
package ads.runtime;

import android.content.Context;

import com.google.android.gms.internal.ads.zzawp;
import com.google.android.gms.internal.ads.zzcaq;

import org.json.JSONObject;

public interface AdConfig {
    void clear();

    String getAdUnitId();

    long getElapsed();

    long getExpiry();

    int getHeight();

    String getLabel();

    long getLastLoadTime();

    String getLocale();

    int getRetryCount();

    zzcaq getRequest();

    zzcaq getResponse();

    zzawp getSettings();

    String getSessionId();

    String getUserId();

    String getValue(String str);

    int getWidth();

    void initialize(Context context);

    boolean isEnabled();

    boolean isLoaded();

    boolean isMuted();

    boolean isPaused();

    boolean isReady();

    void postTask(Runnable runnable);

    void putValue(String key, String value);

    void recordEvent(String str, String adId, boolean completed);

    void setAutoRefresh(boolean autoRefresh);

    void setBaseUrl(String baseUrl);

    void setCacheSize(int cacheSize);

    void setContentUrl(String contentUrl);

    void setCookiesEnabled(boolean enabled);

    void setDebugMode(boolean debugMode);

    void setJavascriptEnabled(boolean enabled);

    void setLastUpdate(long lastUpdate);

    void setLocale(String locale);

    void setMaxRetries(int maxRetries);

    void setOrientation(int orientation);

    void setReferrer(String referrer);

    void setSessionId(String sessionId);

    void setStartTime(long startTime);

    void setTestMode(boolean testMode);

    void setTimeout(long timeout);

    void setUserAgent(String userAgent);

    void setVisibility(int visibility);

    JSONObject toJson();
}
