/*
 * Three item rarities whose toString gives the readable label rather than the one-letter constant
 * name.
 */
package app.data.nodes;

public enum ItemRarity {
    U("Unspoiled"),
    E("Ephemeral"),
    L("Legendary");

    private String label;

    ItemRarity(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
