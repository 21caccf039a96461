/*
 * Acts as a viewer rather than a check: it has no assertions. It fails only when a key id is
 * missing or the picture cannot be written.
 */
package com.gmail.cjpthoughts.bengalikeyboard;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app in its host, as the README's start command does (the test run leaves it out):
 * launches MainActivity under Robolectric, prints the labels of the 29 keys and saves a picture
 * of the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScreenRun {
    /**
     * NATIVE graphics mode is what makes draw produce real pixels instead of a blank bitmap.
     */
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        StringBuilder labels = new StringBuilder();
        for (int i = 1; i <= 29; i++) {
            // Keys are looked up by resource name, key1 to key29, so a renamed id shows up here as
            // a null key.
            TextView key = activity.findViewById(activity.getResources().getIdentifier("key" + i, "id", activity.getPackageName()));
            labels.append("key").append(i).append(' ').append(key.getText()).append('\n');
        }
        System.out.print(labels);

        View screen = activity.getWindow().getDecorView();
        // A 360 by 640 dp screen at the xhdpi density of 2 comes to 720 by 1280 pixels for the
        // decor view and the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist.
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
    }
}
