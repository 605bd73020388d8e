/*
 * Three gathering jobs, each with a display label returned by toString and an Android drawable id
 * chosen once when the constant is built.
 */
package app.data.nodes;

import com.fendatra.ffxivtime.R;

public enum GatheringJob {
    M("Mining", 0),
    B("Botany", 1),
    F("Fishing", 2);

    private String label;
    private int iconResId;

    /**
     * The index only picks the icon here: 1 gives botanist, anything else gives miner.
     */
    GatheringJob(String label, int iconIndex) {
        this.label = label;
        this.iconResId = (iconIndex == 1)
                ? R.drawable.botanist
                : R.drawable.miner; // fallback for FISHING and unknown
    }

    public int getIconResId() {
        return iconResId;
    }

    @Override
    public String toString() {
        return label;
    }
}
