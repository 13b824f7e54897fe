/*
 * Shows a comment input popup anchored to the bottom of the screen, with a text box, a send
 * button, an optional voice toggle and an emoji pager. The constructor inflates the layout, wraps
 * it in an inner PopupWindow, shows it at once over the activity's decor view and opens the soft
 * keyboard. Emoji grid views post messages to ChatHandler, which edits the text at the cursor
 * through insertFace or deleteLastString. Sending hands non-empty text to
 * CommentPopupListener.commentSend, and a long press on the text box offers a clipboard paste
 * through a ShareOperateDialogs list.
 */
package com.renvenix.golo3.general.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.im.message.event.GoloHandler;
import com.renvenix.golo3.business.logic.im.message.widget.ChatViewPager;
import com.renvenix.golo3.general.message.adapter.ChatPagerAdapter;
import com.renvenix.golo3.general.message.adapter.ChatPagerProvider;
import com.renvenix.golo3.general.message.view.ShareOperateDialogs;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.renvenix.golo3.message.provider.FaceProvider;
import com.renvenix.golo3.message.provider.SpannableStringBuilderSe;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("deprecation")
public class CommentPopupWindow extends PopupWindow implements android.view.View.OnClickListener {
    /**
     * Inflated layout that holds every child view; the inner popupWindow displays it, and getView
     * exposes it.
     */
    private View contentView;
    private ImageView faceImageView, contentTypeView;
    private EditText editText;
    private Button sendBtn;
    private ChatViewPager facePage;
    private List<View> viewList;
    /**
     * The window the user actually sees and that the send button dismisses, separate from this
     * PopupWindow instance itself.
     */
    private PopupWindow popupWindow;
    private Context mContext;
    /**
     * True only when the varargs array itself is null, that is, when a caller passes null
     * explicitly; otherwise the voice toggle is hidden.
     */
    boolean isHaveVoide;
    private CommentPopupListener mListener;
    /**
     * Passed to ChatPagerProvider so that taps in the emoji grid come back here as
     * CHAT_INSERT_FACE or CHAT_DELETE_FACE messages.
     */
    private ChatHandler handler;
    private ShareOperateDialogs shareoperatedialog;

    /**
     * The context must be an Activity, because it is cast to one to find the decor view the popup
     * is shown on. Building the object is enough to display the window.
     */
    public CommentPopupWindow(Context context, CommentPopupListener listener, String hintData, Object... parms) {
        super(context);
        isHaveVoide = parms == null;
        mListener = listener;
        mContext = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.share_comment_write, null);
        faceImageView = (ImageView) contentView.findViewById(R.id.comment_face_image_detail);
        faceImageView.setOnClickListener(this);

