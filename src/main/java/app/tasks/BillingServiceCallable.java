/*
 * Packages one remote billing request as a Callable for an executor: call makes a single zzg call
 * on client.g with the API version, the package name from client.e, token, type, null and extras,
 * and returns its result or throws its RemoteException.
 */
package app.tasks;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class BillingServiceCallable implements Callable {


    public final int apiVersion;
    public final String type;
    public final String token;
    public final Bundle extras;

    public BillingServiceCallable(
            final com.android.billingclient.api.b_2 client,
            final int apiVersion,
            final String packageName,
            final String type,
            final com.android.billingclient.api.c_2 listener,
            final Bundle extras
    ) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.type = type;
        // The packageName argument is kept as token and goes third to zzg, after the package name
        // read from client.e.
        this.token = packageName;
        this.extras = extras;
    }

    @Override
    public Object call() throws RemoteException {
        return client.g.zzg(
                apiVersion,
                client.e.getPackageName(),
                token,
                type,
                null,
                extras);
    }

    public final com.android.billingclient.api.b_2 client;
}
