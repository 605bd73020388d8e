package com.fendatra.ffxivtime;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.data.tiers.GameClock;

/**
 * The README's start command: launches MainActivity in Robolectric, waits for the first tick of
 * the game clock and prints what the screen shows. Not a test (surefire skips it unless named);
 * the tests share its helpers.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowScreen {
    /**
     * SECTIONS and HOLDERS are parallel: the same index names and holds one section.
     */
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
        // Waits just over three seconds for the clock thread to post an update, then runs what it
        // posted on the main looper.
        Thread.sleep(3100);
        shadowOf(getMainLooper()).idle();
    }

    /** Like startAndTick, but first waits out a game hour that ends within 30 s, so that a test runs in one hour. */
    static MainActivity launch() throws InterruptedException {
        // Game milliseconds left in the hour, turned into real milliseconds. For example, 600,000
        // left gives about 29,167 ms, under 30 s, so it sleeps first.
        double left = (3600000 - new GameClock().getEorzeaTime() % 3600000) / 20.571428571428573;
        if (left < 30000) Thread.sleep((long) left + 500);
        return startAndTick();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The rows (not headers) that a section holds, shown or not. */
    static List<View> rows(Activity activity, int holderId) {
        ViewGroup holder = activity.findViewById(holderId);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < holder.getChildCount(); i++)
            if (holder.getChildAt(i).findViewById(R.id.time_tv) != null) rows.add(holder.getChildAt(i));
        return rows;
    }

    static List<View> visibleRows(Activity activity, int holderId) {
        List<View> rows = rows(activity, holderId);
        rows.removeIf(row -> row.getVisibility() != View.VISIBLE);
        return rows;
    }

    static List<View> visibleRows(Activity activity) {
        List<View> rows = new ArrayList<>();
        for (int holder : HOLDERS) rows.addAll(visibleRows(activity, holder));
        return rows;
    }

    static View row(Activity activity, String item, String zone) {
        for (int holder : HOLDERS)
            for (View row : rows(activity, holder))
                if (text(row, R.id.item_tv).equals(item) && text(row, R.id.zone_tv).equals("(" + zone + ")")) return row;
        throw new AssertionError("no row " + item + " in " + zone);
    }

    static int section(View row) {
        // A row's section is the id of the holder it sits in.
        return ((View) row.getParent()).getId();
    }

    /** The hour of day of a 12-hour text such as "08:00 PM". */
    static int hourOf(String twelveHour) {
        // "12:00 AM" gives 12 % 12 + 0 = 0, "12:00 PM" gives 12, and "08:00 PM" gives 20.
        return Integer.parseInt(twelveHour.substring(0, 2)) % 12 + (twelveHour.endsWith("PM") ? 12 : 0);
    }

    static int currentHour() {
        return (int) new GameClock().getHourOfDay();
    }

    static void check(Activity activity, int id, boolean checked) {
        ((CompoundButton) activity.findViewById(id)).setChecked(checked);
    }

    static SharedPreferences prefs(Activity activity) {
        return activity.getPreferences(Context.MODE_PRIVATE);
    }

    static Field field(String name) throws NoSuchFieldException {
        // Reads private MainActivity fields. It throws if a field is renamed.
        Field field = MainActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @Test
    public void show() throws InterruptedException {
        MainActivity activity = startAndTick();
        System.out.println("Clock: " + ((TextView) activity.findViewById(R.id.timeView)).getText());
        for (int s = 0; s < SECTIONS.length; s++) {
            System.out.println("== " + SECTIONS[s]);
            for (View row : visibleRows(activity, HOLDERS[s])) {
                System.out.println(text(row, R.id.time_tv) + "  " + text(row, R.id.item_tv) + "  "
                        + text(row, R.id.zone_tv) + "  " + text(row, R.id.slot_tv));
            }
        }
    }
}
