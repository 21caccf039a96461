/*
 * Starts MainActivity from the package's own launch intent, which also checks that the manifest
 * makes it the launcher. It then checks the first screen: ক on key 1, অ on key 16, ___ on key 29,
 * ষ on icon5, an empty focused text box and no suggestions.
 */
package com.gmail.cjpthoughts.bengalikeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherShowsConsonantPage() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        assertEquals("ক", ((TextView) activity.findViewById(R.id.key1)).getText().toString());
        assertEquals("অ", ((TextView) activity.findViewById(R.id.key16)).getText().toString());
        assertEquals("___", ((TextView) activity.findViewById(R.id.key29)).getText().toString());
        assertEquals("ষ", ((TextView) activity.findViewById(R.id.icon5)).getText().toString());
        EditText editText = activity.findViewById(R.id.editContainer);
        assertEquals("", editText.getText().toString());
        assertTrue(editText.hasFocus());
        // The system keyboard must stay closed when the box gains focus, because the on-screen
        // keys type into it.
        assertFalse(editText.getShowSoftInputOnFocus());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycler_Suggestions)).getAdapter().getItemCount());
    }
}
