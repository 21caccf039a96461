/*
 * Builds the help screen at run time. For each i from 1 to helpImageCount it looks up the drawable
 * named help plus i and appends it full width to the helpImages list. Adding a picture therefore
 * means adding a drawable and raising the count.
 */
package com.example.mylibrary;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Shows the help pictures help1 to help{helpImageCount} in order, one below the other.
 */
public class Help extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        LinearLayout pictures = findViewById(R.id.helpImages);
        int count = ApplicationPreferences.GetInstance(this).helpImageCount;

        for (int i = 1; i <= count; i++) {
            ImageView imageView = new ImageView(this);
            // getIdentifier gives 0 for a name with no drawable, so every number up to the count
            // needs a matching help picture.
            imageView.setImageResource(getResources().getIdentifier("help" + i, "drawable", getPackageName()));
            // Lets the height follow each picture's aspect ratio once it is stretched to full
            // width.
            imageView.setAdjustViewBounds(true);
            pictures.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }
}
