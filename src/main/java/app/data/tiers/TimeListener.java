package app.data.tiers;

import app.data.nodes.GatheringItem;
import app.data.nodes.GatheringJob;
import app.data.nodes.Zone;

public interface TimeListener
{

  /**
   * Called to begin delivering time events; stop ends them.
   */
  void start2();

  void stop();

  void onEnter(ClockHour currentTime, GatheringItem itemArrayList, GatheringJob jobIcon, Zone zone, int gatheringRequirement, int gatheringIntuitionReq, boolean mappy);

  void onLeave(ClockHour currentTime, GatheringItem itemArrayList, GatheringJob jobIcon, Zone zone, int gatheringRequirement, int gatheringIntuitionReq, boolean mappy);

  /**
   * Checked before onEnter with the same arguments; mappy is passed only to the enter and leave
   * callbacks.
   */
  boolean canEnter(ClockHour currentTime, GatheringItem itemArrayList, GatheringJob jobIcon, Zone zone, int gatheringRequirement, int gatheringIntuitionReq);

  boolean canLeave(ClockHour currentTime, GatheringItem itemArrayList, GatheringJob jobIcon, Zone zone, int gatheringRequirement, int gatheringIntuitionReq);
}
