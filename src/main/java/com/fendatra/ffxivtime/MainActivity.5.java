package com.fendatra.ffxivtime;

import android.app.Activity;
import android.widget.CompoundButton;
import android.widget.EditText;
import app.data.tiers.ClockHour;
import app.data.tiers.TimeListener;
import java.util.List;
import app.data.nodes.GatheringItem;
import app.data.nodes.GatheringJob;
import nodes.NodeTier;
import app.data.nodes.SpawnWindow;
import app.data.nodes.Zone;
import app.data.schedule.TimeRow;

/**
 * Implements TimeListener and the checked-change listener itself, so the activity is passed as the
 * first argument to every TimeRow it builds.
 */
public class MainActivity extends Activity implements TimeListener, CompoundButton.OnCheckedChangeListener {
	private int alarmMinutes;
	private int requestCode = 234;
	/**
	 * Filled only by the add...Nodes methods, which append and never clear. Calling one twice adds
	 * every row again. The list must exist before any of them runs, or the first add throws
	 * NullPointerException.
	 */
	private List<TimeRow> nodes;
	private int activeSoundId;
	private TimeRow placeholderNode;
	private EditText searchField;

	/**
	 * Appends 25 rows, five per zone: Dravanian Forelands, Dravanian Hinterlands, Churning Mists,
	 * Sea of Clouds and Western Highlands. Each takes a SpawnWindow._4H start hour stepping 4A,
	 * 8A, 12P, 4P, 8P. Rows land in the list in the order written here.
	 */
	private void addDravanianNodes()
	{
		// Within a group, every row shares the zone, hour and trailing pair of numbers; only the
		// item and the small third number change. For this group the pair is 24, 20, and it is
		// repeated on all five rows. A change to one row's pair must be copied to its siblings, or
		// the group stops matching.
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._4A, 3, NodeTier.E, GatheringItem.FIRECLUSTER, Zone.DRAVANIAN_FORELANDS, 24, 20));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._4A, 5, NodeTier.E, GatheringItem.FIREMORAINE, Zone.DRAVANIAN_FORELANDS, 24, 20));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._4A, 6, NodeTier.E, GatheringItem.RADIANTASTRALMORAINE, Zone.DRAVANIAN_FORELANDS, 24, 20));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._4A, 7, NodeTier.E, GatheringItem.RADIANTFIREMORAINE, Zone.DRAVANIAN_FORELANDS, 24, 20));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._4A, 8, NodeTier.E, GatheringItem.BRIGHTFIREROCK, Zone.DRAVANIAN_FORELANDS, 24, 20));
		
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._8A, 3, NodeTier.E, GatheringItem.FIRECLUSTER, Zone.DRAVANIAN_HINTERLANDS, 28, 16));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._8A, 5, NodeTier.E, GatheringItem.FIREMORAINE, Zone.DRAVANIAN_HINTERLANDS, 28, 16));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._8A, 6, NodeTier.E, GatheringItem.RADIANTASTRALMORAINE, Zone.DRAVANIAN_HINTERLANDS, 28, 16));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._8A, 7, NodeTier.E, GatheringItem.RADIANTFIREMORAINE, Zone.DRAVANIAN_HINTERLANDS, 28, 16));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._8A, 8, NodeTier.E, GatheringItem.BRIGHTFIREROCK, Zone.DRAVANIAN_HINTERLANDS, 28, 16));
		
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._12P, 3, NodeTier.E, GatheringItem.FIRECLUSTER, Zone.CHURNING_MISTS, 18, 36));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._12P, 5, NodeTier.E, GatheringItem.FIREMORAINE, Zone.CHURNING_MISTS, 18, 36));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._12P, 6, NodeTier.E, GatheringItem.RADIANTASTRALMORAINE, Zone.CHURNING_MISTS, 18, 36));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._12P, 7, NodeTier.E, GatheringItem.RADIANTFIREMORAINE, Zone.CHURNING_MISTS, 18, 36));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._12P, 8, NodeTier.E, GatheringItem.BRIGHTFIREROCK, Zone.CHURNING_MISTS, 18, 36));
		
		// From here on, the two groups use lightning items. RADIANTASTRALMORAINE keeps its place
		// but sits at 7 here, where the fire groups have it at 6.
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._4P, 2, NodeTier.E, GatheringItem.LIGHTNINGCLUSTER, Zone.SEA_OF_CLOUDS, 24, 30));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._4P, 4, NodeTier.E, GatheringItem.LIGHTNINGMORAINE, Zone.SEA_OF_CLOUDS, 24, 30));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._4P, 5, NodeTier.E, GatheringItem.BRIGHTLIGHTNINGROCK, Zone.SEA_OF_CLOUDS, 24, 30));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._4P, 6, NodeTier.E, GatheringItem.RADIANTLIGHTNINGMORAINE, Zone.SEA_OF_CLOUDS, 24, 30));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._4P, 7, NodeTier.E, GatheringItem.RADIANTASTRALMORAINE, Zone.SEA_OF_CLOUDS, 24, 30));
		
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._8P, 2, NodeTier.E, GatheringItem.LIGHTNINGCLUSTER, Zone.WESTERN_HIGHLANDS, 22, 19));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._8P, 4, NodeTier.E, GatheringItem.LIGHTNINGMORAINE, Zone.WESTERN_HIGHLANDS, 22, 19));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._8P, 5, NodeTier.E, GatheringItem.BRIGHTLIGHTNINGROCK, Zone.WESTERN_HIGHLANDS, 22, 19));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._8P, 6, NodeTier.E, GatheringItem.RADIANTLIGHTNINGMORAINE, Zone.WESTERN_HIGHLANDS, 22, 19));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._8P, 7, NodeTier.E, GatheringItem.RADIANTASTRALMORAINE, Zone.WESTERN_HIGHLANDS, 22, 19));
	}
	
	/**
	 * Appends nine rows, three each at 12A, 8A and 4P, in three different zones. Each hour has one
	 * THUNDERROCK row with 0 as its third number.
	 */
	private void addThunderNodes()
	{
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._12A, 0, NodeTier.E, GatheringItem.THUNDERROCK, Zone.RAK_TIKA_GREATWOOD, 22, 11));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._12A, 5, NodeTier.E, GatheringItem.WATERCLUSTER, Zone.RAK_TIKA_GREATWOOD, 22, 11));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._12A, 6, NodeTier.E, GatheringItem.GALEROCK, Zone.RAK_TIKA_GREATWOOD, 22, 11));

		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._8A, 0, NodeTier.E, GatheringItem.THUNDERROCK, Zone.LAKELAND, 35, 30));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._8A, 2, NodeTier.E, GatheringItem.LIGHTNINGCLUSTER, Zone.LAKELAND, 35, 30));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._8A, 8, NodeTier.E, GatheringItem.SOLARITE, Zone.LAKELAND, 35, 30));

		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._4P, 0, NodeTier.E, GatheringItem.THUNDERROCK, Zone.KHOLUSIA, 33, 18));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._4P, 3, NodeTier.E, GatheringItem.FIRECLUSTER, Zone.KHOLUSIA, 33, 18));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._4P, 7, NodeTier.E, GatheringItem.SHADEQUARTZ, Zone.KHOLUSIA, 33, 18));
	}
	
	/**
	 * Appends eleven rows across three hours. Two item pairs share the same third number 0 at one
	 * hour: RHODOLITE and ICECLUSTER at 12A, DACITE and FIRECLUSTER at 8P. Equal numbers are
	 * therefore not unique within a group.
	 */
	private void addLochsNodes()
	{
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._12A, 0, NodeTier.E, GatheringItem.RHODOLITE, Zone.THE_LOCHS, 13, 27));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._12A, 0, NodeTier.E, GatheringItem.ICECLUSTER, Zone.THE_LOCHS, 13, 27));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._12A, 2, NodeTier.E, GatheringItem.YANXIANSOIL, Zone.THE_LOCHS, 13, 27));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._12A, 7, NodeTier.E, GatheringItem.ALMANDINE, Zone.THE_LOCHS, 13, 27));

		// The 12P group leads with LIGHTNINGCLUSTER at 0, unlike the THE_LOCHS and YANXIA groups,
		// which each have two rows at 0.
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._12P, 0, NodeTier.E, GatheringItem.LIGHTNINGCLUSTER, Zone.AZIM_STEPPE, 34, 24));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._12P, 2, NodeTier.E, GatheringItem.YANXIANSOIL, Zone.AZIM_STEPPE, 34, 24));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._12P, 4, NodeTier.E, GatheringItem.SCHORL, Zone.AZIM_STEPPE, 34, 24));

		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._8P, 0, NodeTier.E, GatheringItem.DACITE, Zone.YANXIA, 28, 6));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._8P, 0, NodeTier.E, GatheringItem.FIRECLUSTER, Zone.YANXIA, 28, 6));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._8P, 2, NodeTier.E, GatheringItem.YANXIANSOIL, Zone.YANXIA, 28, 6));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H,
				ClockHour._8P, 8, NodeTier.E, GatheringItem.PERLITE, Zone.YANXIA, 28, 6));
	}
	
	/**
	 * Appends SpawnWindow._2H rows of NodeTier.L, every one with 0 as its third number. The hours
	 * 12A through 10A repeat exactly at 12P through 10P: same items, zones and numbers, twelve
	 * hours apart. Editing one half means editing its twin, or the two halves drift apart.
	 */
	private void addStonehardwaterNodes()
	{
		// GARLEMALD at 32, 34 holds five items at one hour. GARLEMALD also appears at 31, 17 at 6A
		// and 6P, so a zone alone does not identify a row.
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._12A, 0, NodeTier.L, GatheringItem.STONEHARDWATER, Zone.GARLEMALD, 32, 34));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._12A, 0, NodeTier.L, GatheringItem.RIMEDOLOMITE, Zone.GARLEMALD, 32, 34));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._12A, 0, NodeTier.L, GatheringItem.RAWEBLANDANBURITE, Zone.GARLEMALD, 32, 34));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._12A, 0, NodeTier.L, GatheringItem.PRIMESIDERITE, Zone.GARLEMALD, 32, 34));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._12A, 0, NodeTier.L, GatheringItem.SUBLIMESIDERITE, Zone.GARLEMALD, 32, 34));
		
		// MARE_LAMENTORUM appears with two pairs: 9, 23 here and 29, 22 at 8A and 8P.
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._2A, 0, NodeTier.L, GatheringItem.STONEHARDWATER, Zone.MARE_LAMENTORUM, 9, 23));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._2A, 0, NodeTier.L, GatheringItem.LUNARADAMANTITEORE, Zone.MARE_LAMENTORUM, 9, 23));
		
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._4A, 0, NodeTier.L, GatheringItem.STONEHARDWATER, Zone.ELPIS, 13, 7));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._4A, 0, NodeTier.L, GatheringItem.RHODIUMSAND, Zone.ELPIS, 13, 7));
		
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._6A, 0, NodeTier.L, GatheringItem.RAWRUTILATEDQUARTZ, Zone.GARLEMALD, 31, 17));
		
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._8A, 0, NodeTier.L, GatheringItem.ILMENITE, Zone.MARE_LAMENTORUM, 29, 22));
		
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._10A, 0, NodeTier.L, GatheringItem.ASHDIATOMITE, Zone.LABYRINTHOS, 11, 21));
		
		// This is the second half of the schedule, mirroring 12A above; the same mirroring holds
		// for 2P through 10P.
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._12P, 0, NodeTier.L, GatheringItem.STONEHARDWATER, Zone.GARLEMALD, 32, 34));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._12P, 0, NodeTier.L, GatheringItem.RIMEDOLOMITE, Zone.GARLEMALD, 32, 34));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._12P, 0, NodeTier.L, GatheringItem.RAWEBLANDANBURITE, Zone.GARLEMALD, 32, 34));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._12P, 0, NodeTier.L, GatheringItem.PRIMESIDERITE, Zone.GARLEMALD, 32, 34));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._12P, 0, NodeTier.L, GatheringItem.SUBLIMESIDERITE, Zone.GARLEMALD, 32, 34));
		
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._2P, 0, NodeTier.L, GatheringItem.STONEHARDWATER, Zone.MARE_LAMENTORUM, 9, 23));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._2P, 0, NodeTier.L, GatheringItem.LUNARADAMANTITEORE, Zone.MARE_LAMENTORUM, 9, 23));
		
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._4P, 0, NodeTier.L, GatheringItem.STONEHARDWATER, Zone.ELPIS, 13, 7));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._4P, 0, NodeTier.L, GatheringItem.RHODIUMSAND, Zone.ELPIS, 13, 7));
		
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._6P, 0, NodeTier.L, GatheringItem.RAWRUTILATEDQUARTZ, Zone.GARLEMALD, 31, 17));
		
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._8P, 0, NodeTier.L, GatheringItem.ILMENITE, Zone.MARE_LAMENTORUM, 29, 22));
		
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._10P, 0, NodeTier.L, GatheringItem.ASHDIATOMITE, Zone.LABYRINTHOS, 11, 21));
	}
	
	/**
	 * Appends 2-hour NodeTier.L rows that mirror between the A and P hours, as
	 * addStonehardwaterNodes does. Here the third number varies from 2 to 7. The zones also mix
	 * within one hour: 2A combines CHURNING_MISTS and WESTERN_HIGHLANDS, 6A combines AZYS_LLA and
	 * DRAVANIAN_HINTERLANDS, and 8A combines SEA_OF_CLOUDS and DRAVANIAN_HINTERLANDS.
	 */
	private void addAstralMoraineNodes()
	{
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._12A, 4, NodeTier.L, GatheringItem.ASTRALMORAINE, Zone.WESTERN_HIGHLANDS, 37, 16));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._12A, 6, NodeTier.L, GatheringItem.VIOLETQUARTZ, Zone.WESTERN_HIGHLANDS, 37, 16));
		
		// Rows in the same zone at one hour share a coordinate pair, as with 7, 36 here.
		// WESTERN_HIGHLANDS uses 8, 7 at this hour, but 37, 16 at 12A and 12P.
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._2A, 2, NodeTier.L, GatheringItem.LUMYTHRITEORE, Zone.CHURNING_MISTS, 7, 36));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._2A, 4, NodeTier.L, GatheringItem.TUNGSTITE, Zone.WESTERN_HIGHLANDS, 8, 7));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._2A, 6, NodeTier.L, GatheringItem.AURUMREGISORE, Zone.CHURNING_MISTS, 7, 36));
		
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._4A, 2, NodeTier.L, GatheringItem.SUNMICA, Zone.SEA_OF_CLOUDS, 36, 37));
		
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._6A, 6, NodeTier.L, GatheringItem.LUMINIUMORE, Zone.AZYS_LLA, 3, 14));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._6A, 7, NodeTier.L, GatheringItem.BLUEQUARTZ, Zone.DRAVANIAN_HINTERLANDS, 9, 14));
		
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._8A, 2, NodeTier.L, GatheringItem.SMITHSONITEORE, Zone.SEA_OF_CLOUDS, 37, 13));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._8A, 3, NodeTier.L, GatheringItem.METEORITE, Zone.SEA_OF_CLOUDS, 37, 13));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._8A, 4, NodeTier.L, GatheringItem.ZEOLITEORE, Zone.DRAVANIAN_HINTERLANDS, 15, 29));
		
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._10A, 2, NodeTier.L, GatheringItem.REDALUMEN, Zone.AZYS_LLA, 35, 13));
		
		// This mirrors the 12A rows above; every row through 10P has a twin twelve hours earlier.
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._12P, 4, NodeTier.L, GatheringItem.ASTRALMORAINE, Zone.WESTERN_HIGHLANDS, 37, 16));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._12P, 6, NodeTier.L, GatheringItem.VIOLETQUARTZ, Zone.WESTERN_HIGHLANDS, 37, 16));
		
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._2P, 2, NodeTier.L, GatheringItem.LUMYTHRITEORE, Zone.CHURNING_MISTS, 7, 36));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._2P, 4, NodeTier.L, GatheringItem.TUNGSTITE, Zone.WESTERN_HIGHLANDS, 8, 7));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._2P, 6, NodeTier.L, GatheringItem.AURUMREGISORE, Zone.CHURNING_MISTS, 7, 36));
		
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._4P, 2, NodeTier.L, GatheringItem.SUNMICA, Zone.SEA_OF_CLOUDS, 36, 37));
		
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._6P, 6, NodeTier.L, GatheringItem.LUMINIUMORE, Zone.AZYS_LLA, 3, 14));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._6P, 7, NodeTier.L, GatheringItem.BLUEQUARTZ, Zone.DRAVANIAN_HINTERLANDS, 9, 14));
		
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._8P, 2, NodeTier.L, GatheringItem.SMITHSONITEORE, Zone.SEA_OF_CLOUDS, 37, 13));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._8P, 3, NodeTier.L, GatheringItem.METEORITE, Zone.SEA_OF_CLOUDS, 37, 13));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._8P, 4, NodeTier.L, GatheringItem.ZEOLITEORE, Zone.DRAVANIAN_HINTERLANDS, 15, 29));
		
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H,
				ClockHour._10P, 2, NodeTier.L, GatheringItem.REDALUMEN, Zone.AZYS_LLA, 35, 13));
		
	}
}
