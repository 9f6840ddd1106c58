/* Stand-in for Play services' Tasks (not served): called when a Task succeeds. */
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
