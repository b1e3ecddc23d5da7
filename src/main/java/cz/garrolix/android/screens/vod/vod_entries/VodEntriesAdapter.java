/*
 * Shows a list of VOD entries in a RecyclerView. setEntries replaces the backing list and
 * refreshes the view, onCreateViewHolder inflates a card whose layout follows the chosen entry
 * width, and onBindViewHolder fills one position's title, year and poster. Entries that the
 * injected PinInfo reports as locked show a locked text and a fallback poster instead of their
 * name and image. Taps go to the listener set through setOnEntryClickListener, read only at tap
 * time. setEntryWidth affects only holders created after it is called, since the layout is picked
 * at creation.
 */
package cz.garrolix.android.screens.vod.vod_entries;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import cz.garrolix.android.R;
import cz.garrolix.android.common.util.PinInfo;
import cz.garrolix.android.entities.extensions.VodExtensionsKt;
import cz.garrolix.android.entities.vod.VodEntry;
import cz.garrolix.android.mobile.vod.screens.OnEntryClickListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class VodEntriesAdapter extends RecyclerView.Adapter<VodEntriesAdapter.VodEntryViewHolder> {

    /**
     * Selects the item layout: FIXED uses the fixed-width card, AUTO (the default held in
     * mEntryWidth) the auto-width card.
     */
    public enum EntryWidth {
        FIXED,
        AUTO
    }

    private final LayoutInflater layoutInflater;

    private final PinInfo pinInfo;
    private final Resources resources;

    /**
     * The list this adapter owns and displays. Each view holder keeps a reference to this same
     * object, so it is cleared and refilled in place rather than replaced.
     */
    private final ArrayList<VodEntry> entriesList = new ArrayList<>();

    private OnEntryClickListener mOnEntryClickListener;
    private EntryWidth mEntryWidth = EntryWidth.AUTO;

    /**
     * Holds the poster, title and year views of one card. Its own onClick does nothing, and
     * onBindViewHolder replaces the item view's click listener anyway.
     */
    static class VodEntryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView vPoster;
        TextView vTitle;
        TextView vYear;
        ArrayList<VodEntry> mEntriesList;

        VodEntryViewHolder(View v, ArrayList<VodEntry> entries) {
            super(v);

            v.setOnClickListener(this);
            mEntriesList = entries;

            vPoster = (ImageView) v.findViewById(R.id.entry_poster);
            vTitle = (TextView) v.findViewById(R.id.entry_title);
            vYear = (TextView) v.findViewById(R.id.entry_year);
        }

        @Override
        public void onClick(View view) {}

        void setEntriesList(ArrayList<VodEntry> entriesList) {
            this.mEntriesList = entriesList;
        }
    }

    @Inject
    VodEntriesAdapter(
            LayoutInflater layoutInflater,
            PinInfo pinInfo,
            Resources resources
    ) {
        this.layoutInflater = layoutInflater;
        this.pinInfo = pinInfo;
        this.resources = resources;
    }

    public void setEntries(List<VodEntry> vodEntries) {
        entriesList.clear();
        entriesList.addAll(vodEntries);
        notifyDataSetChanged();
    }

    public void clear() {
        entriesList.clear();
    }

    @Override
    public int getItemCount() {
        return entriesList.size();
    }

    /**
     * Maps mEntryWidth to a layout resource; any value other than AUTO or FIXED reaches the
     * default branch and throws.
     */
    private int getLayout() {
        switch (mEntryWidth) {
            case AUTO:
                return R.layout.vod_entry_auto_width;
            case FIXED:
                return R.layout.vod_entry_fixed_width;
            default:
                throw new RuntimeException("Invalid entry width: " + mEntryWidth);
        }
    }

    @Override
    public VodEntryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Timber.d("VodEntryAdapter.onCreateViewHolder");

        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        View view = layoutInflater.inflate(getLayout(), parent, false);
        VodEntryViewHolder viewHolder = new VodEntryViewHolder(view, entriesList);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final VodEntryViewHolder entryViewHolder, int position) {
        Timber.d("VodEntryAdapter.onBindViewHolder");
        Timber.d("VodEntryAdapter.onBindViewHolder entries count = %s", String.valueOf(entriesList.size()));

        final VodEntry entry = entriesList.get(position);

        entryViewHolder.setEntriesList(entriesList);

        // A locked entry shows the pin_locked_text string instead of its name, so the title of
        // locked content stays hidden.
        String title = VodExtensionsKt.isLocked(entry, pinInfo)
                ? resources.getString(R.string.pin_locked_text)
                : entry.getName();
        entryViewHolder.vTitle.setText(title);

        Integer year = entry.getYear();
        if (isValidYear(year)) {
            entryViewHolder.vYear.setText(year.toString());
        } else {
            // Recycled holders may still show the previous entry's year
            entryViewHolder.vYear.setText("");
        }

        // Locked entries skip Glide entirely and get a fixed fallback drawable instead of their
        // poster.
        if (VodExtensionsKt.isLocked(entry, pinInfo)) {
            entryViewHolder.vPoster.setImageResource(R.drawable.poster_fallback_channel_card_background);
        } else {
            // Audio entries get the audio placeholder and every other type the general poster
            // placeholder. The same drawable is shown while loading and when loading fails.
            final int placeholder = entry.getType().equals(VodEntry.Type.AUDIO)
                    ? R.drawable.entry_audio_poster_placeholder
                    : R.drawable.entry_poster_placeholder;

            Glide.with(entryViewHolder.itemView.getContext())
                    .load(entry.getPoster())
                    .placeholder(placeholder)
                    .error(placeholder)
                    .into(entryViewHolder.vPoster);
        }

        // The listener field is read when the tap happens, so it can be set after binding, and
        // with no listener set a tap is ignored.
        entryViewHolder.itemView.setOnClickListener(view -> {
            OnEntryClickListener listener = mOnEntryClickListener;
            if (listener != null) {
                listener.onClick(entry);
            }
        });
    }

    private boolean isValidYear(Integer year) {
        // Bounds are exclusive: 1999 passes, while 1800, 2100 and null all fail, which leaves the
        // year text blank.
        return year != null && year > 1800 && year < 2100;
    }

    public void setEntryWidth(EntryWidth entryWidth) {
        mEntryWidth = entryWidth;
    }

    public void setOnEntryClickListener(OnEntryClickListener onEntryClickListener) {
        mOnEntryClickListener = onEntryClickListener;
    }

}
