/*
 * Builds and updates one schedule row for a gathering entry: its time, slot, item, zone, optional
 * coordinates, job icon and two checkboxes. The constructor derives display strings from its
 * arguments, inflates the layout in buildView, and then applies the host's preferences through the
 * update methods. The host context must be both a TimeListener and a MainActivity. Checkbox and
 * click events go back to the TimeListener, keyed by time, item, job, zone and coordinates, and
 * each change is followed by refresh. The public mark, clear, show and update methods let the
 * owning screen restyle the row later without rebuilding it.
 */
package app.data.schedule;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendatra.ffxivtime.MainActivity;
import com.fendatra.ffxivtime.R;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.data.map.MapPoint;
import app.data.nodes.GatheringItem;
import app.data.nodes.GatheringJob;
import app.data.nodes.ItemRarity;
import app.data.nodes.SpawnWindow;
import app.data.nodes.Zone;
import app.data.tiers.ClockHour;
import app.data.tiers.GameClock;
import app.data.tiers.TimeListener;
import app.util.DrawableUtil;

public class TimeRow {
    public View rowView;
    public ClockHour time;
    public ItemRarity rarity;
    public GatheringItem item;
    public int slot;
    public Zone zone;
    public String timeText;
    /**
     * Coordinates as text, zero-padded to two digits for 0 to 9. Every listener call parses them
     * back to ints, so they must stay parseable.
     */
    public String coordX;
    public String coordY;
    public String itemName;
    public String zoneName;
    public int zoneLevel;
    public long startMillis;
    public long startHour;
    public long endHour;
    /**
     * Holds the last updatePosition argument. It is still false when the constructor calls
     * buildView.
     */
    public boolean showCoords;
    public GatheringJob job;
    /**
     * Raw coordinates used for nearestSpot's distance math, kept apart from the padded strings.
     */
    private int posX;
    private int posY;
    private TimeListener callback;

    /**
     * Derived values are computed before buildView because buildView reads itemName, zoneName and
     * the coordinate strings. The update calls at the end need rowView to exist already.
     */
    public TimeRow(Context ctxt, GatheringJob job, SpawnWindow window, ClockHour hour, int slot, ItemRarity rarity, GatheringItem item, Zone zone, int x, int y) {
        time = hour;
        this.item = item;
        this.rarity = rarity;
        this.zone = zone;
        itemName = item.toString();
        this.slot = slot;
        zoneName = zone.toString();
        // Example: x 7 gives "07" and x 23 gives "23". x -1 is also below 10 and becomes "0-1",
        // which the next check catches.
        coordX = x < 10 ? "0" + x : x + "";
        coordY = y < 10 ? "0" + y : y + "";
        // Turns the padded form of -1 back into "-1" so Integer.parseInt gets a valid number. Both
        // axes are set to "-1" whenever x is -1.
        if (coordX.equals("0-1")) {
            coordX = "-1";
            coordY = "-1";
        }
        posX = x;
        posY = y;
        zoneLevel = zone.getLevel();
        //interval
        startMillis = hour.getMillis();
        startHour = hour.getHours();
        // The end hour wraps past midnight with a single subtraction. Example: a start of
        // 79,200,000 ms (22 hours) plus a 14,400,000 ms window is 93,600,000 ms, which is 26 hours
        // and is stored as 2.
        long endMillis = startMillis + window.getMillis();
        endHour = TimeUnit.MILLISECONDS.toHours(endMillis);
        endHour = endHour >= 24 ? endHour - 24 : endHour;
        this.job = job;
/*
        Get the appropriate localized strings, if necessary.
 */
        String lang = Locale.getDefault().getLanguage();
        // For a non-English default locale, the item name is replaced by a string resource named
        // after the English name with all whitespace removed and lowercased; "Iron Ore" would look
        // up "ironore". getIdentifier returns 0 when no such resource exists, and then the English
        // name is kept.
        if (!lang.equals(Locale.ENGLISH.getLanguage())) {
            //Localized.
            Resources res = ctxt.getResources();
            String toReplace = item.toString().replaceAll("\\s+", "");
            String resourceName = toReplace.toLowerCase(Locale.ROOT);
            int resId = res.getIdentifier(resourceName, "string", ctxt.getPackageName());
            if (resId != 0) {//resource found...
                itemName = res.getString(resId);
            }
        }
        try {
            callback = (TimeListener) ctxt;
        } catch (ClassCastException cce) {
            // The hosting activity has not implemented our callback interface - fail hard
            throw new ClassCastException(ctxt.toString()
                    + " must implement CallbackInterface");
        }
        // buildView runs while timeText is still null and showCoords is false, so these update
        // calls are what put the real time text, coordinates and zone text on screen.
        buildView(ctxt);
        MainActivity main = (MainActivity) ctxt;
        updateTimeText(main.useTwentyFourHourTime());//set time text
        updatePosition(main.showCoordinates());//set position text
        updateZoneText(main.showNearestSpot());//changes zonetext based on pref
        updateColorEffect(main.isColorEffectEnabled());
    }

