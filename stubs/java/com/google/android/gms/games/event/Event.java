// Stand-in for Google Play Games Services (play-services-games): com.google.android.gms.games.event.Event.
package com.google.android.gms.games.event;

public interface Event {
    String getEventId();

    long getValue();
}
