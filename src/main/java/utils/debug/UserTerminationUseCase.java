/*
 * Sends one termination request and turns the backend's reply into a TerminationResult or an
 * error. terminate builds a JSON body from the admin's enterprise name, alias and password plus
 * the signed-in worker's id. It posts that body to the current build type's base URL. Nothing is
 * sent until the returned Single is subscribed. The HTTP call is blocking, so it runs on whatever
 * scheduler the subscriber uses.
 */
package utils.debug;

import co.velrevel.client.managers.IBuildTypeManager;
import co.velrevel.client.usecases.IUserIdResolver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Single;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Terminates the signed-in user: an enterprise admin, by name and password, asks the current
 * build type's backend (admin/terminateUser) to terminate them; the backend then ends the user's
 * sessions and refuses their sign-in. A refusal fails with the backend's message.
 */
public class UserTerminationUseCase {

    /**
     * One Gson serves every call: it writes the request body, reads an error reply's errorMessage
     * and reads a success reply as TerminationResult.
     */
    private static final Gson GSON = new Gson();

    private final IBuildTypeManager buildTypeManager;
    private final IUserIdResolver userIdResolver;

    public UserTerminationUseCase(IBuildTypeManager buildTypeManager, IUserIdResolver userIdResolver) {
        this.buildTypeManager = buildTypeManager;
        this.userIdResolver = userIdResolver;
    }

    public Single<TerminationResult> terminate(String enterpriseName, String userAlias, String password) {
        // fromCallable defers all work to subscription time, so each subscription resolves the
        // worker id and build type again and sends a new request.
        return Single.fromCallable(() -> {
            final JsonObject body = new JsonObject();
            body.addProperty("enterpriseName", enterpriseName);
            body.addProperty("userName", userAlias);
            body.addProperty("password", password);
            // The worker to terminate is whoever userIdResolver reports at subscription time, not
            // at the call to terminate.
            body.addProperty("workerId", userIdResolver.getUserId());
            final Request request = new Request.Builder()
                    .url(buildTypeManager.getBuildType().getBaseUrl() + "admin/terminateUser")
                    .post(RequestBody.create(GSON.toJson(body), MediaType.get("application/json")))
                    .build();
            // try-with-resources closes the response, and with it the body, on both the success
            // and the failure path.
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                // The body is read once as a string, because either branch below parses it and an
                // OkHttp body can be consumed only once.
                final String answer = response.body().string();
                if (!response.isSuccessful()) {
                    // A non-2xx status becomes an IllegalStateException carrying the reply's
                    // errorMessage, which the Single emits as its error.
                    throw new IllegalStateException(GSON.fromJson(answer, JsonObject.class).get("errorMessage").getAsString());
                }
                return GSON.fromJson(answer, TerminationResult.class);
            }
        });
    }
}
