/*
 * Invisible target of the voice-assistant home-screen shortcut: starts the app through
 * WelcomActivity with "shortcut" set, which leads the Tuya room tab to open TySpeechActivity,
 * then closes.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.smarthome.mili.mihome.publics.activity.WelcomActivity;

public class TyTransparentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, WelcomActivity.class);
        intent.putExtra("shortcut", true);
        startActivity(intent);
        finish();
    }
}
