/*
 * Supplies a list of groups to the grouped adapter. Each group shows a header whose date text
 * comes from the group's first component, followed by one tile per child with a thumbnail and a
 * time. Tapping a thumbnail records that child and opens VideoPlayActivity with it. A later call
 * to deleteCurrentOperationChildEntity removes the recorded child. Each change to the data ends in
 * notifyDataChanged so the list is rebuilt.
 */
package com.renvenix.golo3.dvr.adapter

import android.content.Context
import android.content.Intent
import android.widget.ImageView

import com.renvenix.golo3.dvr.R
import com.renvenix.golo3.dvr.act.VideoPlayActivity
import com.renvenix.golo3.dvr.entity.ChildEntity
import com.renvenix.golo3.dvr.entity.GroupEntity
import com.renvenix.golo3.general.six.utils.ImageLoader
import com.renvenix.golo3.general.tools.Utils


open class GroupedVideoListAdapter(context: Context, protected var mGroups: MutableList<GroupEntity>?) :
    GroupedRecyclerViewAdapter(context) {
  /**
   * Set when a thumbnail is tapped and cleared after removal; null means no child is pending.
   */
  var currentOperationChildEntity: ChildEntity? = null
  override fun getGroupCount(): Int {
    // A null group list counts as empty.
    return if (mGroups == null) 0 else mGroups!!.size
  }

  override fun getChildrenCount(groupPosition: Int): Int {
    val itemEntity = mGroups!![groupPosition]
    // A group with null children contributes no items.
    return if (itemEntity.children != null) itemEntity.children!!.size else 0
  }

  override fun hasHeader(groupPosition: Int): Boolean {
    return true
  }

  /**
   * Empties the caller's list in place, because setGroups and the constructor store the given
   * reference.
   */
  fun clear() {
    if (mGroups != null) {
      mGroups!!.clear()
    }
    notifyDataChanged()
  }

  fun setGroups(groups: MutableList<GroupEntity>?) {
    mGroups = groups
    notifyDataChanged()
  }

  override fun getHeaderLayout(viewType: Int): Int {
    return R.layout.item_video_head
  }

  override fun getChildLayout(viewType: Int): Int {
    return R.layout.item_video
  }

  override fun onBindHeaderViewHolder(holder: BaseViewHolder?, groupPosition: Int) {
    // Destructures component1 of the group as the header date.
    val (first) = mGroups!![groupPosition]
    holder?.setText(R.id.date_text, first)
  }

  override fun onBindChildViewHolder(holder: BaseViewHolder?, groupPosition: Int, childPosition: Int) {
    val entity = mGroups!![groupPosition].children!![childPosition]
    val imgView = holder?.itemView?.findViewById<ImageView>(R.id.video_img)
    ImageLoader.loadImg(imgView, entity.thumb, R.drawable.default_pic_4g_tf, R.drawable.default_pic_4g_tf)
    holder?.setText(R.id.time_text, entity.time)
    imgView?.setOnClickListener(object:android.view.View.OnClickListener{
      override fun onClick(v: android.view.View) {
        // Returns early when Utils.isTooWorryClick(1500) is true, so nothing is recorded and no
        // player opens.
        if (Utils.isTooWorryClick(1500)){
          return
        }
        // Recorded before the player starts so a later delete knows which child to remove.
        currentOperationChildEntity = entity
        val intent = Intent(mContext, VideoPlayActivity::class.java)
        intent.putExtra("data", entity)
        mContext.startActivity(intent)
      }
    })
  }

  /**
   * Searches each group for a child equal to the recorded one and removes it through the iterator,
   * which avoids modifying the list while iterating. Then it refreshes and clears the reference.
   * Does nothing when no child is recorded or the groups are null.
   */
  fun deleteCurrentOperationChildEntity() {
    if (currentOperationChildEntity != null && mGroups!=null){
      for (entity in mGroups!!) {
        val iterator = entity.children?.iterator()
        while (iterator?.hasNext() == true){
          if (iterator.next() == currentOperationChildEntity) {
            iterator.remove()
            notifyDataChanged()
            currentOperationChildEntity = null
            break
          }
        }
      }
    }
  }
}
