/*
 * Starts a login through the shared LoginManager, then posts a LoadingEvent on the default
 * EventBus so subscribers can show progress.
 */
package tz.co.vastech.abtaudit.controllers;

import org.greenrobot.eventbus.EventBus;

import tz.co.vastech.abtaudit.event.LoadingEvent;
import tz.co.vastech.abtaudit.model.LoginManager;

public class LoginController {
    public void login(String username, String password) {
        LoginManager.getInstance().performLogin(username, password);

        showLoadingProgress();
    }

    /**
     * show loading progress.
     */
    private void showLoadingProgress() {
        EventBus.getDefault().post(new LoadingEvent());
    }
}
