/*
 * Shows one screen of gathering-node rows and sorts their views into sticky, active, fading,
 * pre-active and inactive sections by comparing each row's start and end hour with the current
 * game hour. onCreate finds the controls, loads saved sticky and alert keys, wires the controls,
 * fills nodes through the add...Nodes methods, then filters and sorts them. It then starts a
 * thread that calls rebuildNodeLayouts whenever gameClock reports a new hour. Sticky and alert
 * state is held only as buildNodeKey strings in two lists, which the TimeListener methods change
 * and saveSettings persists. Each rebuild re-arms an exact alarm for the next hour, and
 * alertedThisHour limits sound, vibration and notification to once per hour.
 */
package com.fendatra.ffxivtime;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import app.data.nodes.GatheringItem;
import app.data.nodes.GatheringJob;
import app.data.nodes.ItemRarity;
import app.data.nodes.SpawnWindow;
import app.data.nodes.Zone;
import app.data.schedule.HeaderRow;
import app.data.schedule.TimeRow;
import app.data.tiers.ClockHour;
import app.data.tiers.GameClock;
import app.data.tiers.TimeListener;
import app.util.DrawableUtil;

import static app.data.nodes.GatheringItem.*;
import static app.data.nodes.GatheringJob.*;
import static app.data.nodes.ItemRarity.*;
import static app.data.nodes.SpawnWindow.*;
import static app.data.nodes.Zone.*;
import static app.data.tiers.ClockHour.*;

/**
 * Every TimeRow built here gets this activity as its first argument. The activity is also the
 * shared OnCheckedChangeListener for the vibration box, the audio box and the ten filter boxes,
 * through onCheckedChanged near the end of the class. sectionCheckBox loses that shared listener
 * when setupControls gives it its own. notificationCheckBox never gets it directly; its own
 * listener calls onCheckedChanged by hand.
 */
public class MainActivity extends Activity implements TimeListener, CompoundButton.OnCheckedChangeListener {

    /**
     * notificationId keeps a fixed starting value of 234. Any code that later matches on it must
     * use the same number.
     */
    private int notificationId = 234;
    /**
     * The same string is the id registered in createNotificationChannel and the channel passed to
     * NotificationCompat.Builder in postAlertNotification. On API 26 and later a notification is
     * tied to its channel by this id, so the two uses must stay equal.
     */
    private static final String CHANNEL_ID = "FFXIV Time";

    /**
     * onCreate looks up every box here before setupControls runs. setupControls restores each box
     * from preferences, and saveSettings writes each one back under its own key, such as
     * "arr_filter" for arrFilterCheckBox or "keepScreenOn_setting" for keepScreenOnCheckBox. A key
     * renamed in only one of the two places drops the saved value on the next launch, and the box
     * falls back to its default.
     */
    private CheckBox vibrateCheckBox, keepScreenOnCheckBox, arrFilterCheckBox,
			hwFilterCheckBox, ewFilterCheckBox, uFilterCheckBox, lFilterCheckBox,
			eFilterCheckBox, minFilterCheckBox, sbFilterCheckBox, shbFilterCheckBox, botFilterCheckBox, audioCheckBox, sectionCheckBox,
            notificationCheckBox, groupSettingCheckBox, posSettingCheckBox;
	/**
	 * The saved keys do not follow the field names: jobSortToggle is stored as "namesort_setting",
	 * nearestSpotToggle as "zone_setting" and twentyFourHourToggle as "time_setting".
	 * colorEffectToggle is found earlier than the rest in onCreate, directly after setContentView.
	 */
	private ToggleButton jobSortToggle, twentyFourHourToggle, nearestSpotToggle, colorEffectToggle;
    /**
     * Its text, lowercased, is the name filter used by applyFilters. The TextWatcher in
     * setupControls reapplies filters on every edit, including the clear done when the search
     * panel closes.
     */
    private EditText searchInput; //search box
	/**
	 * It is made visible only on API 31 and later when exact alarms are not allowed;
	 * updateAlarmPermissionPrompt hides it in every other case.
	 */
	private LinearLayout exactAlarmPrompt;
	/**
	 * Holds the game hour the layouts were last built for. It starts at -1, so the first
	 * comparison in updateClock always differs and forces a rebuild. rebuildNodeLayouts compares
	 * it with each row's startHour and endHour to choose the row's section.
	 */
	private long currentHour;
	/**
	 * Created in onCreate before the clock thread starts. scheduleAlarm takes the alarm trigger
	 * time from it, and updateClock takes both the displayed time text and the hour that decides
	 * when to rebuild.
	 */
	private GameClock gameClock;

    /**
     * Holds every row, with the placeholder among them. The sort methods reorder this list in
     * place. rebuildNodeLayouts adds views to the holders in list order, so list order is the
     * on-screen order inside each section.
     */
    private List<TimeRow> nodes;
    /**
     * Holds buildNodeKey strings for rows marked sticky. onStickyChanged removes a key before
     * adding it, so toggling keeps at most one copy. Lookups use List.contains, which is a linear
     * scan once per row per rebuild.
     */
    private List<String> stickyNodes;
    /**
     * Holds the keys of rows in the alert schedule, with the same remove-then-add handling in
     * onAlertChanged. These rows are always shown by applyFilters, and they are the only rows that
     * feed activeNames and preActiveNames.
     */
    private List<String> alertNodes;
    private SharedPreferences preferences;
	private Resources resources;
    /**
     * The placeholder row is found by identity (==), not by key. rebuildNodeLayouts always puts it
     * in the sticky holder. applyFilters hides it on each pass, and updateEmptyNotice shows it
     * again when no other row is visible.
     */
    private TimeRow placeholderNode;

	private AlarmManager alarmManager;
	/**
	 * Stays null until the first scheduleAlarm call that gets past both API checks. cancelAlarm
	 * treats null as "nothing scheduled".
	 */
	private PendingIntent alarmIntent;
	/**
	 * Returned by the asynchronous SoundPool.load in onCreate and played by onPreActiveAlert;
	 * activeSoundId plays the same role for onActiveAlert.
	 */
	private int preActiveSoundId;
	/**
	 * updateClock sets it to false whenever the game hour changes. The first onActiveAlert or
	 * onPreActiveAlert call that hour sets it to true, so rebuilds later in the same hour, such as
	 * those from refresh, give no feedback.
	 */
	private boolean alertedThisHour;

    private SoundPool soundPool;
    private int activeSoundId;
    /**
     * The ratio of current to maximum notification-stream volume, between 0 and 1. For example, 5
     * of 7 gives about 0.714. It is read once in onCreate, so volume changed later is not seen by
     * soundPool.play until the activity is created again.
     */
    private float volume;
    private Button permissionButton, purgeAlertsButton, purgeStickyButton;
    private Vibrator vibrator;
    /**
     * Interrupted in onDestroy. Its loop ends on the InterruptedException thrown from sleep, or on
     * the next isInterrupted check.
     */
    private Thread clockThread;

    /**
     * Appends 34 rows, all with the same window and rarity. All rows of one hour share one zone
     * and one pair of coordinates. Two item sets repeat across zones: WESTERN_HIGHLANDS at _12A
     * and SEA_OF_CLOUDS at _8P carry the same eight items with the same numbers.
     * DRAVANIAN_HINTERLANDS at _4A, DRAVANIAN_FORELANDS at _8A and CHURNING_MISTS at _4P carry the
     * same six. Because the zone and coordinates go into buildNodeKey, the LOVERSLAUREL rows in
     * five zones get five different keys.
     */
    private void addBotanyEphemeralHeavenswardNodes() {
		nodes.add(new TimeRow(this, B, _4H, _12A, 0, E, POTMARJORAM, WESTERN_HIGHLANDS, 24, 28));
		nodes.add(new TimeRow(this, B, _4H, _12A, 0, E, WATERMINT, WESTERN_HIGHLANDS, 24, 28));
		nodes.add(new TimeRow(this, B, _4H, _12A, 0, E, WILDSAGE, WESTERN_HIGHLANDS, 24, 28));
		nodes.add(new TimeRow(this, B, _4H, _12A, 4, E, WINDCLUSTER, WESTERN_HIGHLANDS, 24, 28));
		nodes.add(new TimeRow(this, B, _4H, _12A, 5, E, HIGHLANDOREGANO, WESTERN_HIGHLANDS, 24, 28));
		nodes.add(new TimeRow(this, B, _4H, _12A, 6, E, LOVERSLAUREL, WESTERN_HIGHLANDS, 24, 28));
		nodes.add(new TimeRow(this, B, _4H, _12A, 7, E, FURYMINT, WESTERN_HIGHLANDS, 24, 28));
		nodes.add(new TimeRow(this, B, _4H, _12A, 8, E, CLARYSAGE, WESTERN_HIGHLANDS, 24, 28));
		nodes.add(new TimeRow(this, B, _4H, _4A, 0, E, HUMICSOIL, DRAVANIAN_HINTERLANDS, 4, 26));
		nodes.add(new TimeRow(this, B, _4H, _4A, 4, E, PEATMOSS, DRAVANIAN_HINTERLANDS, 4, 26));
		nodes.add(new TimeRow(this, B, _4H, _4A, 5, E, GRANULARCLAY, DRAVANIAN_HINTERLANDS, 4, 26));
		nodes.add(new TimeRow(this, B, _4H, _4A, 6, E, LOVERSLAUREL, DRAVANIAN_HINTERLANDS, 4, 26));
		nodes.add(new TimeRow(this, B, _4H, _4A, 7, E, EARTHCLUSTER, DRAVANIAN_HINTERLANDS, 4, 26));
		nodes.add(new TimeRow(this, B, _4H, _4A, 8, E, BLACKSOIL, DRAVANIAN_HINTERLANDS, 4, 26));
		nodes.add(new TimeRow(this, B, _4H, _8A, 0, E, HUMICSOIL, DRAVANIAN_FORELANDS, 16, 31));
		nodes.add(new TimeRow(this, B, _4H, _8A, 4, E, PEATMOSS, DRAVANIAN_FORELANDS, 16, 31));
		nodes.add(new TimeRow(this, B, _4H, _8A, 5, E, GRANULARCLAY, DRAVANIAN_FORELANDS, 16, 31));
		nodes.add(new TimeRow(this, B, _4H, _8A, 6, E, LOVERSLAUREL, DRAVANIAN_FORELANDS, 16, 31));
		nodes.add(new TimeRow(this, B, _4H, _8A, 7, E, EARTHCLUSTER, DRAVANIAN_FORELANDS, 16, 31));
		nodes.add(new TimeRow(this, B, _4H, _8A, 8, E, BLACKSOIL, DRAVANIAN_FORELANDS, 16, 31));
		nodes.add(new TimeRow(this, B, _4H, _4P, 0, E, HUMICSOIL, CHURNING_MISTS, 8, 36));
		nodes.add(new TimeRow(this, B, _4H, _4P, 4, E, PEATMOSS, CHURNING_MISTS, 8, 36));
		nodes.add(new TimeRow(this, B, _4H, _4P, 5, E, GRANULARCLAY, CHURNING_MISTS, 8, 36));
		nodes.add(new TimeRow(this, B, _4H, _4P, 6, E, LOVERSLAUREL, CHURNING_MISTS, 8, 36));
		nodes.add(new TimeRow(this, B, _4H, _4P, 7, E, EARTHCLUSTER, CHURNING_MISTS, 8, 36));
		nodes.add(new TimeRow(this, B, _4H, _4P, 8, E, BLACKSOIL, CHURNING_MISTS, 8, 36));
		nodes.add(new TimeRow(this, B, _4H, _8P, 0, E, POTMARJORAM, SEA_OF_CLOUDS, 12, 19));
		nodes.add(new TimeRow(this, B, _4H, _8P, 0, E, WATERMINT, SEA_OF_CLOUDS, 12, 19));
		nodes.add(new TimeRow(this, B, _4H, _8P, 0, E, WILDSAGE, SEA_OF_CLOUDS, 12, 19));
		nodes.add(new TimeRow(this, B, _4H, _8P, 4, E, WINDCLUSTER, SEA_OF_CLOUDS, 12, 19));
		nodes.add(new TimeRow(this, B, _4H, _8P, 5, E, HIGHLANDOREGANO, SEA_OF_CLOUDS, 12, 19));
		nodes.add(new TimeRow(this, B, _4H, _8P, 6, E, LOVERSLAUREL, SEA_OF_CLOUDS, 12, 19));
		nodes.add(new TimeRow(this, B, _4H, _8P, 7, E, FURYMINT, SEA_OF_CLOUDS, 12, 19));
		nodes.add(new TimeRow(this, B, _4H, _8P, 8, E, CLARYSAGE, SEA_OF_CLOUDS, 12, 19));
	}

    /**
     * Appends nine rows, three per zone, at _4A in RAK_TIKA_GREATWOOD, _12P in LAKELAND and _8P in
     * KHOLUSIA. LEVINMINT is in all three groups, and each copy has its own zone and coordinates
     * and so its own sticky and alert key.
     */
    private void addBotanyEphemeralShadowbringersNodes() {
		nodes.add(new TimeRow(this, B, _4H, _4A, 0, E, LEVINMINT, RAK_TIKA_GREATWOOD, 22, 13));
		nodes.add(new TimeRow(this, B, _4H, _4A, 4, E, WINDCLUSTER, RAK_TIKA_GREATWOOD, 22, 13));
		nodes.add(new TimeRow(this, B, _4H, _4A, 6, E, SWEETMARJORAM, RAK_TIKA_GREATWOOD, 22, 13));
		nodes.add(new TimeRow(this, B, _4H, _12P, 0, E, BOGSAGE, LAKELAND, 31, 36));
		nodes.add(new TimeRow(this, B, _4H, _12P, 0, E, LEVINMINT, LAKELAND, 31, 36));
		nodes.add(new TimeRow(this, B, _4H, _12P, 7, E, EARTHCLUSTER, LAKELAND, 31, 36));
		nodes.add(new TimeRow(this, B, _4H, _8P, 0, E, LEVINMINT, KHOLUSIA, 18, 7));
		nodes.add(new TimeRow(this, B, _4H, _8P, 6, E, ICECLUSTER, KHOLUSIA, 18, 7));
		nodes.add(new TimeRow(this, B, _4H, _8P, 7, E, WHITECLAY, KHOLUSIA, 18, 7));
	}

    /**
     * Appends ten rows: three at _4A in THE_LOCHS, three at _8A in AZIM_STEPPE and four at _4P in
     * YANXIA. YANXIANVERBENA appears once in each zone, with the number 4, 3 and 3 in the three
     * cases.
     */
    private void addBotanyEphemeralStormbloodNodes() {
		nodes.add(new TimeRow(this, B, _4H, _4A, 0, E, ICECLUSTER, THE_LOCHS, 31, 26));
		nodes.add(new TimeRow(this, B, _4H, _4A, 3, E, TORREYABRANCH, THE_LOCHS, 31, 26));
		nodes.add(new TimeRow(this, B, _4H, _4A, 4, E, YANXIANVERBENA, THE_LOCHS, 31, 26));
		nodes.add(new TimeRow(this, B, _4H, _8A, 0, E, EARTHCLUSTER, AZIM_STEPPE, 25, 29));
		nodes.add(new TimeRow(this, B, _4H, _8A, 3, E, YANXIANVERBENA, AZIM_STEPPE, 25, 29));
		nodes.add(new TimeRow(this, B, _4H, _8A, 7, E, DOMANYELLOW, AZIM_STEPPE, 25, 29));
		nodes.add(new TimeRow(this, B, _4H, _4P, 0, E, COUNTESSTEALEAVES, YANXIA, 32, 26));
		nodes.add(new TimeRow(this, B, _4H, _4P, 0, E, WINDCLUSTER, YANXIA, 32, 26));
		nodes.add(new TimeRow(this, B, _4H, _4P, 1, E, WINDTEALEAVES, YANXIA, 32, 26));
		nodes.add(new TimeRow(this, B, _4H, _4P, 3, E, YANXIANVERBENA, YANXIA, 32, 26));
	}

    /**
     * Appends 24 rows, every one with 0 after the hour. The hours _12A to _10A repeat at _12P to
     * _10P with the same items, zones and coordinates. The number of rows per hour grows from one
     * at _12A, _2A and _4A to two at _6A, three at _8A and four at _10A. POTENTSPICE appears at
     * _6A in ELPIS, _8A in THAVNAIR and _10A in ULTIMA_THULE. All three get separate keys because
     * their hours and zones differ.
     */
    private void addBotanyLegendaryEndwalkerNodes() {
		nodes.add(new TimeRow(this, B, _2H, _12A, 0, L, HARITAKI, THAVNAIR, 29, 26));
		nodes.add(new TimeRow(this, B, _2H, _2A, 0, L, PALDAOLOG, ELPIS, 9, 29));
		nodes.add(new TimeRow(this, B, _2H, _4A, 0, L, BAYBERRY, LABYRINTHOS, 28, 11));
		nodes.add(new TimeRow(this, B, _2H, _6A, 0, L, POTENTSPICE, ELPIS, 33, 14));
		nodes.add(new TimeRow(this, B, _2H, _6A, 0, L, MEMPISANGLOG, ELPIS, 33, 14));
		nodes.add(new TimeRow(this, B, _2H, _8A, 0, L, POTENTSPICE, THAVNAIR, 25, 21));
		nodes.add(new TimeRow(this, B, _2H, _8A, 0, L, GOLDENCOCOON, THAVNAIR, 25, 21));
		nodes.add(new TimeRow(this, B, _2H, _8A, 0, L, THAVNAIRIANCORN, THAVNAIR, 25, 21));
		nodes.add(new TimeRow(this, B, _2H, _10A, 0, L, POTENTSPICE, ULTIMA_THULE, 28, 13));
		nodes.add(new TimeRow(this, B, _2H, _10A, 0, L, DOUBLEEDGEDHERB, ULTIMA_THULE, 28, 13));
		nodes.add(new TimeRow(this, B, _2H, _10A, 0, L, PRIMECRYSTALBLOOM, ULTIMA_THULE, 28, 13));
		nodes.add(new TimeRow(this, B, _2H, _10A, 0, L, SUBLIMECRYSTALBLOOM, ULTIMA_THULE, 28, 13));
		nodes.add(new TimeRow(this, B, _2H, _12P, 0, L, HARITAKI, THAVNAIR, 29, 26));
		nodes.add(new TimeRow(this, B, _2H, _2P, 0, L, PALDAOLOG, ELPIS, 9, 29));
		nodes.add(new TimeRow(this, B, _2H, _4P, 0, L, BAYBERRY, LABYRINTHOS, 28, 11));
		nodes.add(new TimeRow(this, B, _2H, _6P, 0, L, POTENTSPICE, ELPIS, 33, 14));
		nodes.add(new TimeRow(this, B, _2H, _6P, 0, L, MEMPISANGLOG, ELPIS, 33, 14));
		nodes.add(new TimeRow(this, B, _2H, _8P, 0, L, POTENTSPICE, THAVNAIR, 25, 21));
		nodes.add(new TimeRow(this, B, _2H, _8P, 0, L, GOLDENCOCOON, THAVNAIR, 25, 21));
		nodes.add(new TimeRow(this, B, _2H, _8P, 0, L, THAVNAIRIANCORN, THAVNAIR, 25, 21));
		nodes.add(new TimeRow(this, B, _2H, _10P, 0, L, POTENTSPICE, ULTIMA_THULE, 28, 13));
		nodes.add(new TimeRow(this, B, _2H, _10P, 0, L, DOUBLEEDGEDHERB, ULTIMA_THULE, 28, 13));
		nodes.add(new TimeRow(this, B, _2H, _10P, 0, L, PRIMECRYSTALBLOOM, ULTIMA_THULE, 28, 13));
		nodes.add(new TimeRow(this, B, _2H, _10P, 0, L, SUBLIMECRYSTALBLOOM, ULTIMA_THULE, 28, 13));
	}

