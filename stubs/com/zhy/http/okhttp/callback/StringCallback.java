// Stand-in for okhttputils (com.zhy.http.okhttp.callback): receives a response body as a String.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {
    /** A 2xx answer's body; id is always 0. Called on the main thread. */
    public abstract void onResponse(String response, int id);

    /** A failed call or a non-2xx status. Called on the main thread. */
    public abstract void onError(Call call, Exception e, int id);
}
