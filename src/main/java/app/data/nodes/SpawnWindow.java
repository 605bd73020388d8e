/*
 * Spawn window lengths of one to four hours, each holding its duration in milliseconds and a label
 * built from it by the game clock formatter.
 */
package app.data.nodes;

import app.data.tiers.GameClock;
import java.util.concurrent.TimeUnit;

public enum SpawnWindow {
    _1H(TimeUnit.HOURS.toMillis(1L)),
    _2H(TimeUnit.HOURS.toMillis(2L)),
    _3H(TimeUnit.HOURS.toMillis(3L)),
    _4H(TimeUnit.HOURS.toMillis(4L));

    private String label;
    private long millis;

    SpawnWindow(long millis) {
        // Runs once per constant during enum initialization, so formatTwelveHour must not depend
        // on SpawnWindow; _1H passes 3,600,000 ms.
        this.label = GameClock.formatTwelveHour(millis);
        this.millis = millis;
    }

    public long getMillis() {
        return this.millis;
    }

    @Override
    public String toString() {
        return label;
    }
}
