/*
 * Base class that Hilt would generate for TimerActivity; here without injection (TimerActivity
 * injects nothing), so it is a plain AppCompatActivity.
 */
package com.calverex.smart.scene.condition.timer;

import androidx.appcompat.app.AppCompatActivity;

public abstract class Hilt_TimerActivity extends AppCompatActivity {
}
