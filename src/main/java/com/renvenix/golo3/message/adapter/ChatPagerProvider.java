/*
 * Builds the pages for the chat panel's pickers. Each face method counts its items, from a string
 * array or, for custom faces, the files in the user's custom-face folder, splits them into
 * fixed-size pages and gives every page a GridView whose FaceAdapter gets the face type plus the
 * first and last position of that page. The select methods instead return a single page holding a
 * SelectAdapter grid. The returned lists hold the pages in order.
 */
package com.renvenix.golo3.message.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.GridView;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.im.message.event.GoloHandler;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.tools.FileTool;

import java.io.File;
import java.util.ArrayList;

public class ChatPagerProvider {

    public static ArrayList<View> getFaceGridView(GoloHandler handler) {
        ArrayList<View> grids = new ArrayList<>();
        // Yellow faces use 20 per page in 7 columns; the other face sets use 10 per page in 5
        // columns.
        int name_row = 20;
        int name_all=ApplicationConfig.context.getResources().getStringArray(R.array.face_name).length;
        // Rounds up so a partial last page is kept: 45 names give ceil(45 / 20.0) = 3 pages; an
        // empty array gives zero pages and an empty list.
        int pageSize = (int) Math.ceil(name_all / (double) name_row);
        for (int i = 0; i < pageSize; i++) {
            GridView gridView = new GridView(ApplicationConfig.context);
            gridView.setNumColumns(7);
            gridView.setGravity(Gravity.CENTER);
            // Page i covers positions i*20 through i*20+19, so with 45 names the last page is
            // given 40 to 59; the end is not clipped to the name count.
            gridView.setAdapter(new FaceAdapter(handler,FaceAdapter.Type.yellow, i * name_row, i * name_row
                    + name_row - 1));
            grids.add(gridView);
        }
        return grids;
    }

    public static ArrayList<View> getGooseFaceGridView(GoloHandler handler) {
        ArrayList<View> gridview = new ArrayList<>();
        int name_row = 10;
        int name_all = ApplicationConfig.context.getResources().getStringArray(R.array.face_goose_name).length;
        // Same rounding with 10 per page: 23 names give 3 pages, the last given positions 20 to
        // 29.
        int pageSize = (int) Math.ceil(name_all / (double) name_row);
        for (int i = 0; i < pageSize; i++) {
            GridView gridView = new GridView(ApplicationConfig.context);
            gridView.setNumColumns(5);
            gridView.setGravity(Gravity.CENTER);
            gridView.setAdapter(new FaceAdapter(handler,FaceAdapter.Type.goose, i * name_row, i * name_row
                    + name_row - 1));
            gridview.add(gridView);
        }
        return gridview;
    }
    public static ArrayList<View> getGayFaceGridView(GoloHandler handler) {
        ArrayList<View> gridview = new ArrayList<>();
        int name_row = 10;
        int name_all = ApplicationConfig.context.getResources().getStringArray(R.array.face_gay_name).length;
        int pageSize = (int) Math.ceil(name_all / (double) name_row);
        for (int i = 0; i < pageSize; i++) {
            GridView gridView = new GridView(ApplicationConfig.context);
            gridView.setNumColumns(5);
            gridView.setGravity(Gravity.CENTER);
            gridView.setAdapter(new FaceAdapter(handler,FaceAdapter.Type.gay, i * name_row, i * name_row
                    + name_row - 1));
            gridview.add(gridView);
        }
        return gridview;
    }
    public static ArrayList<View> getCarFaceGridView(GoloHandler handler) {
        ArrayList<View> gridview = new ArrayList<>();
        int name_row = 10;
        int name_all = ApplicationConfig.context.getResources().getStringArray(R.array.face_car_name).length;
        int pageSize = (int) Math.ceil(name_all / (double) name_row);
        for (int i = 0; i < pageSize; i++) {
            GridView gridView = new GridView(ApplicationConfig.context);
            gridView.setNumColumns(5);
            gridView.setGravity(Gravity.CENTER);

            gridView.setAdapter(new FaceAdapter(handler,FaceAdapter.Type.car, i * name_row, i * name_row
                    + name_row - 1));
            gridview.add(gridView);
        }
        return gridview;
    }

    public static ArrayList<View> getCustomFaceGridView(GoloHandler handler) {
        ArrayList<View> gridview = new ArrayList<>();
        int name_row = 10;// 每页10个
        File file = new File(FileTool.getUserid4NamePath("customface"));
        // The folder is created when absent so that a user with no saved faces still gets a page.
        if (!file.exists()) {
            file.mkdirs();
        }
        File[] files = file.listFiles();
        // listFiles returns null when the path is not a readable directory; then no pages are
        // built and an empty list is returned.
        if(files != null) {
            // One extra slot is counted for the add button: 0 files still make 1 page, and 10
            // files make 11 slots, so 2 pages.
            int name_all = files.length + 1;// + 加号那个
            int pageSize = (int) Math.ceil(name_all / (double) name_row);
            for (int i = 0; i < pageSize; i++) {
                GridView gridView = new GridView(ApplicationConfig.context);
                gridView.setNumColumns(5);
                gridView.setGravity(Gravity.CENTER);
                gridView.setAdapter(new FaceAdapter(handler, FaceAdapter.Type.custom, i * name_row, i * name_row
                        + name_row - 1));
                gridview.add(gridView);
            }
        }
        return gridview;
    }

    /**
     * mode is passed straight to SelectAdapter, which uses it to choose which entries the grid
     * shows.
     */
    public static ArrayList<View> getSelectGridView(GoloHandler handler,String shop_id,int mode) {
        ArrayList<View> gridView = new ArrayList<>();
        GridView task_grid_view = new GridView(ApplicationConfig.context);
        task_grid_view.setNumColumns(4);
        task_grid_view.setGravity(Gravity.CENTER);
        task_grid_view.setAdapter(new SelectAdapter(handler,shop_id,mode));
        gridView.add(task_grid_view);
        return gridView;
    }
    public static ArrayList<View> getSelectGridViewForRemote(GoloHandler handler,String shop_id) {
        ArrayList<View> gridView = new ArrayList<>();
        GridView task_grid_view = new GridView(ApplicationConfig.context);
        task_grid_view.setNumColumns(4);
        task_grid_view.setGravity(Gravity.CENTER);
        // Fixed mode 1, for which SelectAdapter keeps only one entry.
        task_grid_view.setAdapter(new SelectAdapter(handler,shop_id,1));
        gridView.add(task_grid_view);
        return gridView;
    }

}
