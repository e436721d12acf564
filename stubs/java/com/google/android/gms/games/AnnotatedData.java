// Stand-in for Google Play Games Services (play-services-games): com.google.android.gms.games.AnnotatedData.
// The games stand-in never loads data, so none is made.
package com.google.android.gms.games;

public abstract class AnnotatedData<T> {

    public abstract T get();
}
