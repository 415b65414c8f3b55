/*
 * Shows each string as one platform list row and keeps its own copy of the rows.
 */
package com.evmetro.znj.common;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of one-line rows; a tap reports the row's position.
 */
public class TextListAdapter extends RecyclerView.Adapter<TextListAdapter.Holder> {
    private final List<String> mRows = new ArrayList<>();
    private final OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public TextListAdapter(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Copies the rows, so later changes to the caller's list do not show until setRows runs again.
     */
    public void setRows(List<String> rows) {
        mRows.clear();
        mRows.addAll(rows);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The platform layout's root is a TextView, which onBindViewHolder casts.
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ((TextView) holder.itemView).setText(mRows.get(position));
        // The position is read at tap time, not bind time, so it stays right after rows move; a
        // null listener also clears one left on a recycled row.
        holder.itemView.setOnClickListener(mListener == null ? null
                : v -> mListener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
