/*
 * Receives notice that a connection was established, with a Bundle, or suspended, with a cause
 * code.
 */
package api.client;

import android.os.Bundle;

public interface ConnectionCallbacks {
    void onConnected(Bundle bundle);
    void onConnectionSuspended(int cause);
}
