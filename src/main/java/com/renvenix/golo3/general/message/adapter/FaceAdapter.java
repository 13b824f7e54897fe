/*
 * One grid page of faces from a single set. It covers the faces numbered start to end, clipped to
 * the set's size, and builds a square ImageView for each cell. Tapping a face sends
 * CHAT_INSERT_FACE through the GoloHandler, carrying the face code, name or file path. On the
 * yellow set an extra last cell shows a delete icon and sends CHAT_DELETE_FACE. Set sizes come
 * from string arrays, or for custom faces from the files in the user's customface folder, which is
 * listed again on each lookup.
 */
package com.renvenix.golo3.general.message.adapter;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.im.message.event.GoloHandler;
import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.tools.FileTool;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.renvenix.golo3.message.provider.FaceProvider;

import java.io.File;

/**
 * 一页表情：序号 start 到 end 的表情，普通表情页最后一格为删除键
 * 点击表情发送 CHAT_INSERT_FACE(obj 为表情码)，点击删除键发送 CHAT_DELETE_FACE
 */
public class FaceAdapter extends BaseAdapter {

    public enum Type {
        yellow, goose, gay, car, custom
    }

    private final GoloHandler handler;
    private final Type type;
    private final int start;
    private final int count;

    public FaceAdapter(GoloHandler handler, Type type, int start, int end) {
        this.handler = handler;
        this.type = type;
        this.start = start;
        // total() reads type, so type must be assigned first. Example: start 20, end 39 and a
        // 30-face set give min(39, 29) - 20 + 1 = 10 faces. A start past the end of the set is
        // clamped to 0.
        this.count = Math.max(0, Math.min(end, total() - 1) - start + 1);
    }

    private int total() {
        // yellow has no case of its own and falls to default, which counts face_name.
        switch (type) {
            case goose:
                return ApplicationConfig.context.getResources().getStringArray(R.array.face_goose_name).length;
            case gay:
                return ApplicationConfig.context.getResources().getStringArray(R.array.face_gay_name).length;
            case car:
                return ApplicationConfig.context.getResources().getStringArray(R.array.face_car_name).length;
            case custom:
                File[] files = customFiles();
                // listFiles gives null when the folder is missing or cannot be read, and that
                // counts as zero faces.
                return files == null ? 0 : files.length;
            default:
                return ApplicationConfig.context.getResources().getStringArray(R.array.face_name).length;
        }
    }

    private File[] customFiles() {
        return new File(FileTool.getUserid4NamePath("customface")).listFiles();
    }

    @Override
    public int getCount() {
        // Only the yellow set gets the extra delete cell after its faces.
        return type == Type.yellow ? count + 1 : count;
    }

    @Override
    public Object getItem(int position) {
        // Positions at or past count are the delete cell, which has no item.
        if (position >= count) return null;
        if (type == Type.yellow) return FaceProvider.getFaceCode(start + position);
        // Lists the folder again on this call and indexes the result by start + position.
        if (type == Type.custom) return customFiles()[start + position].getAbsolutePath();
        // Every type other than yellow and custom reaching here is goose, gay or car.
        int array = type == Type.goose ? R.array.face_goose_name : type == Type.gay ? R.array.face_gay_name : R.array.face_car_name;
        return ApplicationConfig.context.getResources().getStringArray(array)[start + position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is an ImageView; anything else is replaced.
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
        // 36dp converted to pixels, used for both width and height.
        int size = WindowUtils.dip2px(36);
        imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        if (position >= count) {
            imageView.setImageResource(R.drawable.custom_face_reduce);
            imageView.setOnClickListener(v -> handler.sendEmptyMessage(GoloHandler.CHAT_DELETE_FACE));
        } else {
            if (type == Type.custom) {
                // Decodes the file on the thread running getView each time the cell is drawn.
                imageView.setImageBitmap(BitmapFactory.decodeFile((String) getItem(position)));
            } else {
                imageView.setImageDrawable(FaceProvider.getFaceDrawable(parent.getContext(), start + position));
            }
            // Captured once per bind, so the click sends the value found when the cell was drawn.
            final Object face = getItem(position);
            imageView.setOnClickListener(v -> handler.obtainMessage(GoloHandler.CHAT_INSERT_FACE, face).sendToTarget());
        }
        return imageView;
    }
}
