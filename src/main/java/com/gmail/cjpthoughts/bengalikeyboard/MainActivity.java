/*
 * Only inflates activity_main. FragmentActivity is needed because the keyboard fragment is found
 * through getSupportFragmentManager.
 */
package com.gmail.cjpthoughts.bengalikeyboard;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * The launcher activity: it shows MainActivityFragment, the keyboard screen.
 */
public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
