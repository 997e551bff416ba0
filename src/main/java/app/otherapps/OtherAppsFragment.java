/*
 * Shows the catalogue of other apps as a list of cards and keeps it current. Each time the view is
 * built and each time the fragment resumes, loadApps shows a single status card and starts a
 * JsonLoaderTask. Its AppsLoader later replaces apps and calls updateAppList from the worker
 * thread. updateAppList reads apps when its posted work runs on the UI thread and builds a new
 * adapter over it.
 */
package app.otherapps;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.AppSettings;

import com.squareup.picasso.Picasso;
import com.zenvitra.consolegameslv02.MainActivity;
import com.zenvitra.consolegameslv02.R;
import com.zenvitra.consolegameslv02.other_app.LockableNestedScrollView;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import java.util.Vector;

public class OtherAppsFragment extends Fragment
{

    /**
     * Cards currently shown. The field is replaced by a new Vector rather than cleared, and it is
     * written from the loader thread as well as the UI thread.
     */
    public Vector<AppInfo> apps;
    public MainActivity activity;
    public View rootView;
    public AppSettings settings;

    /**
     * Used when the system recreates the fragment; it leaves activity and settings null, which
     * loadApps checks.
     */
    public OtherAppsFragment() { }

    /**
     * Keeps the host and settings, and activates the YandexMetrica library with automatic activity
     * tracking for the whole application.
     */
    public OtherAppsFragment(MainActivity activity, AppSettings settings)
    {

        this.activity = activity;
        this.settings = settings;

        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build();
        YandexMetrica.activate(activity.getApplicationContext(), config);
        YandexMetrica.enableActivityAutoTracking(activity.getApplication());

    }

    @Override
    public void onCreate(Bundle bundle)
    {

        // Retaining the instance keeps activity and settings across configuration changes, where a
        // recreated fragment would have them null.
        setRetainInstance(true);
        super.onCreate(bundle);

    }

    @Override
    public void onPause()
    {

        super.onPause();

    }

    @Override
    public void onResume()
    {

        super.onResume();
        // On first display onCreateView and then onResume both call loadApps, so two fetches
        // start; each later resume starts one.
        loadApps();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        // rootView must be set before loadApps, because updateAppList looks up the scroll and
        // recycler views in it.
        rootView = inflater.inflate(R.layout.fragment_other_app, container, false);
        loadApps();

        return rootView;

    }

    public class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.AppViewHolder>
    {

        /**
         * The Vector the fragment held when this adapter was built; a later replacement of apps
         * needs a new adapter to show.
         */
        public Vector<AppInfo> items;

        /**
         * One layout serves every view type.
         */
        @Override
        public AppViewHolder onCreateViewHolder(ViewGroup parent, final int viewType)
        {

            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recycler_apps, parent, false);

            return new AppViewHolder(v);

        }

        @Override
        public int getItemCount()
        {

            return items.size();

        }

