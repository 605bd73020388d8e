package com.fendatra.ffxivtime;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.SoundPool;
import android.os.Vibrator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ToggleButton;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.data.nodes.GatheringItem;
import app.data.nodes.GatheringJob;
import app.data.nodes.ItemRarity;
import app.data.nodes.SpawnWindow;
import app.data.nodes.Zone;

import app.data.schedule.TimeRow;

import app.data.tiers.ClockHour;
import app.data.tiers.GameClock;
import app.data.tiers.TimeListener;

import static app.data.nodes.GatheringItem.*;
import static app.data.nodes.GatheringJob.*;
import static app.data.nodes.ItemRarity.*;
import static app.data.nodes.SpawnWindow.*;
import static app.data.nodes.Zone.*;
import static app.data.tiers.ClockHour.*;

public class MainActivity extends Activity implements TimeListener, CompoundButton.OnCheckedChangeListener {

    /**
     * requestCode keeps a fixed starting value of 234. Any code that later matches on it must use
     * the same number.
     */
    private int requestCode = 234;

    private CheckBox showDayBox, alarmCheckBox, permissionCheckBox, arrFilterCheckBox,
			hwFilterCheckBox, ewFilterCheckBox, uFilterCheckBox, lFilterCheckBox,
			eFilterCheckBox, dawnBox, repeatBox, botFilterCheckBox, audioCheckBox, sectionCheckBox,
            notificationCheckBox, groupSettingCheckBox, posSettingCheckBox;
	private ToggleButton alarmToggle, repeatToggle, notifyToggle, colorEffectToggle;
    private EditText searchBox;
	private LinearLayout container;
	/**
	 * currentHour is a long, so it can hold values beyond the int range without overflow.
	 */
	private long currentHour;
	private GameClock filterState;

    private List<TimeRow> nodes;
    private List<String> entryNames;
    private List<String> alertNodes;
    private SharedPreferences preferences;
	private Resources resources;
    private TimeRow placeholderNode;

	private AlarmManager alarmManager;
	private PendingIntent alarmIntent;
	private int alarmMinutes;
	private boolean alarmEnabled;

    private SoundPool soundPool;
    private int activeSoundId;
    private float volume;
    private Button permissionButton, alarmButton, resetButton;
    private Vibrator vibrator;

    /**
     * Each populate method only appends to nodes and never clears it. Calling the same method
     * twice duplicates every row, and the list must already exist before the call. Rows are
     * appended in source order, which stays the display order until one of the sort methods runs.
     */
    private void populateSetOne() {
		// Rows that share every argument except the item describe several items at the same place
		// and time. Each such item gets its own row, so filtering by item keeps only the matching
		// rows.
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
     * This set adds rows from the same constructor pattern and leaves rows from earlier sets in
     * place.
     */
    private void populateSetTwo() {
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

    private void populateSetThree() {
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
     * Each row here is listed twice, twelve hours apart, for example _12A and _12P, or _2A and
     * _2P. Every such pair needs its own entry, so adding or removing one time for an item means
     * editing both lines.
     */
    private void populateSetFour() {
		// Unlike the other sets, this one passes _2H and L as the second and fifth arguments to
		// every row. The fourth argument is 0 throughout this set.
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
     * Collections.sort is stable, so rows with equal names keep the order they already had.
     * Calling another sort first and this one second orders by name, then by that earlier key
     * within each name.
     */
    private void sortByName() {
		Collections.sort(nodes, new Comparator<TimeRow>() {
			@Override
			public int compare(TimeRow lhs, TimeRow rhs) {
				// String.compareTo orders by UTF-16 code unit, so uppercase sorts before lowercase
				// and accented letters are not grouped with their base letters. A null name on
				// either side throws NullPointerException and aborts the sort.
				return lhs.name.compareTo(rhs.name);
			}
		});
	}
	
	/**
	 * This reorders the shared nodes list in place. Any view built from that list must be rebuilt
	 * after the sort to show the new order.
	 */
	private void sortByCategory() {
		Collections.sort(nodes, new Comparator<TimeRow>() {
			@Override
			public int compare(TimeRow lhs, TimeRow rhs) {
				// This orders by the natural ordering of the weather field's type. A null weather
				// on the left side throws NullPointerException.
				return lhs.weather.compareTo(rhs.weather);
			}
		});
	}
	
	/**
	 * Rows with equal slot values keep their existing relative order because the sort is stable.
	 */
	private void sortByOrder() {
		Collections.sort(nodes, new Comparator<TimeRow>() {
			@Override
			public int compare(TimeRow lhs, TimeRow rhs) {
				// Comparing with explicit greater-than and less-than tests, not by subtracting the
				// two slots, keeps the result's sign right even when the values are far apart and
				// a subtraction would overflow. Equal slots give 0, so those rows stay in their
				// current relative order.
				return lhs.slot > rhs.slot ? 1 : lhs.slot < rhs.slot ? -1 : 0;
			}
		});
	}

}
