/*
 * Declares one static method taking a handler, a manager object and a download item.
 */
package callbacks;

public final class OfflineEvents {
  public static void dispatchEvent(final com.yandex.mobile.ads.exo.offline.c_2.c_3 handler,
          final com.yandex.mobile.ads.exo.offline.c_2 manager, final com.yandex.mobile.ads.exo.offline.b_2 download) {
  }
}
