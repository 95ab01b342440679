package app.callback;

import okhttp3.Call;

/**
 * Reports only start and failure; failure passes the Call and an int type.
 */
public interface NetworkCallback{
    void onStart();
    void onFailure(Call call, Exception e,int type);
}
