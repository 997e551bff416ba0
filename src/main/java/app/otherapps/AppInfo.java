/*
 * One catalogue entry's text fields, filled by AppsLoader and shown as a card.
 */
package app.otherapps;

public class AppInfo
{

    public String name;
    public String description;
    public String link;
    public String image;

}
