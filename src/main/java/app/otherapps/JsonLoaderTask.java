package app.otherapps;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONException;

/**
 * Runs once on its own thread. It downloads the catalogue and hands the text to the loader. Any
 * failure shows the no-connection card instead.
 */
public class JsonLoaderTask implements Runnable
{

    public final AppsLoader loader;
    /**
     * A one-element array holds the accumulated text. It must start as "", or the first line is
     * appended to "null".
     */
    public final String[] result;

    public JsonLoaderTask(AppsLoader loader, String[] result)
    {
        this.loader = loader;
        this.result = result;

    }

    @Override
    public void run()
    {
        try
        {


            URL url = new URL(System.getProperty("catalogue.url", "https://apps.example/android_data/google_play_app/google_play_consgames.json"));
            URLConnection urlConnection = url.openConnection();

            // Only the connect step is bounded, at 10 s. No read timeout is set.
            urlConnection.setConnectTimeout(10000);
            InputStream content = urlConnection.getInputStream();

            // The reader, and with it the connection's stream, is closed also when a read fails.
            try (BufferedReader buffer = new BufferedReader(new InputStreamReader(content, "UTF-8")))
            {

                String s;

                while ((s = buffer.readLine()) != null)
                {

                    // readLine drops line breaks, so the lines are joined directly. JSON does not
                    // depend on them.
                    result[0] += s;

                }

            }
            loader.parseApps(result[0]);

        }
        catch (MalformedURLException e)
        {

            // Each failure replaces the list with the error card, then redraws it.
            loader.fragment.showNoConnectionError();
            loader.fragment.updateAppList();
            e.printStackTrace();

        }
        catch (IOException e)
        {

            loader.fragment.showNoConnectionError();
            loader.fragment.updateAppList();
            e.printStackTrace();

        }
        catch (JSONException e)
        {

            loader.fragment.showNoConnectionError();
            loader.fragment.updateAppList();
            e.printStackTrace();

        }

    }

}
