/*
 * Models a feedback entry that carries a list of reply comments, both ordered by their create_time
 * text parsed with the pattern yyyy-MM-dd HH:mm:ss. setComment sorts the replies as it stores
 * them, and showContent numbers the entry for display.
 */
package com.renvenix.golo3.business.interfaces.im.mine.model;

import com.renvenix.golo3.general.expand.ExpandBaseItem;
import com.renvenix.golo3.general.expand.ExpandItem;
import com.renvenix.golo3.general.tools.DateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FeedbackEntity extends ExpandBaseItem<FeedbackEntity.Comment> implements Comparable<FeedbackEntity> {

    public static final int TYPE_GOLO_APP = 0;
    public static final int TYPE_GOLO_JOINT = 1;

    private static final long serialVersionUID = -6155076027330357227L;
    public int id;
    public String title;
    public String content;
    public int status;
    public String create_time;
    public int index; //展示给用户的序号
    public String version; //软件版本号

    /**
     * Starts empty, so getComment never returns null before a list is set.
     */
    public List<Comment> comment = new ArrayList<FeedbackEntity.Comment>();

    public List<Comment> getComment() {
        return comment;
    }

    public void setComment(List<Comment> comment) {
        this.comment = comment;
        // Sorts in place, so the caller's list is reordered too. Lists written straight into the
        // public field are not sorted.
        Collections.sort(this.comment);
    }

    public String showContent() {
        // For index 3 and content "abc" this gives "3.abc".
        return String.valueOf(index) + "." + content;
    }

    @Override
    public int compareTo(FeedbackEntity another) {
        // The other entry's time goes first, the reverse of this entry's position, so the order is
        // the opposite of comparing this entry to the other.
        return DateUtil.comparTime(another.create_time, create_time, "yyyy-MM-dd HH:mm:ss");
    }

    public static class Comment extends ExpandItem implements Comparable<Comment> {
        private static final long serialVersionUID = -5510780143694498945L;
        public String id;
        public String tittle;
        public String content;
        public String task_id;
        public String user_id;
        public String create_time;

        @Override
        public int compareTo(Comment another) {
            return DateUtil.comparTime(another.create_time, create_time, "yyyy-MM-dd HH:mm:ss");
        }
    }
}
