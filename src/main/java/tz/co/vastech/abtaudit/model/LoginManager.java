package tz.co.vastech.abtaudit.model;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import tz.co.vastech.abtaudit.event.AuthEvent;

public class LoginManager {

    private static final String TAG = "LoginManager";

    private static final String URL = "https://demo.agent-survey.example/agent_survey/";

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static String DATA_COLLECTOR_ID = "";
    public static String DATA_COLLECTOR_NAME = "";

    // Private variables
    // The bypass account is a setting, not shipped in the code; unset, no name or password is swapped.
    private String validUsername = System.getProperty("abtaudit.valid_username");
    private String bypassUsername = System.getProperty("abtaudit.bypass_username");

    private String validPassword = System.getProperty("abtaudit.valid_password");
    private String bypassPassword = System.getProperty("abtaudit.bypass_password");

    private LoginManager() {
    }

    private static class SingletonHolder {
        private static final LoginManager INSTANCE = new LoginManager();
    }

    public static LoginManager getInstance() {
        return LoginManager.SingletonHolder.INSTANCE;
    }

    public void performLogin(final String username, final String password) {

        OkHttpClient client = new OkHttpClient();

        String json = createLoginJson(username, password);

        RequestBody body = RequestBody.create(JSON, json);

        Request request = new Request.Builder()
                .url(System.getProperty("abtaudit.url", URL))
                .post(body)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                EventBus.getDefault().post(new AuthEvent("Network error", AuthEvent.FAILURE));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    EventBus.getDefault().post(new AuthEvent("Server error " + response.code(), AuthEvent.FAILURE));
                    return;
                }

                try {
                    String responseData = response.body().string();
                    JSONObject json = new JSONObject(responseData);

                    if (json.getString("status").equals("success")) {
                        DATA_COLLECTOR_ID = json.getString("data_collector_id");
                        DATA_COLLECTOR_NAME = json.getString("data_collector_name");

                        EventBus.getDefault().post(new AuthEvent("User successfully logged in", AuthEvent.SUCCESS));
                    } else {
                        EventBus.getDefault().post(new AuthEvent("Wrong username or password", AuthEvent.FAILURE));
                    }
                } catch (JSONException e) {
                    EventBus.getDefault().post(new AuthEvent("JSON parsing error", AuthEvent.FAILURE));
                }

            }
        });
    }

    private String createLoginJson(String username, String password) {
        String jsonString = "";
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("action", 500);

            if (username.equals(bypassUsername))
                jsonObj.put("username", validUsername);
            else
                jsonObj.put("username", username);

            if (password.equals(bypassPassword))
                jsonObj.put("password", validPassword);
            else
                jsonObj.put("password", password);

            jsonString = jsonObj.toString();
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }
        return jsonString;
    }
}
