package com.fendatra.ffxivtime;

import android.app.Activity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import app.data.tiers.TimeListener;

import static app.data.nodes.GatheringItem.*;
import static app.data.nodes.GatheringJob.*;
import static app.data.nodes.ItemRarity.*;
import static app.data.nodes.SpawnWindow.*;
import static app.data.nodes.Zone.*;
import static app.data.tiers.ClockHour.*;

public class MainActivity extends Activity implements TimeListener, CompoundButton.OnCheckedChangeListener {
    //RESOURCE + INTERFACE DECLARATIONS
    private List<TimeRow> nodes;
    private CheckBox alarmCheckBox;
    private ToggleButton alarmToggle;
    private CheckBox groupSettingCheckBox;
    private Button alarmButton, resetButton;

    /**
     * Each entry appears twice, once at an A hour and once at the matching P hour, for example
     * _12A and _12P for HONEYDEWALMONDS. Adding, removing or editing a node means changing both
     * halves, or the node will appear in only one half of the clock.
     */
    private void loadNodesSetA(){
        //Node Contents for 0:00 and above
        nodes.add(new TimeRow(this, B, _2H, _12A, 2, L, HONEYDEWALMONDS, SEA_OF_CLOUDS, 21, 4));
        nodes.add(new TimeRow(this, B, _2H, _12A, 6, L, TEAKLOG, DRAVANIAN_HINTERLANDS, 5, 27));
        nodes.add(new TimeRow(this, B, _2H, _2A, 5, L, WATTLEBARK, AZYS_LLA, 21, 7));
        nodes.add(new TimeRow(this, B, _2H, _4A, 1, L, SEVENTHHEAVEN, CHURNING_MISTS, 16, 36));
        nodes.add(new TimeRow(this, B, _2H, _4A, 4, L, STARCOTTONBOLL, AZYS_LLA, 6, 29));
        nodes.add(new TimeRow(this, B, _2H, _6A, 1, L, NOBLESAGE, DRAVANIAN_FORELANDS, 34, 28));
        // These three rows share zone, coordinates and start hour and differ only in the item and
        // the preceding number. They stay adjacent after sortByTime unless an earlier sort
        // separated them.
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
     * Orders rows by startMillis ascending. Rows with equal start times compare as 0 and keep
     * their previous relative order under the stable sort.
     */
    private void sortByTime(){Collections.sort(nodes, new Comparator<TimeRow>() {
        public int compare(TimeRow t1, TimeRow t2) {
            // Comparing with > and < rather than returning a difference avoids overflow when the
            // difference does not fit in an int.
            if (t1.startMillis > t2.startMillis) return 1;
            if (t1.startMillis < t2.startMillis) return -1;
            else return 0;
        }});}
    /**
     * Uses the same two-half layout as loadNodesSetA. Each row in the first half needs a matching
     * row in the second half with the P hour and otherwise identical arguments.
     */
    private void loadNodesSetB(){
        //Node Contents for 0:00 and above
        nodes.add(new TimeRow(this, B, _2H, _12A, 0, L, WATTLEPETRIBARK, LAKELAND, 5, 26));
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
     * Orders by the zone's natural ordering. Inside refreshNodeList this runs first, so it only
     * decides ties left by the later sorts.
     */
    private void sortByName2(){Collections.sort(nodes, new Comparator<TimeRow>() {
        public int compare(TimeRow t1, TimeRow t2){
            return t1.zone.compareTo(t2.zone);
        }
    });}
    /**
     * Uses the same two-half layout. Rows may share a start hour, such as the two _2A rows. Their
     * order among themselves is set by whatever sort runs before sortByTime.
     */
    private void loadNodesSetC(){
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
     * sortByOrder, then by zone. Moving a call changes which key wins.
     */
    private void refreshNodeList(){
        sortByName2();
        sortByOrder();
        sortByTime();
        // Runs after the time sort, so when the toggle is on its key takes priority over start
        // time, and time only orders rows within equal values.
        if(alarmToggle.isChecked())
            sortByCategory();
        // Applied last, so this grouping overrides every earlier key when the box is checked.
        if(groupSettingCheckBox.isChecked())
            sortByName();
    }
}
