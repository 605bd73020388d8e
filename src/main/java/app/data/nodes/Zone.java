/*
 * Fixed table of map zones: each constant pairs a display name with an integer level and an array
 * of named MapPoint spots. The values are set once in the private constructor and only read back
 * through toString, getLevel and getSpots. TimeRow takes a row's zone from here and shows its
 * toString text. It also copies the level into its own field. When the nearest-spot preference is
 * on, it measures the row's coordinates against each spot from getSpots and shows the closest
 * spot's name instead of the zone name.
 */
package app.data.nodes;

import app.data.map.MapPoint;

/**
 * Constants are listed in blocks of falling level, from 6 down to 2, and values() and ordinal()
 * follow declaration order, so inserting a zone elsewhere changes that order.
 */
public enum Zone {
    /**
     * Each entry gives the display name, then the level, then its spots. Spot coordinates live in
     * the same space as the x and y a TimeRow receives, because nearestSpot subtracts one from the
     * other. Every zone here lists at least one spot, so nearestSpot always returns one of these
     * points.
     */
    ELPIS("Elpis", 6, new MapPoint[]{
            new MapPoint(24, 24, "Anagnorisis"),
            new MapPoint(9, 32, "The Twelve Wonders"),
            new MapPoint(11, 17, "Poieten Oikos")}),
    GARLEMALD("Garlemald", 6, new MapPoint[]{
            new MapPoint(32, 18, "Tertium"),
            new MapPoint(13, 31, "Camp Broken Glass")}),
    LABYRINTHOS("Labyrinthos", 6, new MapPoint[]{
            new MapPoint(30, 12, "The Archeion"),
            new MapPoint(22, 21, "Sharlayan Hamlet"),
            new MapPoint(7, 27, "Aporia")}),
    MARE_LAMENTORUM("Mare Lamentorum", 6, new MapPoint[]{
            new MapPoint(10, 34, "Sinus Lacrimarum"),
            new MapPoint(21, 11, "Bestways Burrow")}),
    THAVNAIR("Thavnair", 6, new MapPoint[]{
            new MapPoint(25, 34, "Yedlihmad"),
            new MapPoint(30, 17, "Palaka's Stand"),
            new MapPoint(11, 22, "The Great Work")}),
    ULTIMA_THULE("Ultima Thule", 6, new MapPoint[]{
            new MapPoint(10, 27, "Reah Tahra"),
            new MapPoint(23, 8, "Abode of the Ea"),
            new MapPoint(31, 28, "Base Omicron")}),
    LAKELAND("Lakeland", 5, new MapPoint[]{
            new MapPoint(37, 21, "Fort Jobb"),
            new MapPoint(7, 17, "Ostall Imperative")}),
    KHOLUSIA("Kholusia", 5, new MapPoint[]{
            new MapPoint(35, 27, "Stilltide"),
            new MapPoint(16, 29, "Wright"),
            new MapPoint(13, 10, "Tomra")}),
    AMH_ARAENG("Amh Araeng", 5, new MapPoint[]{
            new MapPoint(26, 17, "Mord Souq"),
            new MapPoint(29, 27, "Inn at JH"),
            new MapPoint(11, 17, "Twine")}),
    IL_MHEG("Il Mheg", 5, new MapPoint[]{
            new MapPoint(15, 32, "Lydha Lran"),
            new MapPoint(20, 4, "Pla Enni"),
            new MapPoint(29, 8, "Wolekdorf")}),
    RAK_TIKA_GREATWOOD("Rak'tika Greatwood", 5, new MapPoint[]{
            new MapPoint(20, 27, "Slitherbough"),
            new MapPoint(29, 18, "Fanow")}),
    THE_TEMPEST("The Tempest", 5, new MapPoint[]{
            new MapPoint(32, 17, "Ondo Cups"),
            new MapPoint(19, 26, "Macarenses Angle")}),
    RUBY_SEA("Ruby Sea", 4, new MapPoint[]{
            new MapPoint(29, 16, "Tamamizu"),
            new MapPoint(23, 10, "Onokoro"),
            new MapPoint(38, 38, "Kugane->Ruby Price")}),
    YANXIA("Yanxia", 4, new MapPoint[]{
            new MapPoint(30, 20, "Namai"),
            new MapPoint(26, 13, "House of the Fierce"),
            new MapPoint(11, 33, "Doman Enclave")}),
    AZIM_STEPPE("Azim Steppe", 4, new MapPoint[]{
            new MapPoint(32, 28, "Reunion"),
            new MapPoint(23, 22, "Dawn Throne"),
            new MapPoint(6, 24, "Dhoro Iloh")}),
    THE_FRINGES("The Fringes", 4, new MapPoint[]{
            new MapPoint(9, 11, "Castrum Oriens"),
            new MapPoint(30, 26, "Peering Stones"),
            new MapPoint(30, 11, "Rhalgr->Fringes")}),
    THE_PEAKS("The Peaks", 4, new MapPoint[]{
            new MapPoint(23, 7, "Ala Gannha"),
            new MapPoint(16, 36, "Ala Ghiri"),
            new MapPoint(9, 6, "Rhalgr->Peaks")}),
    THE_LOCHS("The Lochs", 4, new MapPoint[]{
            new MapPoint(8, 21, "Porta Praetoria"),
            new MapPoint(33, 34, "Ala Mhigan Quarter")}),
    SEA_OF_CLOUDS("Sea of Clouds", 3, new MapPoint[]{
            new MapPoint(10, 34, "Camp Cloudtop"),
            new MapPoint(10, 14, "Ok' Zundu")}),
    /**
     * With only one spot, any row in this zone resolves to it when the nearest-spot preference is
     * on, whatever the row's coordinates.
     */
    AZYS_LLA("Azys Lla", 3, new MapPoint[]{
            new MapPoint(0, 0, "Helix")}),
    DRAVANIAN_HINTERLANDS("Dravanian Hinterlands", 3, new MapPoint[]{
            new MapPoint(12, 13, "Idyllshire->Western"),
            new MapPoint(18, 10, "Idyllshire->Eastern")}),
    DRAVANIAN_FORELANDS("Dravanian Forelands", 3, new MapPoint[]{
            new MapPoint(33, 23, "Tailfeather"),
            new MapPoint(16, 23, "Anyx Trine")}),
    CHURNING_MISTS("Churning Mists", 3, new MapPoint[]{
            new MapPoint(28, 34, "Moghome"),
            new MapPoint(11, 29, "Zenith")}),
    WESTERN_HIGHLANDS("Western Highlands", 3, new MapPoint[]{
            new MapPoint(32, 36, "Falcon's Nest")}),
    CENTRAL_HIGHLANDS("Central Highlands", 2, new MapPoint[]{
            new MapPoint(26, 17, "Camp Dragonhead"),
            new MapPoint(18, 15, "Foundation->Gates")}),
    MOR_DHONA("Mor Dhona", 2, new MapPoint[]{
            new MapPoint(22, 8, "Revenant's Toll")}),
    CENTRAL_SHROUD("Central Shroud", 2, new MapPoint[]{
            new MapPoint(22, 22, "Bentbranch Meadows"),
            new MapPoint(24, 15, "Gridania->Blue Badger"),
            new MapPoint(15, 16, "Gridania->White Wolf")}),
    EAST_SHROUD("East Shroud", 2, new MapPoint[]{
            new MapPoint(18, 27, "Hawthorne Hut")}),
    SOUTH_SHROUD("South Shroud", 2, new MapPoint[]{
            new MapPoint(25, 20, "Quarrymill"),
            new MapPoint(17, 28, "Camp Tranquil")}),
    NORTH_SHROUD("North Shroud", 2, new MapPoint[]{
            new MapPoint(21, 26, "Fallgourd Float"),
            new MapPoint(30, 25, "Gridania->Yellow Serpent")}),
    WESTERN_THANALAN("Western Thanalan", 2, new MapPoint[]{
            new MapPoint(12, 15, "Limsa->Ferry(Vesper)"),
            new MapPoint(30, 25, "Ul'dah->Sultana"),
            new MapPoint(23, 17, "Horizon")}),
    CENTRAL_THANALAN("Central Thanalan", 2, new MapPoint[]{
            new MapPoint(19, 28, "Ul'dah->Nald"),
            new MapPoint(22, 33, "Ul'dah->Thal"),
            new MapPoint(21, 18, "Black Brush Station")}),
    EASTERN_THANALAN("Eastern Thanalan", 2, new MapPoint[]{
            new MapPoint(14, 24, "Camp Drybone")}),
    SOUTHERN_THANALAN("Southern Thanalan", 2, new MapPoint[]{
            new MapPoint(18, 13, "Little Ala Mhigo"),
            new MapPoint(15, 30, "Forgotten Springs")}),
    NORTHERN_THANALAN("Northern Thanalan", 2, new MapPoint[]{
            new MapPoint(22, 30, "Camp Bluefog"),
            new MapPoint(21, 21, "Ceruleum Plant")}),
    MIDDLE_LA_NOSCEA("Middle La Noscea", 2, new MapPoint[]{
            new MapPoint(26, 16, "Summerford Farms"),
            new MapPoint(21, 24, "Limsa->Zephyr")}),
    LOWER_LA_NOSCEA("Lower La Noscea", 2, new MapPoint[]{
            new MapPoint(25, 35, "Moraby Drydocks"),
            new MapPoint(21, 24, "Limsa->Tempest")}),
    EASTERN_LA_NOSCEA("Eastern La Noscea", 2, new MapPoint[]{
            new MapPoint(31, 30, "Costa del Sol"),
            new MapPoint(21, 22, "Wineport")}),
    WESTERN_LA_NOSCEA("Western La Noscea", 2, new MapPoint[]{
            new MapPoint(34, 31, "Swiftperch"),
            new MapPoint(27, 26, "Aleport")}),
    UPPER_LA_NOSCEA("Upper La Noscea", 2, new MapPoint[]{
            new MapPoint(30, 23, "Camp Bronze Lake")}),
    OUTER_LA_NOSCEA("Outer La Noscea", 2, new MapPoint[]{
            new MapPoint(19, 17, "Camp Overlook")});
    /**
     * Set only by the constructor. This is what toString returns, so TimeRow's zoneName and the
     * zone text in each row come from it.
     */
    private String name;
    /**
     * Returned unchanged by getLevel; the enum applies no range check, and the constants use 2 to
     * 6.
     */
    private int level;
    /**
     * Built inline with each constant; getSpots hands out this same array.
     */
    private MapPoint[] spots;

    /**
     * Enum constructors run once per constant when the class loads, so these three references stay
     * fixed for the life of the process.
     */
    private Zone(String n, int l, MapPoint[] sp) {
        name = n;
        level = l;
        spots = sp;
    }

    /**
     * Gives the readable display name, such as "Rak'tika Greatwood", rather than the constant
     * name; TimeRow wraps it in parentheses for the zone text.
     */
    @Override
    public String toString() {
        return name;
    }

    /**
     * Returns the stored array itself, not a copy. nearestSpot scans it in order and keeps the
     * first spot with a strictly smaller distance, so when two spots are equally near, the one
     * listed earlier wins.
     */
    public MapPoint[] getSpots() {
        return spots;
    }

    /**
     * Plain accessor for the constructor's level; TimeRow copies it into zoneLevel.
     */
    public int getLevel() {
        return level;
    }

}
