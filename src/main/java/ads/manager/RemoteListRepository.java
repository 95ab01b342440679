/*
 * Singleton that fetches paged parent and child lists by form POST and keeps the latest result in
 * memory. Each load sends the page number, the device country and fixed application and channel
 * values, then parses the response body with Gson. Parsed data replaces the stored list and
 * overwrites the firstPage and hasNextPage flags, which both loads share, and only after that is
 * the listener told onSuccess. Empty bodies, parse errors and network errors all reach the
 * listener's onFailure. Callers read results through the getters once onSuccess arrives.
 */
package ads.manager;

import android.text.TextUtils;

import app.callback.NetworkCallback;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.LogUtils;

import com.game.realmoneyplay.app.bean.RemoteChildBean;
import com.game.realmoneyplay.app.bean.RemoteParentBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class RemoteListRepository {

    private static RemoteListRepository instance;
    /**
     * The system property is read when the singleton is created, with a fixed fallback. Both list
     * URLs below are built from it at that moment, so changing the property later does not affect
     * this instance.
     */
    private final String baseUrl = System.getProperty("list.server.url", "https://www.server.example/");
    public final String parentListUrl = baseUrl + "app/Lucky4/getList";
    public final String childListUrl = baseUrl + "app/Lucky4/getListChild";
    /**
     * Each successful load replaces these references instead of appending, so page two overwrites
     * page one. The pagination flags below are shared, so whichever load finished last decides
     * them.
     */
    private List<RemoteChildBean.Data.list> childList;
    private List<RemoteParentBean.Data.list> parentList;
    private boolean firstPage;
    private boolean hasNextPage;

    /**
     * The tag is the class's simple name, so every request from this repository carries the same
     * tag.
     */
    private void requestChildList(String tag, String parentId, String pageNum, String country, StringCallback callback) {
        OkHttpUtils.post()
                .url(childListUrl)
                .addParams("applicationId", "com.game.realmoneyplay.app")
                .addParams("channel", "G_LuckyPlay")
                .addParams("pageNum", pageNum)
                .addParams("parentId", parentId)
                .addParams("country", country)
                .tag(tag)
                .build()
                .execute(callback);
    }

    private void requestParentList(String tag, String pageNum, String country, StringCallback callback) {
        OkHttpUtils.post()
                .url(parentListUrl)
                .addParams("applicationId", "com.game.realmoneyplay.app")
                .addParams("channel", "G_LuckyPlay")
                .addParams("pageNum", pageNum)
                .addParams("country", country)
                .tag(tag)
                .build()
                .execute(callback);
    }

    public static RemoteListRepository getInstance() {
        if (instance == null) {
            synchronized (RemoteListRepository.class) {
                if (instance == null) {
                    instance = new RemoteListRepository();
                }
            }
        }
        return instance;
    }

    /**
     * The country comes from LanguageUtils.getSystemLanguage() at call time, not from a stored value.
     */
    public void loadChildList(String parentId, String pageNum, NetworkCallback listener) {
        requestChildList(
                getClass().getSimpleName(),
                parentId,
                pageNum,
                LanguageUtils.getSystemLanguage().getCountry(),
                new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        // An empty or unreadable body reaches the caller as onFailure.
                        if (TextUtils.isEmpty(response)) {
                            onError(null, new IllegalStateException("empty response"), id);
                            return;
                        }
                        try {
                            LogUtils.d("onResponse:" + response);
                            RemoteChildBean remoteBean = GsonUtils.fromJson(response, RemoteChildBean.class);
                            RemoteChildBean.Data data = remoteBean.getData();

                            // When data is missing, the stored lists and flags keep their previous
                            // values, yet the listener still gets onSuccess.
                            if (data != null) {
                                setFirstPage(data.getIsFirstPage());
                                setHasNextPage(data.getHasNextPage());
                                setChildList(data.getList());
                            }

                            // onSuccess runs inside the try, so an exception it throws is caught
                            // below and the listener then also gets onFailure.
                            if (listener != null) {
                                listener.onSuccess();
                            }

                        } catch (Exception e) {
                            // Parse failures go through onError with a null Call, so listeners
                            // must not assume call is non-null.
                            onError(null, e, id);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (listener != null) {
                            listener.onFailure(call, e, id);
                        }
                        LogUtils.d("onError:" + e);
                    }
                }
        );
    }

    public List<RemoteChildBean.Data.list> getChildList() {
        return childList;
    }

    /**
     * Same flow as loadChildList but without a parent id. A response carrying data also sets
     * AppUtils.parentsLoaded, which nothing here sets back to false.
     */
    public void loadParentList(String requestPageNum, NetworkCallback listener) {
        requestParentList(
                getClass().getSimpleName(),
                requestPageNum,
                LanguageUtils.getSystemLanguage().getCountry(),
                new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        if (TextUtils.isEmpty(response)) {
                            onError(null, new IllegalStateException("empty response"), id);
                            return;
                        }
                        try {
                            LogUtils.d("onResponse:" + response);
                            RemoteParentBean remoteBean = GsonUtils.fromJson(response, RemoteParentBean.class);
                            RemoteParentBean.Data data = remoteBean.getData();

                            if (data != null) {
                                AppUtils.parentsLoaded = true;
                                setFirstPage(data.getIsFirstPage());
                                setHasNextPage(data.getHasNextPage());
                                setParentList(data.getList());
                            }

                            if (listener != null) {
                                listener.onSuccess();
                            }

                        } catch (Exception e) {
                            onError(null, e, id);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (listener != null) {
                            listener.onFailure(call, e, id);
                        }
                        LogUtils.d("onError:" + e);
                    }
                }
        );
    }

    public List<RemoteParentBean.Data.list> getParentList() {
        return parentList;
    }

    public boolean isFirstPage() {
        return firstPage;
    }

    public boolean hasNextPage() {
        return hasNextPage;
    }

    // 以下为 setter 方法

    public void setFirstPage(boolean firstPage) {
        this.firstPage = firstPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    /**
     * Stores the list reference as given, and getChildList returns that same list, so a caller's
     * edits change what later readers see.
     */
    public void setChildList(List<RemoteChildBean.Data.list> remoteChildList) {
        this.childList = remoteChildList;
    }

    public void setParentList(List<RemoteParentBean.Data.list> remoteParentList) {
        this.parentList = remoteParentList;
    }


}
