/*
 * Shows an array of CardItem entries as cards in a RecyclerView. onCreateViewHolder inflates the
 * card_view layout, and the holder then tints the card from the activity's styleNumber setting and
 * routes clicks to MainActivity.openPart. onBindViewHolder fills the title, comment and icon, and
 * picks a reading-state icon from the count the settings hold for the item's link. The same
 * activity reference serves both the styling and the click handling.
 */
package app.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitra.consolegameslv02.MainActivity;
import com.zenvitra.consolegameslv02.R;

import items.CardItem;

public class CardAdapterA extends RecyclerView.Adapter<CardAdapterA.CardViewHolderA> {

    public static class CardViewHolderA extends RecyclerView.ViewHolder {
        public CardView cardView;
        public TextView titleView;
        public TextView commentView;
        public ImageView iconView;
        public ImageView readingView;
        public CardItem item;

        public CardViewHolderA(View v, MainActivity activity) {
            super(v);
            cardView=v.findViewById(R.id.card_view);
            // The colour is set once, when the holder is created, so recycled holders keep it
            // across binds. A styleNumber other than 0 or 1 leaves the layout's own background.
            if(activity.getSettings().styleNumber==1)
            {
                cardView.setCardBackgroundColor(activity.getResources().getColor(R.color.card_view_dark));
            }
            else  if(activity.getSettings().styleNumber==0)
            {
                cardView.setCardBackgroundColor(activity.getResources().getColor(R.color.card_view_light));
            }
            titleView=v.findViewById(R.id.textTitle);
            commentView=v.findViewById(R.id.textComment);
            iconView=v.findViewById(R.id.imageIco);
            readingView=v.findViewById(R.id.imageReading);
            // The listener reads the item field when it is clicked, not when it is built, so it
            // opens whatever onBindViewHolder last stored in this holder.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.openPart(item,false);
                }
            });
        }
    }

    /**
     * May be null; getItemCount then reports 0, so no binding indexes into it.
     */
    public CardItem[] items;
    public MainActivity activity;

    @Override
    public void onBindViewHolder(CardViewHolderA viewHolder, int i) {
        viewHolder.titleView.setText(items[i].title);
        viewHolder.commentView.setText(items[i].comment);
        viewHolder.iconView.setImageResource(items[i].icon);
        viewHolder.item=items[i];
        // Only the values 0, 1 and 2 change readingView. Any other count, for example 3, leaves
        // the image from the holder's previous binding, or the layout's default on a fresh holder.
        int showReadings=activity.getSettings().getReadCount(items[i].link);

        if(showReadings==0)
        {
            viewHolder.readingView.setImageResource(R.drawable.little_icon_noreading);
        }
        else if(showReadings==1)
        {
            viewHolder.readingView.setImageResource(R.drawable.little_icon_readthis);
        }
        else if(showReadings==2)
        {
            viewHolder.readingView.setImageResource(R.drawable.little_icon_reading);
        }
    }

    @Override
    public CardViewHolderA onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing false for attachToRoot lets RecyclerView add the row itself, while the parent
        // still supplies the layout parameters.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_view, viewGroup, false);
        return new CardViewHolderA(v,activity);
    }

    @Override
    public int getItemCount() {
        return items!=null?items.length:0;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView)
    {

    }

    /**
     * Keeps the given references without copying them. The activity must not be null, because each
     * new holder calls getSettings on it.
     */
    public CardAdapterA(CardItem[] items, MainActivity activity) {
        this.items = items;
        this.activity=activity;
    }
}
