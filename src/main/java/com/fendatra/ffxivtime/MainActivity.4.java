package com.fendatra.ffxivtime;
import android.app.Activity;
import android.media.SoundPool;
import android.os.Vibrator;
import android.widget.CompoundButton;
import android.widget.ToggleButton;
import java.util.List;

import app.data.nodes.GatheringJob;
import app.data.nodes.ItemRarity;
import app.data.nodes.SpawnWindow;

import app.data.schedule.TimeRow;

import app.data.tiers.TimeListener;

import static app.data.nodes.GatheringItem.*;
import static app.data.nodes.Zone.*;
import static app.data.tiers.ClockHour.*;

/**
 * Each add*Nodes method appends to nodes and never clears it, so calling one twice lists its rows
 * twice; the list must exist before any of them runs.
 */
public class MainActivity extends Activity implements TimeListener, CompoundButton.OnCheckedChangeListener {
	private ToggleButton colorEffectToggle;
	private Vibrator vibrator;
	private SoundPool soundPool;
	private float volume;
	/**
	 * Rows are kept in insertion order, grouped by set and then by hour, with every AM row added
	 * before its PM twin.
	 */
	private List<TimeRow> nodes;

	/**
	 * Every row is entered twice, once at an AM hour and once at the PM hour twelve hours later
	 * (_12A with _12P, _2A with _2P and so on), so a new node needs both entries or it is listed
	 * for only one of the two times.
	 */
	private void addHeavenswardNodes() {
		// Botany nodes, AM hours
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _12A, 0, ItemRarity.U, RAREFIEDDARKCHESTNUT, DRAVANIAN_FORELANDS, 14, 36));
		// Rows with the same hour, item slot 0, zone and coordinates as the row above share one
		// spot, so their positions must be edited together.
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _12A, 0, ItemRarity.U, RAREFIEDDARKCHESTNUTRESIN, DRAVANIAN_FORELANDS, 14, 36));
		// The whole-number argument after the hour differs between items at one spot (3 here, 7 on
		// the next line), so it separates the items rather than the times.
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
		// Same node and hour as the four rows above; only the item and the number before the
		// rarity change.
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
	 * Same layout as the method above: each row has an AM entry and a matching PM entry at the
	 * same offset into its half of the day.
	 */
	private void addStormbloodNodes() {
		// Botany nodes, AM hours
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _12A, 2, ItemRarity.U, BROADBEANS, IL_MHEG, 24, 36));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _12A, 6, ItemRarity.U, MISTSPINACH, RAK_TIKA_GREATWOOD, 34, 21));
		// Two items listed at one place and hour, both with 0 as the number before the rarity.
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
	 * Same paired AM and PM layout; the hours only ever step by two, in line with SpawnWindow._2H.
	 */
	private void addShadowbringersNodes() {
		// Botany nodes, AM hours
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _12A, 0, ItemRarity.U, RAREFIEDPINERESIN, YANXIA, 18, 14));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _12A, 0, ItemRarity.U, RAREFIEDPINELOG, YANXIA, 18, 14));
		// Same hour and item number as the two Yanxia rows above but a different zone and
		// position, so it is a separate spot.
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _12A, 0, ItemRarity.U, RAREFIEDURUNDAYLOG, THE_PEAKS, 30, 6));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _2A, 0, ItemRarity.U, RAREFIEDLARCHLOG, RUBY_SEA, 5, 15));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _2A, 0, ItemRarity.U, RAREFIEDLARCHSAP, RUBY_SEA, 5, 15));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _2A, 2, ItemRarity.U, OTHARDIANPLUM, AZIM_STEPPE, 27, 16));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _4A, 0, ItemRarity.U, RAREFIEDSHIITAKEMUSHROOM, RUBY_SEA, 33, 9));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _4A, 1, ItemRarity.U, RHALGRSSTREAK, THE_LOCHS, 6, 8));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _4A, 3, ItemRarity.U, JHAMMELGINGER, THE_LOCHS, 6, 8));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _6A, 6, ItemRarity.U, HALLOWEDBASIL, THE_PEAKS, 24, 16));
		nodes.add(new TimeRow(this, GatheringJob.B, SpawnWindow._2H, _8A, 7, ItemRarity.U, LOTUSROOT, YANXIA, 28, 7));
		// 8 is the highest value of the number before the rarity anywhere in this file.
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
	 * Unlike the other sets these rows use SpawnWindow._4H and ItemRarity.E, and their hours are
	 * not paired twelve hours apart: the mining pair is at _12A and the Garlemald pair at _8P,
	 * with no _12P or _8A rows.
	 */
	private void addEndwalkerNodes() {
		// Mining nodes
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H, _12A, 0, ItemRarity.E, LUNARQUARTZ, MARE_LAMENTORUM, 21, 34));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H, _12A, 0, ItemRarity.E, EARTHCLUSTER, MARE_LAMENTORUM, 21, 34));
		// Shares its spot and hour with the next row, so both rows must change together.
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H, _8P, 0, ItemRarity.E, GHOSTLYUMBRALROCK, GARLEMALD, 10, 15));
		nodes.add(new TimeRow(this, GatheringJob.M, SpawnWindow._4H, _8P, 0, ItemRarity.E, LIGHTNINGCLUSTER, GARLEMALD, 10, 15));
	}
}
