/*
 * Shows VOD shopping items in a RecyclerView, one row per item with its name, a price string and a
 * content string built by VodStringUtil. The list is swapped as a whole through setEntries, and
 * row clicks go to the one listener set through setOnEntryClickListener. setEntries does not
 * notify the RecyclerView, so callers must call a notify method afterwards, as the items fragment
 * does.
 */
package cz.garrolix.android.screens.vod.shopping;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cz.garrolix.android.databinding.RowVodShoppingItemBinding;
import cz.garrolix.android.mobile.core.entity.VodShoppingItem;
import cz.garrolix.android.mobile.vod.screens.shopping.OnVodShoppingItemClickListener;
import cz.garrolix.android.util.VodStringUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VodShoppingItemsAdapter extends RecyclerView.Adapter<VodShoppingItemsAdapter.VodShoppingItemViewHolder> {
    private final LayoutInflater layoutInflater;
    private final VodStringUtil vodStringUtil;

    /**
     * Starts empty, so getItemCount returns 0 and no rows are bound before setEntries is called.
     */
    private List<VodShoppingItem> shoppingItems = new ArrayList<>();
    private OnVodShoppingItemClickListener onItemClickListener;

    @Inject
    VodShoppingItemsAdapter(
            LayoutInflater layoutInflater,
            VodStringUtil vodStringUtil
    ) {
        this.layoutInflater = layoutInflater;
        this.vodStringUtil = vodStringUtil;
    }

    @Override
    public int getItemCount() {
        return shoppingItems.size();
    }

    @Override
    public VodShoppingItemViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The parent is passed so the row gets the parent's layout params, and attachToParent is
        // false because the RecyclerView adds the row itself.
        RowVodShoppingItemBinding binding = RowVodShoppingItemBinding.inflate(
                layoutInflater, parent, false);
        return new VodShoppingItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(VodShoppingItemViewHolder holder, int position) {
        VodShoppingItem shoppingItem = shoppingItems.get(position);
        // Requires getShoppingItem() and getData() to return non-null values for every item in the
        // list.
        holder.name.setText(shoppingItem.getShoppingItem().getData().getName());
        holder.vPrice.setText(vodStringUtil.createSubscriptionPriceString(shoppingItem));
        holder.vContent.setText(vodStringUtil.createShoppingItemContentString(shoppingItem));

        // Each bind replaces the row's previous listener with one that captures this position's
        // item; the listener field is read at click time, so a listener set after binding still
        // gets clicks, and while it is null clicks are dropped.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(shoppingItem);
            }
        });
    }

    public void setEntries(List<VodShoppingItem> shoppingItems) {
        // Stores the caller's list reference without copying, so later changes to that list appear
        // on the next bind.
        this.shoppingItems = shoppingItems;
    }

    static class VodShoppingItemViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView vPrice;
        TextView vContent;

        VodShoppingItemViewHolder(RowVodShoppingItemBinding binding) {
            super(binding.getRoot());

            name = binding.subscriptionName;
            vPrice = binding.subscriptionPrice;
            vContent = binding.subscriptionContent;
        }
    }

    public void setOnEntryClickListener(OnVodShoppingItemClickListener listener) {
        onItemClickListener = listener;
    }
}
