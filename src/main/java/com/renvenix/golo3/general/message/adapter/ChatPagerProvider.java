/*
 * Builds the page views for the chat input panel as lists of GridViews. The face methods size the
 * page count from the names in a string-array resource, or from the files in the custom face
 * folder. They give each page a FaceAdapter over a fixed index window. The two select methods
 * return a single page whose SelectAdapter decides which action buttons appear. Every view is
 * created with ApplicationConfig.context.
 */
package com.renvenix.golo3.general.message.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.GridView;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.im.message.event.GoloHandler;
import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.tools.FileTool;

import java.io.File;
import java.util.ArrayList;

public class ChatPagerProvider {

    /**
     * 获取普通表情视图
     *
     * @return 普通表情视图
     */
    public static ArrayList<View> getFaceGridView(GoloHandler handler) {
        ArrayList<View> pageViews = new ArrayList<>();
        // Twenty faces fit on a page in 7 columns, so 45 names give ceil(2.25) = 3 pages. Dividing
        // by 20.0 matters, because integer division would drop the partial last page.
        int pageNum = (int) Math.ceil(ApplicationConfig.context.getResources().getStringArray(R.array.face_name).length / 20.0);
        for (int i = 0; i < pageNum; i++) {
            GridView view = new GridView(ApplicationConfig.context);
            view.setNumColumns(7);
            view.setGravity(Gravity.CENTER);
            // Page i covers indices i*20 to i*20+19, so the last window can reach past the array
            // end (40 to 59 for 45 names); the adapter receives these bounds unchanged.
            view.setAdapter(new FaceAdapter(handler, FaceAdapter.Type.yellow, i * 20, i * 20 + 19));
            pageViews.add(view);
        }

        return pageViews;
    }

    /**
     * 获取鹅表情视图
     *
     * @return 鹅表情视图
     */
    public static ArrayList<View> getGooseFaceGridView(GoloHandler handler) {
        ArrayList<View> pageViews = new ArrayList<>();
        // The goose, gay and car sets use ten faces per page in 5 columns, so 23 names give 3
        // pages with windows 0–9, 10–19 and 20–29.
        int pageNum = (int) Math.ceil(ApplicationConfig.context.getResources().getStringArray(R.array.face_goose_name).length / 10.0);
        for (int i = 0; i < pageNum; i++) {
            GridView view = new GridView(ApplicationConfig.context);
            view.setNumColumns(5);
            view.setGravity(Gravity.CENTER);
            view.setAdapter(new FaceAdapter(handler, FaceAdapter.Type.goose, i * 10, i * 10 + 9));
            pageViews.add(view);
        }

        return pageViews;
    }

    /**
     * 获取基佬表情视图
     *
     * @return 基佬表情视图
     */
    public static ArrayList<View> getGayFaceGridView(GoloHandler handler) {
        ArrayList<View> pageViews = new ArrayList<>();
        // Same paging as the goose set, counted from the face_gay_name array.
        int pageNum = (int) Math.ceil(ApplicationConfig.context.getResources().getStringArray(R.array.face_gay_name).length / 10.0);
        for (int i = 0; i < pageNum; i++) {
            GridView view = new GridView(ApplicationConfig.context);
            view.setNumColumns(5);
            view.setGravity(Gravity.CENTER);
            view.setAdapter(new FaceAdapter(handler, FaceAdapter.Type.gay, i * 10, i * 10 + 9));
            pageViews.add(view);
        }

        return pageViews;
    }

    /**
     * 获取汽车表情视图
     *
     * @return 汽车表情视图
     */
    public static ArrayList<View> getCarFaceGridView(GoloHandler handler) {
        ArrayList<View> pageViews = new ArrayList<>();
        // Same paging as the goose set, counted from the face_car_name array.
        int pageNum = (int) Math.ceil(ApplicationConfig.context.getResources().getStringArray(R.array.face_car_name).length / 10.0);
        for (int i = 0; i < pageNum; i++) {
            GridView view = new GridView(ApplicationConfig.context);
            view.setNumColumns(5);
            view.setGravity(Gravity.CENTER);
            view.setAdapter(new FaceAdapter(handler, FaceAdapter.Type.car, i * 10, i * 10 + 9));
            pageViews.add(view);
        }

        return pageViews;
    }

    /**
     * 自定义表情
     *
     * @return 自定义表情视图
     */
    public static ArrayList<View> getCustomFaceGridView(GoloHandler handler) {
        ArrayList<View> pageViews = new ArrayList<>();
        File customFaceFile = new File(FileTool.getUserid4NamePath("customface"));
        // Creates the folder on first use so that listFiles has a directory to read; the result of
        // mkdirs is not checked.
        if (!customFaceFile.exists()) {
            customFaceFile.mkdirs();
        }
        File[] customFace = customFaceFile.listFiles();
        // listFiles returns null when the path is not a readable directory, and in that case no
        // pages are produced.
        if (customFace != null) {
            // Counts one slot beyond the files: 9 files give ceil(1.0) = 1 page, while 10 files
            // give ceil(1.1) = 2 pages.
            int pageNum = (int) Math.ceil((customFace.length + 1) / 10.0);
            for (int i = 0; i < pageNum; i++) {
                GridView view = new GridView(ApplicationConfig.context);
                view.setNumColumns(5);
                view.setGravity(Gravity.CENTER);
                view.setAdapter(new FaceAdapter(handler, FaceAdapter.Type.custom, i * 10, i * 10 + 9));
                pageViews.add(view);
            }
        }

        return pageViews;
    }

    /**
     * 获取聊天更多视图
     *
     * @return 聊天更多视图
     */
    public static ArrayList<View> getSelectGridView(GoloHandler handler, String shopId, int isAdmin) {
        ArrayList<View> pageViews = new ArrayList<>();
        GridView view = new GridView(ApplicationConfig.context);
        view.setNumColumns(4);
        view.setGravity(Gravity.CENTER);
        // Builds a single page whose buttons depend on isAdmin and shopId, as resolved in
        // SelectAdapter.
        view.setAdapter(new SelectAdapter(handler, shopId, isAdmin));
        pageViews.add(view);

        return pageViews;
    }

    /**
     * 获取聊天远程协助
     *
     * @return 聊天更多视图
     */
    public static ArrayList<View> getSelectGridViewForRemote(GoloHandler handler, String shopId) {
        ArrayList<View> pageViews = new ArrayList<>();
        GridView view = new GridView(ApplicationConfig.context);
        view.setNumColumns(4);
        view.setGravity(Gravity.CENTER);
        // isAdmin is fixed at 1, so the page holds only the entry at index 8 of the SelectProvider
        // list.
        view.setAdapter(new SelectAdapter(handler, shopId, 1));
        pageViews.add(view);

        return pageViews;
    }
}
