/*
 * Drives MainActivity under Robolectric the way a person would, by clicking buttons, ticking boxes
 * and typing search text, and then checks which section holds each row, what it shows and what is
 * saved in the activity's preferences. Most tests begin with ShowScreen.launch, which avoids
 * starting near the end of a game hour, so one test sees one hour of the real game clock.
 * Restoring is checked by starting a second activity with startAndTick, which reads the
 * preferences the first activity wrote. Alerts are checked through the Robolectric shadows of
 * SoundPool, Vibrator and NotificationManager, and the alarm through ShadowAlarmManager.
 */
package com.fendatra.ffxivtime;

import static com.fendatra.ffxivtime.ShowScreen.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.SoundPool;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowSoundPool;

import app.data.tiers.GameClock;

/** One test a job, through the screen as a person uses it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The saved key of the Sea of Clouds Pot Marjoram row: its 12-hour start time, item, job, zone
     * and x-y coordinates joined by underscores, as it appears inside the saved sticky and alert
     * lists.
     */
    private static final String SOC_MARJORAM_KEY = "08:00 PM_Pot Marjoram_Botany_Sea of Clouds_12-19";

    /**
     * Clicks the positive button of the most recently shown AlertDialog.
     */
    private static void confirmLatestDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the click posted, so the caller's assertions see
        // its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The clock must read as "hh:mm AM/PM" and agree with GameClock's hour, and nothing starts out
     * sticky.
     */
    @Test
    public void startShowsTheClockAndPutsEachRowInTheSectionOfItsStartHour() throws Exception {
        MainActivity activity = launch();
        int hour = currentHour();
        String clock = ((TextView) activity.findViewById(R.id.timeView)).getText().toString();
        assertTrue(clock, clock.matches("\\d\\d:\\d\\d [AP]M"));
        assertEquals(hour, hourOf(clock));

        assertTrue(visibleRows(activity, R.id.stickyHolder).isEmpty());
        int[] holders = {R.id.timeHolder, R.id.fadingTimeHolder, R.id.preactiveTimeHolder, R.id.inactiveTimeHolder};
        // hours since the row opened: active 0, fading within its 2 to 4 hour window, pre-active 23
        int[][] since = {{0, 0}, {1, 3}, {23, 23}, {2, 22}};
        int shown = 0;
        for (int s = 0; s < holders.length; s++) {
            for (View row : visibleRows(activity, holders[s])) {
                // Hours since the row opened, wrapped into 0 to 23; for example, at hour 1 a row
                // that starts at 11 PM gives (1 - 23 + 24) % 24 = 2, which must fall in the fading
                // range of 1 to 3.
                int diff = (hour - hourOf(text(row, R.id.time_tv)) + 24) % 24;
                assertTrue(text(row, R.id.item_tv) + " " + diff, diff >= since[s][0] && diff <= since[s][1]);
                shown++;
            }
        }
        // Every visible row lies in one of the four time sections, and more than 500 of them shows
        // the whole list was loaded.
        assertEquals(visibleRows(activity).size(), shown);
        assertTrue(shown > 500);

        // destroying the activity, as a rotation does, ends its clock thread
        Set<Thread> running = Thread.getAllStackTraces().keySet();
        // Threads alive before this setup were recorded above, so only threads it starts can
        // remain after the filter.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        List<Thread> clocks = new ArrayList<>(Thread.getAllStackTraces().keySet());
        // Keeps only new threads whose class is nested in MainActivity; exactly one must be left,
        // the clock thread.
        clocks.removeIf(thread -> running.contains(thread) || thread.getClass().getEnclosingClass() != MainActivity.class);
        assertEquals(1, clocks.size());
        controller.destroy();
        // The join is bounded at 5 s, so a thread that never ends fails the test instead of
        // hanging it.
        clocks.get(0).join(5000);
        assertFalse(clocks.get(0).isAlive());
    }

    @Test
    public void filtersHideRowsByJobRarityAndRegionAndAreRestored() throws Exception {
        MainActivity activity = launch();
        View panel = activity.findViewById(R.id.main_controls);
        // The filter button shows the main_controls panel, and the close button hides it with
        // GONE.
        activity.findViewById(R.id.filterButton).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        activity.findViewById(R.id.close_filters_button).performClick();
        assertEquals(View.GONE, panel.getVisibility());

        // Each of the three rows is hidden by a different box: min_filter hides the miner row,
        // e_filter hides the ephemeral row and ew_filter hides the remaining legendary row.
        View minerUnspoiledEw = row(activity, "Rarefied Raw Ametrine", "Labyrinthos");
        View botanistEphemeralHw = row(activity, "Pot Marjoram", "Western Highlands");
        View botanistLegendaryEw = row(activity, "Paldao Log", "Elpis");
        check(activity, R.id.min_filter, false);
        assertEquals(View.GONE, minerUnspoiledEw.getVisibility());
        assertEquals(View.VISIBLE, botanistEphemeralHw.getVisibility());
        check(activity, R.id.e_filter, false);
        assertEquals(View.GONE, botanistEphemeralHw.getVisibility());
        assertEquals(View.VISIBLE, botanistLegendaryEw.getVisibility());
        check(activity, R.id.ew_filter, false);
        assertEquals(View.GONE, botanistLegendaryEw.getVisibility());
        // Each box is saved as a boolean under its own id name, such as "min_filter".
        assertFalse(prefs(activity).getBoolean("min_filter", true));
        assertFalse(prefs(activity).getBoolean("ew_filter", true));

        // A new activity reads those booleans, so the e_filter box comes back unchecked and both
        // rows stay hidden.
        MainActivity again = startAndTick();
        assertFalse(((CheckBox) again.findViewById(R.id.e_filter)).isChecked());
        assertEquals(View.GONE, row(again, "Rarefied Raw Ametrine", "Labyrinthos").getVisibility());
        assertEquals(View.GONE, row(again, "Pot Marjoram", "Western Highlands").getVisibility());
    }

    @Test
    public void searchKeepsMatchingRowsAndClearingBringsAllBack() throws Exception {
        MainActivity activity = launch();
        int all = visibleRows(activity).size();
        View panel = activity.findViewById(R.id.search_controls);
        EditText input = activity.findViewById(R.id.search_input);
        activity.findViewById(R.id.searchButton).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());

        // Matching ignores case: "MARJ" keeps only rows whose item contains "marj", which includes
        // the Pot Marjoram rows in at least two zones.
        input.setText("MARJ");
        List<View> found = visibleRows(activity);
        assertTrue(found.size() >= 2 && found.size() < all);
        for (View row : found) assertTrue(text(row, R.id.item_tv).toLowerCase().contains("marj"));
        activity.findViewById(R.id.search_clear).performClick();
        assertEquals(all, visibleRows(activity).size());

        input.setText("marj");
        // Closing the panel with the search button also empties the input and brings every row
        // back.
        activity.findViewById(R.id.searchButton).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals("", input.getText().toString());
        assertEquals(all, visibleRows(activity).size());

        activity.findViewById(R.id.searchButton).performClick();
        // When nothing matches, one placeholder row is shown in place of the list.
        input.setText("no such item");
        found = visibleRows(activity);
        assertEquals(1, found.size());
        assertEquals("ListEmpty: Check Filters", text(found.get(0), R.id.item_tv));
    }

    @Test
    public void displaySettingsChangeWhatRowsAndSectionsShow() throws Exception {
        MainActivity activity = launch();
        View row = row(activity, "Pot Marjoram", "Sea of Clouds");
        assertEquals("08:00 PM", text(row, R.id.time_tv));
        // The time setting turns "08:00 PM" into the 24-hour "20:00", and the choice is saved.
        check(activity, R.id.time_setting, true);
        assertEquals("20:00", text(row, R.id.time_tv));
        assertTrue(prefs(activity).getBoolean("time_setting", false));

        assertEquals(View.GONE, row.findViewById(R.id.pos_tv).getVisibility());
        // The position text is GONE until pos_setting is on, and then shows the row's coordinates
        // as "[12,19]".
        check(activity, R.id.pos_setting, true);
        assertEquals(View.VISIBLE, row.findViewById(R.id.pos_tv).getVisibility());
        assertEquals("[12,19]", text(row, R.id.pos_tv));

        // With zone_setting on, the zone text shows another name for the place, and turning it off
        // brings back the zone name.
        check(activity, R.id.zone_setting, true);
        assertEquals("(Ok' Zundu)", text(row, R.id.zone_tv));
        check(activity, R.id.zone_setting, false);
        assertEquals("(Sea of Clouds)", text(row, R.id.zone_tv));

        LinearLayout active = activity.findViewById(R.id.timeHolder);
        // The active section's background starts as #548A61, and color_effect turns it black.
        assertEquals(Color.parseColor("#548A61"), ((ColorDrawable) active.getBackground()).getColor());
        check(activity, R.id.color_effect, true);
        assertEquals(Color.BLACK, ((ColorDrawable) active.getBackground()).getColor());

        assertEquals("Active Nodes", text(active.getChildAt(0), R.id.header_tv));
        // With section_setting off, the section has no header, so its child count equals its row
        // count.
        check(activity, R.id.section_setting, false);
        assertEquals(rows(activity, R.id.timeHolder).size(), active.getChildCount());

        // keepScreenOn_setting sets and clears FLAG_KEEP_SCREEN_ON on the window.
        check(activity, R.id.keepScreenOn_setting, true);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        check(activity, R.id.keepScreenOn_setting, false);
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // After the next tick, the clock also follows the 24-hour setting.
        tick();
        String clock = ((TextView) activity.findViewById(R.id.timeView)).getText().toString();
        assertTrue(clock, clock.matches("\\d\\d:\\d\\d"));
    }

    @Test
    public void stickyBoxMovesTheRowToStickyAndPurgeClearsIt() throws Exception {
        MainActivity activity = launch();
        View row = row(activity, "Pot Marjoram", "Sea of Clouds");
        // Clicking a row reveals its item_controls, which hold the sticky and alert boxes.
        row.performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_controls).getVisibility());
        ((CheckBox) row.findViewById(R.id.view_cb)).setChecked(true);
        // Ticking the sticky box moves the row into stickyHolder and adds its key to the saved
        // "sticky" list.
        assertEquals(R.id.stickyHolder, section(row));
        assertTrue(prefs(activity).getString("sticky", "").contains(SOC_MARJORAM_KEY));

        MainActivity again = startAndTick();
        View restored = row(again, "Pot Marjoram", "Sea of Clouds");
        assertEquals(R.id.stickyHolder, section(restored));
        assertTrue(((CheckBox) restored.findViewById(R.id.view_cb)).isChecked());

        // Purging takes effect only once its dialog is confirmed; then the row leaves the sticky
        // section, its box is cleared and the saved list becomes "[]".
        again.findViewById(R.id.purgesticky_button).performClick();
        confirmLatestDialog();
        assertNotEquals(R.id.stickyHolder, section(restored));
        assertFalse(((CheckBox) restored.findViewById(R.id.view_cb)).isChecked());
        assertEquals("[]", prefs(again).getString("sticky", null));
    }

    @Test
    public void alertedRowStaysShownThoughFilteredAndPurgeClearsIt() throws Exception {
        MainActivity activity = launch();
        View row = row(activity, "Pot Marjoram", "Sea of Clouds");
        row.performClick();
        ((CheckBox) row.findViewById(R.id.alert_cb)).setChecked(true);
        // An alerted row shows its alert_tv marker.
        assertEquals(View.VISIBLE, row.findViewById(R.id.alert_tv).getVisibility());
        // With bot_filter off, the other Pot Marjoram row is hidden, but the alerted row stays
        // visible.
        check(activity, R.id.bot_filter, false);
        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals(View.GONE, row(activity, "Pot Marjoram", "Western Highlands").getVisibility());
        assertTrue(prefs(activity).getString("alert", "").contains(SOC_MARJORAM_KEY));

        MainActivity again = startAndTick();
        View restored = row(again, "Pot Marjoram", "Sea of Clouds");
        assertTrue(((CheckBox) restored.findViewById(R.id.alert_cb)).isChecked());
        assertEquals(View.VISIBLE, restored.getVisibility());
        assertEquals(View.VISIBLE, restored.findViewById(R.id.alert_tv).getVisibility());

        // After the purge is confirmed, the marker becomes INVISIBLE rather than GONE, and the
        // saved "alert" list is "[]".
        again.findViewById(R.id.purgealert_button).performClick();
        confirmLatestDialog();
        assertFalse(((CheckBox) restored.findViewById(R.id.alert_cb)).isChecked());
        assertEquals(View.INVISIBLE, restored.findViewById(R.id.alert_tv).getVisibility());
        assertEquals("[]", prefs(again).getString("alert", null));
    }

    /** Alerts the first row of a section, and checks the sound, the buzz and the notification, once. */
    private static void alertsOnceInTheHour(int holder, int sound, int silent, long[] pattern) throws Exception {
        MainActivity activity = launch();
        // Permission is granted first; without it, turning on the setting only asks for permission
        // and leaves notifications off.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        check(activity, R.id.notification_setting, true);
        List<View> rows = rows(activity, holder);
        if (rows.isEmpty()) { // no row opens at 11 AM or 11 PM: wait for the next game hour
            // Sleeps until 500 ms past the next game hour, and the tick then lays out that hour's
            // rows.
            Thread.sleep(new GameClock().getNextHourMillis() - System.currentTimeMillis() + 500);
            tick();
            rows = rows(activity, holder);
        }
        View row = rows.get(0);
        ShadowNotificationManager notifications = shadowOf(activity.getSystemService(NotificationManager.class));
        // counted from here: an earlier test's activity keeps its clock thread and may have posted
        int before = notifications.size();
        ((CheckBox) row.findViewById(R.id.alert_cb)).setChecked(true);

        // The private soundPool field is read by reflection to reach its shadow.
        ShadowSoundPool sounds = shadowOf((SoundPool) field("soundPool").get(activity));
        // The section's own sound plays exactly once and the other sound never plays, which is how
        // the two sections' alerts differ.
        assertEquals(1, sounds.getResourcePlaybacks(sound).size());
        assertFalse(sounds.wasResourcePlayed(silent));
        assertArrayEquals(pattern, shadowOf(activity.getSystemService(Vibrator.class)).getPattern());
        assertEquals(before + 1, notifications.size());
        // The new notification's big text names the alerted item.
        assertTrue(notifications.getAllNotifications().stream().anyMatch(posted -> posted.extras
                .getCharSequence(Notification.EXTRA_BIG_TEXT).toString().contains(text(row, R.id.item_tv))));

        // A second refresh within the same hour must not play the sound or notify again.
        activity.refresh();
        assertEquals(1, sounds.getResourcePlaybacks(sound).size());
        assertEquals(before + 1, notifications.size());

        // Turning the setting off is saved as false.
        check(activity, R.id.notification_setting, false);
        assertFalse(prefs(activity).getBoolean("notification_setting", true));
    }

    @Test
    public void alertedActiveRowSoundsBuzzesAndNotifiesOnce() throws Exception {
        // An active row uses featureunlocked and the six-value vibration pattern.
        alertsOnceInTheHour(R.id.timeHolder, R.raw.featureunlocked, R.raw.untarget, new long[]{0, 100, 50, 100, 50, 400});
    }

    @Test
    public void alertedPreActiveRowAlertsWithTheOtherSound() throws Exception {
        // A pre-active row swaps the sounds and buzzes with the shorter four-value pattern.
        alertsOnceInTheHour(R.id.preactiveTimeHolder, R.raw.untarget, R.raw.featureunlocked, new long[]{0, 100, 50, 100});
    }

    @Test
    public void notificationsWithoutPermissionAskForIt() throws Exception {
        MainActivity activity = launch();
        check(activity, R.id.notification_setting, true);
        // Without a grant, the activity requests POST_NOTIFICATIONS, and the setting is not saved
        // as on.
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertFalse(prefs(activity).getBoolean("notification_setting", false));
    }

    @Test
    public void exactAlarmIsSetForTheNextGameHourWhereAllowed() throws Exception {
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        MainActivity activity = launch();
        assertEquals(View.GONE, activity.findViewById(R.id.exact_alarm_permission).getVisibility());
        AlarmManager.AlarmClockInfo alarm = activity.getSystemService(AlarmManager.class).getNextAlarmClock();
        // The next alarm clock fires at GameClock's next hour; launch keeps the activity and the
        // test in the same game hour, so both compute the same value.
        assertEquals(new GameClock().getNextHourMillis(), alarm.getTriggerTime());
    }

    @Test
    public void exactAlarmPromptOpensTheSystemSettingWhereNotAllowed() throws Exception {
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        MainActivity activity = launch();
        // When exact alarms are not allowed, no alarm clock is set and the permission prompt is
        // shown instead.
        assertNull(activity.getSystemService(AlarmManager.class).getNextAlarmClock());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.exact_alarm_permission).getVisibility());
        activity.findViewById(R.id.exact_alarm_permission_button).performClick();
        confirmLatestDialog();
        // Confirming the dialog opens the system exact-alarm setting for this app's package.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, started.getAction());
        assertEquals("package:com.fendatra.ffxivtime", started.getDataString());
    }
}
