package app.callback;

import okhttp3.Call;

/**
 * Reports only success and failure; failure passes the Call and the request id.
 */
public interface NetworkCallback{
    void onSuccess();
    void onFailure(Call call, Exception e,int id);
}
