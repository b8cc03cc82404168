/*
 * Backs the profile RecyclerView with a list of ProfileItem, drawing every row from the same
 * layout and giving the last row the logout look. getItemViewType marks the last position as
 * LOGOUT_ITEM, and onCreateViewHolder turns that into a NormalItemVH built with logoutItem set to
 * true. That holder's constructor tints its text, line and arrow, and onBindViewHolder only sets
 * the title. Row taps go from the holder to the EventClickListener together with the ProfileItem
 * and its position.
 */
package com.almedex.gezginfest.ui.profile;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.almedex.gezginfest.R;

import java.util.ArrayList;
import java.util.List;

public class ProfileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The two view types differ only in tint, which is applied once when the holder is created;
     * keeping them separate stops RecyclerView from reusing a tinted logout row for an ordinary
     * item.
     */
    private final int NORMAL_ITEM = 0;
    private final int LOGOUT_ITEM = 1;

    private List<ProfileItem> profileItems = new ArrayList<>();

    private EventClickListener eventClickListener;

    public void setEventClickListener(EventClickListener eventClickListener) {
        this.eventClickListener = eventClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        NormalItemVH normalItem;
        View v;

        // Both cases inflate profile_action_item. The default case throws, but getItemViewType
        // returns only NORMAL_ITEM or LOGOUT_ITEM.
        switch (viewType) {
            case NORMAL_ITEM:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_action_item, parent, false);
                normalItem = new NormalItemVH(v,false);
                return normalItem;
            case LOGOUT_ITEM:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_action_item, parent, false);
                normalItem = new NormalItemVH(v,true);
                return normalItem;
            default:
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding sets only the title, since color and tint are fixed per view type when the
        // holder is made.
        ProfileItem profileItem = getItemData(position);

        if (holder instanceof NormalItemVH) {
            NormalItemVH normalHolder = (NormalItemVH) holder;
            normalHolder.profileActionTextView.setText(profileItem.itemTitle);
            System.out.println(profileItem.itemTitle);
        }

    }


    public void setData(List<ProfileItem> profileItems) {
        // The caller's items are copied in, and notifyDataSetChanged rebinds every row and works
        // out again which one is last.
        this.profileItems.clear();
        this.profileItems.addAll(profileItems);
        notifyDataSetChanged();
    }

    private ProfileItem getItemData(int position) {
        return profileItems.get(position);
    }

    // the last row is always the logout action
    @Override
    public int getItemViewType(int position) {
        // With four items, position 3 equals size-1 and returns LOGOUT_ITEM, while positions 0 to
        // 2 return NORMAL_ITEM; in a one-item list the only row is the logout row.
        if(position == profileItems.size()-1){
            return LOGOUT_ITEM;
        } else {
            return NORMAL_ITEM;
        }

    }

    @Override
    public int getItemCount() {
        return profileItems.size();
    }


    public class NormalItemVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.profileActionTextView)
        TextView profileActionTextView;
        @BindView(R.id.bottomLine)
        LinearLayout bottomLine;
        @BindView(R.id.rightArrow)
        ImageView rightArrow;
        @BindColor(R.color.colorPrimary)
        int lipstickColor;
        boolean logoutItem;

        public NormalItemVH(View v,boolean logoutItem) {
            super(v);

            // Binding must come before the tint below, because it sets the three views and
            // lipstickColor that the tint uses.
            ButterKnife.bind(this, v);
            v.setOnClickListener(this);
            this.logoutItem = logoutItem;

            if (logoutItem) {
                profileActionTextView.setTextColor(lipstickColor);
                bottomLine.setBackgroundColor(lipstickColor);

                // SRC_IN keeps the arrow's shape and replaces its color with lipstickColor.
                rightArrow.setColorFilter(lipstickColor, PorterDuff.Mode.SRC_IN);
            }
        }

        @Override
        public void onClick(View v) {
            // A row being rebound while the list is replaced has no adapter position; the tap is
            // ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if (eventClickListener != null) {
                eventClickListener.onEventClick(getItemData(getAdapterPosition()), getAdapterPosition());
            }
        }

    }


    /**
     * Implemented by ProfileFragment, which acts on the item's id rather than on position.
     */
    public interface EventClickListener {
        void onEventClick(ProfileItem profileItem, int position);
    }
}
