// Stand-in for Google Play Games Services (play-services-games): com.google.android.gms.games.event.EventBuffer.
// The games stand-in never loads events, so none is made.
package com.google.android.gms.games.event;

public abstract class EventBuffer implements Iterable<Event> {
    public abstract void release();
}
