/*
 * Presses the toolbar icons on a freshly launched keyboard screen and follows what each one
 * starts. Robolectric only records started activities and services, so each test reads them back
 * from the shadows. For Help and the chat head it also builds them by hand to inspect their
 * content. The chat head test runs the whole cycle, from start and tap through removing the view
 * to stopping the service when the activity dies.
 */
package com.gmail.cjpthoughts.bengalikeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mylibrary.ChatHeadService;
import com.example.mylibrary.Help;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Jobs 11, 13, 14 and 15: help, share, clear and the chat head. */
public class ToolbarTest extends KeyboardScreen {
    @Before
    public void start() {
        launch();
    }

    @Test
    public void helpShowsItsPictures() {
        // icon1 must start the library's Help activity.
        activity.findViewById(R.id.icon1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Help.class.getName(), intent.getComponent().getClassName());

        Help help = Robolectric.buildActivity(Help.class, intent).setup().get();
        LinearLayout pictures = help.findViewById(com.example.mylibrary.R.id.helpImages);
        // Four pictures means the app sets helpImageCount to 4.
        assertEquals(4, pictures.getChildCount());
    }

    @Test
    public void shareSendsTextOnlyWhenThereIsSome() {
        // With an empty box, share starts nothing.
        activity.findViewById(R.id.icon3).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Keys 1 and then 27 type ক, and sharing sends it as plain text through ACTION_SEND.
        press(1, 27);
        activity.findViewById(R.id.icon3).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        assertEquals("ক", intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void clearEmptiesTheText() {
        press(1, 27, 29);
        // icon4 empties the box whatever it holds, here ক and a space.
        activity.findViewById(R.id.icon4).performClick();
        assertEquals("", text());
    }

    @Test
    public void chatHeadFloatsAndBringsTheAppBack() {
        press(1, 27);
        // icon5 copies the text to the clipboard, sends the task to the back and starts
        // ChatHeadService.
        activity.findViewById(R.id.icon5).performClick();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ক", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(ChatHeadService.class.getName(), started.getComponent().getClassName());

        // The recorded intent is turned into a real service by hand, and create adds the view.
        ServiceController<ChatHeadService> service = Robolectric.buildService(ChatHeadService.class, started).create();
        WindowManager windowManager = (WindowManager) activity.getApplication().getSystemService(Context.WINDOW_SERVICE);
        ShadowWindowManagerImpl windows = (ShadowWindowManagerImpl) shadowOf(windowManager);
        // The chat head is taken as the last view added to the window manager, and it shows ষ.
        View chatHead = windows.getViews().get(windows.getViews().size() - 1);
        assertEquals("ষ", ((TextView) chatHead).getText().toString());

        chatHead.performClick();
        Intent main = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The flags are compared exactly, so mainIntent must carry only BROUGHT_TO_FRONT and
        // NEW_TASK. NEW_TASK is what lets the service start it.
        assertEquals(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK, main.getFlags());

        service.destroy();
        // Destroying the service must remove its view.
        assertFalse(windows.getViews().contains(chatHead));

        // Taking the activity through pause, stop and destroy must also stop the chat head
        // service.
        controller.pause().stop().destroy();
        Intent stopped = shadowOf(activity.getApplication()).getNextStoppedService();
        assertEquals(ChatHeadService.class.getName(), stopped.getComponent().getClassName());
    }
}
