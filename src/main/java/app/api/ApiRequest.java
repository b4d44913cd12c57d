package app.api;

/**
 * One request for ApiClient: the server address (url) and the JSON body (payload) set by the
 * caller, and the JSON reply (response) that ApiClient stores after a successful call.
 */
public class ApiRequest {

    public Object url;

    public Object payload;

    public Object response;

    // The audio download manager (new ApiRequest(6, false) in WebContentFragment): its host
    // activity, its DownloadListener and the DownloadTask it runs; requesting is true while one
    // download runs, so only one may run at a time.
    public Object context;

    public Object listener;

    public Object task;

    /**
     * Static, so the one-download-at-a-time rule spans every ApiRequest, not just one manager.
     */
    public static boolean requesting;

    // Every API request is built as new ApiRequest(8, false); neither value changes the request.
    public ApiRequest(int kind, boolean flag) {
    }

    // runtime.coroutine.Defaults builds its shared empty request with three nulls and kind 9.
    public ApiRequest(Object url, Object payload, Object response, int kind) {
        // kind is not stored; only the three values are.
        this.url = url;
        this.payload = payload;
        this.response = response;
    }
}
