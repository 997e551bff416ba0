/*
 * Public-field data holder with no logic; the three flags default to false.
 */
package items;

/**
 * One part of a tab: MainActivity fills it from the part data, the card adapters show it.
 */
public class CardItem {
    public String title;
    public String comment;
    public String link;
    public int icon;
    public boolean done;
    public boolean paid;
    public boolean hasQuest;
}
