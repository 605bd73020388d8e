package app.data.tiers;

import app.data.nodes.GatheringItem;
import app.data.nodes.GatheringJob;
import app.data.nodes.Zone;

public interface TimeListener
{

  /**
   * Called after a row's box changes, to save the settings and lay the rows out again;
   * hideAllControls closes every row's boxes.
   */
  void refresh();

  void hideAllControls();

  void onAlertChanged(ClockHour hour, GatheringItem item, GatheringJob job, Zone zone, int x, int y, boolean enabled);

  void onStickyChanged(ClockHour hour, GatheringItem item, GatheringJob job, Zone zone, int x, int y, boolean enabled);

  /**
   * Read when a row is built, with the same arguments as onAlertChanged; enabled is passed only
   * to the change callbacks.
   */
  boolean isAlerted(ClockHour hour, GatheringItem item, GatheringJob job, Zone zone, int x, int y);

  boolean isSticky(ClockHour hour, GatheringItem item, GatheringJob job, Zone zone, int x, int y);
}
