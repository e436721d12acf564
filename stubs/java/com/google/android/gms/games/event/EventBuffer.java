// Stand-in for Google Play Games Services (play-services-games): com.google.android.gms.games.event.EventBuffer.
package com.google.android.gms.games.event;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EventBuffer implements Iterable<Event> {

    private final List<Event> events;

    public EventBuffer(List<Event> events) {
        this.events = new ArrayList<>(events);
    }

    public int getCount() {
        return events.size();
    }

    public Event get(int position) {
        return events.get(position);
    }

    @Override
    public Iterator<Event> iterator() {
        return events.iterator();
    }

    public void release() {
        events.clear();
    }
}
