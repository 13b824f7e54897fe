/*
 * Lets the user keep a grid of custom face images stored as files in the per-user "customface"
 * directory. init lists that directory into face_list, a list of maps whose "name" key holds the
 * file name and whose "value" key holds its path, and then appends two marker entries, add and
 * delete, which are kept as the last two items. The adapter shares that same list, so each change
 * made by the activity shows up after notifyDataSetChanged. Tapping add opens the image picker;
 * onActivityResult saves the picked image under the next free numeric name and refreshes the grid
 * through the handler. Tapping delete toggles the per-cell delete badges, and tapping a cell whose
 * badge is showing deletes its file and its entry.
 */
package com.renvenix.golo3.general.message.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.im.message.task.WorkTask;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.six.utils.ImageLoader;
import com.renvenix.golo3.general.tools.BitmapTool;
import com.renvenix.golo3.general.tools.FileTool;
import com.renvenix.golo3.general.view.selectimg.FileConstant;
import com.renvenix.golo3.general.view.selectimg.ImgThumbBean;
import com.renvenix.golo3.general.view.selectimg.selectmore.SelectMoreImagesActivity;
import com.renvenix.golo3.message.tools.LogUtilMsg;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CustomFaceActivity extends BaseActivity {
	/**
	 * Request code that onActivityResult matches to recognise a result from the image picker.
	 */
	public final static int REQUEST_CODE_SELECT_PICTURE = 0;
	/**
	 * Message code the handler reacts to by refreshing the adapter.
	 */
	public final static int TRANSMISSON_END = 1;
	/**
	 * Holds the face entries first, then the add entry, then the delete entry, so the add cell is
	 * always at size-2 and the delete cell at size-1.
	 */
	private ArrayList<Map<String, Object>> face_list;
	private CustomFaceAdapter adapter;
	private GridView custom_face_gv;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView(R.drawable.six_back, 
				R.string.custom_face, R.layout.aamsg_custom_face);
		init();
	}

	/**
	 * 初始化gridview及适配器,加载已保存的表情图片
	 */
	private void init() {
		face_list = new ArrayList<Map<String, Object>>();
		custom_face_gv = (GridView) findViewById(R.id.custom_face_gv);
		ArrayList<String> paths = new ArrayList<String>();
		ArrayList<String> flags = new ArrayList<String>();
		File files[] = new File(
				FileTool.getUserid4NamePath("customface"))
				.listFiles();
		if (files != null) {
			for (File file : files) {
				// paths and flags are filled in pairs, so each index pairs a file name with its
				// absolute path.
				paths.add(file.getAbsolutePath());
				flags.add(file.getName());
			}
		}

		for (int k = 0; k < flags.size(); k++) {
			if (k < paths.size()) {
				Map<String, Object> item = new HashMap<String, Object>();
				item.put("name", flags.get(k));
				item.put("value", paths.get(k));
				face_list.add(item);
			}
		}
		// The two marker entries go after every saved face, which keeps them at the fixed last two
		// positions that the click handler relies on.
		Map<String, Object> add = new HashMap<String, Object>();
		add.put("name", "add");
		add.put("value", "add");
		Map<String, Object> delet = new HashMap<String, Object>();
		delet.put("name", "delete");
		delet.put("value", "delete");
		face_list.add(add);
		face_list.add(delet);
		adapter = new CustomFaceAdapter(this, face_list);
		custom_face_gv.setAdapter(adapter);
		custom_face_gv.setOnItemClickListener((parent, view, position, id) -> {
                    // The second-to-last list entry is the add cell. Any shown delete badges
                    // are hidden before the picker opens, so the grid leaves delete mode.
                    if (position == (face_list.size() - 2)) {
                        // The first child's badge is used as the grid-wide delete-mode flag; the
                        // loops leave out the last two children, the add and delete cells.
                        if (parent.getChildAt(0).findViewById(R.id.delete_custom_face_btn).getVisibility() == View.VISIBLE) {
                            for (int i1 = 0; i1 < parent.getChildCount() - 2; i1++) {
                                parent.getChildAt(i1)
                                        .findViewById(R.id.delete_custom_face_btn)
                                        .setVisibility(View.GONE);
                            }
                        }
                        Intent intent = new Intent();
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        // Passes maxNum 1 to the picker; onActivityResult keeps only the last path
                        // it returns.
                        intent.putExtra("maxNum", 1);
                        intent.setType("image/*");
                        // Creates the picker's image directory before the picker starts, if it
                        // does not exist yet.
                        File file_dir = new File(FileConstant.SELECT_IMG_PATH);
                        if (!file_dir.exists()) {
                            file_dir.mkdirs();
                        }

                        intent.setClass(context, SelectMoreImagesActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_SELECT_PICTURE);

                    }
                    // The delete cell acts only when at least one face exists besides the two
                    // markers; each tap flips every face cell's badge between shown and hidden.
                    if (position == face_list.size() - 1 && face_list.size() > 2) {
                        if (parent.getChildAt(0).findViewById(R.id.delete_custom_face_btn).getVisibility() == View.VISIBLE) {
                            for (int i1 = 0; i1 < parent.getChildCount() - 2; i1++) {
                                parent.getChildAt(i1)
                                        .findViewById(R.id.delete_custom_face_btn)
                                        .setVisibility(View.GONE);
                            }
                        } else {
                            for (int i1 = 0; i1 < parent.getChildCount() - 2; i1++) {
                                parent.getChildAt(i1)
                                        .findViewById(R.id.delete_custom_face_btn)
                                        .setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    // A visible badge on the tapped cell means delete mode, so the tap removes the
                    // image file and then its list entry.
                    if (view.findViewById(R.id.delete_custom_face_btn).getVisibility() == View.VISIBLE) {
                        File file = new File(
                                (String) face_list.get(position).get("value"));
                        file.delete();

                        face_list.remove(position);
                        adapter.notifyDataSetChanged();
                        // After the removal the add entry sits at size-2; the child view at that
                        // position, counted from the first visible position, was showing a face
                        // with its badge visible. Because getView never changes badge visibility,
                        // the badge is hidden here so the add cell does not show it. Example: with
                        // 3 faces the size goes from 5 to 4, so with the first visible position at
                        // 0 this is child 2.
                        View view1 = custom_face_gv.getChildAt(face_list.size() - 2 - custom_face_gv.getFirstVisiblePosition());
                        if (view1 != null) {
                            view1.findViewById(R.id.delete_custom_face_btn).setVisibility(View.GONE);
                        }

                    }
                });
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			if (requestCode == REQUEST_CODE_SELECT_PICTURE) {
				String path = null;
				ArrayList<ImgThumbBean> paths = (ArrayList<ImgThumbBean>) data
						.getSerializableExtra("paths");
				// Only the last returned path is kept.
				for (int i = 0; i < paths.size(); i++) {
					path = paths.get(i).getImg();

				}
				LogUtilMsg.e("REQUEST_CODE_SELECT_PICTURE", path + "-");
				File[] files = new File(FileTool.getUserid4NamePath("customface")).listFiles();
				// Nothing is saved when the directory cannot be listed.
				if (files != null) {
					// Names are the directory path string followed by a number. The search starts
					// at the file count plus one and counts up until no file has that name.
					// Example: with files "1" and "3", num is 2, "3" exists, so the image is saved
					// as "4".
					int num = files.length; // 相应表情名称第几个,确保不能重复
					File file = new File(
							FileTool.getUserid4NamePath("customface")
									+ (num + 1));
					while (file.exists()) {
						num++;
						file = new File(
								FileTool.getUserid4NamePath("customface")
										+ (num + 1));
					}
					try {
						// The list changes only after WorkTask.cache returns; an exception thrown
						// while building the bitmap or while caching leaves face_list as it was.
						WorkTask.cache(file,
								BitmapTool.BitmapCreateAssignThumb(path));
						Map<String, Object> item = new HashMap<String, Object>();
						item.put("name", file.getName());
						item.put("value", file.getAbsolutePath());

						// The two markers are removed and added again after the new item, so they
						// stay the last two entries.
						face_list.remove(face_list.size() - 1);
						face_list.remove(face_list.size() - 1);
						face_list.add(item);
						Map<String, Object> add = new HashMap<String, Object>();
						add.put("name", "add");
						add.put("value", "add");
						Map<String, Object> delet = new HashMap<String, Object>();
						delet.put("name", "delete");
						delet.put("value", "delete");
						face_list.add(add);
						face_list.add(delet);
						// The refresh is posted through the handler rather than done inline.
						handler.sendEmptyMessage(TRANSMISSON_END);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			}
		}
	}

	/**
	 * 保存新表情后刷新适配器
	 */
	private Handler handler = new Handler() {
		// Handles the TRANSMISSON_END message posted by onActivityResult once a new face has been
		// added to face_list.
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == TRANSMISSON_END) {
				adapter.notifyDataSetChanged();
			}
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Adapter over the list it is given; it holds that list itself, so the activity's additions
	 * and removals show up here once notifyDataSetChanged is called.
	 */
	static class CustomFaceAdapter extends BaseAdapter {
		Context context;
		ArrayList<Map<String, Object>> custom_list;
		Resources res;

		public CustomFaceAdapter(Context context,
				ArrayList<Map<String, Object>> custom_list) {
			this.context = context;
			this.custom_list = custom_list;
			res = context.getResources();
		}

		static class ViewHolder {
			ImageView head; // 表情图片
			/**
			 * Set only when the view is first inflated and never updated when the view is reused.
			 */
			int index;
		}

		@Override
		public int getCount() {
			return custom_list.size();
		}

		@Override
		public Object getItem(int position) {
			return custom_list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// Inflates a new cell only when there is no recycled view; a recycled view keeps its
			// holder tag.
			if (convertView == null) {
				ViewHolder viewhold = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.aamsg_custom_face_item, null);

				viewhold.head = (ImageView) convertView
						.findViewById(R.id.custom_face_item_logo);
				viewhold.index = position;
				convertView.setTag(viewhold);
			}
			ViewHolder vh = (ViewHolder) convertView.getTag();
			// The "delete" and "add" names choose fixed icons; every other entry loads its image
			// from the path stored under "value".
			if ("delete".equals(custom_list.get(position).get("name"))) {
				vh.head.setImageResource(R.drawable.custom_face_reduce);
			} else if ("add".equals(custom_list.get(position).get("name"))) {
				vh.head.setImageResource(R.drawable.custom_face_add);
			} else {
				LogUtilMsg.e("---", (String) custom_list.get(position).get("value"));
				ImageLoader.loadImg(vh.head,(String) custom_list.get(position).get("value"));
			}
			return convertView;
		}

		public void release() {
		}
	}
}
