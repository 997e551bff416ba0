/*
 * Turns the downloaded catalogue text into AppInfo entries and hands them to the fragment.
 * parseApps fills the Vector given to the constructor and drops the entry whose link is this app's
 * own link. It then sets the fragment's list and asks it to refresh. JsonLoaderTask calls it on
 * its worker thread.
 */
package app.otherapps;

import android.content.Context;

import app.settings.AppSettings;

import com.zenvitra.consolegameslv02.R;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppsLoader
{

    public Vector<AppInfo> apps;
    public OtherAppsFragment fragment;
    public Context context;

    public void parseApps(String resultJson) throws JSONException
    {

        JSONObject object = new JSONObject(resultJson);
        // Each array entry is read as text and parsed as its own object. A missing key or a
        // malformed entry throws JSONException to the caller, and the fragment's list is then left
        // untouched.
        JSONArray cards = object.getJSONArray("app_for_test");

        if (!resultJson.equals(""))
        {

            apps.removeAllElements();

        }

        for (int i = 0; i < cards.length(); i++)
        {

            String card = cards.getString(i);
            JSONObject jsonObject = new JSONObject(card);

            AppInfo appInfo = new AppInfo();

            appInfo.name = jsonObject.getString("name");
            appInfo.description = jsonObject.getString("description");
            appInfo.link = jsonObject.getString("link");
            appInfo.image = jsonObject.getString("image");

            // the app itself is not listed
            if (!appInfo.link.equals(context.getResources().getString(R.string.app_link)))
            {

                apps.add(appInfo);

            }

        }

        fragment.apps = apps;
        // This is safe from the loader thread because updateAppList posts its work to the UI
        // thread.
        fragment.updateAppList();

    }

    public AppsLoader(Context context, OtherAppsFragment fragment, AppSettings settings, Vector<AppInfo> apps)
    {

        this.context = context;
        this.fragment = fragment;
        this.apps = apps;

    }

}
