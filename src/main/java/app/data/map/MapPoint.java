package app.data.map;

/**
 * A named spot on a zone's map, at whole-number map coordinates.
 */
public class MapPoint {
    public final int x;
    public final int y;
    public final String name;

    /**
     * No argument is checked: negative coordinates and a null name are kept as given.
     */
    public MapPoint(int x, int y, String name) {
        this.x = x;
        this.y = y;
        this.name = name;
    }
}
