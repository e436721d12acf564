/*
 * Binder interface through which a caller is sent a single ad event notification with no
 * arguments.
 */
package ads.service;

import android.os.IInterface;

public interface AdEventCallback extends IInterface {

    void notifyAdEvent();
}