    /**
     * Fills each child view and wires the listeners; it is called only from the constructor.
     */
    private void buildView(Context ctxt) {
        rowView = LayoutInflater.from(ctxt).inflate(R.layout.row_time_item, null, false);
        TextView t = rowView.findViewById(R.id.time_tv);
        TextView s = rowView.findViewById(R.id.slot_tv);
        TextView n = rowView.findViewById(R.id.item_tv);
        TextView z = rowView.findViewById(R.id.zone_tv);
        TextView p = rowView.findViewById(R.id.pos_tv);
        TextView p2 = rowView.findViewById(R.id.pos_tv2);
        ImageView icon = rowView.findViewById(R.id.icon_iv);
        TextView a = rowView.findViewById(R.id.alert_tv);
        t.setText(timeText);
        // Slots below 1 show as "Slot ?".
        s.setText("Slot " + (slot >= 1 ? slot : "?"));
        n.setText(itemName);
        z.setText("(" + zoneName + ")");
        if (item == GatheringItem.GRADE3LANOSCEANTOPSOIL && showCoords) {
            StringBuilder sb = new StringBuilder();
            sb.append(" [").append(coordX).append(",").append(coordY).append("]");
            p2.setText(sb.toString());
            p.setVisibility(View.GONE);
            p2.setVisibility(View.VISIBLE);
        } else{
        if (showCoords) {
            p.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            sb.append("[").append(coordX).append(",").append(coordY).append("]");
            p.setText(sb.toString());
        } else if (!showCoords) {
            p.setVisibility(View.GONE);
            p2.setVisibility(View.GONE);
        }
        }
        icon.setImageResource(job.getIconResId());
        CheckBox sticky = rowView.findViewById(R.id.view_cb);
        CheckBox alert = rowView.findViewById(R.id.alert_cb);
        // Both checkboxes get a system icon and have their text cleared, so only the drawable
        // shows.
        sticky.setCompoundDrawablesWithIntrinsicBounds(DrawableUtil.getDrawable(ctxt, android.R.drawable.ic_menu_view), null, null, null);
        alert.setCompoundDrawablesWithIntrinsicBounds(DrawableUtil.getDrawable(ctxt, android.R.drawable.ic_popup_reminder), null, null, null);
        alert.setText(null);
        sticky.setText(null);
        a.setCompoundDrawablesWithIntrinsicBounds(DrawableUtil.getDrawable(ctxt, android.R.drawable.ic_popup_reminder), null, null, null);
        // The initial checked state comes from the listener using the same key that the change
        // handlers send, so the two must stay in step.
        alert.setChecked(callback.isAlerted(time, item, job, zone, Integer.parseInt(coordX), Integer.parseInt(coordY)));
        sticky.setChecked(callback.isSticky(time, item, job, zone, Integer.parseInt(coordX), Integer.parseInt(coordY)));

        // The listeners are attached after the initial setChecked calls, so restoring saved state
        // does not fire onAlertChanged or onStickyChanged.
        sticky.setOnCheckedChangeListener((button, checked) -> onStickyChecked(button, checked));
        alert.setOnCheckedChangeListener((button, checked) -> onAlertChecked(button, checked));
        rowView.setOnClickListener(view1 -> onRowClicked(view1));
    }

    /**
     * Uses the Euclidean distance from the row's raw coordinates to each spot of its zone. The
     * pair starts at Double.MAX_VALUE, so the first spot always replaces it, and the strict <
     * keeps the earlier spot on ties. Example: from (0,0), spots at (3,4) and (10,0) are 5 and 10
     * away, so the first is returned. An empty spots array would return the initial point named
     * "0".
     */
    private MapPoint nearestSpot() {
        Pair<Double, MapPoint> nearest = new Pair(Double.MAX_VALUE, new MapPoint(0, 0, "0"));
        for (MapPoint p : zone.getSpots()) {
            Double distance = Math.sqrt(Math.pow(p.x - posX, 2) + Math.pow(p.y - posY, 2));
            if (distance < nearest.first) {
                nearest = new Pair<>(distance, p);
            }
        }
        return nearest.second;
    }

    /**
     * Also runs when clearSticky unchecks a checked box, because setChecked notifies the listener
     * when the state changes. The listener is told first and then asked to refresh.
     */
    private void onStickyChecked(CompoundButton button, boolean checked) {
        callback.onStickyChanged(time, item, job, zone, Integer.parseInt(coordX), Integer.parseInt(coordY), checked);
        callback.refresh();
    }

    private void onAlertChecked(CompoundButton button, boolean checked) {
        callback.onAlertChanged(time, item, job, zone, Integer.parseInt(coordX), Integer.parseInt(coordY), checked);
        callback.refresh();
    }

