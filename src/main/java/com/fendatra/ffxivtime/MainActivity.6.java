package com.fendatra.ffxivtime;

import android.app.Activity;
import android.widget.CompoundButton;
import app.data.nodes.GatheringItem;
import app.data.nodes.GatheringJob;
import app.data.nodes.ItemRarity;
import app.data.nodes.SpawnWindow;
import app.data.nodes.Zone;
import app.data.schedule.TimeRow;
import app.data.tiers.ClockHour;
import app.data.tiers.TimeListener;
import java.util.List;

/**
 * Listens for time updates and for toggles of compound buttons; each TimeRow is built with this
 * activity as its first argument.
 */
public class MainActivity extends Activity implements TimeListener, CompoundButton.OnCheckedChangeListener {

	/**
	 * Never assigned in the code shown, so it must hold a list before any addNodeGroup method
	 * runs. Otherwise the first add throws NullPointerException.
	 */
	private List<TimeRow> nodes;

	/**
	 * Adds twenty rows, all with the _2H window and rarity L. The first ten, from _2A to _10A, are
	 * repeated exactly at _2P to _10P, twelve hours later.
	 */
	private void addNodeGroupOne() {
		// An edit to any row here has a twin twelve hours later with the same item, zone and
		// numbers. Change both, or the morning and evening entries will disagree.
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._2A, 0, ItemRarity.L, GatheringItem.SOLSTICESTONE, Zone.IL_MHEG, 35, 8));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._2A, 6, ItemRarity.L, GatheringItem.FIREHEARTCOBALT, Zone.LAKELAND, 4, 34));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._2A, 7, ItemRarity.L, GatheringItem.BRASHGOLDORE, Zone.LAKELAND, 4, 34));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._4A, 0, ItemRarity.L, GatheringItem.HARDWATER, Zone.KHOLUSIA, 36, 12));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._4A, 5, ItemRarity.L, GatheringItem.BERYLLIUMORE, Zone.IL_MHEG, 30, 20));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._4A, 7, ItemRarity.L, GatheringItem.PRISMSTONE, Zone.IL_MHEG, 30, 20));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._6A, 1, ItemRarity.L, GatheringItem.PURPURESHELLCHIP, Zone.THE_TEMPEST, 34, 31));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._8A, 0, ItemRarity.L, GatheringItem.DOLOMITE, Zone.RAK_TIKA_GREATWOOD, 7, 30));
		// _6A and _12A have no row in this group, and neither do _6P (after the _6A twin) and
		// _12P. Those hours stay empty for these items.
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
	 * Also uses _2H and rarity L, with the same twelve-hour mirroring as group one. Its first nine
	 * rows run from _12A to _10A and are mirrored from _12P to _10P.
	 */
	private void addNodeGroupTwo() {
		// The _12A and _12P rows pair up the same way as _2A and _2P in group one.
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._12A, 3, ItemRarity.L, GatheringItem.GYRABANIANORE, Zone.THE_FRINGES, 27, 30));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._4A, 6, ItemRarity.L, GatheringItem.PALLADIUMORE, Zone.YANXIA, 20, 9));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._6A, 3, ItemRarity.L, GatheringItem.NIGHTSTEELORE, Zone.RUBY_SEA, 10, 22));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._6A, 7, ItemRarity.L, GatheringItem.HAWKSEYE, Zone.RUBY_SEA, 10, 22));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._8A, 1, ItemRarity.L, GatheringItem.AZIMSPRINGWATER, Zone.AZIM_STEPPE, 24, 37));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._8A, 6, ItemRarity.L, GatheringItem.SILVERGRACEORE, Zone.AZIM_STEPPE, 24, 37));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._10A, 1, ItemRarity.L, GatheringItem.GYRABANIANSPRINGWATER, Zone.THE_PEAKS, 15, 33));
		// This row and the next share the hour, the fifth argument and every number, and differ
		// only in item and zone. Matching values are not unique keys.
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._10A, 6, ItemRarity.L, GatheringItem.CHROMITEORE, Zone.THE_PEAKS, 15, 33));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._2H, ClockHour._10A, 6, ItemRarity.L, GatheringItem.EVERGLEAMORE, Zone.THE_LOCHS, 21, 13));
		// Start of the twelve-hour copies of the rows above. They must keep the same argument
		// values as their morning twins.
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
	 * Uses the _3H window and rarity U. Unlike the first two groups, nothing here is mirrored
	 * twelve hours later. Each hour's rows are listed once, and hours such as _7A, _8A and _10A to
	 * _12P get no row.
	 */
	private void addNodeGroupThree() {
		// The same item may sit at several hours and zones, and in different zones at one hour.
		// GREGARIOUSWORM appears at _1A, _3A, _4A, _5P and _6P.
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._1A, 1, ItemRarity.U, GatheringItem.GREGARIOUSWORM, Zone.CENTRAL_HIGHLANDS, 27, 19));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._1A, 1, ItemRarity.U, GatheringItem.PUMICE, Zone.EASTERN_LA_NOSCEA, 17, 27));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._1A, 3, ItemRarity.U, GatheringItem.DARKSTEELORE, Zone.CENTRAL_HIGHLANDS, 27, 19));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._2A, 7, ItemRarity.U, GatheringItem.ANTUMBRALROCK, Zone.EASTERN_THANALAN, 26, 18));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._3A, 1, ItemRarity.U, GatheringItem.GREGARIOUSWORM, Zone.NORTHERN_THANALAN, 17, 20));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._3A, 6, ItemRarity.U, GatheringItem.FERBERITE, Zone.NORTHERN_THANALAN, 17, 20));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._3A, 7, ItemRarity.U, GatheringItem.RAWTOPAZ, Zone.NORTHERN_THANALAN, 17, 20));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._3A, 8, ItemRarity.U, GatheringItem.RAWIOLITE, Zone.NORTHERN_THANALAN, 17, 20));
		// Two zones share hour _4A here. Rows stay sorted by the fifth argument, not grouped by
		// zone, so CENTRAL_THANALAN and SOUTHERN_THANALAN rows interleave.
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._4A, 1, ItemRarity.U, GatheringItem.GREGARIOUSWORM, Zone.CENTRAL_THANALAN, 25, 15));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._4A, 1, ItemRarity.U, GatheringItem.GREGARIOUSWORM, Zone.SOUTHERN_THANALAN, 17, 10));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._4A, 6, ItemRarity.U, GatheringItem.NATIVEGOLD, Zone.CENTRAL_THANALAN, 25, 15));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._4A, 6, ItemRarity.U, GatheringItem.PLATINUMORE, Zone.SOUTHERN_THANALAN, 17, 10));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._4A, 7, ItemRarity.U, GatheringItem.RAWEMERALD, Zone.CENTRAL_THANALAN, 25, 15));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._4A, 8, ItemRarity.U, GatheringItem.RAWDIAMOND, Zone.CENTRAL_THANALAN, 25, 15));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._5A, 2, ItemRarity.U, GatheringItem.GOLDSAND, Zone.EASTERN_THANALAN, 25, 23));
		// WATERCLUSTER is listed again at _1P and _5P for MOR_DHONA with different numbers. Rows
		// for one item are independent of each other.
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._5A, 5, ItemRarity.U, GatheringItem.WATERCLUSTER, Zone.WESTERN_THANALAN, 18, 28));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._5A, 8, ItemRarity.U, GatheringItem.GRADE3THANALANTOPSOIL, Zone.WESTERN_THANALAN, 18, 28));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._6A, 7, ItemRarity.U, GatheringItem.UMBRALROCK, Zone.SOUTH_SHROUD, 16, 30));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._6A, 8, ItemRarity.U, GatheringItem.GRADE3SHROUDTOPSOIL, Zone.SOUTH_SHROUD, 16, 30));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._9A, 1, ItemRarity.U, GatheringItem.GREGARIOUSWORM, Zone.EASTERN_THANALAN, 28, 21));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._9A, 6, ItemRarity.U, GatheringItem.GOLDORE, Zone.EASTERN_THANALAN, 28, 21));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._9A, 7, ItemRarity.U, GatheringItem.COBLYNLARVA, Zone.EASTERN_THANALAN, 28, 21));

        // These six MOR_DHONA rows use fifth arguments 2 to 7 in order. Five of them (all but
        // ICECLUSTER) come back at _5P with identical values; ICECLUSTER also reappears at _5P but
        // keeps the fifth argument 6.
        nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._1P, 2, ItemRarity.U, GatheringItem.LIGHTNINGCLUSTER, Zone.MOR_DHONA, 27, 10));
        nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._1P, 3, ItemRarity.U, GatheringItem.FIRECLUSTER, Zone.MOR_DHONA, 27, 10));
        nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._1P, 4, ItemRarity.U, GatheringItem.WINDCLUSTER, Zone.MOR_DHONA, 27, 10));
        nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._1P, 5, ItemRarity.U, GatheringItem.WATERCLUSTER, Zone.MOR_DHONA, 27, 10));
        nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._1P, 6, ItemRarity.U, GatheringItem.ICECLUSTER, Zone.MOR_DHONA, 27, 10));
        nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._1P, 7, ItemRarity.U, GatheringItem.EARTHCLUSTER, Zone.MOR_DHONA, 27, 10));


        // At _5P the rows are interleaved by the fifth argument across two zones. Two rows share
        // the value 6 (VIRGINBASILISKEGG and ICECLUSTER), so that value does not identify a row.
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


		// This is the last row added. Any code that reads the list by position sees it at the end,
		// after the _7P rows.
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._3H, ClockHour._9P, 7, ItemRarity.U, GatheringItem.ASTRALROCK, Zone.CENTRAL_HIGHLANDS, 23, 24));
	}
}
