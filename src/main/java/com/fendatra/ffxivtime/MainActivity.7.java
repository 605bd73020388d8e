package com.fendatra.ffxivtime;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.widget.CompoundButton;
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

/**
 * Activity that holds the list of gathering rows shown by the clock, and reacts to game-time ticks
 * and to toggle changes. It also sets one exact alarm that reopens itself at the next game hour.
 */
public class MainActivity extends Activity implements TimeListener, CompoundButton.OnCheckedChangeListener{

	private PendingIntent alarmIntent;
	private AlarmManager alarmManager;

	/**
	 * Filled by the batch methods below; nothing here clears it first, so calling a batch twice
	 * adds each row twice.
	 */
	private List<TimeRow> nodes;
	private GameClock filterState;

	/**
	 * Each batch adds every node twice, once for an AM hour and once for the PM hour twelve hours
	 * later, because the spawn repeats every twelve game hours. Both halves must be edited
	 * together or the two spawns drift apart. The fifth argument is 0 for every row here; the last
	 * two numbers are the map coordinates shown for the node.
	 */
	private void addBatchOne(){
		// Two items sharing the same hour, zone and coordinates are separate rows, so each item
		// gets its own entry in the list.
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._12A, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDRAWAMETRINE, Zone.LABYRINTHOS, 32, 21));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._12A, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDSHARLAYANROCKSALT, Zone.LABYRINTHOS, 32, 21));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._2A, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDPHRYGIANGOLDORE, Zone.GARLEMALD, 12, 21));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._2A, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDEBLANALUMEN, Zone.GARLEMALD, 12, 21));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._4A, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDPEWTERORE, Zone.THAVNAIR, 32, 24));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._6A, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDBISMUTHORE, Zone.MARE_LAMENTORUM, 16, 32));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._10A, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDBLUEZIRCON, Zone.ELPIS, 8, 36));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._10A, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDANNITE, Zone.ELPIS, 8, 36));		

		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._12P, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDRAWAMETRINE, Zone.LABYRINTHOS, 32, 21));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._12P, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDSHARLAYANROCKSALT, Zone.LABYRINTHOS, 32, 21));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._2P, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDPHRYGIANGOLDORE, Zone.GARLEMALD, 12, 21));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._2P, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDEBLANALUMEN, Zone.GARLEMALD, 12, 21));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._4P, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDPEWTERORE, Zone.THAVNAIR, 32, 24));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._6P, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDBISMUTHORE, Zone.MARE_LAMENTORUM, 16, 32));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._10P, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDBLUEZIRCON, Zone.ELPIS, 8, 36));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._10P, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDANNITE, Zone.ELPIS, 8, 36));
	}
	
	/**
	 * Same AM/PM pairing as the first batch. Here the fifth argument varies between 0, 1 and 6
	 * while the other fields keep the same pattern.
	 */
	private void addBatchTwo(){
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._12A, 6, ItemRarity.UNSPOILED, GatheringItem.ADAMANTITEORE, Zone.AZYS_LLA, 22, 3));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._2A, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDABALATHIANSPRINGWATER, Zone.SEA_OF_CLOUDS, 19, 9));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._2A, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDAURUMREGISSAND, Zone.SEA_OF_CLOUDS, 19, 9));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._4A, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDPYRITE, Zone.DRAVANIAN_FORELANDS, 30, 31));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._4A, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDCHALCOCITE, Zone.DRAVANIAN_FORELANDS, 30, 31));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._4A, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDLIMONITE, Zone.DRAVANIAN_FORELANDS, 30, 31));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._10A, 1, ItemRarity.UNSPOILED, GatheringItem.ABALATHIANROCKSALT, Zone.SEA_OF_CLOUDS, 5, 5));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._10A, 6, ItemRarity.UNSPOILED, GatheringItem.REDQUARTZ, Zone.SEA_OF_CLOUDS, 5, 5));

		
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._12P, 6, ItemRarity.UNSPOILED, GatheringItem.ADAMANTITEORE, Zone.AZYS_LLA, 22, 3));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._2P, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDABALATHIANSPRINGWATER, Zone.SEA_OF_CLOUDS, 19, 9));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._2P, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDAURUMREGISSAND, Zone.SEA_OF_CLOUDS, 19, 9));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._4P, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDPYRITE, Zone.DRAVANIAN_FORELANDS, 30, 31));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._4P, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDCHALCOCITE, Zone.DRAVANIAN_FORELANDS, 30, 31));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._4P, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDLIMONITE, Zone.DRAVANIAN_FORELANDS, 30, 31));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._10P, 1, ItemRarity.UNSPOILED, GatheringItem.ABALATHIANROCKSALT, Zone.SEA_OF_CLOUDS, 5, 5));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._10P, 6, ItemRarity.UNSPOILED, GatheringItem.REDQUARTZ, Zone.SEA_OF_CLOUDS, 5, 5));
}
	
	/**
	 * Same AM/PM pairing. Several hours hold three rows at different coordinates, so one slot can
	 * list nodes in more than one zone.
	 */
	private void addBatchThree(){
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._12A, 7, ItemRarity.UNSPOILED, GatheringItem.RAWTRIPLITE, Zone.AMH_ARAENG, 20, 28));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._12A, 7, ItemRarity.UNSPOILED, GatheringItem.RAWONYX, Zone.THE_TEMPEST, 15, 21));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._2A, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDREEFROCK, Zone.THE_TEMPEST, 32, 20));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._2A, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDTUNGSTENORE, Zone.THE_TEMPEST, 32, 20));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._2A, 8, ItemRarity.UNSPOILED, GatheringItem.RAWHEMATITE, Zone.KHOLUSIA, 33, 23));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._4A, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDTITANCOPPERORE, Zone.LAKELAND, 31, 24));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._4A, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDRAWPETALITE, Zone.LAKELAND, 31, 24));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._4A, 7, ItemRarity.UNSPOILED, GatheringItem.RAWLAZURITE, Zone.RAK_TIKA_GREATWOOD, 19, 20));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._6A, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDRAWLAZURITE, Zone.RAK_TIKA_GREATWOOD, 16, 18));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._6A, 6, ItemRarity.UNSPOILED, GatheringItem.RAWDIASPORE, Zone.IL_MHEG, 26, 13));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._6A, 8, ItemRarity.UNSPOILED, GatheringItem.RAWPETALITE, Zone.LAKELAND, 28, 33));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._8A, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDSEASALT, Zone.THE_TEMPEST, 25, 4));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._8A, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDRAWONYX, Zone.THE_TEMPEST, 25, 4));


		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._12P, 7, ItemRarity.UNSPOILED, GatheringItem.RAWTRIPLITE, Zone.AMH_ARAENG, 20, 28));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._12P, 7, ItemRarity.UNSPOILED, GatheringItem.RAWONYX, Zone.THE_TEMPEST, 15, 21));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._2P, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDREEFROCK, Zone.THE_TEMPEST, 32, 20));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._2P, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDTUNGSTENORE, Zone.THE_TEMPEST, 32, 20));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._2P, 8, ItemRarity.UNSPOILED, GatheringItem.RAWHEMATITE, Zone.KHOLUSIA, 33, 23));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._4P, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDTITANCOPPERORE, Zone.LAKELAND, 31, 24));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._4P, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDRAWPETALITE, Zone.LAKELAND, 31, 24));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._4P, 7, ItemRarity.UNSPOILED, GatheringItem.RAWLAZURITE, Zone.RAK_TIKA_GREATWOOD, 19, 20));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._6P, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDRAWLAZURITE, Zone.RAK_TIKA_GREATWOOD, 16, 18));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._6P, 6, ItemRarity.UNSPOILED, GatheringItem.RAWDIASPORE, Zone.IL_MHEG, 26, 13));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._6P, 8, ItemRarity.UNSPOILED, GatheringItem.RAWPETALITE, Zone.LAKELAND, 28, 33));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._8P, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDSEASALT, Zone.THE_TEMPEST, 25, 4));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._8P, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDRAWONYX, Zone.THE_TEMPEST, 25, 4));
	}

	/**
	 * Same AM/PM pairing; the order of rows within each half follows the spawn hour, then the
	 * fifth argument.
	 */
	private void addBatchFour(){
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._12A, 1, ItemRarity.UNSPOILED, GatheringItem.ALAMHIGANSALTCRYSTAL, Zone.THE_LOCHS, 21, 28));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._12A, 8, ItemRarity.UNSPOILED, GatheringItem.RAWSTARSPINEL, Zone.RUBY_SEA, 14, 5));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._2A, 6, ItemRarity.UNSPOILED, GatheringItem.RAWTRIPHANE, Zone.THE_FRINGES, 25, 8));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._4A, 7, ItemRarity.UNSPOILED, GatheringItem.RAWAZURITE, Zone.AZIM_STEPPE, 4, 29));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._6A, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDRAWAZURITE, Zone.AZIM_STEPPE, 36, 26));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._6A, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDSILVERGRACEORE, Zone.AZIM_STEPPE, 36, 26));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._6A, 6, ItemRarity.UNSPOILED, GatheringItem.RAWIMPERIALJADE, Zone.YANXIA, 29, 9));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._8A, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDRAWKYANITE, Zone.THE_FRINGES, 29, 12));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._8A, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDRAWTRIPHANE, Zone.THE_FRINGES, 29, 12));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._8A, 6, ItemRarity.UNSPOILED, GatheringItem.PUMMELITE, Zone.THE_PEAKS, 27, 12));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._8A, 7, ItemRarity.UNSPOILED, GatheringItem.RAWRHODONITE, Zone.THE_PEAKS, 27, 12));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._10A, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDGYRABANIANALUMEN, Zone.THE_FRINGES, 31, 31));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._10A, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDRAWSTARSPINEL, Zone.RUBY_SEA, 21, 34));


		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._12P, 1, ItemRarity.UNSPOILED, GatheringItem.ALAMHIGANSALTCRYSTAL, Zone.THE_LOCHS, 21, 28));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._12P, 8, ItemRarity.UNSPOILED, GatheringItem.RAWSTARSPINEL, Zone.RUBY_SEA, 14, 5));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._2P, 6, ItemRarity.UNSPOILED, GatheringItem.RAWTRIPHANE, Zone.THE_FRINGES, 25, 8));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._4P, 7, ItemRarity.UNSPOILED, GatheringItem.RAWAZURITE, Zone.AZIM_STEPPE, 4, 29));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._6P, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDRAWAZURITE, Zone.AZIM_STEPPE, 36, 26));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._6P, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDSILVERGRACEORE, Zone.AZIM_STEPPE, 36, 26));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._6P, 6, ItemRarity.UNSPOILED, GatheringItem.RAWIMPERIALJADE, Zone.YANXIA, 29, 9));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._8P, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDRAWKYANITE, Zone.THE_FRINGES, 29, 12));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._8P, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDRAWTRIPHANE, Zone.THE_FRINGES, 29, 12));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._8P, 6, ItemRarity.UNSPOILED, GatheringItem.PUMMELITE, Zone.THE_PEAKS, 27, 12));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._8P, 7, ItemRarity.UNSPOILED, GatheringItem.RAWRHODONITE, Zone.THE_PEAKS, 27, 12));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._10P, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDGYRABANIANALUMEN, Zone.THE_FRINGES, 31, 31));
		nodes.add(new TimeRow(MainActivity.this, GatheringJob.MINING, SpawnWindow._2H, ClockHour._10P, 0, ItemRarity.UNSPOILED, GatheringItem.RAREFIEDRAWSTARSPINEL, Zone.RUBY_SEA, 21, 34));
	}
	@SuppressLint("NewApi")
	private void scheduleAlarm(){
		// If Android is less than 5.0 then do not handle any scheduling event
		if(android.os.Build.VERSION.SDK_INT < 21){
			return;
		}

		// Exact alarms need the user's permission from Android 12 on
		if(android.os.Build.VERSION.SDK_INT >= 31 && !alarmManager.canScheduleExactAlarms()){
			return;
		}

		// Any earlier alarm is cancelled before a new one is built, so repeated calls leave at
		// most one pending alarm instead of stacking them.
		cancelAlarm();

		// The intent targets this same activity class, and the "runTimeCycle" extra is how the
		// relaunch can tell an alarm start from a normal launch.
		Intent intent = new Intent(MainActivity.this, getClass()); 
		intent.putExtra("runTimeCycle", true);
		// FLAG_IMMUTABLE only exists from API 23, so older devices get 0; from Android 12 on, a
		// PendingIntent must declare mutability or creation throws. FLAG_UPDATE_CURRENT replaces
		// the extras of any pending intent with the same request code 4207 rather than keeping the
		// old ones.
		alarmIntent = PendingIntent.getActivity(MainActivity.this, 4207, intent, android.os.Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : 0);
		// setAlarmClock fires at the exact time even in Doze, and the same PendingIntent is passed
		// as the "show" intent, so tapping the system alarm-clock indicator opens this activity
		// too. The trigger time is whatever filterState reports as the next hour, so filterState
		// must be set before this runs.
		alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(filterState.getNextHourMillis(), alarmIntent), alarmIntent);
	}

}
