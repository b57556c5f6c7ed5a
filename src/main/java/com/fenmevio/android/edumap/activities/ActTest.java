/*
 * Shows the act_test_layout screen and nothing more; it holds no state and handles no events.
 */
package com.fenmevio.android.edumap.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.fenmevio.android.edumap.R;

public class ActTest extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_test_layout);
    }
}
