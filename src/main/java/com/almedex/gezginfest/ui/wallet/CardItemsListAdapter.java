/*
 * Shows saved cards in a RecyclerView in one of two modes picked by setPaymentMethods. In the
 * selectable mode, the card at selectedPos gets the filled background and the others get the empty
 * one. In the removal mode, every row shows a remove icon, and tapping it reports that row's
 * position to an OnRemoveItemClickListener. Both holder kinds inflate the same
 * ItemCreditCardBinding and choose the brand image from the card's association string.
 * onBindViewHolder writes the selection into each CardModel's isSelected before bindTo reads it,
 * so that order must hold.
 */
package com.almedex.gezginfest.ui.wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.gezginfest.BR;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.databinding.ItemCreditCardBinding;
import com.almedex.gezginfest.network.model.response.CardModel;

import java.util.List;

public class CardItemsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CardModel> cardList;
    private final int NORMAL_ITEM = 0;
    private final int REMOVE_CARD_ITEM = 1;
    private OnRemoveItemClickListener onRemoveItemClickListener;
    /**
     * -1 means no card is selected. Callers assign it directly, and the highlight only moves when
     * rows are rebound.
     */
    public int selectedPos = -1;
    /**
     * Applies to every row at once, because getItemViewType never looks at the position.
     */
    boolean isPaymentMethods = false;

    public CardItemsListAdapter(List<CardModel> cardList, Context context) {
        this.cardList = cardList;
        this.context = context;
    }

    public void setPaymentMethods(boolean paymentMethods) {
        isPaymentMethods = paymentMethods;
    }

    /**
     * Must be called before rows are created, since RemoveCardItemListViewHolder captures the
     * listener in its constructor and later calls do not reach existing holders.
     */
    public void setOnRemoveItemClickListener(OnRemoveItemClickListener onRemoveItemClickListener) {
        this.onRemoveItemClickListener = onRemoveItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        if (isPaymentMethods) {
            return REMOVE_CARD_ITEM;
        } else {
            return NORMAL_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == NORMAL_ITEM) {
            return CardItemListViewHolder.create(LayoutInflater.from(parent.getContext()), parent);
        } else {
            return RemoveCardItemListViewHolder.create(LayoutInflater.from(parent.getContext()), parent, onRemoveItemClickListener);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof CardItemListViewHolder) {
            // Hides the divider above the first row; every other row starts with it visible.
            if (position == 0) {
                ((CardItemListViewHolder) holder).binding.lineView.setVisibility(View.INVISIBLE);
            } else {
                ((CardItemListViewHolder) holder).binding.lineView.setVisibility(View.VISIBLE);
            }

            // For example, with selectedPos 2, row 2 hides its divider, gets visible true and
            // isSelected true, while rows 0, 1 and 3 get false. Writing isSelected into the model
            // here is what bindTo reads for the background, so the model's flag is overwritten on
            // every bind.
            if (selectedPos == position) {
                ((CardItemListViewHolder) holder).binding.lineView.setVisibility(View.INVISIBLE);
                ((CardItemListViewHolder) holder).binding.setVariable(BR.visible, true);
                cardList.get(position).isSelected = true;
            } else {
                // Row 0 keeps the divider hidden that was set above, even when it is not selected.
                if (position != 0) {
                    ((CardItemListViewHolder) holder).binding.lineView.setVisibility(View.VISIBLE);
                }
                ((CardItemListViewHolder) holder).binding.setVariable(BR.visible, false);
                cardList.get(position).isSelected = false;
            }

            ((CardItemListViewHolder) holder).bindTo(cardList.get(position));
        } else if (holder instanceof RemoveCardItemListViewHolder) {
            if (position == 0) {
                ((RemoveCardItemListViewHolder) holder).binding.lineView.setVisibility(View.INVISIBLE);
            } else {
                ((RemoveCardItemListViewHolder) holder).binding.lineView.setVisibility(View.VISIBLE);
            }
            ((RemoveCardItemListViewHolder) holder).bindTo(cardList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return cardList.size();
    }

    /**
     * Holder for the selectable mode, whose background follows the model's isSelected flag.
     */
    static class CardItemListViewHolder extends RecyclerView.ViewHolder {
        private ItemCreditCardBinding binding;

        static CardItemListViewHolder create(LayoutInflater inflater, ViewGroup parent) {
            ItemCreditCardBinding binding = ItemCreditCardBinding.inflate(inflater, parent, false);
            return new CardItemListViewHolder(binding);
        }

        CardItemListViewHolder(ItemCreditCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bindTo(CardModel item) {
            System.out.println("item name:" + item.name);
            binding.setVariable(BR.cardName, item.name);
            binding.setVariable(BR.cardNumber, item.card_number);
            // association must be non-null, since equals is called on it. Any value other than the
            // four listed falls back to the visa image.
            if (item.association.equals("visa")) {
                binding.cardTypeImageView.setImageResource(R.drawable.visa);
            } else if (item.association.equals("master_card")) {
                binding.cardTypeImageView.setImageResource(R.drawable.mastercard);
            } else if (item.association.equals("amex")) {
                binding.cardTypeImageView.setImageResource(R.drawable.amex);
            } else if (item.association.equals("troy")) {
                binding.cardTypeImageView.setImageResource(R.drawable.troy);
            } else {
                binding.cardTypeImageView.setImageResource(R.drawable.visa);
            }
            // isSelected was set by onBindViewHolder just before this call, from selectedPos.
            if (item.isSelected) {
                binding.containerView.setBackgroundResource(R.drawable.item_credit_card_background);
            } else {
                binding.containerView.setBackgroundResource(R.drawable.item_credit_card_background_empty);
            }
            // Applies the variable changes immediately instead of on the next frame, so a recycled
            // row does not briefly show the previous card's text.
            binding.executePendingBindings();
        }
    }

    /**
     * Holder for the removal mode: same layout, always the empty background, and the check icon
     * replaced by the remove icon.
     */
    static class RemoveCardItemListViewHolder extends RecyclerView.ViewHolder {
        private ItemCreditCardBinding binding;
        OnRemoveItemClickListener onRemoveItemClickListener;

        static RemoveCardItemListViewHolder create(LayoutInflater inflater, ViewGroup parent, OnRemoveItemClickListener onRemoveItemClickListener) {
            ItemCreditCardBinding binding = ItemCreditCardBinding.inflate(inflater, parent, false);
            return new RemoveCardItemListViewHolder(binding, onRemoveItemClickListener);
        }

        RemoveCardItemListViewHolder(ItemCreditCardBinding binding, OnRemoveItemClickListener onRemoveItemClickListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.onRemoveItemClickListener = onRemoveItemClickListener;
            // The click reads getAdapterPosition at tap time rather than the position at bind
            // time, so it follows rows that have moved. It can be RecyclerView.NO_POSITION (-1)
            // while a row is being removed.
            binding.checkIconImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRemoveItemClickListener != null) {
                        onRemoveItemClickListener.onRemoveItemClick(getAdapterPosition());
                    }
                }
            });
        }

        void bindTo(CardModel item) {
            System.out.println("item name:" + item.name);
            binding.setVariable(BR.cardName, item.name);
            binding.setVariable(BR.cardNumber, item.card_number);
            // Always true in this mode, whereas in the selectable mode only the selected row gets
            // visible true.
            binding.setVisible(true);
            if (item.association.equals("visa")) {
                binding.cardTypeImageView.setImageResource(R.drawable.visa);
            } else if (item.association.equals("master_card")) {
                binding.cardTypeImageView.setImageResource(R.drawable.mastercard);
            } else if (item.association.equals("amex")) {
                binding.cardTypeImageView.setImageResource(R.drawable.amex);
            } else if (item.association.equals("troy")) {
                binding.cardTypeImageView.setImageResource(R.drawable.troy);
            } else {
                binding.cardTypeImageView.setImageResource(R.drawable.visa);
            }
            binding.checkIconImageView.setImageResource(R.drawable.ic_card_remove);
            binding.containerView.setBackgroundResource(R.drawable.item_credit_card_background_empty);
            binding.executePendingBindings();
        }
    }

    /**
     * Receives the adapter position of the tapped row, which may be -1 as noted above.
     */
    public interface OnRemoveItemClickListener {
        void onRemoveItemClick(int position);
    }
}
