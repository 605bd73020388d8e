/*
 * Tests the rules beneath the screen directly: GameClock's formatters and next-hour time,
 * TimeRow's fields and its zone and position texts, the order refreshNodeList gives each section
 * under the group and name-sort settings, the section chosen for rows that cross midnight, and the
 * loading of the saved sticky and alert lists. Section choice is tested by setting MainActivity's
 * private currentHour by reflection and calling refresh, instead of waiting on the clock. Saved
 * lists are seeded in the activity's preferences file before the activity is built, and ShowScreen
 * supplies the view helpers.
 */
package com.fendatra.ffxivtime;

import static app.data.nodes.GatheringItem.*;
import static app.data.nodes.GatheringJob.B;
import static app.data.nodes.ItemRarity.*;
import static app.data.nodes.SpawnWindow.*;
import static app.data.nodes.Zone.*;
import static app.data.tiers.ClockHour.*;
import static com.fendatra.ffxivtime.ShowScreen.*;
import static java.util.concurrent.TimeUnit.HOURS;
import static java.util.concurrent.TimeUnit.MINUTES;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.data.nodes.Zone;
import app.data.schedule.TimeRow;
import app.data.tiers.GameClock;

/** The rules beneath the jobs: clock, rows, order, sections and saved lists. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    /**
     * The saved JSON form of the sticky or alert list holding only the Sea of Clouds Pot Marjoram
     * key.
     */
    private static final String SOC_MARJORAM = "[\"08:00 PM_Pot Marjoram_Botany_Sea of Clouds_12-19\"]";

    @Test
    public void gameClockFormatsHoursAndFindsTheNextHourInRealTime() {
        // The formatters take game milliseconds since midnight: 13 h gives "01:00 PM" and 0 gives
        // "12:00 AM".
        assertEquals("01:00 PM", GameClock.formatTwelveHour(HOURS.toMillis(13)));
        assertEquals("12:00 AM", GameClock.formatTwelveHour(0));
        assertEquals("13:30", GameClock.formatTwentyFourHour(HOURS.toMillis(13) + MINUTES.toMillis(30)));

        GameClock clock = new GameClock();
        long hour = clock.getHourOfDay();
        // With true, the text starts with the two-digit hour of day.
        assertEquals(hour, Long.parseLong(clock.formatNow(true).substring(0, 2)));
        long now = System.currentTimeMillis();
        long next = clock.getNextHourMillis();
        // One game hour is 3600000 / 20.571428571428573 = 175000 real ms, so the next hour can be
        // no later than that.
        assertTrue(next > now && next <= now + 175000);
        // the real millisecond of the next hour is the last one before it starts in game time
        double game = next * 20.571428571428573;
        // One real millisecond is about 20.57 game ms, so 21 game ms after the scaled time is
        // already the next hour, and 21 before is still minute 59.
        assertEquals(String.format("%02d", (hour + 1) % 24), GameClock.formatTwentyFourHour(game + 21).substring(0, 2));
        assertTrue(GameClock.formatTwentyFourHour(game - 21).endsWith(":59"));
    }

    @Test
    public void timeRowPadsCoordinatesFoldsTheEndHourAndFindsTheNearestSpot() {
        // TimeRow needs a live activity to build its row view.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Single-digit coordinates are padded to two digits, and a 10 PM start with _4H wraps to
        // end hour 2.
        TimeRow row = new TimeRow(activity, B, _4H, _10P, 3, E, POTMARJORAM, CENTRAL_SHROUD, 7, 16);
        assertEquals("07", row.coordX);
        assertEquals("16", row.coordY);
        assertEquals(2, row.endHour);
        // An x of -1 makes both coordinates "-1", even though y is 5; _2A with _2H ends at 4.
        TimeRow unknown = new TimeRow(activity, B, _2H, _2A, 0, L, POTMARJORAM, CENTRAL_SHROUD, -1, 5);
        assertEquals("-1", unknown.coordX);
        assertEquals("-1", unknown.coordY);
        assertEquals(4, unknown.endHour);

        // With true, the zone text shows the route form, and with false the zone name.
        row.updateZoneText(true);
        assertEquals("(Gridania->White Wolf)", text(row.rowView, R.id.zone_tv));
        row.updateZoneText(false);
        assertEquals("(Central Shroud)", text(row.rowView, R.id.zone_tv));

        row.updatePosition(true);
        assertEquals("[07,16]", text(row.rowView, R.id.pos_tv));
        assertEquals(View.VISIBLE, row.rowView.findViewById(R.id.pos_tv).getVisibility());
        // For these three items, the position goes to pos_tv2 with a leading space, pos_tv stays
        // GONE, and hiding the position hides pos_tv2.
        for (app.data.nodes.GatheringItem item : Arrays.asList(GRADE3LANOSCEANTOPSOIL, OLDGROWTHCAMPHORWOODLOG, HARDENEDVETERANTREESAP)) {
            TimeRow second = new TimeRow(activity, B, _2H, _2A, 0, L, item, CENTRAL_SHROUD, 7, 16);
            second.updatePosition(true);
            assertEquals(item.toString(), " [07,16]", text(second.rowView, R.id.pos_tv2));
            assertEquals(View.VISIBLE, second.rowView.findViewById(R.id.pos_tv2).getVisibility());
            assertEquals(View.GONE, second.rowView.findViewById(R.id.pos_tv).getVisibility());
            second.updatePosition(false);
            assertEquals(View.GONE, second.rowView.findViewById(R.id.pos_tv2).getVisibility());
        }
    }

    /** The job of a row, from its icon: miner rows 0, botanist rows 1. */
    private static int job(View row) {
        // Robolectric's shadow reports which drawable resource the icon was made from.
        int icon = shadowOf(((ImageView) row.findViewById(R.id.icon_iv)).getDrawable()).getCreatedFromResId();
        return icon == R.drawable.miner ? 0 : 1;
    }

    /** Compares two neighbouring rows by start hour, then slot, then zone, as refreshNodeList orders them. */
    private static int byTimeSlotZone(View a, View b) {
        int c = Integer.compare(hourOf(text(a, R.id.time_tv)), hourOf(text(b, R.id.time_tv)));
        if (c == 0) c = Integer.compare(slot(a), slot(b));
        return c != 0 ? c : zone(a).compareTo(zone(b));
    }

    private static int slot(View row) {
        // The slot number follows a five-character prefix in slot_tv; "?" sorts as 0.
        String slot = text(row, R.id.slot_tv).substring(5);
        return slot.equals("?") ? 0 : Integer.parseInt(slot);
    }

    private static Zone zone(View row) {
        String name = text(row, R.id.zone_tv);
        // The zone is found by matching its toString in parentheses; an unknown name fails the
        // test.
        for (Zone zone : Zone.values()) if (name.equals("(" + zone + ")")) return zone;
        throw new AssertionError(name);
    }

    @Test
    public void refreshNodeListOrdersByNameOrByJobOrByTimeSlotAndZone() throws Exception {
        MainActivity activity = launch();
        // By default, each section is sorted by item name.
        for (int holder : HOLDERS) {
            List<View> rows = rows(activity, holder);
            for (int i = 1; i < rows.size(); i++)
                assertTrue(text(rows.get(i - 1), R.id.item_tv).compareTo(text(rows.get(i), R.id.item_tv)) <= 0);
        }
        // With group_setting off, rows are sorted by start hour, then slot, then zone.
        check(activity, R.id.group_setting, false);
        for (int holder : HOLDERS) {
            List<View> rows = rows(activity, holder);
            for (int i = 1; i < rows.size(); i++) assertTrue(byTimeSlotZone(rows.get(i - 1), rows.get(i)) <= 0);
        }
        // With namesort_setting on, miner rows come before botanist rows, and time, slot and zone
        // order holds within a job.
        check(activity, R.id.namesort_setting, true);
        int sorted = 0;
        for (int holder : HOLDERS) {
            List<View> rows = rows(activity, holder);
            for (int i = 1; i < rows.size(); i++) {
                View a = rows.get(i - 1), b = rows.get(i);
                int c = Integer.compare(job(a), job(b));
                assertTrue(c < 0 || c == 0 && byTimeSlotZone(a, b) <= 0);
                if (c < 0) sorted++;
            }
        }
        // At least one job change inside a section is required, so the job order is actually
        // tested.
        assertTrue(sorted > 0);
    }

    @Test
    public void rowsSpanningMidnightSitInTheRightSection() throws Exception {
        // No tick is waited for, because the hour is set by hand below.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Pot Marjoram opens at 12 AM in Western Highlands and at 8 PM in Sea of Clouds, each for 4 hours
        int[][] expected = {{23, R.id.preactiveTimeHolder, R.id.fadingTimeHolder},
                {0, R.id.timeHolder, R.id.inactiveTimeHolder},
                {2, R.id.fadingTimeHolder, R.id.inactiveTimeHolder},
                {21, R.id.inactiveTimeHolder, R.id.fadingTimeHolder}};
        for (int[] at : expected) {
            // Sets the private currentHour and lays out the rows again; at 23 the Western
            // Highlands row opens in one hour, so it is pre-active, and the Sea of Clouds row
            // opened 3 hours ago, so it is fading.
            field("currentHour").setLong(activity, at[0]);
            activity.refresh();
            assertEquals("at " + at[0], at[1], section(row(activity, "Pot Marjoram", "Western Highlands")));
            assertEquals("at " + at[0], at[2], section(row(activity, "Pot Marjoram", "Sea of Clouds")));
        }
    }

    private static SharedPreferences savedPrefs() {
        // Activity.getPreferences uses a file named after the activity's class, so writing here
        // before building the activity seeds what it reads.
        return RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
    }

    @Test
    public void oldSettingsLoseTheirListsOnceAndNewOnesKeepThem() {
        // With no settingsVersion saved, the first start drops both lists and records version 2.
        savedPrefs().edit().putString("sticky", SOC_MARJORAM).putString("alert", SOC_MARJORAM).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(2, prefs(activity).getInt("settingsVersion", 0));
        assertFalse(prefs(activity).contains("sticky"));
        assertFalse(prefs(activity).contains("alert"));

        // Once version 2 is saved, the same lists are kept, and after a refresh the row's sticky
        // and alert boxes are checked.
        savedPrefs().edit().putString("sticky", SOC_MARJORAM).putString("alert", SOC_MARJORAM).commit();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        again.refresh();
        View row = row(again, "Pot Marjoram", "Sea of Clouds");
        assertTrue(((CheckBox) row.findViewById(R.id.view_cb)).isChecked());
        assertTrue(((CheckBox) row.findViewById(R.id.alert_cb)).isChecked());
        assertEquals(SOC_MARJORAM, prefs(again).getString("sticky", null));
    }

    @Test
    public void badJsonInTheSavedListsIsSkipped() {
        // Version 2 keeps the migration from dropping these lists, so only their malformed JSON is
        // at issue.
        savedPrefs().edit().putInt("settingsVersion", 2).putString("sticky", "not json")
                .putString("alert", "[\"unclosed").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.refresh();
        // Both bad lists load as empty: nothing is sticky, and each is saved back as "[]".
        assertTrue(visibleRows(activity, R.id.stickyHolder).isEmpty());
        assertEquals("[]", prefs(activity).getString("sticky", null));
        assertEquals("[]", prefs(activity).getString("alert", null));
    }
}
