/*
 * Runs as a started service whose whole job is one view. It is added to the window manager in
 * onCreate and removed in onDestroy, so it lives exactly as long as the service. Its text and its
 * tap target both come from the shared ApplicationPreferences fields, which the app must have set
 * before the service starts.
 */
package com.example.mylibrary;

import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Floats the chat head, chatHeadCharacter on a plain shape, over other apps while it runs.
 * Tapping it starts mainIntent, which brings the app back to the front.
 */
public class ChatHeadService extends Service {
    private WindowManager windowManager;
    private TextView chatHead;

    @Override
    public IBinder onBind(Intent intent) {
        // Callers start and stop the service rather than binding to it, so no binder is offered.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        final ApplicationPreferences applicationPreferences = ApplicationPreferences.GetInstance(this);

        chatHead = new TextView(this);
        chatHead.setText(applicationPreferences.chatHeadCharacter);
        chatHead.setTextColor(Color.WHITE);
        chatHead.setTextSize(28);
        chatHead.setGravity(Gravity.CENTER);
        chatHead.setBackgroundResource(R.drawable.chat_head);
        chatHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started from a service, not an activity, so mainIntent must
                // carry FLAG_ACTIVITY_NEW_TASK or Android refuses it.
                startActivity(applicationPreferences.mainIntent);
            }
        });

        // From Android 8.0 only TYPE_APPLICATION_OVERLAY may draw over other apps, and older
        // versions use TYPE_PHONE. Either needs the draw-over-apps permission before addView.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        // Not focusable, so typing and the back button keep going to the app underneath while the
        // head still takes its own taps.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        // Anchors the window's position to the top-left corner of the screen.
        params.gravity = Gravity.TOP | Gravity.START;

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.addView(chatHead, params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the overlay window would stay on screen after the service ends.
        windowManager.removeView(chatHead);
    }
}
