/*
 * Displays a grid of channel logos and reports taps on them. setChannels replaces the backing list
 * without notifying RecyclerView, so callers must call notifyDataSetChanged afterwards.
 * onBindViewHolder loads each channel's big icon with Glide and attaches a click handler that
 * forwards the channel to whichever listener is set when the tap happens.
 */
package cz.garrolix.android.screens.vod.shopping;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import cz.garrolix.android.R;
import cz.garrolix.android.databinding.VodShoppingItemChannelGridBinding;
import cz.garrolix.android.entities.shopping.ShoppingItemChannel;
import cz.garrolix.android.mobile.vod.screens.shopping.OnVodShoppingItemChannelClickListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VodShoppingItemChannelAdapter extends RecyclerView.Adapter<VodShoppingItemChannelAdapter.ShoppingItemChannelViewHolder> {
    /**
     * The adapter owns this list. setChannels copies elements into it, so later changes to the
     * caller's list do not reach the adapter.
     */
    private final List<ShoppingItemChannel> channels = new ArrayList<>();
    private final LayoutInflater layoutInflater;
    private OnVodShoppingItemChannelClickListener onItemClickListener;

    @Inject
    VodShoppingItemChannelAdapter(
            LayoutInflater layoutInflater
    ) {
        this.layoutInflater = layoutInflater;
    }

    /**
     * Clears before adding, so a call replaces the contents rather than appending to them; an
     * empty list leaves the grid empty.
     */
    public void setChannels(List<ShoppingItemChannel> channels) {
        this.channels.clear();
        this.channels.addAll(channels);
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    @NonNull
    @Override
    public ShoppingItemChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VodShoppingItemChannelGridBinding binding = VodShoppingItemChannelGridBinding.inflate(layoutInflater, parent, false);
        return new ShoppingItemChannelViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ShoppingItemChannelViewHolder holder, int position) {
        ShoppingItemChannel channel = channels.get(position);

        Context context = holder.itemView.getContext();
        // One pixel size from the dimension resource is used for both width and height, so Glide
        // is asked for a square logo.
        int size = context.getResources().getDimensionPixelSize(R.dimen.list_channel_logo_big);

        // The placeholder shows while the image loads, and the no-logo drawable replaces it if the
        // load fails.
        Glide.with(holder.icon)
                .load(channel.getBigIcon())
                .override(size, size)
                .placeholder(R.drawable.ic_channel_logo_placeholder)
                .error(R.drawable.ic_channel_no_logo)
                .centerCrop()
                .into(holder.icon);

        holder.itemView.setOnClickListener(v -> {
            // The listener is read on each tap rather than at bind time, so a listener set after
            // binding still takes effect; with no listener set, taps are ignored.
            OnVodShoppingItemChannelClickListener listener = onItemClickListener;
            if (listener != null) {
                listener.onClick(channel);
            }
        });
    }

    public void setOnEntryClickListener(OnVodShoppingItemChannelClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public static class ShoppingItemChannelViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;

        ShoppingItemChannelViewHolder(VodShoppingItemChannelGridBinding binding) {
            super(binding.getRoot());
            icon = binding.channelLogo;
        }
    }
}
