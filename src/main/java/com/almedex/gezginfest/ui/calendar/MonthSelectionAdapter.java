package com.almedex.gezginfest.ui.calendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseRecyclerAdapter;
import com.almedex.gezginfest.network.model.MonthModel;

import java.util.ArrayList;
import java.util.List;

public class MonthSelectionAdapter extends BaseRecyclerAdapter<MonthSelectionAdapter.ViewHolder, String> {
    private List<String> monthList = new ArrayList<>();
    private MonthClickListener monthClickListener;
    /**
     * Holds month numbers as strings ("1" to "12"); it starts empty, so until setActiveList runs
     * every row is greyed and not clickable.
     */
    private ArrayList<String> activeMontList = new ArrayList<>();

    public interface MonthClickListener {
        public void onClickMonth(MonthModel monthModel);
    }

    public void setMonthClickListener(MonthClickListener monthClickListener) {
        this.monthClickListener = monthClickListener;
    }

    /**
     * Triggers no refresh, so it only takes effect at the next bind; the fragment calls it before
     * setData, whose notifyDataSetChanged applies it.
     */
    public void setActiveList(ArrayList<String> activeMonthList) {
        this.activeMontList = activeMonthList;
    }

    @Override
    public void setData(List<String> data) {
        // Keeps the caller's list itself rather than a copy, and redraws every row.
        monthList = data;
        notifyDataSetChanged();
    }

    @Override
    public String getItemData(int position) {
        return monthList.get(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_month_selection, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.tvItemMonthSelection.setText(getItemData(position));

        // Months with events are highlighted and clickable; month numbers are 1-based. A row is
        // greyed and not clickable until a match is found, also when no month has events.
        holder.tvItemMonthSelection.setTextColor(holder.colorPrimaryDark);
        holder.tvItemMonthSelection.setClickable(false);
        for (String active : activeMontList) {
            // Each entry must parse as a plain integer or binding throws NumberFormatException;
            // for example, "3" matches position 2, the third row, and "03" matches it too.
            if (Integer.parseInt(active) == position + 1) {
                holder.tvItemMonthSelection.setTextColor(holder.white);
                holder.tvItemMonthSelection.setClickable(true);
                // Stopping at the match is required: a later non-matching entry would otherwise
                // run the else branch and grey the row again.
                break;
            } else {
                holder.tvItemMonthSelection.setTextColor(holder.colorPrimaryDark);
                holder.tvItemMonthSelection.setClickable(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return monthList.size();
    }

    /**
     * Non-static, so the click handler can reach the adapter's listener and month list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvItemMonthSelection)
        TextView tvItemMonthSelection;

        @BindColor(R.color.white)
        int white;

        @BindColor(R.color.colorPrimaryDark)
        int colorPrimaryDark;

        public ViewHolder(View v) {
            super(v);
            // Runs the generated binding, which fills the view, the two color fields and the click
            // wiring.
            ButterKnife.bind(this, v);
        }

        @OnClick(R.id.tvItemMonthSelection)
        public void onClickMonth() {
            if (monthClickListener != null) {
                // The position is 0-based, so tapping the third row sends 2 together with that
                // row's name.
                MonthModel monthModel = new MonthModel(getAdapterPosition(), getItemData(getAdapterPosition()));
                monthClickListener.onClickMonth(monthModel);
            }
        }

    }
}
