/*
 * Base screen for searchable, letter-indexed lists. initSortView builds the layout and wires the
 * side letter bar and the search box, and setAdapter attaches the data. Subclasses override
 * onListItemClick and filterData. initSortView must run before setAdapter, because binding is
 * created there.
 */
package com.velneria.activity.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.databinding.ActivityAreaSortListBinding;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.velneria.activity.setting.adapter.SortAdapter;

public class SearchSortListActivity<T> extends BaseActivity {
	private ActivityAreaSortListBinding binding;
	protected SortAdapter<T> adapter;

	protected void initSortView(int backImage, int title, int hint, int... rightImage) {
		binding = DataBindingUtil.inflate(inflater, R.layout.activity_area_sort_list, null, false);
		initView(backImage, title, binding.getRoot(), rightImage);
		binding.searchBar.setHint(hint);
		binding.sidebar.setTextView(binding.selectCityDialog);
		binding.regionList.setOnItemClickListener(this::onListItemClick);

		binding.sidebar.setOnTouchingLetterChangedListener(s -> {//该字母首次出现的位置
			// The adapter may still be null while data loads; touching the bar then does nothing.
			if (adapter != null && s != null) {
				int position = adapter.getPositionForSection(s.charAt(0));
				if (position != -1) {
					binding.regionList.setSelection(position);
				}
			}
		});
		binding.sidebar.setVisibility(View.VISIBLE);

		binding.searchBar.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String str = s.toString();
				// Each edit passes the whole current text, so the subclass gets the full query
				// every time.
				filterData(str);
			}
		});
	}

	protected void setAdapter(SortAdapter<T> adapter) {
		this.adapter = adapter;
		binding.regionList.setAdapter(adapter);
	}

	/**
	 * The default does nothing, so taps are ignored unless a subclass overrides this.
	 */
	protected void onListItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	protected void filterData(String key) {

	}
}
