/*
 * Receives a finished request on success, or a bare failure notice.
 */
package app.task2;

import app.api.ApiRequest;

public interface TaskCallback {

    void onSuccess(ApiRequest request);

    void onFailure();
}