        @Override
        public void onBindViewHolder(AppViewHolder holder, int position)
        {

            final AppInfo info = items.get(position);

            // Status cards have an empty image, so no icon is requested for them; otherwise the
            // URL is the prefix resource followed by the image name.
            if (!info.image.equals(""))
            {

                Picasso.get().load(activity.getResources().getString(R.string.prefix_png_ico) + info.image).into(holder.icon);

            }

            holder.nameView.setText(info.name);
            holder.descriptionView.setText(info.description);

            // Only entries with a link get a click listener, which opens the link with
            // ACTION_VIEW; status cards stay inert.
            if (!info.link.equals(""))
            {

                holder.itemView.setOnClickListener(new View.OnClickListener()
                {

                    @Override
                    public void onClick(View view)
                    {

                        // An analytics failure is only logged, so the link still opens.
                        try
                        {

                            activity.analytics.sendEvent("Выбор (other_app)", "Приложение", info.name);

                        }
                        catch (Exception e)
                        {

                            e.printStackTrace();

                        }

                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.link)));

                    }

                });

            }

            // card colour follows the selected style: 1 is dark, 0 is light
            if (activity.getSettings().styleNumber == 1)
            {

                holder.cardView.setCardBackgroundColor(activity.getResources().getColor(R.color.card_view_dark));

            }
            else if (activity.getSettings().styleNumber == 0)
            {

                // Any other styleNumber leaves the card colour as the layout or an earlier binding
                // set it.
                holder.cardView.setCardBackgroundColor(activity.getResources().getColor(R.color.card_view_light));

            }

        }

        public AppsAdapter(Vector<AppInfo> items, final Context context)
        {

            this.items = items;

        }

        public class AppViewHolder extends RecyclerView.ViewHolder
        {

            public ImageView icon;
            public TextView nameView;
            public TextView descriptionView;
            public CardView cardView;

            public AppViewHolder(View v)
            {

                super(v);

                icon = v.findViewById(R.id.recycler_image);
                nameView = v.findViewById(R.id.app_name);
                descriptionView = v.findViewById(R.id.app_description);
                cardView = v.findViewById(R.id.card_view);

            }

        }

    }

    public void showNoConnectionError()
    {

        // Replaces rather than appends, so this card shows alone. It does not refresh the view, so
        // each caller follows it with updateAppList.
        apps = new Vector<>();
        AppInfo info = new AppInfo();
        info.name = "Нет связи с сервером";
        info.description = "Убедитесь, что устройство в сети и перезагрузите приложение.";
        info.image = "";
        info.link = "";
        apps.add(info);

    }

    public final void loadApps()
    {

        apps = new Vector<>();
        // A fragment rebuilt by the system through the empty constructor has no activity, so
        // updateAppList starts MainActivity afresh, once: onResume finds the host finishing.
        if (activity == null)
        {

            if (!getActivity().isFinishing())
                updateAppList();
            return;

        }

        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo;

        // online when there is an active network that is connected or connecting
        boolean online = connectivityManager != null
                && (networkInfo = connectivityManager.getActiveNetworkInfo()) != null
                && networkInfo.isConnectedOrConnecting();

        if (online)
        {

            apps = new Vector<>();
            AppInfo info = new AppInfo();
            info.name = "Загрузка...";
            info.description = "Подключение к серверу и приём данных.";
            info.image = "";
            info.link = "";
            apps.add(info);
            updateAppList();

            // The loader fills its own empty Vector and assigns it to apps only after the whole
            // catalogue parses, so the loading card stays until then.
            AppsLoader loader = new AppsLoader(activity.getApplicationContext(), this, settings, new Vector<AppInfo>());
            // The one-element array is the buffer the task appends each downloaded line to,
            // starting from the empty string; lines are joined without separators.
            String[] result = new String[]{""};
            // The fetch starts at once on its own thread, off the UI thread, which ends with it.
            new Thread(new JsonLoaderTask(loader, result)).start();

        }
        else
        {

            showNoConnectionError();
            updateAppList();

        }

    }

    public void updateAppList()
    {

        if (activity != null)
        {

            activity.runOnUiThread(new Runnable()
            {

                @Override
                public void run()
                {

                    ((LockableNestedScrollView) rootView.findViewById(R.id.nestedScroll)).setScrollingEnabled(true);

                    RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view01);
                    recyclerView.setHasFixedSize(true);
                    // Caching as many views as there are cards keeps every bound card alive while
                    // scrolling.
                    recyclerView.setItemViewCacheSize(apps.size());
                    recyclerView.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext()));
                    // Each call sets a fresh layout manager and adapter, which resets the list to
                    // the current apps.
                    recyclerView.setAdapter(new AppsAdapter(apps, activity.getApplicationContext()));

                }

            });

        }
        else
        {

            startActivity(new Intent(getContext(), MainActivity.class));
            getActivity().finish();

        }

    }

}
