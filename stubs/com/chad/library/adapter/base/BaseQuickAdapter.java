// Stand-in for BRVAH 2.x's BaseQuickAdapter (com.chad.library), not served by any registry.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.IExpandable;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list: each row is inflated from the layout, wrapped in a holder
 * of type K and handed to convert with its item; row and child taps go to the listeners with the
 * item's position in the list. Header views sit above the items, in one row at adapter position 0.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    protected Context mContext;
    protected List<T> mData;
    private static final int HEADER_VIEW = 0x00000111;
    private LinearLayout mHeaderLayout;
    private final int mLayoutResId;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    OnItemChildClickListener mOnItemChildClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    /** The layout a row of this view type is inflated from. */
    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + mData.size();
    }

    /** 1 while there are header views, else 0. */
    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    /** Adds a view to the header row (creating the row at position 0 on the first call). */
    public void addHeaderView(View header) {
        boolean added = getHeaderLayoutCount() == 0;
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderLayout.addView(header);
        if (added) notifyItemInserted(0);
    }

    @Override
    public int getItemViewType(int position) {
        int header = getHeaderLayoutCount();
        return position < header ? HEADER_VIEW : getDefItemViewType(position - header);
    }

    /** The view type of the item at this list position. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    /** The item at position, or null outside the list. */
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mData.add(data);
        notifyItemInserted(getHeaderLayoutCount() + mData.size() - 1);
    }

    public void addData(int position, T data) {
        mData.add(position, data);
        notifyItemInserted(getHeaderLayoutCount() + position);
        notifyItemRangeChanged(getHeaderLayoutCount() + position, mData.size() - position);
    }

    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(getHeaderLayoutCount() + position);
        notifyItemRangeChanged(getHeaderLayoutCount() + position, mData.size() - position);
    }

    public void setData(int index, T data) {
        mData.set(index, data);
        notifyItemChanged(getHeaderLayoutCount() + index);
    }

    /** Shows a collapsed group's sub items right below it; returns how many were added. */
    @SuppressWarnings("unchecked")
    public int expand(int position) {
        // Position counts list items only, while BRVAH's expand takes an adapter position and
        // subtracts the header row itself; groups nested among the sub items are not expanded in
        // turn.
        T item = getItem(position);
        if (!(item instanceof IExpandable) || ((IExpandable<?>) item).isExpanded()) return 0;
        IExpandable<?> group = (IExpandable<?>) item;
        group.setExpanded(true);
        List<?> subItems = group.getSubItems();
        int count = subItems == null ? 0 : subItems.size();
        if (count > 0) {
            mData.addAll(position + 1, (List<T>) subItems);
            notifyItemRangeInserted(getHeaderLayoutCount() + position + 1, count);
        }
        notifyItemChanged(getHeaderLayoutCount() + position);
        return count;
    }

    /** Expands every group, last first so the positions still to visit stay valid. */
    public void expandAll() {
        for (int i = mData.size() - 1; i >= 0; i--) expand(i);
    }

    /** Takes an expanded group's sub items away from below it; returns how many were removed. */
    public int collapse(int position) {
        // Position counts list items only, unlike BRVAH's collapse, which subtracts the header
        // row; items under an expanded nested group stay in the list, where BRVAH collapses them
        // too.
        T item = getItem(position);
        if (!(item instanceof IExpandable) || !((IExpandable<?>) item).isExpanded()) return 0;
        IExpandable<?> group = (IExpandable<?>) item;
        group.setExpanded(false);
        List<?> subItems = group.getSubItems();
        int count = 0;
        while (subItems != null && position + 1 < mData.size() && subItems.contains(mData.get(position + 1))) {
            mData.remove(position + 1);
            count++;
        }
        if (count > 0) notifyItemRangeRemoved(getHeaderLayoutCount() + position + 1, count);
        notifyItemChanged(getHeaderLayoutCount() + position);
        return count;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == HEADER_VIEW) {
            if (mHeaderLayout.getParent() instanceof ViewGroup) ((ViewGroup) mHeaderLayout.getParent()).removeView(mHeaderLayout);
            // The header row gets a plain BaseViewHolder even when K is a subclass, whereas BRVAH
            // creates it as K like any other row.
            @SuppressWarnings("unchecked")
            K holder = (K) new BaseViewHolder(mHeaderLayout);
            holder.adapter = this;
            return holder;
        }
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        final K holder = createHolder(view);
        holder.adapter = this;
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition() - getHeaderLayoutCount();
            if (mOnItemClickListener != null && position >= 0) {
                mOnItemClickListener.onItemClick(this, v, position);
            }
        });
        view.setOnLongClickListener(v -> {
            int position = holder.getAdapterPosition() - getHeaderLayoutCount();
            return mOnItemLongClickListener != null && position >= 0
                    && mOnItemLongClickListener.onItemLongClick(this, v, position);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == HEADER_VIEW) return;
        convert(holder, getItem(position - getHeaderLayoutCount()));
    }

    /** A holder of the class given for K by the subclass (a BaseViewHolder when none is). */
    @SuppressWarnings("unchecked")
    private K createHolder(View view) {
        Class<?> holderClass = BaseViewHolder.class;
        search:
        for (Class<?> c = getClass(); c != null && c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    Class<?> raw = arg instanceof Class ? (Class<?>) arg
                            : arg instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) arg).getRawType() : null;
                    if (raw != null && BaseViewHolder.class.isAssignableFrom(raw)) {
                        holderClass = raw;
                        break search;
                    }
                }
            }
        }
        try {
            // A non-static inner holder class has no (View) constructor, so this throws; BRVAH
            // passes the enclosing adapter to such a class and falls back to a BaseViewHolder when
            // it cannot build one.
            Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (K) constructor.newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + holderClass.getName(), e);
        }
    }
}
