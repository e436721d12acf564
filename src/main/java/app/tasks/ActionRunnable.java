/*
 * Wraps one of twenty-eight deferred actions in a single Runnable so callers can post it to a
 * handler or executor. Each constructor overload records a fixed type code next to the target
 * object, and run() switches on that code, casts the target back and performs the matching action.
 * These actions include recreating an Activity through a reflection path or a plain recreate,
 * writing a joined string set to SharedPreferences, releasing a messaging wake lock, releasing a
 * div view tree, and forwarding the target to a static helper on the relevant library class.
 * Nothing is shared between instances; each one carries only its code and target.
 */
package app.tasks;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.revenuecat.purchases.PurchasesFactory;
import com.revenuecat.purchases.amazon.AmazonBilling;
import com.revenuecat.purchases.common.Dispatcher;
import com.yandex.mobile.ads.impl.fa_2;
import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.mo0;
import com.yandex.mobile.ads.impl.q9;
import com.yandex.mobile.ads.impl.qb_2;
import com.yandex.mobile.ads.impl.st0;
import com.yandex.mobile.ads.impl.u41;
import com.yandex.mobile.ads.impl.ut0;
import com.yandex.mobile.ads.impl.ve1;
import com.yandex.mobile.ads.impl.w31;
import com.yandex.mobile.ads.impl.xp0;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.rewarded.RewardedAd;

import messaging.PreferenceWriter;
import messaging.MessagingService;

import views.ViewTreeIterable;

import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.Future;

import div.DivViewHolder;

import checks.Preconditions;

public final class ActionRunnable implements Runnable {

    /**
     * Code from 0 to 27 that selects the branch in run(); it is final and only set by the
     * constructors, so it always matches the class of target.
     */
    public final int type;

    /**
     * Object given to the constructor, cast back in run() to the class its type code implies; the
     * code and target are always assigned together.
     */
    public final Object target;

    /**
     * The overload, and so the type code, is chosen at compile time from the argument's declared
     * type, so an object passed as a Runnable gets code 5 even if its runtime class is another
     * listed type.
     */
    public ActionRunnable(Activity target) {
        this.type = 0;
        this.target = target;
    }

    public ActionRunnable(binding.ViewBinder target) {
        this.type = 1;
        this.target = target;
    }

    public ActionRunnable(consent.ConsentController target) {
        this.type = 2;
        this.target = target;
    }

    public ActionRunnable(PreferenceWriter target) {
        this.type = 3;
        this.target = target;
    }

    public ActionRunnable(MessagingService.WakeLockService target) {
        this.type = 4;
        this.target = target;
    }

    public ActionRunnable(Runnable target) {
        this.type = 5;
        this.target = target;
    }

    public ActionRunnable(AmazonBilling target) {
        this.type = 6;
        this.target = target;
    }

    public ActionRunnable(Future target) {
        this.type = 7;
        this.target = target;
    }

    public ActionRunnable(div.DivView target) {
        this.type = 8;
        this.target = target;
    }

    public ActionRunnable(div.DivViewHolder target) {
        this.type = 9;
        this.target = target;
    }

    public ActionRunnable(expand.ExpandController target) {
        this.type = 10;
        this.target = target;
    }

    public ActionRunnable(widgets.RequestLayoutView target) {
        this.type = 11;
        this.target = target;
    }

    public ActionRunnable(com.yandex.mobile.ads.banner.j_2 target) {
        this.type = 12;
        this.target = target;
    }

    public ActionRunnable(com.yandex.mobile.ads.exo.drm.c_2.e_2 target) {
        this.type = 13;
        this.target = target;
    }

    public ActionRunnable(com.yandex.mobile.ads.exo.drm.b_2 target) {
        this.type = 14;
        this.target = target;
    }

    public ActionRunnable(fa_2 target) {
        this.type = 15;
        this.target = target;
    }

    public ActionRunnable(kn target) {
        this.type = 16;
        this.target = target;
    }

    public ActionRunnable(mo0 target) {
        this.type = 17;
        this.target = target;
    }

    public ActionRunnable(q9.a_2 target) {
        this.type = 18;
        this.target = target;
    }

    public ActionRunnable(qb_2 target) {
        this.type = 19;
        this.target = target;
    }

    public ActionRunnable(st0 target) {
        this.type = 20;
        this.target = target;
    }

    public ActionRunnable(u41 target) {
        this.type = 21;
        this.target = target;
    }