        contentTypeView = (ImageView) contentView.findViewById(R.id.comment_voice_image_detail);
        contentTypeView.setOnClickListener(this);
        if (!isHaveVoide) {
            contentTypeView.setVisibility(View.GONE);
        }
        editText = (EditText) contentView.findViewById(R.id.share_comment_write_edit);
        editText.setOnClickListener(this);
        editText.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                shareDialogOP(mContext);
                return true;
            }
        });
        sendBtn = (Button) contentView.findViewById(R.id.share_comment_send_btn);
        facePage = (ChatViewPager) contentView.findViewById(R.id.vp_face);
        viewList = new ArrayList<View>();

        // Focusable is true so the EditText inside can take keyboard input; the background
        // drawable and outside-touchable setting let a tap outside dismiss the window.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        // ADJUST_RESIZE makes the window resize when the keyboard opens, so the input row stays
        // above it.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        editText.setFocusable(true);
        editText.requestFocus();
        if (hintData != null) {
            editText.setHint(hintData);
        }
        handler = new ChatHandler();
        InputMethodManager imeManager = (InputMethodManager) editText.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Toggles the keyboard open right after focus is requested, so the user can type at once.
        imeManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        /*---点击发送触发事件---*/
        sendBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String content = editText.getText().toString();
                // Empty text leaves the window open and the listener is not called.
                if (!StringUtils.isEmpty(content)) {
                    hideSoftKeboard(mContext, editText);
                    popupWindow.dismiss();
                    mListener.commentSend(content);
                }
            }
        });

    }

    public View getView() {
        return contentView;
    }

    /**
     * Routes taps on the emoji icon, the voice icon and the text box; any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comment_face_image_detail: // 表情图片
                hideSoftKeboard(mContext, editText);
                setFaceGrid();
                break;

            case R.id.comment_voice_image_detail:
                changeShow();
                break;
            case R.id.share_comment_write_edit:
                // Tapping the text box closes the emoji pager so the keyboard and the pager are
                // not both on screen.
                if (facePage.isShown()) {
                    facePage.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 改变显示內容 语音或文字
     *
     */
    public void changeShow() {
        // Whether the text box is visible decides the mode: visible switches to voice mode, hiding
        // the text and send views and the keyboard; hidden switches back to text mode.
        if (editText.isShown()) {
            contentTypeView.setImageResource(R.drawable.chat_activity_btn_text);
            editText.setVisibility(View.GONE);
            sendBtn.setVisibility(View.GONE);
            hideSoftKeboard(mContext, editText);
        } else {
            contentTypeView.setImageResource(R.drawable.share_voice_selector);
            editText.setVisibility(View.VISIBLE);
            sendBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置表情gridview
     */
    public void setFaceGrid() {
        if (facePage.isShown()) {
            facePage.setVisibility(View.GONE);
        } else {// 显示表情
            // Because viewList is empty at this point, the adapter is built here whenever the
            // pager is opened.
            if (viewList.size() == 0) {
                facePage.setVisibility(View.VISIBLE);
                facePage.setContentDescription("{base:width,height:0.55}");
                ArrayList<View> list = ChatPagerProvider.getFaceGridView(handler);
                ChatPagerAdapter adapter = new ChatPagerAdapter(list);
                facePage.setAdapter(adapter);
            }
            hideSoftKeboard(mContext, editText);
        }

    }

    /**
     * 点击键盘删除按钮删除文本信息
     */
    protected void deleteLastString() {
        // Deletes one character before the cursor, or a whole six-character emoji token if one
        // ends there.
        Editable editable = editText.getEditableText();
        if (editable == null) {
            return;
        }
        int end = editText.getSelectionStart();
        if (end >= 1) {
            // A token is six characters, "[@" plus three digits plus "]", so the window is exactly
            // one token. With the cursor at 10 over "ab[@012]xy", characters 4 to 10 are checked
            // and all six are removed when they match.
            if (end >= 6) {
                String s = editable.toString().substring(end - 6, end);
                Pattern pattern = Pattern.compile("\\[@([0-9]{3})]");
                Matcher matcher = pattern.matcher(s);
                if (matcher.find()) {
                    editable.delete(end - 6, end);
                    return;
                }
            }
            // When there is no token match, only the single character before the cursor is
            // removed; at position 0 nothing is deleted.
            editable.delete(end - 1, end);
        }
    }

    /**
     * 插入表情
     *
     */
    protected void insertFace(Message message) {
        Editable editable = editText.getEditableText();
        if (editable == null) {
            return;
        }
        // The face is inserted at the selection start, so any selected text stays in place.
        int start = editText.getSelectionStart();
        String faceSource = (String) message.obj;
        SpannableStringBuilderSe spanned = null;
        try {
            // A null spannable or any exception leaves the text unchanged; exceptions are only
            // printed.
            spanned = FaceProvider.toSpannableString(mContext, faceSource, editText.getTextSize());
            if (spanned != null) {
                editable.insert(start, spanned);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles emoji pager messages on the handler's thread; other message codes fall through to
     * the superclass only.
     */
    private class ChatHandler extends GoloHandler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GoloHandler.CHAT_DELETE_FACE: // 删除表情
                    deleteLastString();
                    break;
                case GoloHandler.CHAT_INSERT_FACE: // 插入表情
                    insertFace(msg);
                    break;
            }
        }
    }

    /**
     * Callbacks to the owner; commentSend receives the non-empty text when send is tapped.
     */
    public interface CommentPopupListener {
        void voiceSend(String path, String time);

        void commentSend(String msg);
    }

    /**
     * 显示复制类型对话框
     *
     */
    public void shareDialogOP(Context context) {
        // Replaces the stored context, which all later keyboard, clipboard and dialog calls use.
        mContext = context;
        ClipboardManager clip = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // With nothing on the clipboard, no dialog appears and the long press is simply consumed.
        if (TextUtils.isEmpty(clip.getText())) {
            return;
        }
        String[] types = {

                mContext.getString(R.string.share_paste_string)
        };
        // The dialog has a single paste entry and is sized to the screen width.
        shareoperatedialog = new ShareOperateDialogs(mContext, new MyListeners(), types, WindowUtils.getScreenWidthAndHeight()[0]);
        shareoperatedialog.show();
    }

    class MyListeners implements AdapterView.OnItemClickListener {
        public MyListeners(
        ) {

        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 is the only entry, the paste item built in shareDialogOP.
            if (position == 0) {
                ClipboardManager clip = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                int index = editText.getSelectionStart();
                Editable editable = editText.getText();
                // Inserts the clipboard text at the cursor, then resets the whole text as a plain
                // string, which drops any emoji spans, and moves the cursor to the end.
                editable.insert(index, clip.getText());
                editText.setText(editable.toString());
                editText.setSelection(editable.length());
                shareoperatedialog.dismiss();
            }
        }
    }

    /**
     * Hides the keyboard for the window that holds the given view, using the context passed in
     * rather than the field.
     */
    private void hideSoftKeboard(Context mContext, View view) {
        InputMethodManager manager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
