/*
 * Builds a reusable list view with a search bar on top, an optional letter sidebar, and a recycler
 * view in the content area. The Builder collects options, and the constructor inflates the layout
 * and wires them once. The caller then adds getView() to its screen and calls setAdapter. Sidebar
 * touches map a letter to a row through the adapter's getPositionForSection and scroll there, so
 * the sidebar only moves the list once a sort adapter is set.
 */
package com.velneria.activity.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.databinding.SearchSortListBinding;
import com.renvenix.golo3.general.view.MyRecyclerView;

/**
 * 搜索、排序的List布局封装
 *
 */
public class SearchSortList<T extends SortLetter> {

    // 构建器
    public static class Builder {

        private final Context context;
        private String searchHint;

        private OnSearchClick onSearchClick;
        private boolean withSort;
        private MyRecyclerView.Builder recyclerViewBuilder;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder searchHint(int stringId){
            // Resolves the string resource at once, so the builder's context is used at this call.
            return searchHint(context.getString(stringId));
        }
        public Builder searchHint(String hint){
            this.searchHint = hint;
            return this;
        }

        public Builder withSort(boolean showSort) {
            withSort = showSort;
            return this;
        }
        public Builder onSearchClick(OnSearchClick onSearchClick) {
            this.onSearchClick = onSearchClick;
            return this;
        }
        public Builder recyclerViewBuilder(MyRecyclerView.Builder builder) {
            this.recyclerViewBuilder = builder;
            return this;
        }

        /**
         * This type parameter shadows the class's own, so callers choose the item type when they
         * build.
         */
        public <T extends SortLetter> SearchSortList<T> build() {
            return new SearchSortList<T>(this);
        }
    }

    public interface OnSearchClick{
        void onClick(View v);
    }



    private final SearchSortListBinding binding;
    private RecyclerSortAdapter<T> sortAdapter;
    public MyRecyclerView myRecyclerView;

    public SearchSortList(Builder builder) {
        // Inflated with no parent, so the caller has to attach getView() to a container.
        binding = DataBindingUtil.inflate(LayoutInflater.from(builder.context), R.layout.search_sort_list, null,false);
        binding.searchLayout.getRoot().setVisibility(View.VISIBLE);
        // The builder's hint becomes the search field's text; a null hint leaves the field empty.
        binding.searchLayout.etSearch.setText(builder.searchHint);
        // The whole search bar takes clicks; with no listener set, a click does nothing.
        binding.searchLayout.getRoot().setOnClickListener(view -> {
            if (builder.onSearchClick != null)
                builder.onSearchClick.onClick(view);
        });

        binding.sortLayout.setVisibility(builder.withSort?View.VISIBLE:View.GONE);

        // Without a recycler builder, no list is created and myRecyclerView stays null.
        if (builder.recyclerViewBuilder != null) {
            myRecyclerView = builder.recyclerViewBuilder.build();
            myRecyclerView.intoOtherViewGroupMatchParent(binding.contentLayout);
        }

        if (builder.withSort) {
            // 实现字母索引
            binding.sidebar.setOnTouchingLetterChangedListener(letter -> {
                // 该字母首次出现的位置
                if (sortAdapter != null && letter != null){
                    // The touched letter's first character is passed as the section index, so "B"
                    // gives 66. A result of -1 means no row matches, and the list stays where it
                    // is.
                    int position = sortAdapter.getPositionForSection(letter.charAt(0));
                    if (position != -1) {
                        if (myRecyclerView!= null) {
                            myRecyclerView.moveToPosition(position);
                        }
                    }
                }
            });
            binding.sidebar.setTextView(binding.selectText);
        }
    }

    public View getView() {
        return binding.getRoot();
    }

    /**
     * Keeps the adapter for sidebar lookups and also installs it in the recycler view.
     */
    public void setAdapter(RecyclerSortAdapter<T> adapter) {
        sortAdapter = adapter;
        myRecyclerView.setBaseAdapter(adapter);
    }

}
