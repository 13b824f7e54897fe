/*
 * Base screen for keyword and filter searches. Subclasses call initSearchView to inflate a shared
 * layout under a translucent status bar, optionally passing a SearchConditionBaseLogic that
 * supplies filter conditions. With a logic, the screen listens for its LOAD_DATA message, requests
 * the conditions and draws them in a CommonSearchView. Each reload redraws the view and shows or
 * hides the confirm button. The confirm button or the keyboard search action collects the keyword
 * and the chosen filters into JSON and hands them to advancedSearchAction for subclasses to
 * handle. onDestroy detaches the listener and releases the logic.
 */
package com.renvenix.golo3.search;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.search.model.SearchCondition;
import com.renvenix.golo3.business.interfaces.search.model.SearchConditionType;
import com.renvenix.golo3.business.logic.search.SearchConditionBaseLogic;
import com.renvenix.golo3.databinding.CommonSearchLayoutBinding;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.six.utils.StatusUtils;
import com.renvenix.golo3.general.tools.PropertyListener;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.Utils;
import com.renvenix.golo3.general.view.CommonSearchView;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/****************************************************************************************************************
 * 高级搜索气泡试图，为了更透明的处理增加的父界面
 *********/
public class SearchBaseActivity extends BaseActivity implements TextView.OnEditorActionListener,PropertyListener, AdapterView.OnItemClickListener{

	protected SearchConditionBaseLogic searchConditionBaseLogic;

	protected CommonSearchLayoutBinding binding;

	public CommonSearchView commonSearchView;

    /**
     * 基础初始化,已设置透明状态栏
     * @param id
     */
    protected void initSearchView(int id ){
        StatusUtils.translucentStatusBar(this, true);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.common_search_layout,null,false);
        int statusBarHeight = StatusUtils.getStatusBarHeight(this);
        // Adds the status bar height to the top padding so content is not drawn under the
        // translucent bar. For example, a 24 px bar plus 16 px padding gives 40 px.
        binding.commonLayou.setPadding(binding.commonLayou.getPaddingLeft(),
                statusBarHeight + binding.commonLayou.getPaddingTop(),
                binding.commonLayou.getPaddingRight(),
                binding.commonLayou.getPaddingBottom());

        setContentView(binding.getRoot());
        binding.baseSearchInput.setHint(id);
        // Only the cancel listener is set here, so the plain variant can close the screen but has
        // no confirm action wired.
        binding.cannel.setOnClickListener(this);

    }

	/**
	 * The scroll view and confirm button are made visible first. With a null logic, only a toast
	 * follows and commonSearchView stays null.
	 */
	protected void initSearchView(int id ,SearchConditionBaseLogic sc){
		initSearchView(id);
		binding.scrollview.setVisibility(View.VISIBLE);
		binding.advanceSearch.setVisibility(View.VISIBLE);
		this.searchConditionBaseLogic = sc;
		if(searchConditionBaseLogic!=null){
			binding.advanceSearch.setOnClickListener(this);
			binding.baseSearchInput.setOnEditorActionListener(this);
			// The listener is attached before the request is sent so the LOAD_DATA reply reaches
			// onMessageReceive.
			searchConditionBaseLogic.addListener(this, SearchConditionBaseLogic.LOAD_DATA);
			loadSearchData();
			commonSearchView = new CommonSearchView(this, binding.scrollview
					, sc.getSearchConditionLable());
			commonSearchView.showSearchView();
			commonSearchView.setLinkClick(this::commonSearchViewOnLink);
			// Hides the confirm button when the current condition list is null or empty.
			isShowConfirmLayout(sc.getSearchConditionLable());
		}else{
			Utils.showToast(this, "this object searchConditionBaseLogic is not instanceof SearchConditionBaseLogic sub class");
		}
	}
  
    /**
     * load搜索 筛选数据
     */
	protected void loadSearchData() {
		Map<String, String> maps = new HashMap<String, String>();
		// Sends the logic's current condition version and a fixed "zh" language code as request
		// parameters.
		maps.put("version", searchConditionBaseLogic.getSearchConditionVer()+"");
		maps.put("lan","zh");
		searchConditionBaseLogic.getSearchConditions(maps);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		int id = view.getId();
		if (id == R.id.advance_search) {
			search();
		} else if (id == R.id.cannel) {
			finish();
		}
	}

	private void search(){
		Map<String , String> maps = commonSearchView.getParams();
		String name = binding.baseSearchInput.getText().toString().trim();
		// A search needs either a keyword or at least one filter. Otherwise a toast shows the
		// minimum-count message with "1" filled in.
		if(StringUtils.isEmpty(name) && (maps == null || maps.isEmpty())){
			showToast(String.format(getString(R.string.select_condition_min_count), "1"));
			return;
		}
		// Each filter entry becomes a string property of one JSON object, and that object's text
		// is passed on as the third argument.
		JsonObject js = new JsonObject();
		if (maps != null) {
			Set<Entry<String, String>> enSet = maps.entrySet();
			for(Iterator<Entry<String, String>> it=enSet.iterator();it.hasNext();){
				Entry<String, String> et=it.next();
				String key = et.getKey();
				String value=et.getValue();
				js.addProperty(key, value);
			}
		}
		// Only the three-argument overload is called from this class. The two-argument overload is
		// never reached here.
		advancedSearchAction(name , commonSearchView.getSearchFilterStr(searchConditionBaseLogic.getSearchConditionLable()), js.toString());
	}


	/**
	 * 基本搜索点了搜索之后的动作,需要在子界面中重写
	 */
	protected void advancedSearchAction(String name , String search_condition , String sflag){

	}

	/**
	 * 基本搜索点了搜索之后的动作,需要在子界面中重写
	 */
	protected void advancedSearchAction(String name , String search_condition){

	}
	/**
	 * 筛选项链接点击后的动作,需要在子界面中重写
	 */
	protected void commonSearchViewOnLink(String line , int flag, int value){
	}

	@Override
	public void onMessageReceive(Object client,int property_Id,Object... args) {
		// Reacts only to LOAD_DATA from a SearchConditionBaseLogic. It reloads the labels into the
		// existing view, redraws it and rechecks the confirm button.
		if (client instanceof SearchConditionBaseLogic && property_Id == SearchConditionBaseLogic.LOAD_DATA) {
			commonSearchView.setSearchConditionTypes(searchConditionBaseLogic.getSearchConditionLable());
			commonSearchView.showSearchView();
			isShowConfirmLayout(searchConditionBaseLogic.getSearchConditionLable());
		}

	}

	/**
	 * Wraps one condition in a single-item list because refresh4Type takes a list.
	 */
	protected void  setOtherLinkSearchCondition(SearchCondition sc){
		List<SearchCondition> list = new ArrayList<>();
		list.add(sc);
		commonSearchView.refresh4Type(list);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

	private void isShowConfirmLayout(List<SearchConditionType> sct){
		if(sct==null || sct.isEmpty()){
			binding.advanceSearch.setVisibility(View.GONE);
		}else {
			binding.advanceSearch.setVisibility(View.VISIBLE);
		}
	}

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns true for the search action to consume it. Any other action returns false so the
        // editor keeps its default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
            return true;
        }
        return false;
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Guarded because the one-argument initSearchView leaves the logic null.
		if(searchConditionBaseLogic!=null){
			searchConditionBaseLogic.removeListener(this);
			searchConditionBaseLogic.onDestory();
		}
	}

	protected void searchNameAction(String name){

    }

}
