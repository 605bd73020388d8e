package com.fendatra.ffxivtime;

import android.app.Activity;
import android.os.Vibrator;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import java.util.List;

import app.data.nodes.GatheringItem;
import app.data.nodes.GatheringJob;
import app.data.nodes.ItemRarity;
import app.data.nodes.SpawnWindow;
import app.data.nodes.Zone;
import app.data.schedule.TimeRow;
import app.data.tiers.ClockHour;
import app.data.tiers.TimeListener;

/**
 * Acts as the time listener for its rows and handles checked-state changes from compound buttons,
 * so it is passed into every TimeRow as the first constructor argument.
 */
public class MainActivity extends Activity implements TimeListener, CompoundButton.OnCheckedChangeListener {
	private Vibrator vibrator;

	private Button permissionButton;

	/**
	 * Holds one TimeRow per node entry, filled by the populate methods; duplicates are kept, since
	 * the same item and place can legitimately appear at several hours.
	 */
	private List<TimeRow> nodes;
	private LinearLayout container;

	// Botany nodes, grouped by the Eorzean hour they open at
	private void populateBotanyNodes() {
		// Rows are appended in hour order and, within an hour, roughly by the fifth argument; any
		// display or lookup that walks this list in insertion order sees that sequence, so new
		// rows belong with their hour group.
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._1A, 2, ItemRarity.U, GatheringItem.MAZLAYAGREENS, Zone.EAST_SHROUD, 22, 26));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._1A, 2, ItemRarity.U, GatheringItem.LIGHTNINGCLUSTER, Zone.MOR_DHONA, 32, 13));
		// Rows in the same hour that share a zone and the last two numbers point to the same spot,
		// so several items here come from one node at different values of the fifth argument.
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
		// This Mor Dhona run repeats the clusters of the 1 AM block with the same fifth-argument
		// values, so entries at two different hours can only be told apart by their ClockHour.
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._3H, ClockHour._5A, 2, ItemRarity.U, GatheringItem.LIGHTNINGCLUSTER, Zone.MOR_DHONA, 32, 13));
		// Mazlaya greens appears at several hours across different zones; each row covers one hour
		// and place, so removing one leaves the others in place.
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

		// The only botany row with 0 as the fifth argument, matching the value the rarefied rows
		// use.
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
	 * Every entry here uses a two-hour window and passes 0 for the fifth argument, unlike the
	 * three-hour botany rows, which pass values from 0 to 8.
	 */
	private void populateQuadrufurcatedNodes() {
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
	private void buzzPattern(long[] offshotButton) {
		// A repeat index of -1 makes the pattern play once and stop; passing an index into the
		// array would loop from that element until the vibrator is cancelled.
		vibrator.vibrate(offshotButton, -1);
	}

}
