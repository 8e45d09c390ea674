/*
 * Immediately starts MainActivity and finishes itself without setting any content view.
 */
package com.bradezo.kuncigitarmania;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

public class SplashScreenActivity extends AppCompatActivity {

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // When the app opens, go to the MainActivity.
        Intent startMainActivity = new Intent(this, MainActivity.class);
        startActivity(startMainActivity);
        // Finishing after the start takes the splash off the back stack, so Back from MainActivity
        // does not return here.
        finish();

    }

}
