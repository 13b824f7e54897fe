/*
 * Binds a list of date groups to a grouped grid, with a date header over each group and a
 * thumbnail and time for each child. The adapter keeps the list object it is given, not a copy, so
 * clear and deleteCurrentOperationChildEntity change the caller's list, including a list the
 * fragment holds in its per-type cache. Tapping a thumbnail records that child and opens
 * TfLiveVideoActivity for it.
 */
package com.velneria.activity.main

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.renvenix.golo3.R
import com.renvenix.golo3.dvr.adapter.BaseViewHolder
import com.renvenix.golo3.dvr.adapter.GroupedRecyclerViewAdapter
import com.renvenix.golo3.dvr.entity.ChildEntity
import com.renvenix.golo3.dvr.entity.GroupEntity
import com.renvenix.golo3.general.six.utils.ImageLoader
import com.renvenix.golo3.general.tools.Utils
import com.velneria.activity.live.TfLiveVideoActivity

    open class TfGroupedVideoListAdapter(
        context: Context,
        groups: MutableList<GroupEntity>?
    ) :
        GroupedRecyclerViewAdapter(context) {
        protected var mGroups: MutableList<GroupEntity>?
        var currentOperationChildEntity: ChildEntity? = null

        init {
            mGroups = groups
        }

        override fun getGroupCount(): Int {
            // A null list reports zero groups; getChildrenCount and the bind methods use !! and so
            // need a non-null list.
            return mGroups?.size ?: 0
        }

        override fun getChildrenCount(groupPosition: Int): Int {
            val groupItemEntity = mGroups!![groupPosition]
            return groupItemEntity.children?.size ?: 0
        }

        fun clear() {
            mGroups?.clear()
            notifyDataChanged()
        }

        fun setGroups(groups: MutableList<GroupEntity>?) {
            mGroups = groups
            notifyDataChanged()
        }

        override fun onBindHeaderViewHolder(holder: BaseViewHolder?, groupPosition: Int) {
            // Destructuring takes the first component, which the fragment fills with the group's
            // date.
            val (date) = mGroups!![groupPosition]
            holder?.setText(R.id.date_text, date)
        }

        override fun onBindChildViewHolder(
            holder: BaseViewHolder?,
            groupPosition: Int,
            childPosition: Int
        ) {
            val childEntity = mGroups!![groupPosition].children!![childPosition]
            val videoImg = holder?.itemView?.findViewById<ImageView>(R.id.video_img)

            ImageLoader.loadImg(videoImg,childEntity.thumb,R.drawable.default_pic_4g_tf,R.drawable.default_pic_4g_tf)
            holder?.setText(R.id.time_text, childEntity.time)
            videoImg?.setOnClickListener { view: View? ->
                // 防止重复点击
                if (Utils.isTooWorryClick(1500L)){
                    return@setOnClickListener
                }
                // Stored so that deleteCurrentOperationChildEntity can later remove this child.
                currentOperationChildEntity = childEntity
                val intent = Intent(mContext, TfLiveVideoActivity::class.java)
                // The child's name is the only data passed to the player screen.
                intent.putExtra("fileName", childEntity.name)
                mContext.startActivity(intent)
            }
        }

        /**
         * Removes the first child equal to the stored one and clears the reference, so children in
         * later groups match nothing. It does nothing if no child is stored or the list is null. A
         * group whose last child is removed stays in the list, with its header.
         */
        fun deleteCurrentOperationChildEntity() {
            if (currentOperationChildEntity != null) {
                val it = mGroups?.iterator() ?: return
                while (true) {
                    if (!it.hasNext()) {
                        break
                    }
                    val groupItemEntity = it.next()
                    val childEntityIterator = groupItemEntity.children!!.iterator()
                    while (true) {
                        if (!childEntityIterator.hasNext()) {
                            break
                        }
                        if (childEntityIterator.next() == currentOperationChildEntity) {
                            childEntityIterator.remove()
                            notifyDataChanged()
                            currentOperationChildEntity = null
                            break
                        }
                    }
                }
            }
        }

        override fun getChildLayout(viewType: Int): Int {
            return R.layout.item_video
        }

        override fun getHeaderLayout(viewType: Int): Int {
            return R.layout.item_video_head
        }

        override fun hasHeader(groupPosition: Int): Boolean {
            return true
        }
    }
