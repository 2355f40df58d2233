/*
 * Binds a list of plain strings to rows and sends each tap to an OnSearchResultClick callback. The
 * position is only useful if the caller's result objects are kept in the same order as these
 * strings. The string list is held by reference, so it and the caller's list must change together
 * and the adapter must then be notified.
 */
package com.ixdelin.rst_world.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.rst_world.R;

import java.util.List;

/**
 * One text row per search result (users in SearchActivity, agents in AgentSearchActivity). A tap
 * reports the row's position, which indexes the caller's own result list.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.SearchResultViewHolder> {

    public interface OnSearchResultClick {
        void onSearchResultClick(int position);
    }

    private List<String> resultList;
    private OnSearchResultClick onSearchResultClick;

    public SearchResultAdapter(List<String> resultList, OnSearchResultClick onSearchResultClick) {
        this.resultList = resultList;
        this.onSearchResultClick = onSearchResultClick;
    }

    @NonNull
    @Override
    public SearchResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_search_result, parent, false);
        return new SearchResultViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final SearchResultViewHolder holder, int position) {
        holder.resultText.setText(resultList.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind, so it stays
                // correct after items move; it can be RecyclerView.NO_POSITION, which is -1, while
                // the row is being removed.
                onSearchResultClick.onSearchResultClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return resultList.size();
    }

    public class SearchResultViewHolder extends RecyclerView.ViewHolder {

        private TextView resultText;

        public SearchResultViewHolder(@NonNull View itemView) {
            super(itemView);
            resultText = itemView.findViewById(R.id.tv_rowSearchResult);
        }
    }
}