    /**
     * Sorts by itemName with String.compareTo, which compares UTF-16 code units and so is
     * case-sensitive; for example, "Zinc" sorts before "apple". refreshNodeList calls this last
     * when the group box is checked, which makes the name the main key. Rows with equal names keep
     * the order from the earlier sorts, because Collections.sort is stable.
     */
    private void sortByName() {
		Collections.sort(nodes, new Comparator<TimeRow>() {
			@Override
			public int compare(TimeRow lhs, TimeRow rhs) {
				return lhs.itemName.compareTo(rhs.itemName);
			}
		});
	}
	
	/**
	 * refreshNodeList calls this after sortByTime and before the optional sortByName. With
	 * grouping off, rows end up grouped by job, and the start-time order is kept inside each job.
	 */
	private void sortByJob() {
		Collections.sort(nodes, new Comparator<TimeRow>() {
			@Override
			public int compare(TimeRow lhs, TimeRow rhs) {
				// This orders by the natural ordering of the job field's type. A null job
				// on the left side throws NullPointerException.
				return lhs.job.compareTo(rhs.job);
			}
		});
	}
	
	/**
	 * Returns 1, -1 or 0 directly instead of a difference. For slots 4 and 6, compare gives -1, so
	 * slot 4 sorts first. Equal slots give 0 and keep the zone order left by sortByZone.
	 */
	private void sortBySlot() {
		Collections.sort(nodes, new Comparator<TimeRow>() {
			@Override
			public int compare(TimeRow lhs, TimeRow rhs) {
				return lhs.slot > rhs.slot ? 1 : lhs.slot < rhs.slot ? -1 : 0;
			}
		});
	}

