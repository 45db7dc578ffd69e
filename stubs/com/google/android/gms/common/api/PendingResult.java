// Stand-in for com.google.android.gms.common.api.PendingResult (play-services-base, not served;
// play-services-basement has Result, ResultCallback and Status but not this class).
package com.google.android.gms.common.api;

public abstract class PendingResult<R extends Result> {

    public abstract void setResultCallback(ResultCallback<? super R> callback);
}