    /**
     * Toggles this row's control strip. Before opening it, the listener's hideAllControls is
     * called.
     */
    private void onRowClicked(View v) {
        if (v.findViewById(R.id.item_controls).isShown()) {
            hideControls();
        } else {
            callback.hideAllControls();
            showControls();
        }
    }

    /**
     * markActive, markPreActive, markFading and clearHighlight all set only the time cell's
     * background, so whichever runs last decides its color.
     */
    public void markActive() {
        rowView.findViewById(R.id.time_tv).setBackgroundColor(Color.parseColor("#548A61"));
    }

    /**
     * Unchecking goes through the checkbox listener, so an alerted row reports the change and
     * triggers refresh; a box that is already unchecked fires nothing.
     */
    public void clearAlert() {
        ((CheckBox) rowView.findViewById(R.id.alert_cb)).setChecked(false);
    }

    public void clearSticky() {
        ((CheckBox) rowView.findViewById(R.id.view_cb)).setChecked(false);
    }

    public void hideControls() {
        rowView.findViewById(R.id.item_controls).setVisibility(View.GONE);
    }

    public void clearHighlight() {
        rowView.findViewById(R.id.time_tv).setBackgroundColor(Color.TRANSPARENT);
    }

    public void markFading() {
        rowView.findViewById(R.id.time_tv).setBackgroundColor(Color.parseColor("#776655"));
    }

    public boolean isVisible() {
        return rowView.getVisibility() == View.VISIBLE;
    }

    public void showControls() {
        rowView.findViewById(R.id.item_controls).setVisibility(View.VISIBLE);
    }

    public void markPreActive() {
        rowView.findViewById(R.id.time_tv).setBackgroundColor(Color.parseColor("#AA5888"));
    }

    /**
     * Stores the text even before rowView exists. true switches from the ClockHour's own text to
     * GameClock's 24-hour format.
     */
    public void updateTimeText(boolean t) {
        timeText = time.toString();
        if(t){
            timeText = GameClock.formatTwentyFourHour(time.getMillis());
        }
        if (rowView == null) {
            return;
        }
        ((TextView) rowView.findViewById(R.id.time_tv)).setText(timeText);
    }

    public void setIconColor(String s) {
        rowView.findViewById(R.id.icon_frame).setBackgroundColor(s == null ? Color.TRANSPARENT : Color.parseColor(s));
    }

    /**
     * true shows the nearest spot's name and false shows the zone name, both in parentheses;
     * nearestSpot is recomputed on every call.
     */
    public void updateZoneText(boolean z) {
        if (rowView == null) {
            return;
        }
        ((TextView) rowView.findViewById(R.id.zone_tv)).setText(z ? String.format("(%s)", nearestSpot().name) : String.format("(%s)", zoneName));
    }
    public void updateColorEffect(boolean z) {
    }

    /**
     * GRADE3LANOSCEANTOPSOIL, OLDGROWTHCAMPHORWOODLOG and HARDENEDVETERANTREESAP put their
     * coordinates in pos_tv2 with a leading space and hide pos_tv. All other items use pos_tv.
     */
    public void updatePosition(boolean show) {
        showCoords = show;
        if (rowView == null) {
            return;
        }
        TextView p = rowView.findViewById(R.id.pos_tv);
        TextView p2 = rowView.findViewById(R.id.pos_tv2);
        // Because && binds tighter than ||, this test passes for any other item, or whenever show
        // is false. The else-if is reached only for one of the three items with show true, and
        // there it always holds. Example: OLDGROWTHCAMPHORWOODLOG with show true goes to pos_tv2,
        // and with show false both views are hidden. With show true this branch leaves pos_tv2's
        // visibility as it was.
        if(item != GatheringItem.GRADE3LANOSCEANTOPSOIL
                && item != GatheringItem.OLDGROWTHCAMPHORWOODLOG
                && item != GatheringItem.HARDENEDVETERANTREESAP
                || !show){
        if (show) {
            p.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            sb.append("[").append(coordX).append(",").append(coordY).append("]");
            p.setText(sb.toString());
        } else if (!show) {
            p.setVisibility(View.GONE);
            p2.setVisibility(View.GONE);
        }
        }
        else if(item == GatheringItem.GRADE3LANOSCEANTOPSOIL
                ||item == GatheringItem.OLDGROWTHCAMPHORWOODLOG
                ||item == GatheringItem.HARDENEDVETERANTREESAP
                && show){
        StringBuilder sb = new StringBuilder();
            sb.append(" [").append(coordX).append(",").append(coordY).append("]");
            p2.setText(sb.toString());
            p.setVisibility(View.GONE);
            p2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * INVISIBLE keeps the label's space in the layout, so rows keep their alignment whether or not
     * it shows.
     */
    public void setAlertVisible(boolean b) {
        rowView.findViewById(R.id.alert_tv).setVisibility(b ? View.VISIBLE : View.INVISIBLE);
    }
}