    /**
     * Appends 26 rows, 13 per half. Each _12A to _10A row is repeated at the P hour twelve hours
     * later with the other nine arguments unchanged. Several hours mix zones: _4A has
     * CHURNING_MISTS and AZYS_LLA, and _10A has DRAVANIAN_HINTERLANDS and CHURNING_MISTS. The _6A
     * rows are three WESTERN_HIGHLANDS items at the same coordinates, 21 and 20.
     */
    private void addBotanyLegendaryHeavenswardNodes(){
        //Node Contents for 0:00 and above
        nodes.add(new TimeRow(this, B, _2H, _12A, 2, L, HONEYDEWALMONDS, SEA_OF_CLOUDS, 21, 4));
        nodes.add(new TimeRow(this, B, _2H, _12A, 6, L, TEAKLOG, DRAVANIAN_HINTERLANDS, 5, 27));
        nodes.add(new TimeRow(this, B, _2H, _2A, 5, L, WATTLEBARK, AZYS_LLA, 21, 7));
        nodes.add(new TimeRow(this, B, _2H, _4A, 1, L, SEVENTHHEAVEN, CHURNING_MISTS, 16, 36));
        nodes.add(new TimeRow(this, B, _2H, _4A, 4, L, STARCOTTONBOLL, AZYS_LLA, 6, 29));
        nodes.add(new TimeRow(this, B, _2H, _6A, 1, L, NOBLESAGE, DRAVANIAN_FORELANDS, 34, 28));
        nodes.add(new TimeRow(this, B, _2H, _6A, 3, L, VANILLABEANS, WESTERN_HIGHLANDS, 21, 20));
        nodes.add(new TimeRow(this, B, _2H, _6A, 4, L, DRAVANIANPAPRIKA, WESTERN_HIGHLANDS, 21, 20));
        nodes.add(new TimeRow(this, B, _2H, _6A, 5, L, FROSTCOTTONBOLL, WESTERN_HIGHLANDS, 21, 20));
        nodes.add(new TimeRow(this, B, _2H, _8A, 4, L, CRYSTALLIZEDSAP, CHURNING_MISTS, 8, 7));
        nodes.add(new TimeRow(this, B, _2H, _8A, 6, L, OLDGROWTHCAMPHORWOODLOG, CHURNING_MISTS, 8, 7));
        nodes.add(new TimeRow(this, B, _2H, _10A, 2, L, SNURBLEBERRY, DRAVANIAN_HINTERLANDS, 38, 22));
        nodes.add(new TimeRow(this, B, _2H, _10A, 7, L, BROWNMUSHROOM, CHURNING_MISTS, 8, 37));
        //Node Contents for 12:00 and Above
        nodes.add(new TimeRow(this, B, _2H, _12P, 2, L, HONEYDEWALMONDS, SEA_OF_CLOUDS, 21, 4));
        nodes.add(new TimeRow(this, B, _2H, _12P, 6, L, TEAKLOG, DRAVANIAN_HINTERLANDS, 5, 27));
        nodes.add(new TimeRow(this, B, _2H, _2P, 5, L, WATTLEBARK, AZYS_LLA, 21, 7));
        nodes.add(new TimeRow(this, B, _2H, _4P, 1, L, SEVENTHHEAVEN, CHURNING_MISTS, 16, 36));
        nodes.add(new TimeRow(this, B, _2H, _4P, 4, L, STARCOTTONBOLL, AZYS_LLA, 6, 29));
        nodes.add(new TimeRow(this, B, _2H, _6P, 1, L, NOBLESAGE, DRAVANIAN_FORELANDS, 34, 28));
        nodes.add(new TimeRow(this, B, _2H, _6P, 3, L, VANILLABEANS, WESTERN_HIGHLANDS, 21, 20));
        nodes.add(new TimeRow(this, B, _2H, _6P, 4, L, DRAVANIANPAPRIKA, WESTERN_HIGHLANDS, 21, 20));
        nodes.add(new TimeRow(this, B, _2H, _6P, 5, L, FROSTCOTTONBOLL, WESTERN_HIGHLANDS, 21, 20));
        nodes.add(new TimeRow(this, B, _2H, _8P, 4, L, CRYSTALLIZEDSAP, CHURNING_MISTS, 8, 7));
        nodes.add(new TimeRow(this, B, _2H, _8P, 6, L, OLDGROWTHCAMPHORWOODLOG, CHURNING_MISTS, 8, 7));
        nodes.add(new TimeRow(this, B, _2H, _10P, 2, L, SNURBLEBERRY, DRAVANIAN_HINTERLANDS, 38, 22));
        nodes.add(new TimeRow(this, B, _2H, _10P, 7, L, BROWNMUSHROOM, CHURNING_MISTS, 8, 37));
    }
    /**
     * Orders rows by startMillis, earliest first. The comparator uses the two comparisons instead
     * of subtracting the values, so large values cannot overflow into a wrong sign. Rows with
     * equal startMillis keep the slot-then-zone order from the two sorts before it.
     */
    private void sortByTime(){Collections.sort(nodes, new Comparator<TimeRow>() {
        public int compare(TimeRow t1, TimeRow t2) {
            if (t1.startMillis > t2.startMillis) return 1;
            if (t1.startMillis < t2.startMillis) return -1;
            else return 0;
        }});}
    /**
     * Uses the same two-half layout as addBotanyLegendaryHeavenswardNodes. Each row in the first
     * half needs a matching row in the second half with the P hour and otherwise identical
     * arguments.
     */
    private void addBotanyLegendaryShadowbringersNodes(){
        //Node Contents for 0:00 and above
        nodes.add(new TimeRow(this, B, _2H, _12A, 0, L, WATTLEPETRIBARK, LAKELAND, 5, 26));
        // Both KHOLUSIA rows at this hour share coordinates 28 and 21, and the rows just below
        // pair SANDALWOODSAP with SANDALWOODLOG at 24 and 36. Rows sharing a zone and coordinates
        // are told apart in buildNodeKey only by their item.
        nodes.add(new TimeRow(this, B, _2H, _12A, 3, L, IMPERIALFERN, KHOLUSIA, 28, 21));
        nodes.add(new TimeRow(this, B, _2H, _12A, 4, L, TENDERDILL, KHOLUSIA, 28, 21));
        nodes.add(new TimeRow(this, B, _2H, _2A, 4, L, SANDALWOODSAP, RAK_TIKA_GREATWOOD, 24, 36));
        nodes.add(new TimeRow(this, B, _2H, _2A, 6, L, SANDALWOODLOG, RAK_TIKA_GREATWOOD, 24, 36));
        nodes.add(new TimeRow(this, B, _2H, _4A, 4, L, DUSKBLOOMS, AMH_ARAENG, 32, 33));
        nodes.add(new TimeRow(this, B, _2H, _6A, 0, L, SILVERBEECHLOG, AMH_ARAENG, 16, 10));
        nodes.add(new TimeRow(this, B, _2H, _8A, 4, L, ETHEREALCOCOON, LAKELAND, 26, 10));
        nodes.add(new TimeRow(this, B, _2H, _8A, 6, L, MERBAULOG, IL_MHEG, 36, 27));
        nodes.add(new TimeRow(this, B, _2H, _10A, 0, L, RAINDROPCOTTONBOLL, RAK_TIKA_GREATWOOD, 33, 13));
        //Node Contents for 12:00 and Above
        nodes.add(new TimeRow(this, B, _2H, _12P, 0, L, WATTLEPETRIBARK, LAKELAND, 5, 26));
        nodes.add(new TimeRow(this, B, _2H, _12P, 3, L, IMPERIALFERN, KHOLUSIA, 28, 21));
        nodes.add(new TimeRow(this, B, _2H, _12P, 4, L, TENDERDILL, KHOLUSIA, 28, 21));
        nodes.add(new TimeRow(this, B, _2H, _2P, 4, L, SANDALWOODSAP, RAK_TIKA_GREATWOOD, 24, 36));
        nodes.add(new TimeRow(this, B, _2H, _2P, 6, L, SANDALWOODLOG, RAK_TIKA_GREATWOOD, 24, 36));
        nodes.add(new TimeRow(this, B, _2H, _4P, 4, L, DUSKBLOOMS, AMH_ARAENG, 32, 33));
        nodes.add(new TimeRow(this, B, _2H, _6P, 0, L, SILVERBEECHLOG, AMH_ARAENG, 16, 10));
        nodes.add(new TimeRow(this, B, _2H, _8P, 4, L, ETHEREALCOCOON, LAKELAND, 26, 10));
        nodes.add(new TimeRow(this, B, _2H, _8P, 6, L, MERBAULOG, IL_MHEG, 36, 27));
        nodes.add(new TimeRow(this, B, _2H, _10P, 0, L, RAINDROPCOTTONBOLL, RAK_TIKA_GREATWOOD, 33, 13));
    }
    /**
     * Orders rows by the natural ordering of the zone field's type. refreshNodeList runs this
     * first, so zone order only breaks ties left by the slot and time sorts after it.
     */
    private void sortByZone(){Collections.sort(nodes, new Comparator<TimeRow>() {
        public int compare(TimeRow t1, TimeRow t2){
            return t1.zone.compareTo(t2.zone);
        }
    });}
    /**
     * Appends 16 rows, eight per half, paired twelve hours apart. The two _2A rows share the
     * number 4 but lie in THE_PEAKS and YANXIA. The three _4A rows come from two zones:
     * THE_FRINGES at 14 and 21, and THE_PEAKS at 33 and 10.
     */
    private void addBotanyLegendaryStormbloodNodes(){
        //Node Contents for 0:00 and above
        nodes.add(new TimeRow(this, B, _2H,      _12A, 4, L, RHEA, AZIM_STEPPE, 19, 9));
        nodes.add(new TimeRow(this, B, _2H,      _12A, 5, L, AZIMCOTTONBOLL, AZIM_STEPPE, 19, 9));
        nodes.add(new TimeRow(this, B, _2H,      _2A, 4, L, HINGANFLAX, THE_PEAKS, 24, 36));
        nodes.add(new TimeRow(this, B, _2H,      _2A, 4, L, YANXIANCOTTONBOLL, YANXIA, 28, 35));
        nodes.add(new TimeRow(this, B, _2H,      _4A, 4, L, HARDENEDVETERANTREESAP, THE_FRINGES, 14, 21));
        nodes.add(new TimeRow(this, B, _2H,      _4A, 6, L, BLACKWILLOWLOG, THE_FRINGES, 14, 21));
        nodes.add(new TimeRow(this, B, _2H,      _4A, 6, L, URUNDAYLOG, THE_PEAKS, 33, 10));
        nodes.add(new TimeRow(this, B, _2H,      _6A, 6, L, TORREYALOG, THE_LOCHS, 11, 12));
        //Node Contents for 12:00 and Above
        nodes.add(new TimeRow(this, B, _2H,      _12P, 4, L, RHEA, AZIM_STEPPE, 19, 9));
        nodes.add(new TimeRow(this, B, _2H,      _12P, 5, L, AZIMCOTTONBOLL, AZIM_STEPPE, 19, 9));
        nodes.add(new TimeRow(this, B, _2H,      _2P, 4, L, HINGANFLAX, THE_PEAKS, 24, 36));
        nodes.add(new TimeRow(this, B, _2H,      _2P, 4, L, YANXIANCOTTONBOLL, YANXIA, 28, 35));
        nodes.add(new TimeRow(this, B, _2H,      _4P, 4, L, HARDENEDVETERANTREESAP, THE_FRINGES, 14, 21));
        nodes.add(new TimeRow(this, B, _2H,      _4P, 6, L, BLACKWILLOWLOG, THE_FRINGES, 14, 21));
        nodes.add(new TimeRow(this, B, _2H,      _4P, 6, L, URUNDAYLOG, THE_PEAKS, 33, 10));
        nodes.add(new TimeRow(this, B, _2H,      _6P, 6, L, TORREYALOG, THE_LOCHS, 11, 12));
    }
    /**
     * Collections.sort is stable, so each sort here keeps the order left by the sorts before it
     * for rows it considers equal. The last sort applied sets the main order and earlier ones only
     * break ties. With both boxes unchecked, rows end up ordered by start time, ties by
     * sortBySlot, then by zone. Moving a call changes which key wins.
     */
    private void refreshNodeList(){
        sortByZone();
        sortBySlot();
        sortByTime();
        // A worked case: with the job toggle on and grouping off, the final order is job, then
        // start time, then slot, then zone. With grouping on, sortByName runs after this and item
        // name becomes the main key, with job only breaking ties between rows of the same name.
        if(jobSortToggle.isChecked())
            sortByJob();
        if(groupSettingCheckBox.isChecked())
            sortByName();
    }
	// Botany nodes, grouped by the Eorzean hour they open at
	private void addBotanyUnspoiledRealmRebornNodes() {
		// Appends 47 rows on the _3H window with rarity U, written with qualified names instead of
		// the static imports; both forms name the same constants. Nothing here is mirrored twelve
		// hours later. The six MOR_DHONA cluster rows at 32 and 13 appear twice, at _1A and at
		// _5A, each time with one number from 2 to 7 per cluster. MAZLAYAGREENS appears at eight
		// hours across several zones.
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._1A, 2, ItemRarity.U, GatheringItem.MAZLAYAGREENS, Zone.EAST_SHROUD, 22, 26));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._1A, 2, ItemRarity.U, GatheringItem.LIGHTNINGCLUSTER, Zone.MOR_DHONA, 32, 13));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._1A, 3, ItemRarity.U, GatheringItem.FIRECLUSTER, Zone.MOR_DHONA, 32, 13));

		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._1A, 4, ItemRarity.U, GatheringItem.SILKWORMCOCOON, Zone.EAST_SHROUD, 22, 26));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._1A, 4, ItemRarity.U, GatheringItem.WINDCLUSTER, Zone.MOR_DHONA, 32, 13));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._1A, 5, ItemRarity.U, GatheringItem.WATERCLUSTER, Zone.MOR_DHONA, 32, 13));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._1A, 6, ItemRarity.U, GatheringItem.ICECLUSTER, Zone.MOR_DHONA, 32, 13));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._1A, 7, ItemRarity.U, GatheringItem.EARTHCLUSTER, Zone.MOR_DHONA, 32, 13));

		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._2A, 2, ItemRarity.U, GatheringItem.MAZLAYAGREENS, Zone.CENTRAL_SHROUD, 15, 20));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._2A, 6, ItemRarity.U, GatheringItem.FRAGRANTLOG, Zone.SOUTH_SHROUD, 17, 23));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._2A, 6, ItemRarity.U, GatheringItem.SHROUDTEALEAVES, Zone.CENTRAL_SHROUD, 15, 20));

		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._3A, 4, ItemRarity.U, GatheringItem.SCARLETSAP, Zone.NORTH_SHROUD, 16, 27));

		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._4A, 6, ItemRarity.U, GatheringItem.EBONYLOG, Zone.MIDDLE_LA_NOSCEA, 24, 26));

		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._5A, 1, ItemRarity.U, GatheringItem.TRILLIUM, Zone.EAST_SHROUD, 17, 19));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._5A, 1, ItemRarity.U, GatheringItem.HONEYLEMONSEEDS, Zone.EASTERN_LA_NOSCEA, 27, 32));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._5A, 2, ItemRarity.U, GatheringItem.HONEYLEMON, Zone.EASTERN_LA_NOSCEA, 27, 32));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._5A, 2, ItemRarity.U, GatheringItem.LIGHTNINGCLUSTER, Zone.MOR_DHONA, 32, 13));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._5A, 2, ItemRarity.U, GatheringItem.MAZLAYAGREENS, Zone.EAST_SHROUD, 17, 19));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._5A, 3, ItemRarity.U, GatheringItem.FIRECLUSTER, Zone.MOR_DHONA, 32, 13));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._5A, 4, ItemRarity.U, GatheringItem.WINDCLUSTER, Zone.MOR_DHONA, 32, 13));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._5A, 5, ItemRarity.U, GatheringItem.WATERCLUSTER, Zone.MOR_DHONA, 32, 13));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._5A, 6, ItemRarity.U, GatheringItem.ICECLUSTER, Zone.MOR_DHONA, 32, 13));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._5A, 7, ItemRarity.U, GatheringItem.EARTHCLUSTER, Zone.MOR_DHONA, 32, 13));

		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._6A, 2, ItemRarity.U, GatheringItem.MAZLAYAGREENS, Zone.LOWER_LA_NOSCEA, 32, 12));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._6A, 6, ItemRarity.U, GatheringItem.YOUNGCIELDALAESSPINACH, Zone.LOWER_LA_NOSCEA, 32, 12));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._6A, 6, ItemRarity.U, GatheringItem.REDOLENTLOG, Zone.CENTRAL_SHROUD, 30, 20));

		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._7A, 2, ItemRarity.U, GatheringItem.BLOODORANGE, Zone.UPPER_LA_NOSCEA, 29, 25));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._7A, 6, ItemRarity.U, GatheringItem.BAMBOOSTICK, Zone.UPPER_LA_NOSCEA, 29, 25));

		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._8A, 0, ItemRarity.U, GatheringItem.WATERFOWLFEATHER, Zone.WESTERN_LA_NOSCEA, 34, 28));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._8A, 2, ItemRarity.U, GatheringItem.MAZLAYAGREENS, Zone.WESTERN_LA_NOSCEA, 34, 28));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._8A, 6, ItemRarity.U, GatheringItem.LANOSCEANLEEK, Zone.WESTERN_LA_NOSCEA, 34, 28));

		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._9A, 1, ItemRarity.U, GatheringItem.PRICKLYPINEAPPLESEEDS, Zone.EASTERN_LA_NOSCEA, 30, 27));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._9A, 2, ItemRarity.U, GatheringItem.APRICOT, Zone.MIDDLE_LA_NOSCEA, 18, 16));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._9A, 4, ItemRarity.U, GatheringItem.PRICKLYPINEAPPLE, Zone.EASTERN_LA_NOSCEA, 30, 27));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._9A, 6, ItemRarity.U, GatheringItem.SPRUCELOG, Zone.CENTRAL_HIGHLANDS, 29, 12));

		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._10A, 6, ItemRarity.U, GatheringItem.CYPRESSLOG, Zone.CENTRAL_SHROUD, 24, 29));

		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._1P, 1, ItemRarity.U, GatheringItem.DZEMAELTOMATOSEEDS, Zone.EASTERN_LA_NOSCEA, 17, 27));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._1P, 2, ItemRarity.U, GatheringItem.MAZLAYAGREENS, Zone.EASTERN_THANALAN, 12, 15));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._1P, 3, ItemRarity.U, GatheringItem.DZEMAELTOMATO, Zone.EASTERN_LA_NOSCEA, 17, 27));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._1P, 7, ItemRarity.U, GatheringItem.BLACKTRUFFLE, Zone.EASTERN_THANALAN, 12, 15));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._1P, 8, ItemRarity.U, GatheringItem.VAMPIREPLANT, Zone.CENTRAL_HIGHLANDS, 26, 24));

		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._5P, 1, ItemRarity.U, GatheringItem.ROSEMARY, Zone.EAST_SHROUD, 22, 30));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._5P, 2, ItemRarity.U, GatheringItem.THAVNAIRIANMISTLETOE, Zone.CENTRAL_HIGHLANDS, 8, 13));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._5P, 2, ItemRarity.U, GatheringItem.MAZLAYAGREENS, Zone.EAST_SHROUD, 22, 30));

		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._9P, 2, ItemRarity.U, GatheringItem.MAZLAYAGREENS, Zone.EAST_SHROUD, 13, 23));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._9P, 7, ItemRarity.U, GatheringItem.KIDRAGORA, Zone.EAST_SHROUD, 13, 23));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._9P, 8, ItemRarity.U, GatheringItem.TRILLIUMBULB, Zone.EAST_SHROUD, 13, 23));
	}
	/**
	 * Appends 16 rows, all with the number 0, in pairs twelve hours apart, for example
	 * RAREFIEDSYKON at _12A and _12P. The hours _10A and _10P have no row. ELPIS, THAVNAIR and
	 * LABYRINTHOS each contribute two items that share one pair of coordinates.
	 */
	private void addBotanyUnspoiledEndwalkerNodes() {
		//for rarefied
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, ClockHour._12A, 0, ItemRarity.U, GatheringItem.RAREFIEDSYKON, Zone.ELPIS, 24, 5));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, ClockHour._12A, 0, ItemRarity.U, GatheringItem.RAREFIEDELDERNUTMEG, Zone.ELPIS, 24, 5));

		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, ClockHour._2A, 0, ItemRarity.U, GatheringItem.RAREFIEDPALMLOG, Zone.THAVNAIR, 14, 14));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, ClockHour._2A, 0, ItemRarity.U, GatheringItem.RAREFIEDCOCONUT, Zone.THAVNAIR, 14, 14));

		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, ClockHour._4A, 0, ItemRarity.U, GatheringItem.RAREFIEDREDPINELOG, Zone.GARLEMALD, 35, 5));

		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, ClockHour._6A, 0, ItemRarity.U, GatheringItem.RAREFIEDDARKRYE, Zone.LABYRINTHOS, 9, 22));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, ClockHour._6A, 0, ItemRarity.U, GatheringItem.RAREFIEDICEBERGLETTUCE, Zone.LABYRINTHOS, 9, 22));

		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, ClockHour._8A, 0, ItemRarity.U, GatheringItem.RAREFIEDARCAEANCOTTONBOLL, Zone.ULTIMA_THULE, 9, 33));

		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, ClockHour._12P, 0, ItemRarity.U, GatheringItem.RAREFIEDSYKON, Zone.ELPIS, 24, 5));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, ClockHour._12P, 0, ItemRarity.U, GatheringItem.RAREFIEDELDERNUTMEG, Zone.ELPIS, 24, 5));

		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, ClockHour._2P, 0, ItemRarity.U, GatheringItem.RAREFIEDPALMLOG, Zone.THAVNAIR, 14, 14));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, ClockHour._2P, 0, ItemRarity.U, GatheringItem.RAREFIEDCOCONUT, Zone.THAVNAIR, 14, 14));

		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, ClockHour._4P, 0, ItemRarity.U, GatheringItem.RAREFIEDREDPINELOG, Zone.GARLEMALD, 35, 5));

		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, ClockHour._6P, 0, ItemRarity.U, GatheringItem.RAREFIEDDARKRYE, Zone.LABYRINTHOS, 9, 22));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, ClockHour._6P, 0, ItemRarity.U, GatheringItem.RAREFIEDICEBERGLETTUCE, Zone.LABYRINTHOS, 9, 22));

		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, ClockHour._8P, 0, ItemRarity.U, GatheringItem.RAREFIEDARCAEANCOTTONBOLL, Zone.ULTIMA_THULE, 9, 33));
	}

	// Plays the pattern once (no repeat)
	private void buzzPattern(long[] pattern) {
		// Vibrator.vibrate reads the array as alternating wait and buzz times in milliseconds,
		// starting with a wait. For {0, 100, 50, 100, 50, 400} that means no delay, then buzz 100,
		// pause 50, buzz 100, pause 50, and buzz 400, for 700 ms in all. The second argument is
		// the index to repeat from.
		vibrator.vibrate(pattern, -1);
	}

	/**
	 * Appends 38 rows, 19 per half, paired twelve hours apart. The _10A hour alone has eight rows
	 * in two zones: three DRAVANIAN_FORELANDS rows at 28 and 29, and five WESTERN_HIGHLANDS rows
	 * at 30 and 17. The COERTHANTEALEAVES call is split over two lines but is one row like the
	 * rest.
	 */
	private void addBotanyUnspoiledHeavenswardNodes() {
		// Botany nodes, AM hours
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _12A, 0, ItemRarity.U, RAREFIEDDARKCHESTNUT, DRAVANIAN_FORELANDS, 14, 36));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _12A, 0, ItemRarity.U, RAREFIEDDARKCHESTNUTRESIN, DRAVANIAN_FORELANDS, 14, 36));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _12A, 3, ItemRarity.U, DRAVANIANMISTLETOE, CHURNING_MISTS, 25, 7));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _12A, 7, ItemRarity.U, PORCINI, CHURNING_MISTS, 25, 7));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _2A, 1, ItemRarity.U, OLDWORLDFIGSEEDS, DRAVANIAN_FORELANDS, 25, 11));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _2A, 2, ItemRarity.U, OLDWORLDFIG, DRAVANIAN_FORELANDS, 25, 11));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _4A, 2, ItemRarity.U, CLOUDBANANA, DRAVANIAN_HINTERLANDS, 14, 36));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _4A, 7, ItemRarity.U, MOREL, DRAVANIAN_HINTERLANDS, 14, 36));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _6A, 2, ItemRarity.U, HEAVENSLEMON, SEA_OF_CLOUDS, 35, 20));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _6A, 3, ItemRarity.U, ABALATHIANMISTLETOE, SEA_OF_CLOUDS, 35, 20));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _8A, 6, ItemRarity.U, CHYSAHLGREENS, WESTERN_HIGHLANDS, 6, 8));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _10A, 0, ItemRarity.U, RAREFIEDDARKCHESTNUTSAP, DRAVANIAN_FORELANDS, 28, 29));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _10A, 0, ItemRarity.U, RAREFIEDDARKCHESTNUTLOG, DRAVANIAN_FORELANDS, 28, 29));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _10A, 0, ItemRarity.U, RAREFIEDDARKCHESTNUTBRANCH, DRAVANIAN_FORELANDS, 28, 29));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _10A, 1, ItemRarity.U, CHIVES, WESTERN_HIGHLANDS, 30, 17));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _10A, 2, ItemRarity.U, PEARLSPROUTSEEDS, WESTERN_HIGHLANDS, 30, 17));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _10A, 3, ItemRarity.U, COERTHANTEASEEDS, WESTERN_HIGHLANDS, 30, 17));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _10A, 6, ItemRarity.U, PEARLSPROUTS, WESTERN_HIGHLANDS, 30, 17));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _10A, 7, ItemRarity.U,
				COERTHANTEALEAVES, WESTERN_HIGHLANDS, 30, 17));
		// Same nodes again, PM hours
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _12P, 0, ItemRarity.U, RAREFIEDDARKCHESTNUT, DRAVANIAN_FORELANDS, 14, 36));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _12P, 0, ItemRarity.U, RAREFIEDDARKCHESTNUTRESIN, DRAVANIAN_FORELANDS, 14, 36));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _12P, 3, ItemRarity.U, DRAVANIANMISTLETOE, CHURNING_MISTS, 25, 7));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _12P, 7, ItemRarity.U, PORCINI, CHURNING_MISTS, 25, 7));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _2P, 1, ItemRarity.U, OLDWORLDFIGSEEDS, DRAVANIAN_FORELANDS, 25, 11));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _2P, 2, ItemRarity.U, OLDWORLDFIG, DRAVANIAN_FORELANDS, 25, 11));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _4P, 2, ItemRarity.U, CLOUDBANANA, DRAVANIAN_HINTERLANDS, 14, 36));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _4P, 7, ItemRarity.U, MOREL, DRAVANIAN_HINTERLANDS, 14, 36));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _6P, 2, ItemRarity.U, HEAVENSLEMON, SEA_OF_CLOUDS, 35, 20));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _6P, 3, ItemRarity.U, ABALATHIANMISTLETOE, SEA_OF_CLOUDS, 35, 20));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _8P, 6, ItemRarity.U, CHYSAHLGREENS, WESTERN_HIGHLANDS, 6, 8));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _10P, 0, ItemRarity.U, RAREFIEDDARKCHESTNUTSAP, DRAVANIAN_FORELANDS, 28, 29));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _10P, 0, ItemRarity.U, RAREFIEDDARKCHESTNUTLOG, DRAVANIAN_FORELANDS, 28, 29));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _10P, 0, ItemRarity.U, RAREFIEDDARKCHESTNUTBRANCH, DRAVANIAN_FORELANDS, 28, 29));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _10P, 1, ItemRarity.U, CHIVES, WESTERN_HIGHLANDS, 30, 17));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _10P, 2, ItemRarity.U, PEARLSPROUTSEEDS, WESTERN_HIGHLANDS, 30, 17));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _10P, 3, ItemRarity.U, COERTHANTEASEEDS, WESTERN_HIGHLANDS, 30, 17));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _10P, 6, ItemRarity.U, PEARLSPROUTS, WESTERN_HIGHLANDS, 30, 17));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _10P, 7, ItemRarity.U,
				COERTHANTEALEAVES, WESTERN_HIGHLANDS, 30, 17));
	}

	/**
	 * Appends 24 rows, 12 per half, paired twelve hours apart. Each hour has at most three rows.
	 * The rows with 0 after the hour come in twos at one zone and pair of coordinates, such as the
	 * two THE_TEMPEST rows at 37 and 11.
	 */
	private void addBotanyUnspoiledShadowbringersNodes() {
		// Botany nodes, AM hours
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _12A, 2, ItemRarity.U, BROADBEANS, IL_MHEG, 24, 36));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _12A, 6, ItemRarity.U, MISTSPINACH, RAK_TIKA_GREATWOOD, 34, 21));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _2A, 0, ItemRarity.U, RAREFIEDSANDTEAKLOG, AMH_ARAENG, 18, 20));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _2A, 0, ItemRarity.U, RAREFIEDAMBERCLOVES, AMH_ARAENG, 18, 20));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _4A, 0, ItemRarity.U, RAREFIEDKELP, THE_TEMPEST, 37, 11));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _4A, 0, ItemRarity.U, RAREFIEDCORAL, THE_TEMPEST, 37, 11));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _6A, 2, ItemRarity.U, LEMONETTE, KHOLUSIA, 20, 27));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _8A, 0, ItemRarity.U, RAREFIEDWHITEOAKLOG, KHOLUSIA, 27, 32));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _8A, 7, ItemRarity.U, RUSSETPOPOTO, AMH_ARAENG, 19, 16));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _10A, 0, ItemRarity.U, RAREFIEDPIXIEAPPLE, IL_MHEG, 4, 23));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _10A, 0, ItemRarity.U, RAREFIEDMIRACLEAPPLELOG, IL_MHEG, 4, 23));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _10A, 6, ItemRarity.U, PEPPERMINT, LAKELAND, 26, 20));
		// Same nodes again, PM hours
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _12P, 2, ItemRarity.U, BROADBEANS, IL_MHEG, 24, 36));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _12P, 6, ItemRarity.U, MISTSPINACH, RAK_TIKA_GREATWOOD, 34, 21));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _2P, 0, ItemRarity.U, RAREFIEDSANDTEAKLOG, AMH_ARAENG, 18, 20));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _2P, 0, ItemRarity.U, RAREFIEDAMBERCLOVES, AMH_ARAENG, 18, 20));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _4P, 0, ItemRarity.U, RAREFIEDKELP, THE_TEMPEST, 37, 11));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _4P, 0, ItemRarity.U, RAREFIEDCORAL, THE_TEMPEST, 37, 11));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _6P, 2, ItemRarity.U, LEMONETTE, KHOLUSIA, 20, 27));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _8P, 0, ItemRarity.U, RAREFIEDWHITEOAKLOG, KHOLUSIA, 27, 32));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _8P, 7, ItemRarity.U, RUSSETPOPOTO, AMH_ARAENG, 19, 16));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _10P, 0, ItemRarity.U, RAREFIEDPIXIEAPPLE, IL_MHEG, 4, 23));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _10P, 0, ItemRarity.U, RAREFIEDMIRACLEAPPLELOG, IL_MHEG, 4, 23));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _10P, 6, ItemRarity.U, PEPPERMINT, LAKELAND, 26, 20));
	}

	/**
	 * Appends 24 rows, 12 per half, paired twelve hours apart. The three _12A rows come from two
	 * zones: two YANXIA rows at 18 and 14, and one THE_PEAKS row at 30 and 6. The _2A group also
	 * mixes RUBY_SEA and AZIM_STEPPE.
	 */
	private void addBotanyUnspoiledStormbloodNodes() {
		// Botany nodes, AM hours
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _12A, 0, ItemRarity.U, RAREFIEDPINERESIN, YANXIA, 18, 14));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _12A, 0, ItemRarity.U, RAREFIEDPINELOG, YANXIA, 18, 14));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _12A, 0, ItemRarity.U, RAREFIEDURUNDAYLOG, THE_PEAKS, 30, 6));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _2A, 0, ItemRarity.U, RAREFIEDLARCHLOG, RUBY_SEA, 5, 15));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _2A, 0, ItemRarity.U, RAREFIEDLARCHSAP, RUBY_SEA, 5, 15));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _2A, 2, ItemRarity.U, OTHARDIANPLUM, AZIM_STEPPE, 27, 16));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _4A, 0, ItemRarity.U, RAREFIEDSHIITAKEMUSHROOM, RUBY_SEA, 33, 9));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _4A, 1, ItemRarity.U, RHALGRSSTREAK, THE_LOCHS, 6, 8));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _4A, 3, ItemRarity.U, JHAMMELGINGER, THE_LOCHS, 6, 8));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _6A, 6, ItemRarity.U, HALLOWEDBASIL, THE_PEAKS, 24, 16));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _8A, 7, ItemRarity.U, LOTUSROOT, YANXIA, 28, 7));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _10A, 8, ItemRarity.U, BAMBOOSHOOT, YANXIA, 28, 25));
		// Same nodes again, PM hours
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _12P, 0, ItemRarity.U, RAREFIEDPINERESIN, YANXIA, 18, 14));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _12P, 0, ItemRarity.U, RAREFIEDPINELOG, YANXIA, 18, 14));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _12P, 0, ItemRarity.U, RAREFIEDURUNDAYLOG, THE_PEAKS, 30, 6));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _2P, 0, ItemRarity.U, RAREFIEDLARCHLOG, RUBY_SEA, 5, 15));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _2P, 0, ItemRarity.U, RAREFIEDLARCHSAP, RUBY_SEA, 5, 15));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _2P, 2, ItemRarity.U, OTHARDIANPLUM, AZIM_STEPPE, 27, 16));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _4P, 0, ItemRarity.U, RAREFIEDSHIITAKEMUSHROOM, RUBY_SEA, 33, 9));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _4P, 1, ItemRarity.U, RHALGRSSTREAK, THE_LOCHS, 6, 8));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _4P, 3, ItemRarity.U, JHAMMELGINGER, THE_LOCHS, 6, 8));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _6P, 6, ItemRarity.U, HALLOWEDBASIL, THE_PEAKS, 24, 16));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _8P, 7, ItemRarity.U, LOTUSROOT, YANXIA, 28, 7));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _10P, 8, ItemRarity.U, BAMBOOSHOOT, YANXIA, 28, 25));
	}

	/**
	 * Appends four rows: two at _12A in MARE_LAMENTORUM at 21 and 34, and two at _8P in GARLEMALD
	 * at 10 and 15. All four have the number 0 after the hour.
	 */
	private void addMiningEphemeralEndwalkerNodes() {
		// Mining nodes
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H, _12A, 0, ItemRarity.E, LUNARQUARTZ, MARE_LAMENTORUM, 21, 34));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H, _12A, 0, ItemRarity.E, EARTHCLUSTER, MARE_LAMENTORUM, 21, 34));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H, _8P, 0, ItemRarity.E, GHOSTLYUMBRALROCK, GARLEMALD, 10, 15));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H, _8P, 0, ItemRarity.E, LIGHTNINGCLUSTER, GARLEMALD, 10, 15));
	}
	/**
	 * Appends 25 rows, five per hour across five hours. The _4A, _8A and _12P groups carry the
	 * same five items with numbers 3, 5, 6, 7 and 8, each group in its own zone. The _4P and _8P
	 * groups share a different set of five items with numbers 2, 4, 5, 6 and 7.
	 */
	private void addMiningEphemeralHeavenswardNodes()
	{
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._4A, 3, ItemRarity.E, GatheringItem.FIRECLUSTER, Zone.DRAVANIAN_FORELANDS, 24, 20));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._4A, 5, ItemRarity.E, GatheringItem.FIREMORAINE, Zone.DRAVANIAN_FORELANDS, 24, 20));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._4A, 6, ItemRarity.E, GatheringItem.RADIANTASTRALMORAINE, Zone.DRAVANIAN_FORELANDS, 24, 20));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._4A, 7, ItemRarity.E, GatheringItem.RADIANTFIREMORAINE, Zone.DRAVANIAN_FORELANDS, 24, 20));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._4A, 8, ItemRarity.E, GatheringItem.BRIGHTFIREROCK, Zone.DRAVANIAN_FORELANDS, 24, 20));
		
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._8A, 3, ItemRarity.E, GatheringItem.FIRECLUSTER, Zone.DRAVANIAN_HINTERLANDS, 28, 16));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._8A, 5, ItemRarity.E, GatheringItem.FIREMORAINE, Zone.DRAVANIAN_HINTERLANDS, 28, 16));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._8A, 6, ItemRarity.E, GatheringItem.RADIANTASTRALMORAINE, Zone.DRAVANIAN_HINTERLANDS, 28, 16));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._8A, 7, ItemRarity.E, GatheringItem.RADIANTFIREMORAINE, Zone.DRAVANIAN_HINTERLANDS, 28, 16));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._8A, 8, ItemRarity.E, GatheringItem.BRIGHTFIREROCK, Zone.DRAVANIAN_HINTERLANDS, 28, 16));
		
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._12P, 3, ItemRarity.E, GatheringItem.FIRECLUSTER, Zone.CHURNING_MISTS, 18, 36));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._12P, 5, ItemRarity.E, GatheringItem.FIREMORAINE, Zone.CHURNING_MISTS, 18, 36));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._12P, 6, ItemRarity.E, GatheringItem.RADIANTASTRALMORAINE, Zone.CHURNING_MISTS, 18, 36));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._12P, 7, ItemRarity.E, GatheringItem.RADIANTFIREMORAINE, Zone.CHURNING_MISTS, 18, 36));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._12P, 8, ItemRarity.E, GatheringItem.BRIGHTFIREROCK, Zone.CHURNING_MISTS, 18, 36));
		
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._4P, 2, ItemRarity.E, GatheringItem.LIGHTNINGCLUSTER, Zone.SEA_OF_CLOUDS, 24, 30));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._4P, 4, ItemRarity.E, GatheringItem.LIGHTNINGMORAINE, Zone.SEA_OF_CLOUDS, 24, 30));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._4P, 5, ItemRarity.E, GatheringItem.BRIGHTLIGHTNINGROCK, Zone.SEA_OF_CLOUDS, 24, 30));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._4P, 6, ItemRarity.E, GatheringItem.RADIANTLIGHTNINGMORAINE, Zone.SEA_OF_CLOUDS, 24, 30));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._4P, 7, ItemRarity.E, GatheringItem.RADIANTASTRALMORAINE, Zone.SEA_OF_CLOUDS, 24, 30));
		
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._8P, 2, ItemRarity.E, GatheringItem.LIGHTNINGCLUSTER, Zone.WESTERN_HIGHLANDS, 22, 19));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._8P, 4, ItemRarity.E, GatheringItem.LIGHTNINGMORAINE, Zone.WESTERN_HIGHLANDS, 22, 19));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._8P, 5, ItemRarity.E, GatheringItem.BRIGHTLIGHTNINGROCK, Zone.WESTERN_HIGHLANDS, 22, 19));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._8P, 6, ItemRarity.E, GatheringItem.RADIANTLIGHTNINGMORAINE, Zone.WESTERN_HIGHLANDS, 22, 19));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._8P, 7, ItemRarity.E, GatheringItem.RADIANTASTRALMORAINE, Zone.WESTERN_HIGHLANDS, 22, 19));
	}
	
	/**
	 * Appends nine rows, three per zone, at _12A in RAK_TIKA_GREATWOOD, _8A in LAKELAND and _4P in
	 * KHOLUSIA. Each group starts with a THUNDERROCK row that has 0 after the hour.
	 */
	private void addMiningEphemeralShadowbringersNodes()
	{
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._12A, 0, ItemRarity.E, GatheringItem.THUNDERROCK, Zone.RAK_TIKA_GREATWOOD, 22, 11));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._12A, 5, ItemRarity.E, GatheringItem.WATERCLUSTER, Zone.RAK_TIKA_GREATWOOD, 22, 11));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._12A, 6, ItemRarity.E, GatheringItem.GALEROCK, Zone.RAK_TIKA_GREATWOOD, 22, 11));

		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._8A, 0, ItemRarity.E, GatheringItem.THUNDERROCK, Zone.LAKELAND, 35, 30));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._8A, 2, ItemRarity.E, GatheringItem.LIGHTNINGCLUSTER, Zone.LAKELAND, 35, 30));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._8A, 8, ItemRarity.E, GatheringItem.SOLARITE, Zone.LAKELAND, 35, 30));

		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._4P, 0, ItemRarity.E, GatheringItem.THUNDERROCK, Zone.KHOLUSIA, 33, 18));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._4P, 3, ItemRarity.E, GatheringItem.FIRECLUSTER, Zone.KHOLUSIA, 33, 18));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._4P, 7, ItemRarity.E, GatheringItem.SHADEQUARTZ, Zone.KHOLUSIA, 33, 18));
	}
	
	/**
	 * Appends eleven rows: four at _12A in THE_LOCHS, three at _12P in AZIM_STEPPE and four at _8P
	 * in YANXIA. Each zone has a YANXIANSOIL row with the number 2.
	 */
	private void addMiningEphemeralStormbloodNodes()
	{
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._12A, 0, ItemRarity.E, GatheringItem.RHODOLITE, Zone.THE_LOCHS, 13, 27));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._12A, 0, ItemRarity.E, GatheringItem.ICECLUSTER, Zone.THE_LOCHS, 13, 27));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._12A, 2, ItemRarity.E, GatheringItem.YANXIANSOIL, Zone.THE_LOCHS, 13, 27));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._12A, 7, ItemRarity.E, GatheringItem.ALMANDINE, Zone.THE_LOCHS, 13, 27));

		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._12P, 0, ItemRarity.E, GatheringItem.LIGHTNINGCLUSTER, Zone.AZIM_STEPPE, 34, 24));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._12P, 2, ItemRarity.E, GatheringItem.YANXIANSOIL, Zone.AZIM_STEPPE, 34, 24));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._12P, 4, ItemRarity.E, GatheringItem.SCHORL, Zone.AZIM_STEPPE, 34, 24));

		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._8P, 0, ItemRarity.E, GatheringItem.DACITE, Zone.YANXIA, 28, 6));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._8P, 0, ItemRarity.E, GatheringItem.FIRECLUSTER, Zone.YANXIA, 28, 6));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._8P, 2, ItemRarity.E, GatheringItem.YANXIANSOIL, Zone.YANXIA, 28, 6));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._8P, 8, ItemRarity.E, GatheringItem.PERLITE, Zone.YANXIA, 28, 6));
	}
	
	/**
	 * Appends SpawnWindow._2H rows of ItemRarity.L, every one with 0 as its third number. The hours
	 * 12A through 10A repeat exactly at 12P through 10P: same items, zones and numbers, twelve
	 * hours apart. Editing one half means editing its twin, or the two halves drift apart.
	 */
	private void addMiningLegendaryEndwalkerNodes()
	{
		// The five _12A rows all share GARLEMALD at 32 and 34, so their sticky and alert keys
		// differ only in the item part. STONEHARDWATER returns at _2A and _4A in other zones, each
		// with its own key.
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._12A, 0, ItemRarity.L, GatheringItem.STONEHARDWATER, Zone.GARLEMALD, 32, 34));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._12A, 0, ItemRarity.L, GatheringItem.RIMEDOLOMITE, Zone.GARLEMALD, 32, 34));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._12A, 0, ItemRarity.L, GatheringItem.RAWEBLANDANBURITE, Zone.GARLEMALD, 32, 34));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._12A, 0, ItemRarity.L, GatheringItem.PRIMESIDERITE, Zone.GARLEMALD, 32, 34));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._12A, 0, ItemRarity.L, GatheringItem.SUBLIMESIDERITE, Zone.GARLEMALD, 32, 34));
		
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._2A, 0, ItemRarity.L, GatheringItem.STONEHARDWATER, Zone.MARE_LAMENTORUM, 9, 23));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._2A, 0, ItemRarity.L, GatheringItem.LUNARADAMANTITEORE, Zone.MARE_LAMENTORUM, 9, 23));
		
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._4A, 0, ItemRarity.L, GatheringItem.STONEHARDWATER, Zone.ELPIS, 13, 7));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._4A, 0, ItemRarity.L, GatheringItem.RHODIUMSAND, Zone.ELPIS, 13, 7));
		
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._6A, 0, ItemRarity.L, GatheringItem.RAWRUTILATEDQUARTZ, Zone.GARLEMALD, 31, 17));
		
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._8A, 0, ItemRarity.L, GatheringItem.ILMENITE, Zone.MARE_LAMENTORUM, 29, 22));
		
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._10A, 0, ItemRarity.L, GatheringItem.ASHDIATOMITE, Zone.LABYRINTHOS, 11, 21));
		
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._12P, 0, ItemRarity.L, GatheringItem.STONEHARDWATER, Zone.GARLEMALD, 32, 34));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._12P, 0, ItemRarity.L, GatheringItem.RIMEDOLOMITE, Zone.GARLEMALD, 32, 34));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._12P, 0, ItemRarity.L, GatheringItem.RAWEBLANDANBURITE, Zone.GARLEMALD, 32, 34));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._12P, 0, ItemRarity.L, GatheringItem.PRIMESIDERITE, Zone.GARLEMALD, 32, 34));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._12P, 0, ItemRarity.L, GatheringItem.SUBLIMESIDERITE, Zone.GARLEMALD, 32, 34));
		
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._2P, 0, ItemRarity.L, GatheringItem.STONEHARDWATER, Zone.MARE_LAMENTORUM, 9, 23));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._2P, 0, ItemRarity.L, GatheringItem.LUNARADAMANTITEORE, Zone.MARE_LAMENTORUM, 9, 23));
		
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._4P, 0, ItemRarity.L, GatheringItem.STONEHARDWATER, Zone.ELPIS, 13, 7));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._4P, 0, ItemRarity.L, GatheringItem.RHODIUMSAND, Zone.ELPIS, 13, 7));
		
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._6P, 0, ItemRarity.L, GatheringItem.RAWRUTILATEDQUARTZ, Zone.GARLEMALD, 31, 17));
		
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._8P, 0, ItemRarity.L, GatheringItem.ILMENITE, Zone.MARE_LAMENTORUM, 29, 22));
		
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._10P, 0, ItemRarity.L, GatheringItem.ASHDIATOMITE, Zone.LABYRINTHOS, 11, 21));
	}
	
	/**
	 * Appends 2-hour ItemRarity.L rows that mirror between the A and P hours, as
	 * addMiningLegendaryEndwalkerNodes does. Here the third number varies from 2 to 7. The zones
	 * also mix within one hour: 2A combines CHURNING_MISTS and WESTERN_HIGHLANDS, 6A combines
	 * AZYS_LLA and DRAVANIAN_HINTERLANDS, and 8A combines SEA_OF_CLOUDS and DRAVANIAN_HINTERLANDS.
	 */
	private void addMiningLegendaryHeavenswardNodes()
	{
		// Two rows at one hour can sit at different coordinates even in the same zone. For
		// example, at _2A, LUMYTHRITEORE and AURUMREGISORE are at CHURNING_MISTS 7 and 36, while
		// TUNGSTITE is at WESTERN_HIGHLANDS 8 and 7.
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._12A, 4, ItemRarity.L, GatheringItem.ASTRALMORAINE, Zone.WESTERN_HIGHLANDS, 37, 16));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._12A, 6, ItemRarity.L, GatheringItem.VIOLETQUARTZ, Zone.WESTERN_HIGHLANDS, 37, 16));
		
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._2A, 2, ItemRarity.L, GatheringItem.LUMYTHRITEORE, Zone.CHURNING_MISTS, 7, 36));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._2A, 4, ItemRarity.L, GatheringItem.TUNGSTITE, Zone.WESTERN_HIGHLANDS, 8, 7));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._2A, 6, ItemRarity.L, GatheringItem.AURUMREGISORE, Zone.CHURNING_MISTS, 7, 36));
		
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._4A, 2, ItemRarity.L, GatheringItem.SUNMICA, Zone.SEA_OF_CLOUDS, 36, 37));
		
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._6A, 6, ItemRarity.L, GatheringItem.LUMINIUMORE, Zone.AZYS_LLA, 3, 14));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._6A, 7, ItemRarity.L, GatheringItem.BLUEQUARTZ, Zone.DRAVANIAN_HINTERLANDS, 9, 14));
		
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._8A, 2, ItemRarity.L, GatheringItem.SMITHSONITEORE, Zone.SEA_OF_CLOUDS, 37, 13));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._8A, 3, ItemRarity.L, GatheringItem.METEORITE, Zone.SEA_OF_CLOUDS, 37, 13));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._8A, 4, ItemRarity.L, GatheringItem.ZEOLITEORE, Zone.DRAVANIAN_HINTERLANDS, 15, 29));
		
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._10A, 2, ItemRarity.L, GatheringItem.REDALUMEN, Zone.AZYS_LLA, 35, 13));
		
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._12P, 4, ItemRarity.L, GatheringItem.ASTRALMORAINE, Zone.WESTERN_HIGHLANDS, 37, 16));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._12P, 6, ItemRarity.L, GatheringItem.VIOLETQUARTZ, Zone.WESTERN_HIGHLANDS, 37, 16));
		
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._2P, 2, ItemRarity.L, GatheringItem.LUMYTHRITEORE, Zone.CHURNING_MISTS, 7, 36));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._2P, 4, ItemRarity.L, GatheringItem.TUNGSTITE, Zone.WESTERN_HIGHLANDS, 8, 7));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._2P, 6, ItemRarity.L, GatheringItem.AURUMREGISORE, Zone.CHURNING_MISTS, 7, 36));
		
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._4P, 2, ItemRarity.L, GatheringItem.SUNMICA, Zone.SEA_OF_CLOUDS, 36, 37));
		
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._6P, 6, ItemRarity.L, GatheringItem.LUMINIUMORE, Zone.AZYS_LLA, 3, 14));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._6P, 7, ItemRarity.L, GatheringItem.BLUEQUARTZ, Zone.DRAVANIAN_HINTERLANDS, 9, 14));
		
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._8P, 2, ItemRarity.L, GatheringItem.SMITHSONITEORE, Zone.SEA_OF_CLOUDS, 37, 13));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._8P, 3, ItemRarity.L, GatheringItem.METEORITE, Zone.SEA_OF_CLOUDS, 37, 13));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._8P, 4, ItemRarity.L, GatheringItem.ZEOLITEORE, Zone.DRAVANIAN_HINTERLANDS, 15, 29));
		
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._10P, 2, ItemRarity.L, GatheringItem.REDALUMEN, Zone.AZYS_LLA, 35, 13));
		
	}
	/**
	 * Appends 20 rows, ten per half, paired twelve hours apart. No row uses _12A or _12P, so each
	 * half starts at _2A or _2P. The _10A pair mixes AMH_ARAENG and THE_TEMPEST, and the _2A group
	 * mixes IL_MHEG and LAKELAND.
	 */
	private void addMiningLegendaryShadowbringersNodes() {
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._2A, 0, ItemRarity.L, GatheringItem.SOLSTICESTONE, Zone.IL_MHEG, 35, 8));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._2A, 6, ItemRarity.L, GatheringItem.FIREHEARTCOBALT, Zone.LAKELAND, 4, 34));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._2A, 7, ItemRarity.L, GatheringItem.BRASHGOLDORE, Zone.LAKELAND, 4, 34));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._4A, 0, ItemRarity.L, GatheringItem.HARDWATER, Zone.KHOLUSIA, 36, 12));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._4A, 5, ItemRarity.L, GatheringItem.BERYLLIUMORE, Zone.IL_MHEG, 30, 20));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._4A, 7, ItemRarity.L, GatheringItem.PRISMSTONE, Zone.IL_MHEG, 30, 20));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._6A, 1, ItemRarity.L, GatheringItem.PURPURESHELLCHIP, Zone.THE_TEMPEST, 34, 31));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._8A, 0, ItemRarity.L, GatheringItem.DOLOMITE, Zone.RAK_TIKA_GREATWOOD, 7, 30));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._10A, 2, ItemRarity.L, GatheringItem.ASHENALUMEN, Zone.AMH_ARAENG, 20, 8));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._10A, 3, ItemRarity.L, GatheringItem.TUNGSTENORE, Zone.THE_TEMPEST, 32, 7));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._2P, 0, ItemRarity.L, GatheringItem.SOLSTICESTONE, Zone.IL_MHEG, 35, 8));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._2P, 6, ItemRarity.L, GatheringItem.FIREHEARTCOBALT, Zone.LAKELAND, 4, 34));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._2P, 7, ItemRarity.L, GatheringItem.BRASHGOLDORE, Zone.LAKELAND, 4, 34));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._4P, 0, ItemRarity.L, GatheringItem.HARDWATER, Zone.KHOLUSIA, 36, 12));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._4P, 5, ItemRarity.L, GatheringItem.BERYLLIUMORE, Zone.IL_MHEG, 30, 20));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._4P, 7, ItemRarity.L, GatheringItem.PRISMSTONE, Zone.IL_MHEG, 30, 20));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._6P, 1, ItemRarity.L, GatheringItem.PURPURESHELLCHIP, Zone.THE_TEMPEST, 34, 31));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._8P, 0, ItemRarity.L, GatheringItem.DOLOMITE, Zone.RAK_TIKA_GREATWOOD, 7, 30));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._10P, 2, ItemRarity.L, GatheringItem.ASHENALUMEN, Zone.AMH_ARAENG, 20, 8));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._10P, 3, ItemRarity.L, GatheringItem.TUNGSTENORE, Zone.THE_TEMPEST, 32, 7));
	}
	
	/**
	 * Also uses _2H and rarity L, with the same twelve-hour mirroring as the Shadowbringers rows.
	 * Its first nine rows run from _12A to _10A and are mirrored from _12P to _10P.
	 */
	private void addMiningLegendaryStormbloodNodes() {
		// The _12A and _12P rows pair up the same way as _2A and _2P in the Shadowbringers rows.
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._12A, 3, ItemRarity.L, GatheringItem.GYRABANIANORE, Zone.THE_FRINGES, 27, 30));
		// No row uses _2A or _2P, so the list jumps from GYRABANIANORE at _12A to PALLADIUMORE at
		// _4A. The two _10A rows CHROMITEORE and EVERGLEAMORE both have the number 6 but are in
		// different zones, so they sort as equal in sortBySlot and sortByTime and are ordered by
		// zone.
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._4A, 6, ItemRarity.L, GatheringItem.PALLADIUMORE, Zone.YANXIA, 20, 9));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._6A, 3, ItemRarity.L, GatheringItem.NIGHTSTEELORE, Zone.RUBY_SEA, 10, 22));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._6A, 7, ItemRarity.L, GatheringItem.HAWKSEYE, Zone.RUBY_SEA, 10, 22));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._8A, 1, ItemRarity.L, GatheringItem.AZIMSPRINGWATER, Zone.AZIM_STEPPE, 24, 37));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._8A, 6, ItemRarity.L, GatheringItem.SILVERGRACEORE, Zone.AZIM_STEPPE, 24, 37));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._10A, 1, ItemRarity.L, GatheringItem.GYRABANIANSPRINGWATER, Zone.THE_PEAKS, 15, 33));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._10A, 6, ItemRarity.L, GatheringItem.CHROMITEORE, Zone.THE_PEAKS, 15, 33));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._10A, 6, ItemRarity.L, GatheringItem.EVERGLEAMORE, Zone.THE_LOCHS, 21, 13));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._12P, 3, ItemRarity.L, GatheringItem.GYRABANIANORE, Zone.THE_FRINGES, 27, 30));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._4P, 6, ItemRarity.L, GatheringItem.PALLADIUMORE, Zone.YANXIA, 20, 9));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._6P, 3, ItemRarity.L, GatheringItem.NIGHTSTEELORE, Zone.RUBY_SEA, 10, 22));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._6P, 7, ItemRarity.L, GatheringItem.HAWKSEYE, Zone.RUBY_SEA, 10, 22));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._8P, 1, ItemRarity.L, GatheringItem.AZIMSPRINGWATER, Zone.AZIM_STEPPE, 24, 37));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._8P, 6, ItemRarity.L, GatheringItem.SILVERGRACEORE, Zone.AZIM_STEPPE, 24, 37));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._10P, 1, ItemRarity.L, GatheringItem.GYRABANIANSPRINGWATER, Zone.THE_PEAKS, 15, 33));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._10P, 6, ItemRarity.L, GatheringItem.CHROMITEORE, Zone.THE_PEAKS, 15, 33));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._10P, 6, ItemRarity.L, GatheringItem.EVERGLEAMORE, Zone.THE_LOCHS, 21, 13));
	}
	
	/**
	 * Uses the _3H window and rarity U. Unlike the legendary rows, nothing here is mirrored
	 * twelve hours later. Each hour's rows are listed once, and hours such as _7A, _8A and _10A to
	 * _12P get no row.
	 */
	private void addMiningUnspoiledRealmRebornNodes() {
		// GREGARIOUSWORM appears at _1A, _3A, _4A (twice), _9A, _5P and _6P, each time with the
		// number 1 and in a zone or at coordinates of its own. The two _4A groups are in
		// CENTRAL_THANALAN at 25 and 15 and in SOUTHERN_THANALAN at 17 and 10, side by side in one
		// hour.
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._1A, 1, ItemRarity.U, GatheringItem.GREGARIOUSWORM, Zone.CENTRAL_HIGHLANDS, 27, 19));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._1A, 1, ItemRarity.U, GatheringItem.PUMICE, Zone.EASTERN_LA_NOSCEA, 17, 27));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._1A, 3, ItemRarity.U, GatheringItem.DARKSTEELORE, Zone.CENTRAL_HIGHLANDS, 27, 19));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._2A, 7, ItemRarity.U, GatheringItem.ANTUMBRALROCK, Zone.EASTERN_THANALAN, 26, 18));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._3A, 1, ItemRarity.U, GatheringItem.GREGARIOUSWORM, Zone.NORTHERN_THANALAN, 17, 20));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._3A, 6, ItemRarity.U, GatheringItem.FERBERITE, Zone.NORTHERN_THANALAN, 17, 20));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._3A, 7, ItemRarity.U, GatheringItem.RAWTOPAZ, Zone.NORTHERN_THANALAN, 17, 20));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._3A, 8, ItemRarity.U, GatheringItem.RAWIOLITE, Zone.NORTHERN_THANALAN, 17, 20));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._4A, 1, ItemRarity.U, GatheringItem.GREGARIOUSWORM, Zone.CENTRAL_THANALAN, 25, 15));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._4A, 1, ItemRarity.U, GatheringItem.GREGARIOUSWORM, Zone.SOUTHERN_THANALAN, 17, 10));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._4A, 6, ItemRarity.U, GatheringItem.NATIVEGOLD, Zone.CENTRAL_THANALAN, 25, 15));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._4A, 6, ItemRarity.U, GatheringItem.PLATINUMORE, Zone.SOUTHERN_THANALAN, 17, 10));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._4A, 7, ItemRarity.U, GatheringItem.RAWEMERALD, Zone.CENTRAL_THANALAN, 25, 15));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._4A, 8, ItemRarity.U, GatheringItem.RAWDIAMOND, Zone.CENTRAL_THANALAN, 25, 15));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._5A, 2, ItemRarity.U, GatheringItem.GOLDSAND, Zone.EASTERN_THANALAN, 25, 23));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._5A, 5, ItemRarity.U, GatheringItem.WATERCLUSTER, Zone.WESTERN_THANALAN, 18, 28));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._5A, 8, ItemRarity.U, GatheringItem.GRADE3THANALANTOPSOIL, Zone.WESTERN_THANALAN, 18, 28));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._6A, 7, ItemRarity.U, GatheringItem.UMBRALROCK, Zone.SOUTH_SHROUD, 16, 30));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._6A, 8, ItemRarity.U, GatheringItem.GRADE3SHROUDTOPSOIL, Zone.SOUTH_SHROUD, 16, 30));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._9A, 1, ItemRarity.U, GatheringItem.GREGARIOUSWORM, Zone.EASTERN_THANALAN, 28, 21));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._9A, 6, ItemRarity.U, GatheringItem.GOLDORE, Zone.EASTERN_THANALAN, 28, 21));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._9A, 7, ItemRarity.U, GatheringItem.COBLYNLARVA, Zone.EASTERN_THANALAN, 28, 21));

        // These six MOR_DHONA cluster rows use coordinates 27 and 10, unlike the botany cluster
        // rows at 32 and 13. Their keys therefore differ from the botany keys in both the job part
        // and the coordinate part. The same cluster set appears again at _5P.
        nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._1P, 2, ItemRarity.U, GatheringItem.LIGHTNINGCLUSTER, Zone.MOR_DHONA, 27, 10));
        nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._1P, 3, ItemRarity.U, GatheringItem.FIRECLUSTER, Zone.MOR_DHONA, 27, 10));
        nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._1P, 4, ItemRarity.U, GatheringItem.WINDCLUSTER, Zone.MOR_DHONA, 27, 10));
        nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._1P, 5, ItemRarity.U, GatheringItem.WATERCLUSTER, Zone.MOR_DHONA, 27, 10));
        nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._1P, 6, ItemRarity.U, GatheringItem.ICECLUSTER, Zone.MOR_DHONA, 27, 10));
        nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._1P, 7, ItemRarity.U, GatheringItem.EARTHCLUSTER, Zone.MOR_DHONA, 27, 10));


        nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._5P, 1, ItemRarity.U, GatheringItem.VOLCANICROCKSALT, Zone.EASTERN_LA_NOSCEA, 19, 33));
        nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._5P, 1, ItemRarity.U, GatheringItem.GREGARIOUSWORM, Zone.NORTHERN_THANALAN, 23, 24));
        nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._5P, 2, ItemRarity.U, GatheringItem.LIGHTNINGCLUSTER, Zone.MOR_DHONA, 27, 10));
        nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._5P, 3, ItemRarity.U, GatheringItem.FIRECLUSTER, Zone.MOR_DHONA, 27, 10));
        nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._5P, 4, ItemRarity.U, GatheringItem.WINDCLUSTER, Zone.MOR_DHONA, 27, 10));
        nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._5P, 5, ItemRarity.U, GatheringItem.WATERCLUSTER, Zone.MOR_DHONA, 27, 10));
        nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._5P, 6, ItemRarity.U, GatheringItem.VIRGINBASILISKEGG, Zone.NORTHERN_THANALAN, 23, 24));
        nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._5P, 6, ItemRarity.U, GatheringItem.ICECLUSTER, Zone.MOR_DHONA, 27, 10));
        nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._5P, 7, ItemRarity.U, GatheringItem.EARTHCLUSTER, Zone.MOR_DHONA, 27, 10));

        nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._6P, 1, ItemRarity.U, GatheringItem.GREGARIOUSWORM, Zone.LOWER_LA_NOSCEA, 23, 21));
        nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._6P, 7, ItemRarity.U, GatheringItem.RAWRUBY, Zone.LOWER_LA_NOSCEA, 23, 21));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._6P, 8, ItemRarity.U, GatheringItem.RAWSAPPHIRE, Zone.LOWER_LA_NOSCEA, 23, 21));


		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._7P, 3, ItemRarity.U, GatheringItem.FIRECLUSTER, Zone.MIDDLE_LA_NOSCEA, 24, 27));
        nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._7P, 8, ItemRarity.U, GatheringItem.GRADE3LANOSCEANTOPSOIL, Zone.MIDDLE_LA_NOSCEA, 24, 27));


		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._9P, 7, ItemRarity.U, GatheringItem.ASTRALROCK, Zone.CENTRAL_HIGHLANDS, 23, 24));
	}
	/**
	 * Each unspoiled mining set adds every node twice, once for an AM hour and once for the PM
	 * hour twelve hours later, because the spawn repeats every twelve game hours. Both halves must
	 * be edited together or the two spawns drift apart. The fifth argument is 0 for every row
	 * here; the last two numbers are the map coordinates shown for the node.
	 */
	private void addMiningUnspoiledEndwalkerNodes(){
		// Inside this method MainActivity.this is the same object as the plain this used in other
		// add methods, since no inner class is involved. Appends 16 rows with the number 0, eight
		// per half; _8A and _8P have no row.
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._12A, 0, ItemRarity.U, GatheringItem.RAREFIEDRAWAMETRINE, Zone.LABYRINTHOS, 32, 21));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._12A, 0, ItemRarity.U, GatheringItem.RAREFIEDSHARLAYANROCKSALT, Zone.LABYRINTHOS, 32, 21));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._2A, 0, ItemRarity.U, GatheringItem.RAREFIEDPHRYGIANGOLDORE, Zone.GARLEMALD, 12, 21));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._2A, 0, ItemRarity.U, GatheringItem.RAREFIEDEBLANALUMEN, Zone.GARLEMALD, 12, 21));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._4A, 0, ItemRarity.U, GatheringItem.RAREFIEDPEWTERORE, Zone.THAVNAIR, 32, 24));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._6A, 0, ItemRarity.U, GatheringItem.RAREFIEDBISMUTHORE, Zone.MARE_LAMENTORUM, 16, 32));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._10A, 0, ItemRarity.U, GatheringItem.RAREFIEDBLUEZIRCON, Zone.ELPIS, 8, 36));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._10A, 0, ItemRarity.U, GatheringItem.RAREFIEDANNITE, Zone.ELPIS, 8, 36));		

		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._12P, 0, ItemRarity.U, GatheringItem.RAREFIEDRAWAMETRINE, Zone.LABYRINTHOS, 32, 21));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._12P, 0, ItemRarity.U, GatheringItem.RAREFIEDSHARLAYANROCKSALT, Zone.LABYRINTHOS, 32, 21));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._2P, 0, ItemRarity.U, GatheringItem.RAREFIEDPHRYGIANGOLDORE, Zone.GARLEMALD, 12, 21));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._2P, 0, ItemRarity.U, GatheringItem.RAREFIEDEBLANALUMEN, Zone.GARLEMALD, 12, 21));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._4P, 0, ItemRarity.U, GatheringItem.RAREFIEDPEWTERORE, Zone.THAVNAIR, 32, 24));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._6P, 0, ItemRarity.U, GatheringItem.RAREFIEDBISMUTHORE, Zone.MARE_LAMENTORUM, 16, 32));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._10P, 0, ItemRarity.U, GatheringItem.RAREFIEDBLUEZIRCON, Zone.ELPIS, 8, 36));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._10P, 0, ItemRarity.U, GatheringItem.RAREFIEDANNITE, Zone.ELPIS, 8, 36));
	}
	
	/**
	 * Same AM/PM pairing as the Endwalker set. Here the fifth argument varies between 0, 1 and 6
	 * while the other fields keep the same pattern.
	 */
	private void addMiningUnspoiledHeavenswardNodes(){
		// Appends 16 rows, eight per half, paired twelve hours apart. The hours _6A and _8A, and
		// their PM twins, have no row. Three DRAVANIAN_FORELANDS rows share 30 and 31 at _4A.
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._12A, 6, ItemRarity.U, GatheringItem.ADAMANTITEORE, Zone.AZYS_LLA, 22, 3));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._2A, 0, ItemRarity.U, GatheringItem.RAREFIEDABALATHIANSPRINGWATER, Zone.SEA_OF_CLOUDS, 19, 9));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._2A, 0, ItemRarity.U, GatheringItem.RAREFIEDAURUMREGISSAND, Zone.SEA_OF_CLOUDS, 19, 9));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._4A, 0, ItemRarity.U, GatheringItem.RAREFIEDPYRITE, Zone.DRAVANIAN_FORELANDS, 30, 31));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._4A, 0, ItemRarity.U, GatheringItem.RAREFIEDCHALCOCITE, Zone.DRAVANIAN_FORELANDS, 30, 31));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._4A, 0, ItemRarity.U, GatheringItem.RAREFIEDLIMONITE, Zone.DRAVANIAN_FORELANDS, 30, 31));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._10A, 1, ItemRarity.U, GatheringItem.ABALATHIANROCKSALT, Zone.SEA_OF_CLOUDS, 5, 5));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._10A, 6, ItemRarity.U, GatheringItem.REDQUARTZ, Zone.SEA_OF_CLOUDS, 5, 5));

		
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._12P, 6, ItemRarity.U, GatheringItem.ADAMANTITEORE, Zone.AZYS_LLA, 22, 3));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._2P, 0, ItemRarity.U, GatheringItem.RAREFIEDABALATHIANSPRINGWATER, Zone.SEA_OF_CLOUDS, 19, 9));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._2P, 0, ItemRarity.U, GatheringItem.RAREFIEDAURUMREGISSAND, Zone.SEA_OF_CLOUDS, 19, 9));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._4P, 0, ItemRarity.U, GatheringItem.RAREFIEDPYRITE, Zone.DRAVANIAN_FORELANDS, 30, 31));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._4P, 0, ItemRarity.U, GatheringItem.RAREFIEDCHALCOCITE, Zone.DRAVANIAN_FORELANDS, 30, 31));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._4P, 0, ItemRarity.U, GatheringItem.RAREFIEDLIMONITE, Zone.DRAVANIAN_FORELANDS, 30, 31));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._10P, 1, ItemRarity.U, GatheringItem.ABALATHIANROCKSALT, Zone.SEA_OF_CLOUDS, 5, 5));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._10P, 6, ItemRarity.U, GatheringItem.REDQUARTZ, Zone.SEA_OF_CLOUDS, 5, 5));
}
	
	private void addMiningUnspoiledShadowbringersNodes(){
		// Appends 26 rows, 13 per half, paired twelve hours apart; _10A and _10P have no row. The
		// two _12A rows share the number 7 but lie in AMH_ARAENG and THE_TEMPEST at different
		// coordinates.
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._12A, 7, ItemRarity.U, GatheringItem.RAWTRIPLITE, Zone.AMH_ARAENG, 20, 28));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._12A, 7, ItemRarity.U, GatheringItem.RAWONYX, Zone.THE_TEMPEST, 15, 21));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._2A, 0, ItemRarity.U, GatheringItem.RAREFIEDREEFROCK, Zone.THE_TEMPEST, 32, 20));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._2A, 0, ItemRarity.U, GatheringItem.RAREFIEDTUNGSTENORE, Zone.THE_TEMPEST, 32, 20));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._2A, 8, ItemRarity.U, GatheringItem.RAWHEMATITE, Zone.KHOLUSIA, 33, 23));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._4A, 0, ItemRarity.U, GatheringItem.RAREFIEDTITANCOPPERORE, Zone.LAKELAND, 31, 24));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._4A, 0, ItemRarity.U, GatheringItem.RAREFIEDRAWPETALITE, Zone.LAKELAND, 31, 24));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._4A, 7, ItemRarity.U, GatheringItem.RAWLAZURITE, Zone.RAK_TIKA_GREATWOOD, 19, 20));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._6A, 0, ItemRarity.U, GatheringItem.RAREFIEDRAWLAZURITE, Zone.RAK_TIKA_GREATWOOD, 16, 18));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._6A, 6, ItemRarity.U, GatheringItem.RAWDIASPORE, Zone.IL_MHEG, 26, 13));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._6A, 8, ItemRarity.U, GatheringItem.RAWPETALITE, Zone.LAKELAND, 28, 33));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._8A, 0, ItemRarity.U, GatheringItem.RAREFIEDSEASALT, Zone.THE_TEMPEST, 25, 4));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._8A, 0, ItemRarity.U, GatheringItem.RAREFIEDRAWONYX, Zone.THE_TEMPEST, 25, 4));


		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._12P, 7, ItemRarity.U, GatheringItem.RAWTRIPLITE, Zone.AMH_ARAENG, 20, 28));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._12P, 7, ItemRarity.U, GatheringItem.RAWONYX, Zone.THE_TEMPEST, 15, 21));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._2P, 0, ItemRarity.U, GatheringItem.RAREFIEDREEFROCK, Zone.THE_TEMPEST, 32, 20));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._2P, 0, ItemRarity.U, GatheringItem.RAREFIEDTUNGSTENORE, Zone.THE_TEMPEST, 32, 20));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._2P, 8, ItemRarity.U, GatheringItem.RAWHEMATITE, Zone.KHOLUSIA, 33, 23));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._4P, 0, ItemRarity.U, GatheringItem.RAREFIEDTITANCOPPERORE, Zone.LAKELAND, 31, 24));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._4P, 0, ItemRarity.U, GatheringItem.RAREFIEDRAWPETALITE, Zone.LAKELAND, 31, 24));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._4P, 7, ItemRarity.U, GatheringItem.RAWLAZURITE, Zone.RAK_TIKA_GREATWOOD, 19, 20));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._6P, 0, ItemRarity.U, GatheringItem.RAREFIEDRAWLAZURITE, Zone.RAK_TIKA_GREATWOOD, 16, 18));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._6P, 6, ItemRarity.U, GatheringItem.RAWDIASPORE, Zone.IL_MHEG, 26, 13));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._6P, 8, ItemRarity.U, GatheringItem.RAWPETALITE, Zone.LAKELAND, 28, 33));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._8P, 0, ItemRarity.U, GatheringItem.RAREFIEDSEASALT, Zone.THE_TEMPEST, 25, 4));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._8P, 0, ItemRarity.U, GatheringItem.RAREFIEDRAWONYX, Zone.THE_TEMPEST, 25, 4));
	}

	private void addMiningUnspoiledStormbloodNodes(){
		// Appends 26 rows, 13 per half, paired twelve hours apart. The _8A hour has four rows in
		// two zones: two THE_FRINGES rows at 29 and 12 with the number 0, and two THE_PEAKS rows
		// at 27 and 12 with the numbers 6 and 7.
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._12A, 1, ItemRarity.U, GatheringItem.ALAMHIGANSALTCRYSTAL, Zone.THE_LOCHS, 21, 28));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._12A, 8, ItemRarity.U, GatheringItem.RAWSTARSPINEL, Zone.RUBY_SEA, 14, 5));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._2A, 6, ItemRarity.U, GatheringItem.RAWTRIPHANE, Zone.THE_FRINGES, 25, 8));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._4A, 7, ItemRarity.U, GatheringItem.RAWAZURITE, Zone.AZIM_STEPPE, 4, 29));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._6A, 0, ItemRarity.U, GatheringItem.RAREFIEDRAWAZURITE, Zone.AZIM_STEPPE, 36, 26));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._6A, 0, ItemRarity.U, GatheringItem.RAREFIEDSILVERGRACEORE, Zone.AZIM_STEPPE, 36, 26));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._6A, 6, ItemRarity.U, GatheringItem.RAWIMPERIALJADE, Zone.YANXIA, 29, 9));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._8A, 0, ItemRarity.U, GatheringItem.RAREFIEDRAWKYANITE, Zone.THE_FRINGES, 29, 12));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._8A, 0, ItemRarity.U, GatheringItem.RAREFIEDRAWTRIPHANE, Zone.THE_FRINGES, 29, 12));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._8A, 6, ItemRarity.U, GatheringItem.PUMMELITE, Zone.THE_PEAKS, 27, 12));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._8A, 7, ItemRarity.U, GatheringItem.RAWRHODONITE, Zone.THE_PEAKS, 27, 12));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._10A, 0, ItemRarity.U, GatheringItem.RAREFIEDGYRABANIANALUMEN, Zone.THE_FRINGES, 31, 31));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._10A, 0, ItemRarity.U, GatheringItem.RAREFIEDRAWSTARSPINEL, Zone.RUBY_SEA, 21, 34));


		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._12P, 1, ItemRarity.U, GatheringItem.ALAMHIGANSALTCRYSTAL, Zone.THE_LOCHS, 21, 28));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._12P, 8, ItemRarity.U, GatheringItem.RAWSTARSPINEL, Zone.RUBY_SEA, 14, 5));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._2P, 6, ItemRarity.U, GatheringItem.RAWTRIPHANE, Zone.THE_FRINGES, 25, 8));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._4P, 7, ItemRarity.U, GatheringItem.RAWAZURITE, Zone.AZIM_STEPPE, 4, 29));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._6P, 0, ItemRarity.U, GatheringItem.RAREFIEDRAWAZURITE, Zone.AZIM_STEPPE, 36, 26));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._6P, 0, ItemRarity.U, GatheringItem.RAREFIEDSILVERGRACEORE, Zone.AZIM_STEPPE, 36, 26));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._6P, 6, ItemRarity.U, GatheringItem.RAWIMPERIALJADE, Zone.YANXIA, 29, 9));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._8P, 0, ItemRarity.U, GatheringItem.RAREFIEDRAWKYANITE, Zone.THE_FRINGES, 29, 12));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._8P, 0, ItemRarity.U, GatheringItem.RAREFIEDRAWTRIPHANE, Zone.THE_FRINGES, 29, 12));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._8P, 6, ItemRarity.U, GatheringItem.PUMMELITE, Zone.THE_PEAKS, 27, 12));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._8P, 7, ItemRarity.U, GatheringItem.RAWRHODONITE, Zone.THE_PEAKS, 27, 12));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._10P, 0, ItemRarity.U, GatheringItem.RAREFIEDGYRABANIANALUMEN, Zone.THE_FRINGES, 31, 31));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.M, SpawnWindow._2H, ClockHour._10P, 0, ItemRarity.U, GatheringItem.RAREFIEDRAWSTARSPINEL, Zone.RUBY_SEA, 21, 34));
	}
	/**
	 * The lint suppression covers calls newer than the minimum API. Each one is reached only
	 * behind the runtime version checks in this method.
	 */
	@SuppressLint("NewApi")
	private void scheduleAlarm(){
		// If Android is less than 5.0 then do not handle any scheduling event
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
			// setAlarmClock and AlarmManager.AlarmClockInfo were added in API 21, so older devices
			// get no alarm at all.
			return;
		}

		// Exact alarms need the user's permission from Android 12 on
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()){
			// From API 31 on, setAlarmClock requires exact-alarm permission, so without it the
			// method returns early. updateAlarmPermissionPrompt shows the prompt for that case
			// instead.
			return;
		}

		// Cancelling first removes the alarm armed by the previous rebuild, so repeated rebuilds
		// within one hour do not stack alarms.
		cancelAlarm();

		// getClass() gives the runtime class of this activity, so the alarm starts this same
		// activity. The extra goes in before getActivity, so it is part of what the PendingIntent
		// holds.
		Intent intent = new Intent(MainActivity.this, getClass()); 
		intent.putExtra("runTimeCycle", true);
		// Request code 4207 keeps this PendingIntent apart from the notification's, which uses 0,
		// because PendingIntents match on request code as well as intent. From API 23 the intent
		// is immutable, and FLAG_UPDATE_CURRENT lets a matching one take the new extras; older
		// versions pass 0.
		alarmIntent = PendingIntent.getActivity(MainActivity.this, 4207, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : 0);
		// setAlarmClock fires at the exact time even in Doze, and the same PendingIntent is passed
		// as the "show" intent, so tapping the system alarm-clock indicator opens this activity
		// too. The trigger time is whatever gameClock reports as the next hour, so gameClock
		// must be set before this runs.
		alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(gameClock.getNextHourMillis(), alarmIntent), alarmIntent);
	}

    // Sets up all the current nodes
    private void rebuildNodeLayouts(View mainLayout) {

        // Grab the various holders and currently active headers
        LinearLayout stickyHolder = mainLayout.findViewById(R.id.stickyHolder);
        // The five holders are looked up on every rebuild. Each row view is added to one of them
        // in the loop below.
        LinearLayout activeTimeHolder = mainLayout.findViewById(R.id.timeHolder);
        LinearLayout fadingTimeHolder = mainLayout.findViewById(R.id.fadingTimeHolder);
        LinearLayout preactiveTimeHolder = mainLayout.findViewById(R.id.preactiveTimeHolder);
        LinearLayout inactiveTimeHolder = mainLayout.findViewById(R.id.inactiveTimeHolder);

        // Clear everything out
        stickyHolder.removeAllViews();
        // A view can have only one parent, and addView on a view that already has one throws.
        // Emptying all five holders first lets the loop put each row in whichever holder fits this
        // hour.
        activeTimeHolder.removeAllViews();
        fadingTimeHolder.removeAllViews();
        preactiveTimeHolder.removeAllViews();
        inactiveTimeHolder.removeAllViews();

        //set theme color
        if (isColorEffectEnabled()) {
            // With the colour effect on, every holder gets a black background and its own divider
            // drawable. The section colour then appears only on row icons and headers.
            stickyHolder.setBackgroundColor(Color.BLACK);
            activeTimeHolder.setBackgroundColor(Color.BLACK);
            fadingTimeHolder.setBackgroundColor(Color.BLACK);
            preactiveTimeHolder.setBackgroundColor(Color.BLACK);
            inactiveTimeHolder.setBackgroundColor(Color.BLACK);

            stickyHolder.setDividerDrawable(resources.getDrawable(R.drawable.divider_sticky));
            activeTimeHolder.setDividerDrawable(resources.getDrawable(R.drawable.divider_active));
            fadingTimeHolder.setDividerDrawable(resources.getDrawable(R.drawable.divider_fading));
            preactiveTimeHolder.setDividerDrawable(resources.getDrawable(R.drawable.divider_preactive));
            inactiveTimeHolder.setDividerDrawable(resources.getDrawable(R.drawable.divider_inactive));
        } else {
            // Each holder colour here is the same hex string used below for that section's icon
            // colour and header colour; for example, "#548A61" is used for active rows. Changing
            // one section's colour means changing it in all three places.
            stickyHolder.setBackgroundColor(Color.parseColor("#525176"));
            activeTimeHolder.setBackgroundColor(Color.parseColor("#548A61"));
            fadingTimeHolder.setBackgroundColor(Color.parseColor("#776655"));
            preactiveTimeHolder.setBackgroundColor(Color.parseColor("#AA5888"));
            inactiveTimeHolder.setBackgroundColor(Color.parseColor("#7c3436"));

            stickyHolder.setDividerDrawable(resources.getDrawable(R.drawable.divider));
            activeTimeHolder.setDividerDrawable(resources.getDrawable(R.drawable.divider));
            fadingTimeHolder.setDividerDrawable(resources.getDrawable(R.drawable.divider));
            preactiveTimeHolder.setDividerDrawable(resources.getDrawable(R.drawable.divider));
            inactiveTimeHolder.setDividerDrawable(resources.getDrawable(R.drawable.divider));
        }

        // Collect the names of the active and pre-active nodes
        List<String> activeNames = new ArrayList<>();
        List<String> preActiveNames = new ArrayList<>();
        boolean activeAlert = false;
        boolean preActiveAlert = false;

        // For each TimeRow...
        for (TimeRow node : nodes) {

            // If this is the special placeholder TimeRow...
            if (node == placeholderNode) {
                // Just add it to the sticky layout and move along
                stickyHolder.addView(node.rowView);
                // The continue also skips the schedule lookup, highlight reset and colouring
                // below. The placeholder keeps whatever visibility applyFilters and
                // updateEmptyNotice gave it.
                continue;
            }

            // Find out if this node is in the time schedule
            boolean inSchedule = isInSchedule(node.time, node.item, node.job, node.zone, Integer.parseInt(node.coordX), Integer.parseInt(node.coordY));
            // If this node isn't already visible but is in the schedule, then unhide it
            if (!node.isVisible()) {
                // This branch only ever shows a row; hiding is left to applyFilters. A scheduled
                // row that an earlier filter pass hid is made visible again here on the next
                // rebuild.
                if (inSchedule) node.rowView.setVisibility(View.VISIBLE);
            }

            // Runs for every non-placeholder row before the branch below. Only that branch, for
            // sticky rows, calls markActive, markPreActive or markFading.
            node.clearHighlight();

            // If the node is sticky...
            if (isInStickyList(node.time, node.item, node.job, node.zone, Integer.parseInt(node.coordX), Integer.parseInt(node.coordY))) {
                //sticky node
                stickyHolder.addView(node.rowView);

                // Sticky rows stay in the sticky holder, and only their mark and icon colour
                // change. The tests run active, then pre-active, then fading, the reverse of the
                // last two in the non-sticky branch below. For example, a row with startHour 4 is
                // active at hour 4 and pre-active at hour 3.
                if (node.startHour == currentHour) {
                    node.markActive();
                    node.setIconColor("#548A61");
                    if (inSchedule) {
                        activeNames.add(node.itemName);
                        activeAlert = true;
                    }
                } else if (node.startHour - 1 == currentHour || (node.startHour == 0 && currentHour == 23)) {
                    if (inSchedule) {
                        preActiveNames.add(node.itemName);
                        preActiveAlert = true;
                    }
                    node.markPreActive();
                    node.setIconColor("#AA5888");
                } else if (currentHour > node.startHour && currentHour < node.endHour ||
                        (node.startHour > node.endHour && (currentHour > node.startHour || currentHour < node.endHour))) {
                    node.markFading();
                    node.setIconColor("#776655");
                } else {
                    node.setIconColor("#525176");
                }
            } else {
                // Unlike the sticky branch, this chooses the holder itself. The tests are active,
                // then fading, then pre-active, and any other hour goes to inactiveTimeHolder.
                // Fading rows never add names, so a fading scheduled row gives no alert.
                if (node.startHour == currentHour) {
                    activeTimeHolder.addView(node.rowView);
                    node.setIconColor("#548A61");
                    if (inSchedule) {
                        activeNames.add(node.itemName);
                        activeAlert = true;
                    }
                } else if (currentHour > node.startHour && currentHour < node.endHour ||
                        (node.startHour > node.endHour && (currentHour > node.startHour || currentHour < node.endHour))) {
                    fadingTimeHolder.addView(node.rowView);
                    node.setIconColor("#776655");
                } else if (node.startHour - 1 == currentHour || (node.startHour == 0 && currentHour == 23)) {
                    preactiveTimeHolder.addView(node.rowView);
                    node.setIconColor("#AA5888");
                    if (inSchedule) {
                        preActiveNames.add(node.itemName);
                        preActiveAlert = true;
                    }
                } else {
                    inactiveTimeHolder.addView(node.rowView);
                    node.setIconColor("#7c3436");
                }
            }

            // Show whether this node is in the schedule
            node.setAlertVisible(inSchedule);
            if (!isColorEffectEnabled()) {
                // With the colour effect off, this null overrides every icon colour set in the
                // branches above. Those colours therefore only last while the effect is on.
                node.setIconColor(null);
            }
        }

        // Build the appropriate headers
        if (isSectionEnabled()) {
            // Headers are added after the loop at index 0, so each sits above the rows added
            // earlier. They are rebuilt every time because the holders were emptied at the start.
            stickyHolder.addView(new HeaderRow(this, "Sticky Nodes", !isColorEffectEnabled() ? null : "#525176").view, 0);
            activeTimeHolder.addView(new HeaderRow(this, "Active Nodes", !isColorEffectEnabled() ? null : "#548A61").view, 0);
            fadingTimeHolder.addView(new HeaderRow(this, "Fading Nodes", !isColorEffectEnabled() ? null : "#776655").view, 0);
            preactiveTimeHolder.addView(new HeaderRow(this, "Pre-Active Nodes", !isColorEffectEnabled() ? null : "#AA5888").view, 0);
            inactiveTimeHolder.addView(new HeaderRow(this, "Inactive Nodes", !isColorEffectEnabled() ? null : "#7c3436").view, 0);
        }

        // If there are any schedule node to notify for and we haven't sounded off yet, do something
        scheduleAlarm();
        if (activeAlert) {
            onActiveAlert(activeNames, preActiveNames);
        } else if (preActiveAlert) {
            onPreActiveAlert(activeNames, preActiveNames);
        }
    }

    private void cancelAlarm() {
        // The null check makes the first call, before any alarm is armed, a no-op.
        if (alarmIntent == null) return;
        // This cancels the sent node alerts by cancelling the intents
        alarmManager.cancel(alarmIntent);

    }

    // Checks to see if any nodes are visible. If none are, the "None" message is displayed
    private void updateEmptyNotice() {
        // Uses each row's isVisible, as set by applyFilters and rebuildNodeLayouts. The
        // placeholder is set to GONE at the start of every applyFilters pass, so it cannot count
        // as the visible row that stops it from being shown again.
        boolean foundNode = false;
        for (TimeRow node : nodes) {
            if (node.isVisible()) {
                foundNode = true;
                break;
            }
        }
        if (!foundNode) {
            // This only ever shows the placeholder. Hiding it again is left to the next
            // applyFilters pass.
            placeholderNode.rowView.setVisibility(View.VISIBLE);
        }
    }

    // Initialize notification channel
    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // NotificationChannel exists only from API 26, hence the version check around this
            // block. Creating a channel with an id that is already registered keeps the existing
            // channel, so calling this from both onCreate and every postAlertNotification does not
            // stack channels.
            CharSequence name = "FFXIVTime";
            String description = "FFXIVTime";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            // Register the channel with the system
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Gives three kinds of feedback, each behind its own check box, and sets alertedThisHour at
     * the end. In soundPool.play, the two volume values are left and right, then priority 1, loop
     * 0 (play once) and rate 1f (normal speed). The vibration pattern adds up to 700 ms.
     */
    private void onActiveAlert(List<String> activeNames, List<String> preActiveNames) {
        // Don't repeat if something is already alerting
        if (alertedThisHour) return;

        // Play sound if applicable
        if (isAudioEnabled())
            soundPool.play(activeSoundId, volume, volume, 1, 0, 1f);
        // Vibrate if applicable
        if (isVibrationEnabled())
            buzzPattern(new long[]{0, 100, 50, 100, 50, 400});
        // Notify if applicable
        if (isNotificationEnabled())
            postAlertNotification(activeNames, preActiveNames);

        // Keep any other nodes from alerting
        alertedThisHour = true;
    }

    // Notify the user on their notification panel
    private void postAlertNotification(List<String> activeNodes, List<String> preActiveNodes) {
        // The channel is registered again before posting, so a notification on API 26 and later
        // always has a channel, even if the one from onCreate was removed meanwhile.
        createNotificationChannel();
        // Set up the title and content
        String title = "Active: <b>" + activeNodes.size() + "</b> nodes. <br>PreActive: <b>" + preActiveNodes.size() + "</b> nodes.";
        StringBuilder textBuilder = new StringBuilder();
        if (!activeNodes.isEmpty()) {
            textBuilder.append("<b><u>Active</u></b>:");
            for (String activeNode : activeNodes) {
                textBuilder.append(" ");
                textBuilder.append(activeNode);
                textBuilder.append(",");
            }
            // Each name is written as a space, the name, then a comma, so this delete drops only
            // the final comma. For example, names A and B give ": A, B," and then ": A, B". The
            // isEmpty check above keeps this from deleting a character of the heading when the
            // list is empty.
            textBuilder.delete(textBuilder.length() - 1, textBuilder.length());
            textBuilder.append("<br>");
        }
        if (!preActiveNodes.isEmpty()) {
            textBuilder.append("<b><u>PreActive</u></b>:");
            for (String preActiveNode : preActiveNodes) {
                textBuilder.append(" ");
                textBuilder.append(preActiveNode);
                textBuilder.append(",");
            }
            textBuilder.delete(textBuilder.length() - 1, textBuilder.length());
        }
        // Try opening the main activity when a node is clicked
        Intent openAppIntent = new Intent(this, MainActivity.class);
        // ACTION_MAIN with CATEGORY_LAUNCHER matches the launcher's own intent for this activity.
        // FLAG_ACTIVITY_NEW_TASK is needed because the intent is started from outside any
        // activity.
        openAppIntent.setAction(Intent.ACTION_MAIN);
        openAppIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        openAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_IMMUTABLE requires API level 23+
        PendingIntent contentIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 0 and an intent different from scheduleAlarm's keep this PendingIntent
            // separate from the alarm's one with request code 4207.
            contentIntent = PendingIntent.getActivity(this, 0, openAppIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            contentIntent = PendingIntent.getActivity(this, 0, openAppIntent, 0);
        }
        // Setup the notification
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.botmin)
                .setContentTitle("FFXIV Time")
                .setContentText(Html.fromHtml(title))
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(Html.fromHtml(textBuilder.toString())))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setTimeoutAfter(175020L).setContentIntent(contentIntent).setAutoCancel(true);
        // Send the message

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
        // The post-increment gives each notification a new id, starting at 234, then 235 and so
        // on. A new alert adds a new notification instead of replacing the last one.
        notificationManagerCompat.notify(notificationId++, notificationBuilder.build());
    }

    /**
     * The same checks as onActiveAlert but with the pre-active sound and a shorter pattern: buzz
     * 100, pause 50, buzz 100, for 250 ms. It shares alertedThisHour, so an active alert earlier
     * in the hour silences this one, and the reverse.
     */
    private void onPreActiveAlert(List<String> activeNames, List<String> preActiveNames) {
        // Don't repeat if something is already alerting
        if (alertedThisHour) return;

        // Play sound if applicable
        if (isAudioEnabled())
            soundPool.play(preActiveSoundId, volume, volume, 1, 0, 1f);
        // Vibrate if applicable
        if (isVibrationEnabled())
            buzzPattern(new long[]{0, 100, 50, 100});
        // Notify if applicable
        if (isNotificationEnabled())
            postAlertNotification(activeNames, preActiveNames);

        // Keep any other nodes from alerting
        alertedThisHour = true;
    }

    // Pull changes from UI to the shared preferences
    private void saveState() {
        // Passes false, so saveSettings takes the synchronous commit path. onPause calls this, so
        // the write finishes before the pause goes on.
        saveSettings(false);
    }

    // Pull changes from UI to the shared preferences
    private void saveSettings(Boolean syncToDisk) {
        // Writes the two key lists as JSON array strings under "sticky" and "alert". restoreAlerts
        // and setupStickyPurge read them back element by element, and every control below is
        // written as a boolean.
        SharedPreferences.Editor editor = preferences.edit();

        // Store the sticky and alert nodes
        JSONArray stickyList = new JSONArray(stickyNodes);
        editor.putString("sticky", stickyList.toString());
        JSONArray alertList = new JSONArray(alertNodes);
        editor.putString("alert", alertList.toString());
        editor.putBoolean("color_effect", colorEffectToggle.isChecked());
        editor.putBoolean("vibration_setting", vibrateCheckBox.isChecked());
        editor.putBoolean("audio_setting", audioCheckBox.isChecked());
        editor.putBoolean("section_setting", sectionCheckBox.isChecked());
        editor.putBoolean("notification_setting", notificationCheckBox.isChecked());
        editor.putBoolean("keepScreenOn_setting", keepScreenOnCheckBox.isChecked());
        // Store visibility settings for filters
        editor.putBoolean("arr_filter", arrFilterCheckBox.isChecked());
        editor.putBoolean("hw_filter", hwFilterCheckBox.isChecked());
        editor.putBoolean("sb_filter", sbFilterCheckBox.isChecked());
        editor.putBoolean("shb_filter", shbFilterCheckBox.isChecked());
        editor.putBoolean("ew_filter", ewFilterCheckBox.isChecked());
        editor.putBoolean("u_filter", uFilterCheckBox.isChecked());
        editor.putBoolean("l_filter", lFilterCheckBox.isChecked());
        editor.putBoolean("e_filter", eFilterCheckBox.isChecked());
        editor.putBoolean("min_filter", minFilterCheckBox.isChecked());
        editor.putBoolean("bot_filter", botFilterCheckBox.isChecked());
        editor.putBoolean("time_setting", twentyFourHourToggle.isChecked());
        editor.putBoolean("group_setting", groupSettingCheckBox.isChecked());
        editor.putBoolean("namesort_setting", jobSortToggle.isChecked());
        editor.putBoolean("pos_setting", posSettingCheckBox.isChecked());
        editor.putBoolean("zone_setting", nearestSpotToggle.isChecked());

        // Apply asynchronously if asked, otherwise commit synchronously
        if (syncToDisk) {
            // When the argument is true, apply updates memory at once and writes to disk in the
            // background. When it is false, commit blocks until the write is done; its success
            // flag is not checked.
            editor.apply();
        } else {
            editor.commit();
        }
    }

    private void applyFilters() {
        // Each row starts visible, and any unchecked filter that matches it hides it. Later checks
        // can only hide, except the schedule check near the end, which forces the row visible. For
        // example, a row with job M stays visible with the min filter unchecked if its key is in
        // alertNodes.
        String filterText = searchInput.getText().toString().toLowerCase();
        for (TimeRow node : nodes) {
            boolean isVisible = true;

            // Check gathering job filters
            // Miner nodes
            if (node.job == GatheringJob.M && !minFilterCheckBox.isChecked()) isVisible = false;

            // Botanist nodes
            if (node.job == GatheringJob.B && !botFilterCheckBox.isChecked()) isVisible = false;

            // UnSpoiled(U),Legendary(L), Ephemeral(E)filters
            if (node.rarity == ItemRarity.U && !uFilterCheckBox.isChecked()) isVisible = false;
            if (node.rarity == ItemRarity.L && !lFilterCheckBox.isChecked()) isVisible = false;
            if (node.rarity == ItemRarity.E && !eFilterCheckBox.isChecked()) isVisible = false;

            // Check region filters
            if (node.zoneLevel == 2 && !arrFilterCheckBox.isChecked()) isVisible = false;
            if (node.zoneLevel == 3 && !hwFilterCheckBox.isChecked()) isVisible = false;
            if (node.zoneLevel == 4 && !sbFilterCheckBox.isChecked()) isVisible = false;
            if (node.zoneLevel == 5 && !shbFilterCheckBox.isChecked()) isVisible = false;
            if (node.zoneLevel == 6 && !ewFilterCheckBox.isChecked()) isVisible = false;

            // Check for the name search
            if (!filterText.isEmpty() && !node.itemName.toLowerCase().contains(filterText)) isVisible = false;

            // The placeholder row is never shown by the filters
            if (node == placeholderNode) isVisible = false;

            // Nodes in the schedule are always displayed
            if (isInSchedule(node.time, node.item, node.job, node.zone, Integer.parseInt(node.coordX), Integer.parseInt(node.coordY)))
                isVisible = true;

            // Alright we're done, apply the visibility status
            node.rowView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }

        // This runs after the loop, so it sees the visibility just set on every row.
        updateEmptyNotice();
    }

    /**
     * Builds the key from the hour, item, job and zone, each through its toString, plus the two
     * coordinates; it leaves out the window, the number after the hour and the rarity. Two rows
     * that differ only in those fields share one key. Saved keys in preferences depend on this
     * exact format, so a change to it or to any part's toString leaves the stored sticky and alert
     * lists matching nothing.
     */
    private String buildNodeKey(ClockHour hour, GatheringItem item, GatheringJob job, Zone zone, int x, int y) {
        // Pack the node's values and its position together with a divider
        return hour + "_" + item + "_" + job + "_" + zone + "_" + x + "-" + y;
    }

    /**
     * It is static and takes the activity as a parameter, so it needs no instance. setupControls
     * calls it with MainActivity.this when the search panel closes.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        // Flag 0 asks for the keyboard to be hidden without the implicit-only limit.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * onResume calls this, so coming back from the settings screen re-checks the permission and
     * hides the prompt once it is granted.
     */
    private void updateAlarmPermissionPrompt() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
            exactAlarmPrompt.setVisibility(View.GONE);
            return;
        }
        exactAlarmPrompt.setVisibility(View.VISIBLE);
        // The click listener is set again on each call that shows the prompt; setOnClickListener
        // replaces the previous one, so only one is active.
        permissionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(MainActivity.this)
                        .setTitle("Alarms & Reminders Permission Request")
                        .setMessage("With this disabled, alerts and notifications may be delayed for an unusable amount of time.")
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // This action with the "package:" URI opens the exact-alarm
                                // permission page for this app.
                                Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + getPackageName()));
                                startActivity(intent);
                                // startActivity returns at once, so this runs before the user can
                                // change the setting. The check that matters comes from onResume
                                // when the user returns.
                                updateAlarmPermissionPrompt();
                            }
                        })
                        .setNegativeButton(android.R.string.no, null).show();
            }
        });
    }

    /**
     * The parameter shadows the field of the same name; onCreate passes the field itself. A null
     * string means nothing was saved. A parse failure is printed and leaves alertNodes as it was.
     * Entries are appended, so this relies on alertNodes being empty when onCreate calls it.
     */
    private void restoreAlerts(final SharedPreferences preferences) {
        // Restore the list of alert categories
        JSONArray jAlertNodesList;
        String alert = preferences.getString("alert", null);
        if (alert != null) {
            jAlertNodesList = null;
            try {
                jAlertNodesList = new JSONArray(alert);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (jAlertNodesList != null) {
                for (int i = 0; i < jAlertNodesList.length(); i++) {
                    try {
                        alertNodes.add(jAlertNodesList.get(i).toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Set up the purge all alerts button on the panel
        purgeAlertsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // An empty list skips the dialog entirely.
                if (!alertNodes.isEmpty()) {
                    new AlertDialog.Builder(MainActivity.this)
                            .setTitle("Purge All Alerts?")
                            .setMessage("Do you really want to purge all alerts?")
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    // Each row clears its alert state first, then the key list is
                                    // emptied. refresh then saves the empty list and rebuilds, so
                                    // the alert indicators and the notification name lists both
                                    // change on the same pass.
                                    for (TimeRow node : nodes) node.clearAlert();
                                    alertNodes.clear();
                                    MainActivity.this.refresh();
                                }
                            })
                            .setNegativeButton(android.R.string.no, null).show();
                }
            }
        });
    }
    /**
     * Wires up the filter, search and setting controls and restores their saved state.
     */
    private void setupControls(SharedPreferences preferences, View view) {
        view.findViewById(R.id.filterButton).setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hideAllControls runs before every panel toggle, so each row's controls are
                // hidden whenever a panel opens or closes.
                hideAllControls();
                ScrollView mainControls = findViewById(R.id.main_controls);
                // isShown is true only when the view and all its ancestors are visible, so this
                // toggles the panel based on what is actually on screen.
                mainControls.setVisibility(mainControls.isShown() ? View.GONE : View.VISIBLE);
            }
        });

        view.findViewById(R.id.close_filters_button).setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAllControls();
                ScrollView mainControls = findViewById(R.id.main_controls);
                mainControls.setVisibility(View.GONE);
            }
        });

        view.findViewById(R.id.searchButton).setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAllControls();
                LinearLayout searchControls = findViewById(R.id.search_controls);
                // Closing the panel makes the field unfocusable, clears its text and gives focus
                // to the container before hiding the keyboard. The clear fires the TextWatcher, so
                // filters are reapplied with no name search.
                if (searchControls.isShown()) {
                    searchInput.setFocusable(false);
                    searchInput.setFocusableInTouchMode(false);
                    searchInput.getText().clear();
                    findViewById(R.id.container).requestFocus();
                    hideKeyboard(MainActivity.this);
                    searchControls.setVisibility(View.GONE);
                } else {
                    searchInput.setFocusable(true);
                    searchInput.setFocusableInTouchMode(true);
                    searchControls.setVisibility(View.VISIBLE);
                }
            }
        });

        view.findViewById(R.id.search_clear).setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchInput.getText().clear();
            }
        });

        // Every filter defaults to true, so on first launch every row passes the filters.
        arrFilterCheckBox.setChecked(preferences.getBoolean("arr_filter", true));
        hwFilterCheckBox.setChecked(preferences.getBoolean("hw_filter", true));
        sbFilterCheckBox.setChecked(preferences.getBoolean("sb_filter", true));
        shbFilterCheckBox.setChecked(preferences.getBoolean("shb_filter", true));
        ewFilterCheckBox.setChecked(preferences.getBoolean("ew_filter", true));
        uFilterCheckBox.setChecked(preferences.getBoolean("u_filter", true));
        lFilterCheckBox.setChecked(preferences.getBoolean("l_filter", true));
        eFilterCheckBox.setChecked(preferences.getBoolean("e_filter", true));
        minFilterCheckBox.setChecked(preferences.getBoolean("min_filter", true));
        botFilterCheckBox.setChecked(preferences.getBoolean("bot_filter", true));

        vibrateCheckBox.setChecked(preferences.getBoolean("vibration_setting", true));
        audioCheckBox.setChecked(preferences.getBoolean("audio_setting", true));
        sectionCheckBox.setChecked(preferences.getBoolean("section_setting", true));
        // Notifications default to off, unlike vibration, audio and sections.
        notificationCheckBox.setChecked(preferences.getBoolean("notification_setting", false));

        // These listeners are attached after the boxes are restored. A listener already attached
        // would fire onCheckedChanged during the restore and call saveSettings, writing the
        // toggles below before they are restored.
        vibrateCheckBox.setOnCheckedChangeListener(this);
        audioCheckBox.setOnCheckedChangeListener(this);
        sectionCheckBox.setOnCheckedChangeListener(this);
        arrFilterCheckBox.setOnCheckedChangeListener(this);
        hwFilterCheckBox.setOnCheckedChangeListener(this);
        sbFilterCheckBox.setOnCheckedChangeListener(this);
        shbFilterCheckBox.setOnCheckedChangeListener(this);
        ewFilterCheckBox.setOnCheckedChangeListener(this);
        uFilterCheckBox.setOnCheckedChangeListener(this);
        lFilterCheckBox.setOnCheckedChangeListener(this);
        eFilterCheckBox.setOnCheckedChangeListener(this);
        minFilterCheckBox.setOnCheckedChangeListener(this);
        botFilterCheckBox.setOnCheckedChangeListener(this);

        // The toggles are restored here, before their listeners are added below, for the same
        // reason. Those listeners loop over nodes, which is still empty at this point because
        // initNodes has not run.
        twentyFourHourToggle.setChecked(preferences.getBoolean("time_setting", false));
        groupSettingCheckBox.setChecked(preferences.getBoolean("group_setting", true));
        jobSortToggle.setChecked(preferences.getBoolean("namesort_setting", false));
        posSettingCheckBox.setChecked(preferences.getBoolean("pos_setting", false));
        nearestSpotToggle.setChecked(preferences.getBoolean("zone_setting", false));
        colorEffectToggle.setChecked(preferences.getBoolean("color_effect", false));


        notificationCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // This listener replaces the shared one set on the other checkboxes.
                if (notificationCheckBox.isChecked()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)  // check if Android >= 6.0, if yes show permission popup
                        if (DrawableUtil.checkSelfPermission(MainActivity.this, Manifest.permission.POST_NOTIFICATIONS)
                                != PackageManager.PERMISSION_GRANTED) {
                            // Request code 4273 goes with the permission request. Returning here
                            // skips the shared handler, so neither applyFilters nor saveSettings
                            // runs for this change; the checked state is written by the next save
                            // of any setting.
                            requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 4273);
                            return;
                        }
                }

                // Turned off, or on with permission in place, this falls through to the shared
                // handler, which reapplies the filters and saves.
                MainActivity.this.onCheckedChanged(compoundButton, b);
            }
        });

        twentyFourHourToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Each row updates its time text to the new format. saveSettings(true) then stores
                // the toggle, with no rebuild, because section placement does not depend on the
                // time format.
                for (TimeRow i : nodes)
                    i.updateTimeText(twentyFourHourToggle.isChecked());
                saveSettings(true);
            }
        });

        posSettingCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The same pattern as the time toggle: every row is told the new setting, then the
                // toggle is saved without a rebuild.
                for (TimeRow i : nodes)
                    i.updatePosition(posSettingCheckBox.isChecked());
                saveSettings(true);
            }
        });

        nearestSpotToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                for (TimeRow i : nodes)
                    i.updateZoneText(nearestSpotToggle.isChecked());
                saveSettings(true);
            }
        });

        colorEffectToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Rows get the new setting first, then refresh saves it and rebuilds, which resets
                // holder backgrounds, dividers, icon colours and header colours.
                for (TimeRow i : nodes)
                    i.updateColorEffect(colorEffectToggle.isChecked());
                refresh();
            }
        });

        groupSettingCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Grouping and name sorting change the order of the list, so the list is rebuilt
                // before the layouts are redrawn by refresh.
                refreshNodeList();
                refresh();
            }
        });

        jobSortToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The same reason as the group listener: the toggle changes which sorts
                // refreshNodeList runs.
                refreshNodeList();
                refresh();
            }
        });

        // This replaces the shared listener attached to sectionCheckBox earlier in this method.
        // The section box therefore no longer calls applyFilters; refresh saves it and rebuilds
        // with or without headers.
        sectionCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                refresh();
            }
        });

        keepScreenOnCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // This listener changes only the window flag. The box's value is saved by the next
                // saveSettings call, such as the one in onPause.
                if (b)
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                else
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        });
        // The restore runs after the listener is attached. A saved true therefore fires the
        // listener and sets the flag at startup, while a saved false leaves the box unchanged and
        // fires nothing.
        keepScreenOnCheckBox.setChecked(preferences.getBoolean("keepScreenOn_setting", false));

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Filters are reapplied on every edit, including the programmatic clears from the
                // search and clear buttons.
                applyFilters();
            }

            @Override
            public void beforeTextChanged(CharSequence seq, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence seq, int start, int end, int count) {
            }
        });
    }

    private void setupStickyPurge(SharedPreferences preferences) {

        // The same loading pattern as restoreAlerts: a null string means nothing was saved, a
        // parse failure is printed, and each element is appended as a string to the list onCreate
        // just created empty.
        String savedSticky = preferences.getString("sticky", null);
        JSONArray jArray = null;

        if (savedSticky != null) {
            try {
                jArray = new JSONArray(savedSticky);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (jArray != null)
                for (int i = 0; i < jArray.length(); i++)
                    try {
                        stickyNodes.add(jArray.get(i).toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
        }

        purgeStickyButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list skips the dialog.
                if (stickyNodes.isEmpty())
                    return;

                new AlertDialog.Builder(MainActivity.this)
                        .setTitle("Purge All Sticky Nodes?")
                        .setMessage("Do you really want to purge all sticky nodes?")
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                // Rows are cleared before the key list is emptied, then refresh
                                // saves the empty state and redraws the layouts.
                                for (TimeRow row : nodes) {
                                    row.clearSticky();
                                }
                                stickyNodes.clear();
                                refresh();
                            }
                        })
                        .setNegativeButton(android.R.string.no, null).show();
            }
        });
    }

    private boolean isInSchedule(ClockHour hour, GatheringItem item, GatheringJob job, Zone zone, int x, int y) {
        // A linear contains over alertNodes, so the cost grows with the number of alerted rows.
        // rebuildNodeLayouts and applyFilters call it once per row each pass.
        return alertNodes.contains(buildNodeKey(hour, item, job, zone, x, y));
    }

    //Adds all gathering nodes.
    private void initNodes() {
        //init placeholder
        placeholderNode = new TimeRow(this, GatheringJob.F, SpawnWindow._1H, ClockHour._12A, 0,
                ItemRarity.U, GatheringItem.EMPTYLIST, Zone.MOR_DHONA, -1, -1);
        // Added first, but refreshNodeList later sorts it among the rest. Its coordinates of -1 do
        // not match any other row's.
        nodes.add(placeholderNode);

        // The add order sets the list order before sorting. Since every sort is stable, it still
        // decides the order of rows that all four sort keys treat as equal.
        addMiningUnspoiledEndwalkerNodes();
        addMiningUnspoiledShadowbringersNodes();
        addMiningUnspoiledStormbloodNodes();
        addMiningUnspoiledHeavenswardNodes();
        addMiningLegendaryHeavenswardNodes();
        addBotanyUnspoiledEndwalkerNodes();

        addBotanyUnspoiledShadowbringersNodes();
        addBotanyUnspoiledStormbloodNodes();

        addBotanyUnspoiledHeavenswardNodes();

        addBotanyUnspoiledRealmRebornNodes();
        addMiningLegendaryEndwalkerNodes();

        addMiningLegendaryStormbloodNodes();
        addMiningUnspoiledRealmRebornNodes();
        addMiningLegendaryShadowbringersNodes();
        addBotanyLegendaryEndwalkerNodes();
        addBotanyLegendaryShadowbringersNodes();
        addBotanyLegendaryStormbloodNodes();
        addBotanyLegendaryHeavenswardNodes();

        addMiningEphemeralEndwalkerNodes();

        addMiningEphemeralShadowbringersNodes();
        addMiningEphemeralStormbloodNodes();
        addMiningEphemeralHeavenswardNodes();

        // Defined further down the class, after isInStickyList.
        addBotanyEphemeralEndwalkerNodes();

        addBotanyEphemeralShadowbringersNodes();
        addBotanyEphemeralStormbloodNodes();
        addBotanyEphemeralHeavenswardNodes();
    }

    private boolean isInStickyList(ClockHour hour, GatheringItem item, GatheringJob job, Zone zone, int x, int y) {
        // The sticky equivalent of isInSchedule: a linear contains on stickyNodes with the same
        // key format.
        return stickyNodes.contains(buildNodeKey(hour, item, job, zone, x, y));
    }

    private void addBotanyEphemeralEndwalkerNodes() {
        // Appends four rows: two at _8A in LABYRINTHOS at 10 and 34, and two at _12P in THAVNAIR
        // at 26 and 15, all with the number 0.
        nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._4H, ClockHour._8A, 0, ItemRarity.E,
                GatheringItem.EWERCLAY, Zone.LABYRINTHOS,
                10, 34));
        nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._4H, ClockHour._8A, 0, ItemRarity.E,
                GatheringItem.WINDCLUSTER, Zone.LABYRINTHOS,
                10, 34));

        nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._4H, ClockHour._12P, 0, ItemRarity.E,
                GatheringItem.PALMCHIPPINGS, Zone.THAVNAIR,
                26, 15));
        nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._4H, ClockHour._12P, 0, ItemRarity.E,
                GatheringItem.FIRECLUSTER, Zone.THAVNAIR,
                26, 15));
    }

    public boolean isVibrationEnabled() {
        // Reads the box's live state, not a saved copy, so a change takes effect from the next
        // alert.
        return vibrateCheckBox.isChecked();
    }

    @Override
    public void refresh() {
        // Saves through apply first, then rebuilds. The rebuild also re-arms the alarm and can
        // give feedback if nothing has alerted yet this hour.
        saveSettings(true);
        rebuildNodeLayouts(findViewById(R.id.container));
    }

    @Override
    public void hideAllControls() {
        // Called on every row, whichever section it is in and whether or not it is visible.
        for (TimeRow node : nodes)
            node.hideControls();
    }

    @Override
    public void onAlertChanged(ClockHour hour, GatheringItem item, GatheringJob job, Zone zone, int x, int y, boolean enabled) {
        // Removing first means a key is never stored twice. With enabled false the key is just
        // removed. Nothing is saved here; the change reaches preferences on the next saveSettings
        // call.
        String key = buildNodeKey(hour, item, job, zone, x, y);
        alertNodes.remove(key);

        if (enabled)
            alertNodes.add(key);
    }

    @Override
    public void onStickyChanged(ClockHour hour, GatheringItem item, GatheringJob job, Zone zone, int x, int y, boolean enabled) {
        // onStickyChanged maintains the sticky list (stickyNodes), not the alert list; the same
        // remove-then-add keeps each key unique.
        String key = buildNodeKey(hour, item, job, zone, x, y);
        stickyNodes.remove(key);

        if (enabled)
            stickyNodes.add(key);
    }


    @Override
    public boolean isAlerted(ClockHour hour, GatheringItem item, GatheringJob job, Zone zone, int x, int y) {
        // Delegates to the same key lookup that rebuildNodeLayouts and applyFilters use, so every
        // caller gets the same answer for one row.
        return isInSchedule(hour, item, job, zone, x, y);
    }

    @Override
    public boolean isSticky(ClockHour hour, GatheringItem item, GatheringJob job, Zone zone, int x, int y) {
        return isInStickyList(hour, item, job, zone, x, y);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Filters are applied before the save, so the screen changes first and apply then writes
        // in the background.
        applyFilters();
        saveSettings(true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater li = getLayoutInflater();

        createNotificationChannel();
        // getPreferences uses a file named after this activity's class, so renaming the class
        // starts with empty settings.
        preferences = getPreferences(Context.MODE_PRIVATE);
        resources = getResources();
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);


        View localView = li.inflate(R.layout.activity_main, null, false);
        setContentView(localView);
        colorEffectToggle = findViewById(R.id.color_effect);

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The SoundPool allows up to ten streams on the notification stream. load is asynchronous,
        // and a play call before loading finishes gives no sound.
        soundPool = new SoundPool(10, AudioManager.STREAM_NOTIFICATION, 0);
        activeSoundId = soundPool.load(this, R.raw.featureunlocked, 1);
        preActiveSoundId = soundPool.load(this, R.raw.untarget, 1);
        // The float cast happens before the division; integer division would give 0 for any level
        // below the maximum. For example, 5/7 would be 0 instead of about 0.714.
        volume = (float) am.getStreamVolume(AudioManager.STREAM_NOTIFICATION) / am.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION);

        // While this activity is in front, the hardware volume keys adjust the notification
        // stream, the one the sounds play on.
        setVolumeControlStream(AudioManager.STREAM_NOTIFICATION);

        gameClock = new GameClock();
        nodes = new ArrayList<TimeRow>(); //for our nodes
        stickyNodes = new ArrayList<String>(); //keys of sticky nodes
        alertNodes = new ArrayList<String>();

        purgeStickyButton = findViewById(R.id.purgesticky_button);
        purgeAlertsButton = findViewById(R.id.purgealert_button);
        permissionButton = findViewById(R.id.exact_alarm_permission_button);
        exactAlarmPrompt = findViewById(R.id.exact_alarm_permission);
        vibrateCheckBox = findViewById(R.id.vibrate_setting);
        audioCheckBox = findViewById(R.id.audio_setting);
        sectionCheckBox = findViewById(R.id.section_setting);
        notificationCheckBox = findViewById(R.id.notification_setting);
        keepScreenOnCheckBox = findViewById(R.id.keepScreenOn_setting);
        arrFilterCheckBox = findViewById(R.id.arr_filter);
        hwFilterCheckBox = findViewById(R.id.hw_filter);
        sbFilterCheckBox = findViewById(R.id.sb_filter);
        shbFilterCheckBox = findViewById(R.id.shb_filter);
        ewFilterCheckBox = findViewById(R.id.ew_filter);
        uFilterCheckBox = findViewById(R.id.u_filter);
        lFilterCheckBox = findViewById(R.id.l_filter);
        eFilterCheckBox = findViewById(R.id.e_filter);
        minFilterCheckBox = findViewById(R.id.min_filter);
        botFilterCheckBox = findViewById(R.id.bot_filter);
        twentyFourHourToggle = findViewById(R.id.time_setting);
        groupSettingCheckBox = findViewById(R.id.group_setting);
        jobSortToggle = findViewById(R.id.namesort_setting);
        posSettingCheckBox = findViewById(R.id.pos_setting);
        nearestSpotToggle = findViewById(R.id.zone_setting);
        searchInput = findViewById(R.id.search_input);

        // A missing value reads as 0, so older installs and first launches both clear the saved
        // sticky and alert keys once. Version 2 is then stored so this block does not run again.
        // commit finishes before the reads just below.
        if (preferences.getInt("settingsVersion", 0) < 2) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("settingsVersion", 2);
            editor.remove("sticky");
            editor.remove("alert");
            editor.commit();
        }

        // Sticky keys must be loaded before setupControls and initNodes, because rows ask
        // isSticky while they are built and filtered.
        setupStickyPurge(preferences);
        restoreAlerts(preferences);
        setupControls(preferences, localView);

        // Set just before the first tick; updateClock compares the game hour with this value.
        currentHour = -1;

        initNodes(); //initialize our nodes for display
        applyFilters();
        // No rebuild runs here. rebuildNodeLayouts first runs on the clock thread's first tick,
        // after one 2917 ms sleep.
        refreshNodeList();

        final TextView timeView = findViewById(R.id.timeView);
        //Kick off timer to update time view
        clockThread = new Thread() {
            // Runs on the UI thread through runOnUiThread. All reads and writes of currentHour and
            // alertedThisHour happen there.
            private void updateClock(TextView v, View container) {
                String str = gameClock.formatNow(twentyFourHourToggle.isChecked());
                v.setText(str);
                // currentHour starts at -1, so the first tick always rebuilds the layouts; after
                // that a rebuild happens once per change of game hour, and alertedThisHour is reset
                // at the same moment.
                if (currentHour != gameClock.getHourOfDay()) {
                    alertedThisHour = false;
                    currentHour = gameClock.getHourOfDay();
                    rebuildNodeLayouts(container);
                }
            }

            @Override
            @SuppressLint("NewApi")
            public void run() {
                try {
                    // An interrupt during sleep throws InterruptedException and ends the loop;
                    // onDestroy interrupts the thread, so it keeps running while the activity is
                    // paused and ends with it.
                    while (!isInterrupted()) {
                        // The clock text refreshes about every 2.9 seconds of real time; a node
                        // rebuild happens only when the game hour returned by gameClock differs
                        // from currentHour.
                        Thread.sleep(2917); //update about every 2.9 seconds
                        // Views may only be changed on the UI thread, so each tick posts
                        // updateClock instead of calling it from this thread.
                        runOnUiThread(() -> updateClock(timeView, localView));
                    }
                } catch (InterruptedException e) {
                }
            }
        };

        clockThread.start();

    }

    @Override
    protected void onDestroy() {
        // The interrupt ends the clock loop. Without it the thread would keep posting updates to
        // views of a destroyed activity.
        clockThread.interrupt();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only calls super. getIntent therefore keeps returning the intent that created the
        // activity, even after the alarm or a notification brings it forward.
        super.onNewIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed with no action; every other item goes to the default
            // handling.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // The synchronous save happens before the screen flag is cleared. The flag is cleared so
        // the screen can turn off while the activity is not visible, and onResume adds it back if
        // the box is checked.
        saveState();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (isKeepScreenOn())
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Re-checked on every resume, because the user may have changed the exact-alarm permission
        // in system settings while away.
        updateAlarmPermissionPrompt();
        super.onResume();
    }

    public boolean showNearestSpot() {
        // Reads the live toggle state. It is public, as are the getters below, so code outside
        // this class can read the setting.
        return nearestSpotToggle.isChecked();
    }

    public boolean isAudioEnabled() {
        return audioCheckBox.isChecked();
    }

    public boolean isColorEffectEnabled() {
        return colorEffectToggle.isChecked();
    }

    public boolean isKeepScreenOn() {
        return keepScreenOnCheckBox.isChecked();
    }

    public boolean isNotificationEnabled() {
        return notificationCheckBox.isChecked();
    }

    public boolean showCoordinates() {
        // Reads posSettingCheckBox directly, the same box whose listener calls updatePosition on
        // every row.
        return posSettingCheckBox.isChecked();
    }

    public boolean isSectionEnabled() {
        return sectionCheckBox.isChecked();
    }

    public boolean useTwentyFourHourTime() {
        return twentyFourHourToggle.isChecked();
    }
}