    public ActionRunnable(ut0 target) {
        this.type = 22;
        this.target = target;
    }

    public ActionRunnable(ve1 target) {
        this.type = 23;
        this.target = target;
    }

    public ActionRunnable(w31 target) {
        this.type = 24;
        this.target = target;
    }

    public ActionRunnable(xp0 target) {
        this.type = 25;
        this.target = target;
    }

    public ActionRunnable(InterstitialAd target) {
        this.type = 26;
        this.target = target;
    }

    public ActionRunnable(RewardedAd target) {
        this.type = 27;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each case casts target to the class its constructor took; codes 12 to 27 only forward
        // the target to a static method of that class.
        switch (type) {
            case 0: {
                Activity delegate = (Activity) target;
                // A finishing activity is left alone, because recreating it would restart
                // something that is going away.
                if (!delegate.isFinishing()) {
                    Class<?> activityThreadClass = ActivityRecreator.activityThreadClass;
                    boolean didRecreate = false;
                    // From API 28 the platform recreate is used directly, so the reflection path
                    // below only runs on older releases.
                    if (Build.VERSION.SDK_INT >= 28) {
                        delegate.recreate();
                        didRecreate = true;
                    } else if ((!ActivityRecreator.canUseReflection()
                            || ActivityRecreator.handleRelaunchMethod != null)
                            && (ActivityRecreator.relaunchMethod != null
                            || ActivityRecreator.legacyRelaunchMethod != null)) {
                        try {
                            Object token;
                            // Reads the activity's main-thread object through a reflected field; a
                            // null result skips the relaunch and leaves didRecreate false.
                            Object activityThread = ActivityRecreator.activityMainThreadField
                                    .get(delegate);
                            // A missing value means an unsupported configuration; the plain
                            // recreate below takes over.
                            if (activityThread != null) {
                                token = ActivityRecreator.activityTokenField
                                        .get(delegate);
                                if (token != null) {
                                    Application application = delegate.getApplication();
                                    // The callbacks are registered before the relaunch so they can
                                    // see the lifecycle events it triggers; the main-handler task
                                    // gets both them and the thread object.
                                    ActivityRecreator.RecreateCallbacks callbacks =
                                            new ActivityRecreator.RecreateCallbacks(delegate);
                                    application.registerActivityLifecycleCallbacks(callbacks);
                                    ActivityRecreator.mainHandler.post(new RecreateTask(callbacks, activityThread));
                                    try {
                                        // When reflection is not usable the outer condition only
                                        // passed because a relaunch method exists, and the plain
                                        // recreate is used inside the same callback setup.
                                        if (ActivityRecreator.canUseReflection()) {
                                            // Relaunch through the reflected framework method
                                            ActivityRecreator.handleRelaunchMethod.invoke(
                                                    activityThread,
                                                    token,
                                                    null,
                                                    null,
                                                    0,
                                                    false,
                                                    null,
                                                    null,
                                                    false,
                                                    false
                                            );
                                        } else {
                                            delegate.recreate();
                                        }
                                    } finally {
                                        // Cleanup is posted in finally so the callbacks are
                                        // scheduled for removal even when the relaunch call
                                        // throws.
                                        ActivityRecreator.mainHandler.post(
                                                new RecreateCleanupTask(application, callbacks));
                                    }
                                    // Only reached when the relaunch returned normally; if it
                                    // threw, the catch below leaves this false and the plain
                                    // recreate runs. For example, on API 27 with a null
                                    // handleRelaunchMethod and reflection usable, the outer
                                    // condition fails and only the plain recreate runs.
                                    didRecreate = true;
                                }
                            }
                        } catch (Throwable ignored) {
                            // Reflection failed; fall back to a plain recreate below.
                        }
                    }

                    if (!didRecreate) {
                        delegate.recreate();
                    }
                }
                break;
            }

            case 1:
                binding.ViewBinder binder = (binding.ViewBinder) target;
                // The binder's own executor runs the task, so the binding work happens on that
                // executor's thread and not on the thread that ran this Runnable.
                binder.executor.execute(new ViewBinderTask(binder));
                break;

            case 2:
                consent.ConsentController controller = (consent.ConsentController) target;
                controller.setEnabled(false);
                break;

            case 3:
                PreferenceWriter preferenceWriter = (PreferenceWriter) target;
                // Locking the collection keeps other code that synchronizes on it from changing it
                // while it is being joined.
                synchronized (preferenceWriter.values) {
                    SharedPreferences.Editor editor = preferenceWriter.preferences.edit();

                    Iterator<String> iterator = preferenceWriter.values.iterator();

                    StringBuilder stringBuilder = new StringBuilder();
                    while (iterator.hasNext()) {
                        // Every value is followed by the delimiter, so the result ends with one;
                        // values "a" and "b" with delimiter "," give "a,b,", and an empty
                        // collection gives an empty string.
                        stringBuilder.append(iterator.next()).append(preferenceWriter.delimiter);
                    }

                    // commit() writes synchronously while the lock is still held, so the stored
                    // string matches the snapshot just built.
                    editor.putString(preferenceWriter.key, stringBuilder.toString()).commit();
                }
                break;

            case 4:
                MessagingService.WakeLockService wakeLockService = (MessagingService.WakeLockService) target;
                // Throws NullPointerException if the constructor was given null, before any
                // logging happens.
                Objects.requireNonNull(wakeLockService);
                // Logs the action of the intent still held, then releases the wake lock so the
                // device is not kept awake after the time limit.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + wakeLockService.intent.getAction() + " Releasing WakeLock.");
                wakeLockService.release();
                break;

            case 5:
                // Codes 5 to 7 hand the target to static helpers of the purchases library classes.
                PurchasesFactory.LowPriorityThreadFactory.a((Runnable) target);
                break;

            case 6:
                AmazonBilling.a((AmazonBilling) target);
                break;

            case 7:
                Dispatcher.a((Future) target);
                break;

            case 8: {
                div.DivView divView = (div.DivView) target;
                Preconditions.checkNotNullParameter(divView, "this$0");
                // Visits every view of the tree before removing the children, so the release
                // visitor still sees each view attached under divView.
                Iterator<View> iterator = ViewTreeIterable.of(divView).iterator();
                while (iterator.hasNext()) {
                    visitors.ViewVisitor.visit(divView.getReleaseViewVisitor$div_release(), iterator.next());
                }
                divView.removeAllViews();
                break;
            }

            case 9: {
                DivViewHolder divViewHolder = (DivViewHolder) target;
                Preconditions.checkNotNullParameter(divViewHolder, "this$0");
                // Hands the collected visible views to the binder in one pass, then clears the
                // flag so a later change can schedule another pass.
                divViewHolder.binder.handleVisibility(divViewHolder.visibleViews);
                divViewHolder.visibilityScheduled = false;
                break;
            }

            case 10: {
                expand.ExpandController expandController = (expand.ExpandController) target;
                Preconditions.checkNotNullParameter(expandController, "this$0");
                // Expands only if the request is still pending when this runs; pending is cleared
                // either way so a repeated post does nothing more.
                if (expandController.pending) {
                    expandController.setExpanded(expandController.expandable, true);
                }
                expandController.pending = false;
                break;
            }

            case 11:
                ((widgets.RequestLayoutView) target).requestLayout();
                break;

            case 12:
                com.yandex.mobile.ads.banner.j_2.u((com.yandex.mobile.ads.banner.j_2) target);
                break;

            case 13:
                com.yandex.mobile.ads.exo.drm.c_2.e_2.a((com.yandex.mobile.ads.exo.drm.c_2.e_2) target);
                break;

            case 14:
                com.yandex.mobile.ads.exo.drm.c_2.g_2.b((com.yandex.mobile.ads.exo.drm.b_2) target);
                break;

            case 15:
                fa_2.b((fa_2) target);
                break;

            case 16:
                kn.K((kn) target);
                break;

            case 17:
                mo0.d((mo0) target);
                break;

            case 18:
                q9.c((q9.a_2) target);
                break;

            case 19:
                qb_2.a((qb_2) target);
                break;

            case 20:
                st0.b((st0) target);
                break;

            case 21:
                u41.b_2.b((u41) target);
                break;

            case 22:
                ut0.b((ut0) target);
                break;

            case 23:
                ve1.a((ve1) target);
                break;

            case 24:
                w31.a((w31) target);
                break;

            case 25:
                xp0.c((xp0) target);
                break;

            case 26:
                InterstitialAd.b((InterstitialAd) target);
                break;

            // Only code 27 reaches this branch, since no constructor sets any other value outside
            // the cases above.
            default:
                RewardedAd.a((RewardedAd) target);
                break;
        }
    }
}
