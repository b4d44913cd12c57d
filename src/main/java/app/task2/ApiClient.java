package app.task2;

import app.api.ApiRequest;
import app.singleton.DeviceSignals;
import app.task.CvcTask;
import app.task.TaskQueueManager;
import app.update.HttpClient2;
import app.util.Logger2;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONException;
import org.json.JSONObject;

// Task 시스템에서 HTTP 요청을 보내는 작업
public final class ApiClient extends CvcTask {

    // execute()로 전달된 요청 정보. 응답도 여기에 저장됩니다.
    public ApiRequest request;

    /**
     * HTTP 응답 결과를 받을 callback </p>
     * run() 메서드 안에서 사용됩니다.
     */
    public TaskCallback callback;

    /**
     * HTTP 응답 상태 </p>
     * 0이면 성공, 0 이외의 값이면 실패
     */
    public int status;

    /**
     * Each call creates a new task starting at status 0. The queue name uses the current
     * milliseconds, so two calls in the same millisecond get the same name.
     */
    public static void execute(FragmentActivity context, ApiRequest request, TaskCallback callback) {
        ApiClient task = new ApiClient(context);
        task.status = 0;
        task.request = request;
        task.callback = callback;

        TaskQueueManager.submitTask("Task_" + System.currentTimeMillis(), task);
    }

    /**
     * 생성자
     */
    public ApiClient(Context context) {
        super(context);
    }

    /**
     * 작업이 취소된 경우 호출됩니다.
     */
    @Override
    public final void onCancelled() {
        Logger2.logDebug("onCancel");
    }

    /**
     * 작업 본문</p>
     * 요청을 전송하고 응답 데이터를 request에 저장합니다.
     */
    @Override
    public final void onComplete() {
        // 상태 변수: 성공 0, 실패 0 이외의 값
        ApiRequest req = this.request;

        // header가 없으면 추가
        if (!((JSONObject) req.payload).has("header")) {
            // A header is built only when the payload has none, so an existing header is sent
            // unchanged. The payload must be a JSONObject.
            JSONObject header = new JSONObject();
            try {
                header.put("protocolVersion", "1.0");
                header.put("appName", DeviceSignals.appPackageName);
                header.put("appVersion", DeviceSignals.appVersion);
                header.put("androidVersion", DeviceSignals.osVersion);
                header.put("phoneManufacturer", DeviceSignals.deviceManufacturer);
                header.put("phoneModel", DeviceSignals.deviceModel);
                header.put("deviceId", DeviceSignals.androidIdHash);
                header.put("macAddress", DeviceSignals.macAddress);
                ((JSONObject) req.payload).put("header", header);
            } catch (JSONException e) {
                // If any put fails, the header is not attached and the request is still sent
                // without it.
                Logger2.logError(e.getMessage());
            }
        }

        // 요청 전송
        Logger2.logDebug("HttpTask->url: " + (String) req.url);
        // A null result counts as failure.
        JSONObject response = HttpClient2.postJson((String) req.url, (JSONObject) req.payload);// 동기 모드 호출

        // 작업 성공 여부를 status 필드에 저장합니다.
        if (response == null) {
            // On failure req.response keeps whatever it held before.
            this.status = 1;
            return;
        }

        // 콜백에 넘길 응답 데이터를 request에 저장합니다.
        Logger2.logDebug("response: " + response);
        req.response = response;
    }

    /**
     * 백그라운드 작업이 종료된 후 호출되는 메서드
     */
    @Override
    public final void run() {
        // Without a callback the outcome is discarded.
        TaskCallback callback = this.callback;
        if (callback == null)
            return;

        int status = this.status;
        // On success the caller reads the reply from request.response.
        if (status == 0)
            callback.onSuccess(this.request);
        else
            callback.onFailure();
    }
}
