// Stand-in for Google Play Games Services (play-services-games): com.google.android.gms.games.EventsClient.
// There is no games service to reach: loading fails as sign-in required and increments are not
// submitted anywhere.
package com.google.android.gms.games;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.event.EventBuffer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class EventsClient {

    public Task<AnnotatedData<EventBuffer>> load(boolean forceReload) {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
    }

    public void increment(String eventId, int incrementAmount) {
    }
}
