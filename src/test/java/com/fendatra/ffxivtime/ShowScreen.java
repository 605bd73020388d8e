package com.fendatra.ffxivtime;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: launches MainActivity in Robolectric, waits for the first tick of
 * the game clock and prints what the screen shows. Not a test (surefire skips it unless named).
 */
@RunWith(RobolectricTestRunner.class)
public class ShowScreen {
    static final String[] SECTIONS = {"Sticky", "Active", "Fading", "Pre-Active", "Inactive"};
    static final int[] HOLDERS = {R.id.stickyHolder, R.id.timeHolder, R.id.fadingTimeHolder,
            R.id.preactiveTimeHolder, R.id.inactiveTimeHolder};

    /** Starts the app and lets the clock thread's first tick lay out the sections. */
    static MainActivity startAndTick() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tick();
        return activity;
    }

    static void tick() throws InterruptedException {
        Thread.sleep(3100);
        shadowOf(getMainLooper()).idle();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void show() throws InterruptedException {
        MainActivity activity = startAndTick();
        System.out.println("Clock: " + text(activity.getWindow().getDecorView(), R.id.timeView));
        for (int s = 0; s < SECTIONS.length; s++) {
            System.out.println("== " + SECTIONS[s]);
            ViewGroup holder = activity.findViewById(HOLDERS[s]);
            for (int i = 0; i < holder.getChildCount(); i++) {
                View row = holder.getChildAt(i);
                if (row.findViewById(R.id.time_tv) == null || row.getVisibility() != View.VISIBLE) continue;
                System.out.println(text(row, R.id.time_tv) + "  " + text(row, R.id.item_tv) + "  "
                        + text(row, R.id.zone_tv) + "  " + text(row, R.id.slot_tv));
            }
        }
    }
}
