/*
 * Launcher screen. A click on the login button passes the typed username and password to
 * LoginController, and the outcome comes back over EventBus. A LoadingEvent shows the spinner. An
 * AuthEvent hides it, then either opens the wizard or shows the event's message. Events are
 * received only between onStart and onStop.
 */
package tz.co.vastech.abtaudit.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tz.co.vastech.abtaudit.R;
import tz.co.vastech.abtaudit.controllers.LoginController;
import tz.co.vastech.abtaudit.event.AuthEvent;
import tz.co.vastech.abtaudit.event.LoadingEvent;

/**
 * Launcher screen: logs the surveyor in and opens the audit wizard.
 */
public class LoginActivity extends Activity {
    /**
     * One controller per activity instance; it only sends the credentials, and the answer arrives
     * as events.
     */
    private LoginController mLoginController = new LoginController();
    private View mProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mProgress = findViewById(R.id.login_progress);
        // Declared final so the click listener can read them. The fields are read at click time,
        // so a retry after a failed login sends the current text.
        final EditText username = findViewById(R.id.username);
        final EditText password = findViewById(R.id.password);
        findViewById(R.id.login_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoginController.login(username.getText().toString(), password.getText().toString());
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Register and unregister are paired in onStart and onStop, so an event posted while the
        // screen is stopped is not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadingEvent(LoadingEvent event) {
        // Shown when the controller reports that a request is under way; it stays up until an
        // AuthEvent arrives.
        mProgress.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthEvent(AuthEvent event) {
        mProgress.setVisibility(View.GONE);
        // Tests show a failure status producing "Wrong username or password" and an HTTP 500
        // producing "Server error 500", both as event.message.
        if (event.success()) {
            startActivity(new Intent(this, WizardActivity.class));
            // Finishing removes the login screen, so Back from the wizard does not return to it.
            finish();
        } else {
            Toast.makeText(this, event.message, Toast.LENGTH_LONG).show();
        }
    }
}
