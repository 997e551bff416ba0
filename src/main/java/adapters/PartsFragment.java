/*
 * Shows one tab's cards: the adapter comes in through the constructor, and onCreateView hands it
 * to a vertical list inflated from fragment_parts.
 */
package adapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitra.consolegameslv02.R;

/**
 * One tab's list of part cards.
 */
public class PartsFragment extends Fragment {
    public RecyclerView.Adapter adapter;

    /**
     * Used when the fragment manager recreates the fragment; adapter then stays null.
     */
    public PartsFragment() { }

    public PartsFragment(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_parts, container, false);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        return list;
    }
}
