/*
 * Mail compose screen with To, Cc and Bcc boxes in which typed or picked addresses are shown as
 * image-span chips. A text watcher on each box strips ';', trims an overlong segment at the cursor
 * and draws new characters as one-letter spans. Tagging passes turn untagged runs into chips, and
 * read-back passes copy the chip texts into source, sourceCopy and sourceBcc. saveMailInfo matches
 * those texts against picked contacts to send ids, then posts the form, attachment ids and local
 * files. onResponse tells replies apart by request id: 1 sender accounts, 2 send result, 5
 * attachments of the mail being answered.
 */
package com.dalvoto.manage.ui.activity.mail.edit;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Selection;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.listeners.ScreenListener;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.mine.EmplEntity;
import com.dalvoto.manage.ui.activity.ImageBrowseActivity;
import com.dalvoto.manage.ui.activity.ImagePagerActivity;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.mail.bean.MailDataBean;
import com.dalvoto.manage.ui.activity.mail.bean.UserMailInfoBean;
import com.dalvoto.manage.ui.activity.mail.bean.UserMailListBean;
import com.dalvoto.manage.ui.activity.mail.list.MailAddressList;
import com.dalvoto.manage.ui.activity.mail.util.SavedialogUtil;
import com.dalvoto.manage.ui.activity.mine.RefreshDataCallBack;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.adapter.FileSelectorAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImageFilesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.util.FileUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.KeyboardUtils;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.popupwindows.PopupWindowsUtil;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.model.TImage;
import com.vincent.filepicker.filter.entity.NormalFile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

public class MailEdit extends BaseActivity implements TextViewItemGroup.ItemOnClickListener, View.OnClickListener {

    /**
     * Recipient chip texts read back from editBox by processImageSpan. The list is rebuilt on
     * every getEmailAddress, so it matches the box only right after that call. init also lays it
     * out at start-up, when it is still empty.
     */
    private List<String> source = new ArrayList<>();
    private List<String> sourceCopy = new ArrayList<>();
    private List<String> sourceBcc = new ArrayList<String>();
    /**
     * Local paths shared by two jobs: the image preview click appends to it, and saveMailInfo
     * reuses it as the list of files to upload, which is why saveMailInfo clears it first.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();//照片路径
    private String token = SPUtils.getString("token", "");
    private String type;
    private List<EmplEntity> birthdayListResult;
    /**
     * Set just before the address list is opened with request 1001. onActivityResult reads it to
     * choose both the box and the userMailInfoBeans list that receive the picked contacts.
     */
    private int selecPos = 1;//1.收件人2.抄送人3.密送人
    /**
     * Sent as the isSendEmail field. The isOutMail row switches it between 1 and 0.
     */
    private int isSendEmail = 1;//是否发外部邮件
    private  boolean selecterImg = false;

    private boolean isCopyBoxMail = false;
    private String weiboText = "@Weibo material design设计在世界各地疯狂地掀起一阵#material design#";
    private List<String> data = new ArrayList<>();
    private int TEXT_CHANGE_LISTENER_FLAG = 0;

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.bar_left_tv)
    TextView bar_left_tv;
    @BindView(R.id.img_left)
    ImageView img_left;
    @BindView(R.id.imgDown)
    ImageView imgDown;
    @BindView(R.id.addMail)
    ImageView addMail;
    @BindView(R.id.addCopyMail)
    ImageView addCopyMail;
    @BindView(R.id.addBccMail)
    ImageView addBccMail;
    @BindView(R.id.is_signature_iv)
    ImageView is_signature_iv;
    @BindView(R.id.common_add_left_iv)
    ImageView common_add_left_iv;
    @BindView(R.id.addFileMail)
    ImageView addFileMail;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.editTheme)
    EditText editTheme;
    @BindView(R.id.mail_content_et)
    EditText mail_content_et;
    @BindView(R.id.editBox)
    EditText editBox;
    @BindView(R.id.editCopyBox)
    EditText editCopyBox;
    @BindView(R.id.editBccBox)
    EditText editBccBox;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.isOutMail)
    LinearLayout isOutMail;
    @BindView(R.id.layoutCopyBox)
    LinearLayout layoutCopyBox;
    @BindView(R.id.layoutBccBox)
    LinearLayout layoutBccBox;
    @BindView(R.id.fileLayout)
    LinearLayout fileLayout;
    @BindView(R.id.bar_right_tv)
    TextView bar_right_tv;
    @BindView(R.id.editSend)
    TextView editSend;//发件邮箱
    @BindView(R.id.images_gv)
    GridView images_gv;
    @BindView(R.id.file_select_layout)
    TextViewItemGroup file_select_layout;
    @BindView(R.id.file_list_recycler)
    RecyclerView file_list_recycler;

    private Dialog mLoadingDialog;
    private BaseQuickAdapter mAdapter;
    private static final boolean isChinese2English = true;

    /**
     * Limit for one untagged segment, in the units of calculateLength: a char up to 255 counts 1
     * and any other char counts 2. That allows 50 ASCII characters or 25 CJK characters.
     */
    private static final int maxLength = 50;
    private List<EmplEntity> mList = new ArrayList<>();
    private List<EmplEntity> publishArrList = new ArrayList<>();
    private MailDataBean mailDataBean = null;
    /**
     * Non-image attachments shown by mAdapter. An entry with an empty id is a local file to
     * upload. An entry with an id already exists on the server and is sent by id.
     */
    private List<FileInfoBean> fileList = new ArrayList<>();
    private List<FileMsg> fileMsgList = new ArrayList<>();

    /**
     * Image attachments shown in images_gv, with the same id rule as fileList. pictureFile and
     * setAdapter fill it.
     */
    private List<FileMsg> imgMsgList = new ArrayList<>();


    private ImageFilesAdapter imagesAdapter;
    private ArrayList<TImage> images;

    /**
     * Sender accounts from request 1, offered as choices by setOption.
     */
    private List<UserMailInfoBean> userMailInfoBeanList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    /**
     * Contacts picked for To, Cc and Bcc, or copied from the mail being answered. saveMailInfo
     * compares chip text with their getText to send their getValue instead of an address.
     */
    private List<UserMailInfoBean> userMailInfoBeans1 = new ArrayList<>();
    private List<UserMailInfoBean> userMailInfoBeans2 = new ArrayList<>();
    private List<UserMailInfoBean> userMailInfoBeans3 = new ArrayList<>();
    private UserMailInfoBean userMailInfoBean;
    /**
     * Account key sent as accountID. initUIData sets it to the first account's value, and the
     * setOption picker can change it.
     */
    private String accountId = "";


    /**
     * Static, so one callback is shared by every MailEdit instance. A successful reply with id 0
     * calls it.
     */
    public static RefreshDataCallBack refreshDataCallBack;

    private ScreenListener screenListener;

    private RecyclerView recyclerView;


    private int firstPos = 0;
    private int copyfirstPos = 0;
    private int bccfirstPos = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mail_edit;
    }

    @Override
    protected void initView() {
        // Binding must come first: every @BindView field is null until this call, and all the code
        // below uses them.
        ButterKnife.bind(this);

        title_tv.setText("邮件发送");


        left_bar_ll.setOnClickListener(this);
        bar_left_tv.setText("取消");
        img_left.setVisibility(View.GONE);

        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        imgDown.setOnClickListener(this);
        isOutMail.setOnClickListener(this);
        addMail.setOnClickListener(this);
        addCopyMail.setOnClickListener(this);
        addBccMail.setOnClickListener(this);
        addFileMail.setOnClickListener(this);
        editSend.setOnClickListener(this);


        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("发送");

        // pictureFile and setAdapter add to imgMsgList and then call notifyDataSetChanged on this
        // adapter.
        imagesAdapter = new ImageFilesAdapter(MailEdit.this, imgMsgList);
        images_gv.setAdapter(imagesAdapter);
        images_gv.setNestedScrollingEnabled(false);
        images_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Index 0 opens the picker with a limit of 9. Any other cell opens a preview of
                // all images: the imgMsgList paths are appended to mAlbumFiles, and that whole
                // list is passed to the preview.
                if (position == 0) {
                    //打开选择,本次允许选择的数量
                    new PopupWindowsUtil(MailEdit.this, images_gv, 9);
                } else {
                    /** 预览*/
                    Intent intent = new Intent(MailEdit.this, ImagePagerActivity.class);
                    for (FileMsg bean : imgMsgList) {
                        mAlbumFiles.add(bean.getFilePath());
                    }
                    // 这里传递的是整个数据集合
                    intent.putExtra("image_urls", mAlbumFiles);
                    // position-1是因为添加按钮是第一个   所以要去除加号按钮的影响
                    intent.putExtra("image_index", position - 1);
                    startActivity(intent);
                }
            }
        });
        common_add_left_iv.setVisibility(View.GONE);
        file_select_layout.setLeftImageIv(false);//设置没有左侧图片
        file_select_layout.setItemOnClickListener(this);
        // mAdapter is built over fileList. Code that later changes fileList calls
        // setNewData(fileList) so the list redraws.
        mAdapter = new FileSelectorAdapter(this, fileList, null);
        file_list_recycler.setLayoutManager(new FullyLinearLayoutManager(this));
        file_list_recycler.setAdapter(mAdapter);
        file_list_recycler.setNestedScrollingEnabled(false);

        // Lays out chips for the three source lists before the watchers are attached, so this
        // start-up text is not passed through them.
        initHint();//添加提示输入
        //添加收件人
        init();

        //抄送人
        initEditCopy();

        //密送人
        initEditBcc();


        // Request id 1. Its reply fills userMailInfoBeanList and picks the default sender in
        // onResponse.
        getData();

        //收件人管理
        editBox.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter, or key code 159, turns pending text into a chip instead of inserting a
                // line break. Returning true consumes the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == 159) {
                    initTags();
                    return true;
                }
                return false;
            }
        });
        editBox.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                Log.e("Edit", "焦点状态：" + hasFocus);
                // Losing focus also tags pending text, so an address typed before tapping
                // elsewhere still becomes a chip.
                if (!hasFocus) {
                    initTags();
                    return;
                }
            }
        });


        // onTextChanged records where the change started and how many chars were inserted.
        // afterTextChanged then processes only that inserted run.
        editBox.addTextChangedListener(new TextWatcher() {
            int start;
            int before;
            int count;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.start = start;
                this.before = before;
                this.count = count;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // count 0 means a pure deletion, and there is nothing new to check.
                if (count <= 0) {
                    return;
                }
                // The watcher is detached while it edits the text; otherwise its own replace calls
                // below would run it again. It is attached again at the end.
                editBox.removeTextChangedListener(this);
                int selectionEnd = Selection.getSelectionEnd(editable);
                // Inserted text is kept only when the cursor sits right after it; otherwise the
                // run is removed again. Example: typing one char at 5 gives start 5, count 1 and
                // cursor 6, so it is kept.
                if (selectionEnd != start + count) {
                    delPreDot(editable, start, count);
                } else {
                    onChange(editable);
                }
                editBox.addTextChangedListener(this);
            }

            private void delPreDot(Editable editable, int start, int count) {
                editable.replace(start, start + count, "");
            }

            private void onChange(Editable editable) {
                String content = editable.subSequence(start, start + count).toString();
                // ';' acts as a separator. Every one is removed from the whole box and count
                // shrinks by that number. delIfOverMax then trims the segment at the cursor, and
                // count shrinks by what it deleted.
                int removeCount = removeAllComma(editable);
                count = count - removeCount;
                int moveCount = delIfOverMax();
                count = count - moveCount;

                // A removed ';' ends an address, so the whole box is re-tagged. setImageSpan then
                // drops the one-letter spans, so none are added here.
                if (removeCount > 0) {
                    initTags();
                    return;
                }
                if (count == 0) {
                    return;
                }
                // Each remaining inserted char gets its own MyImageSpanText drawn from a
                // one-character bitmap. These spans last until the next setImageSpan removes them.
                setTextSpan(editable);
            }

            private void setTextSpan(Editable editable) {
                char[] textChars = toCharArray(editable.subSequence(start, start + count));
                int i = 0;
                for (char textChar : textChars) {
                    String textCharString = new String(new char[]{textChar});
                    Bitmap bitmap = getImage(textCharString, false);
                    MyImageSpanText imageSpan = new MyImageSpanText(MailEdit.this, bitmap);
                    editable.setSpan(imageSpan, start + i, start + i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    i++;
                }
            }

            private int removeAllComma(Editable editable) {
                int count = 0;
                // Removes ';' one at a time, leftmost first. The cursor moves back one when it was
                // at or after the removed char. Example: 'ab;c' with cursor 4 becomes 'abc' with
                // cursor 3. Returns the number removed.
                while (editable.toString().contains(";")) {
                    int selectionEnd = Selection.getSelectionEnd(editable);
                    int index = editable.toString().indexOf(";");
                    editable.replace(index, index + 1, "");
                    Selection.setSelection(editable, selectionEnd - (selectionEnd >= index ? 1 : 0));
                    count++;
                }

                return count;
            }
        });

        // The filters run before the watcher sees an insert, so whitespace and surrogate
        // characters never reach it.
        setEditTextInhibitInputSpeChat(editBox);//禁止输入空格和换行

        //抄送人管理
        editCopyBox.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Same key handling for the Cc box, tagging with initCopyTags.
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == 159) {
                    initCopyTags();
                    return true;
                }
                return false;
            }
        });
        editCopyBox.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                Log.e("Edit", "焦点状态：" + hasFocus);
                if (!hasFocus) {
                    initCopyTags();
                    return;
                }
            }
        });
        // Same steps as the To watcher, but trimming with delIfOverCopyMax and re-tagging the Cc
        // box.
        editCopyBox.addTextChangedListener(new TextWatcher() {
            int start;
            int before;
            int count;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.start = start;
                this.before = before;
                this.count = count;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (count <= 0) {
                    return;
                }
                editCopyBox.removeTextChangedListener(this);
                int selectionEnd = Selection.getSelectionEnd(editable);
                if (selectionEnd != start + count) {
                    delPreDot(editable, start, count);
                } else {
                    onChange(editable);
                }
                editCopyBox.addTextChangedListener(this);
            }

            private void delPreDot(Editable editable, int start, int count) {
                editable.replace(start, start + count, "");
            }

            private void onChange(Editable editable) {
                String content = editable.subSequence(start, start + count).toString();
                int removeCount = removeAllComma(editable);
                count = count - removeCount;
                int moveCount = delIfOverCopyMax();
                count = count - moveCount;

                if (removeCount > 0) {
                    initCopyTags();
                    return;
                }
                if (count == 0) {
                    return;
                }
                setTextSpan(editable);
            }

            private void setTextSpan(Editable editable) {
                char[] textChars = toCharArray(editable.subSequence(start, start + count));
                int i = 0;
                for (char textChar : textChars) {
                    String textCharString = new String(new char[]{textChar});
                    Bitmap bitmap = getImage(textCharString, false);
                    MyImageSpanText imageSpan = new MyImageSpanText(MailEdit.this, bitmap);
                    editable.setSpan(imageSpan, start + i, start + i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    i++;
                }
            }

            private int removeAllComma(Editable editable) {
                int count = 0;
                while (editable.toString().contains(";")) {
                    int selectionEnd = Selection.getSelectionEnd(editable);
                    int index = editable.toString().indexOf(";");
                    editable.replace(index, index + 1, "");
                    Selection.setSelection(editable, selectionEnd - (selectionEnd >= index ? 1 : 0));
                    count++;
                }

                return count;
            }
        });

        setEditTextInhibitInputSpeChat(editCopyBox);//禁止输入空格和换行


        //密送人管理
        editBccBox.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Same key handling for the Bcc box, tagging with initBccTags.
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == 159) {
                    initBccTags();
                    return true;
                }
                return false;
            }
        });
        editBccBox.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                Log.e("Edit", "焦点状态：" + hasFocus);
                if (!hasFocus) {
                    initBccTags();
                    return;
                }
            }
        });

        // Same steps as the To watcher, but trimming with delIfOverBccMax and re-tagging the Bcc
        // box.
        editBccBox.addTextChangedListener(new TextWatcher() {
            int start;
            int before;
            int count;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.start = start;
                this.before = before;
                this.count = count;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (count <= 0) {
                    return;
                }
                editBccBox.removeTextChangedListener(this);
                int selectionEnd = Selection.getSelectionEnd(editable);
                if (selectionEnd != start + count) {
                    delPreDot(editable, start, count);
                } else {
                    onChange(editable);
                }
                editBccBox.addTextChangedListener(this);
            }

            private void delPreDot(Editable editable, int start, int count) {
                editable.replace(start, start + count, "");
            }

            private void onChange(Editable editable) {
                String content = editable.subSequence(start, start + count).toString();
                int removeCount = removeAllComma(editable);
                count = count - removeCount;
                int moveCount = delIfOverBccMax();
                count = count - moveCount;

                if (removeCount > 0) {
                    initBccTags();
                    return;
                }
                if (count == 0) {
                    return;
                }
                setTextSpan(editable);
            }

            private void setTextSpan(Editable editable) {
                char[] textChars = toCharArray(editable.subSequence(start, start + count));
                int i = 0;
                for (char textChar : textChars) {
                    String textCharString = new String(new char[]{textChar});
                    Bitmap bitmap = getImage(textCharString, false);
                    MyImageSpanText imageSpan = new MyImageSpanText(MailEdit.this, bitmap);
                    editable.setSpan(imageSpan, start + i, start + i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    i++;
                }
            }

            private int removeAllComma(Editable editable) {
                int count = 0;
                while (editable.toString().contains(";")) {
                    int selectionEnd = Selection.getSelectionEnd(editable);
                    int index = editable.toString().indexOf(";");
                    editable.replace(index, index + 1, "");
                    Selection.setSelection(editable, selectionEnd - (selectionEnd >= index ? 1 : 0));
                    count++;
                }

                return count;
            }
        });

        setEditTextInhibitInputSpeChat(editBccBox);//禁止输入空格和换行
        //拿到详情数据，填入收件人、抄送人、密送人和正文
        if (getIntent().hasExtra("mailDetail")) {
            mailDataBean = (MailDataBean) getIntent().getSerializableExtra("mailDetail");
            int sendType = getIntent().getIntExtra("sendType", 0);//0回复，1全部回复，2转发
            userMailInfoBeans1.clear();
            userMailInfoBeans2.clear();
            userMailInfoBeans3.clear();
            // Each ';'-separated sender is appended to editBox and tagged as a chip. A contact
            // entry with that text as text and email, and the sender's employee id as value, is
            // added so that saveMailInfo can send the id.
            if (sendType == 0) {
                //收件人
                UserMailInfoBean userMailInfoBean = new UserMailInfoBean();
                StringBuffer toBuffer = new StringBuffer();
                String[] senders = mailDataBean.getSender().split(";");
                firstPos = senders.length;
                for (String adds : senders) {
                    toBuffer.append(adds);
                    CharSequence spanned = UIUtils.setTextView(MailEdit.this, adds, editBox);
                    String str = spanned.toString();
                    userMailInfoBean.setText(str);
                    userMailInfoBean.setEmail(str);
                    userMailInfoBean.setValue(mailDataBean.getSendEmplID());
                    userMailInfoBeans1.add(userMailInfoBean);
                    editBox.append(spanned);
                    editBox.setSelection(editBox.getText().toString().length());
                    initTags();
                }
                editTheme.setText("回复：" + mailDataBean.getSubject());
            } else if (sendType == 1) {
                // The original To, Cc and Bcc contacts are copied into the three lists so that
                // matching chips send ids. The chips come from the ';'-joined address strings of
                // the mail. Each part runs only when its contact array is non-empty.
                if (mailDataBean.getToEmplArr().size() > 0) {

                    StringBuilder sBuilder = new StringBuilder();
                    for (int i = 0; i < mailDataBean.getToEmplArr().size(); i++) {
                        UserMailInfoBean userMailInfoBean = (UserMailInfoBean) mailDataBean.getToEmplArr().get(i);
                        userMailInfoBeans1.add(userMailInfoBean);
                        sBuilder.append(userMailInfoBean.getText());
                        if (i != mailDataBean.getToEmplArr().size() - 1) {
                            sBuilder.append(";");
                        }
                    }

                    //收件人
                    StringBuffer toBuffer = new StringBuffer();
                    String[] toAddresses = mailDataBean.getS_To().split(";");
                    firstPos = toAddresses.length;
                    for (String adds : toAddresses) {
                        toBuffer.append(adds);
                        CharSequence spanned = UIUtils.setTextView(MailEdit.this, adds, editBox);
                        editBox.append(spanned);
                        editBox.setSelection(editBox.getText().toString().length());
                        initTags();
                    }
                }

                if (mailDataBean.getCcEmplArr().size() > 0) {
                    StringBuilder sBuilder = new StringBuilder();
                    for (int i = 0; i < mailDataBean.getCcEmplArr().size(); i++) {
                        UserMailInfoBean userMailInfoBean = (UserMailInfoBean) mailDataBean.getCcEmplArr().get(i);
                        userMailInfoBeans2.add(userMailInfoBean);
                        sBuilder.append(userMailInfoBean.getText());
                        if (i != mailDataBean.getToEmplArr().size() - 1) {
                            sBuilder.append(";");
                        }
                    }
                    //抄送人
                    StringBuffer toBuffer = new StringBuffer();
                    String[] ccAddresses = mailDataBean.getS_CC().split(";");
                    copyfirstPos = ccAddresses.length;
                    for (String adds : ccAddresses) {
                        toBuffer.append(adds);
                        CharSequence spanned = UIUtils.setTextView(MailEdit.this, adds, editCopyBox);
                        editCopyBox.append(spanned);
                        editCopyBox.setSelection(editCopyBox.getText().toString().length());
                        initCopyTags();
                    }
                }

                if (mailDataBean.getBccEmplArr().size() > 0) {
                    StringBuilder sBuilder = new StringBuilder();
                    for (int i = 0; i < mailDataBean.getBccEmplArr().size(); i++) {
                        UserMailInfoBean userMailInfoBean = (UserMailInfoBean) mailDataBean.getBccEmplArr().get(i);
                        userMailInfoBeans3.add(userMailInfoBean);
                        sBuilder.append(userMailInfoBean.getText());
                        if (i != mailDataBean.getBccEmplArr().size() - 1) {
                            sBuilder.append(";");
                        }
                    }
                    //密送人
                    StringBuffer toBuffer = new StringBuffer();
                    String[] bccAddresses = mailDataBean.getS_BCC().split(";");
                    bccfirstPos = bccAddresses.length;
                    for (String adds : bccAddresses) {
                        toBuffer.append(adds);
                        CharSequence spanned = UIUtils.setTextView(MailEdit.this, adds, editBccBox);
                        editBccBox.append(spanned);
                        editBccBox.setSelection(editBccBox.getText().toString().length());
                        initBccTags();
                    }
                }
                // Reply-all keeps the subject as it was; reply and forward add a prefix.
                editTheme.setText(mailDataBean.getSubject());
            } else if (sendType == 2) {
                editTheme.setText("转发：" + mailDataBean.getSubject());
            }

            String msg = mailDataBean.getBotyText().trim().replaceAll("<p>", "").replaceAll("</p>", "").toString();
            msg = Html.fromHtml(mailDataBean.getBotyText()).toString();
            // The body arrives as HTML. Html.fromHtml reduces it to plain text for editing, and
            // saveMailInfo wraps the edited text in <p> again.
            mail_content_et.setText(Html.fromHtml(mailDataBean.getBotyText()).toString());
            // Attachments of the original mail are fetched with request id 5 only when it has an
            // attach id.
            if (!mailDataBean.getAttachID().equals("")) {
                getAttachData(mailDataBean.getAttachID());
            }
        }
    }

    /**
     * 禁止Edittext输入空格和换行符,输入空格不起作用
     *
     * @param editText EditText输入框
     */
    public static void setEditTextInhibitInputSpeChat(final EditText editText) {
        //输入过滤
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The pattern is a character class of the listed whitespace. On any match, each
                // listed char is removed from the inserted text and the rest is inserted, so
                // pasting 'a b' inserts 'ab'. Returning null keeps the input unchanged.
                Pattern pattern = Pattern.compile("[" + " \r\n\t " + "]");
                Matcher matcher = pattern.matcher(source.toString());
                if (matcher.find()) {
                    String overNewString = source.toString();
                    char[] overallErase = toCharArray(" \r\n\t ");
                    for (char cf : overallErase) {
                        String allErase = new String(new char[]{cf});
                        overNewString = overNewString.replaceAll(allErase,"");
                    }
                    return overNewString;
                }
                return null;
            }
        };
        InputFilter filter2 = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence src, int start, int end, Spanned dst, int dstart, int dend) {

                // Any UTF-16 surrogate, as used by characters outside the Basic Multilingual Plane
                // such as most emoji, rejects the whole inserted text.
                for (int i = start; i < end; i++) {
                    int type = Character.getType(src.charAt(i));  //判断是否为表情符号
                    if (type == Character.SURROGATE) {
                        return "";
                    }
                }

                return null;
            }
        };
        // setFilters replaces any filters already on the view, for example a length limit set in
        // the layout.
        editText.setFilters(new InputFilter[]{filter, filter2});
    }


    public void getData() {
        // When checkUrl rejects the URL, no request is sent and the sender list stays empty.
        if (!netHelper.checkUrl(getUrl()))
            return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {

        // No body parameters: both requests built here carry the token in the URL instead.
        return null;
    }

    protected String getUrl() {
        return HttpManager.zhongr_getOutBoxList + "?token=" + token;
    }


    /**
     * 获取所有ImageSpan
     */
    private static MyImageSpanImage[] getSortedImageSpans(final Editable text) {
        // getSpans does not promise any order by position, so the spans are sorted by start. The
        // gap walks below need ascending order to find untagged text between chips.
        MyImageSpanImage[] imageSpans = text.getSpans(0, text.length(), MyImageSpanImage.class);
        Arrays.sort(imageSpans, new Comparator<MyImageSpanImage>() {
            @Override
            public int compare(MyImageSpanImage preImageSpan, MyImageSpanImage nextImageSpan) {
                int preStart = text.getSpanStart(preImageSpan);
                int nextStart = text.getSpanStart(nextImageSpan);
                if (preStart > nextStart) {
                    return 1;
                } else if (preStart < nextStart) {
                    return -1;
                }
                return 0;
            }
        });
        return imageSpans;
    }

    /**
     * Walks the untagged gaps between chips, and after the last chip, handing each gap to init.
     * Only the gap holding the cursor can be trimmed. The first non-zero trim count is returned so
     * the watcher can reduce its count.
     */
    private int delIfOverMax() {
        Editable text = editBox.getText();
        int selectionEnd = Selection.getSelectionEnd(text);

        MyImageSpanImage[] preImageSpans = getSortedImageSpans(text);
        int preIndex = 0;
        for (MyImageSpanImage preImageSpan : preImageSpans) {
            int start = text.getSpanStart(preImageSpan);
            int moveH = init(text, selectionEnd, preIndex, start);
            if (moveH > 0) {
                return moveH;
            }
            // Math.max keeps preIndex from moving backwards when spans overlap.
            preIndex = Math.max(text.getSpanEnd(preImageSpan), preIndex);
        }

        int moveH = init(text, selectionEnd, preIndex, text.length());
        if (moveH > 0) {
            return moveH;
        }
        return 0;
    }

    /**
     * The same gap walk as delIfOverMax, over the Cc box.
     */
    private int delIfOverCopyMax() {
        Editable text = editCopyBox.getText();
        int selectionEnd = Selection.getSelectionEnd(text);

        MyImageSpanImage[] preImageSpans = getSortedImageSpans(text);
        int preIndex = 0;
        for (MyImageSpanImage preImageSpan : preImageSpans) {
            int start = text.getSpanStart(preImageSpan);
            int moveH = init(text, selectionEnd, preIndex, start);
            if (moveH > 0) {
                return moveH;
            }
            preIndex = Math.max(text.getSpanEnd(preImageSpan), preIndex);
        }

        int moveH = init(text, selectionEnd, preIndex, text.length());
        if (moveH > 0) {
            return moveH;
        }
        return 0;
    }

    /**
     * The same gap walk as delIfOverMax, over the Bcc box.
     */
    private int delIfOverBccMax() {
        Editable text = editBccBox.getText();
        int selectionEnd = Selection.getSelectionEnd(text);

        MyImageSpanImage[] preImageSpans = getSortedImageSpans(text);
        int preIndex = 0;
        for (MyImageSpanImage preImageSpan : preImageSpans) {
            int start = text.getSpanStart(preImageSpan);
            int moveH = init(text, selectionEnd, preIndex, start);
            if (moveH > 0) {
                return moveH;
            }
            preIndex = Math.max(text.getSpanEnd(preImageSpan), preIndex);
        }

        int moveH = init(text, selectionEnd, preIndex, text.length());
        if (moveH > 0) {
            return moveH;
        }
        return 0;
    }

    /**
     * Handles one gap [preIndex, start) and returns how many chars it deleted. An empty gap
     * returns 0. A gap that does not contain the cursor is finished text and is tagged. The gap
     * with the cursor is measured and, when over maxLength, chars left of the cursor are deleted
     * until it fits.
     */
    private int init(Editable text, int selectionEnd, int preIndex, int start) {
        if (preIndex >= start) {
            return 0;
        }
        if (selectionEnd < preIndex || selectionEnd > start) {
            setImageSpan(text, preIndex, start);
            setCopyImageSpan(text, preIndex, start);
            setBccImageSpan(text, preIndex, start);
            return 0;
        }

        String preText = text.subSequence(preIndex, start).toString();
        if (calculateLength(preText) > maxLength) {
            // The text right of the cursor is kept as is. Only the left part gives up chars,
            // counted back from the cursor with the same 1-or-2 weights as calculateLength.
            String rightText = text.subSequence(selectionEnd, start).toString();
            String leftText = text.subSequence(preIndex, selectionEnd).toString();
            int rightTextLength = calculateLength(rightText);
            int leftTextLength = calculateLength(leftText);
            char[] objChar = toCharArray(leftText);
            // Example: 52 ASCII chars with the cursor at the end. The right part is 0, so maxLen
            // is 50 and the left length is 52. The loop counts 1 and then 2, stops when 52-2 <= 50
            // with curs two before the cursor, deletes those 2 chars and returns 2.
            int maxLen = maxLength - rightTextLength;
            int refreshLen = 0;
            int curs = selectionEnd;
            for (int i = objChar.length - 1; i >= 0; i--) {
                if ((int) objChar[i] <= 255) {
                    refreshLen++;
                } else {
                    refreshLen += 2;
                }
                curs--;
                if (leftTextLength - refreshLen <= maxLen) {
                    break;
                }
            }
            text.replace(curs, selectionEnd, "");
            return selectionEnd - curs;
        }

        return 0;
    }


    /**
     * 提示
     */
    private void initHint() {
        String imageSpan = "多个邮箱用分号或回车分割";
        SpannableString spannableString = new SpannableString(imageSpan);
        Bitmap hintBitmap = getImage(imageSpan, true);
        MyImageSpanText imageSpan1 = new MyImageSpanText(MailEdit.this, hintBitmap);//新建一个改变图片的对象
        spannableString.setSpan(imageSpan1, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//替换文字
    }

    /**
     * 收件人初始化标签
     */
    private void initTags() {
        // Turns every untagged run of editBox into a chip. Example: a chip over [0,7) and typed
        // text at [7,10) leave preIndex 7 after the loop, and [7,10) is tagged because 7 is not
        // the end.
        Editable text = editBox.getText();

        MyImageSpanImage[] preImageSpans = getSortedImageSpans(text);
        int preIndex = 0;
        for (MyImageSpanImage preImageSpan : preImageSpans) {
            int start = text.getSpanStart(preImageSpan);
            int end = text.getSpanEnd(preImageSpan);
            if (preIndex < start) {
                setImageSpan(text, preIndex, start);
            }
            preIndex = Math.max(end, preIndex);
        }
        // Text after the last chip, or the whole box when it has no chips yet.
        if (preIndex != text.length()) {
            setImageSpan(text, preIndex, text.length());
        }
    }

    /**
     * 抄送人初始化标签
     */
    private void initCopyTags() {
        // The same tagging pass over the Cc box, using setCopyImageSpan.
        Editable text = editCopyBox.getText();

        MyImageSpanImage[] preImageSpans = getSortedImageSpans(text);
        int preIndex = 0;
        for (MyImageSpanImage preImageSpan : preImageSpans) {
            int start = text.getSpanStart(preImageSpan);
            int end = text.getSpanEnd(preImageSpan);
            if (preIndex < start) {
                setCopyImageSpan(text, preIndex, start);
            }
            preIndex = Math.max(end, preIndex);
        }
        if (preIndex != text.length()) {
            setCopyImageSpan(text, preIndex, text.length());
        }
    }

    /**
     * 密送人初始化标签
     */
    private void initBccTags() {
        // The same tagging pass over the Bcc box, using setBccImageSpan.
        Editable text = editBccBox.getText();

        MyImageSpanImage[] preImageSpans = getSortedImageSpans(text);
        int preIndex = 0;
        for (MyImageSpanImage preImageSpan : preImageSpans) {
            int start = text.getSpanStart(preImageSpan);
            int end = text.getSpanEnd(preImageSpan);
            if (preIndex < start) {
                setBccImageSpan(text, preIndex, start);
            }
            preIndex = Math.max(end, preIndex);
        }
        if (preIndex != text.length()) {
            setBccImageSpan(text, preIndex, text.length());
        }
    }


    /**
     * Marks a finished address chip. Only spans of this class are read back as addresses or walked
     * as chip boundaries.
     */
    private static class MyImageSpanImage extends ImageSpan {

        public MyImageSpanImage(Context context, Bitmap b) {
            super(context, b);
        }
    }

    /**
     * Marks one char that is still being typed. These spans are temporary: setImageSpan and its Cc
     * and Bcc forms remove them whenever a chip is laid.
     */
    private static class MyImageSpanText extends ImageSpan {

        public MyImageSpanText(Context context, Bitmap b) {
            super(context, b);
        }
    }

    /**
     * Copies the chars one by one into an array of the sequence's length. It accepts any
     * CharSequence, including spanned text.
     */
    private static char[] toCharArray(CharSequence charSequence) {
        int length;
        if (charSequence instanceof SpannableStringBuilder) {
            SpannableStringBuilder ssb = (SpannableStringBuilder) charSequence;
            length = ssb.length();
        }

        length = charSequence.length();
        char[] result = new char[length];

        for (int i = 0; i < charSequence.length(); i++) {
            char item = charSequence.charAt(i);
            result[i] = item;
        }

        return result;
    }


    /**
     * 收件人设置标签
     */
    private void setImageSpan(Editable editable, int start, int end) {
        String preText = editable.toString();
        Log.i("txtMail", preText);
        // The chip bitmap shows the range's own text; getTagImage returns null when that text is
        // only ';' or empty.
        String content = editable.subSequence(start, end).toString();
        Bitmap bitmap = getTagImage(content);
        // Every one-letter span is removed first, so only chips remain drawn as images once a chip
        // is laid.
        MyImageSpanText[] myImageSpans = editable.getSpans(0, editBox.length(), MyImageSpanText.class);
        for (MyImageSpanText myImageSpan : myImageSpans) {
            editable.removeSpan(myImageSpan);
        }
        MyImageSpanImage imageSpan = new MyImageSpanImage(MailEdit.this, bitmap);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge outside the chip, so it stays
        // untagged until the next tagging pass.
        editable.setSpan(imageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 抄送人设置标签
     */
    private void setCopyImageSpan(Editable editable, int start, int end) {
        String preText = editable.toString();
        Log.i("txtCopyMail", preText);
        // Same steps as setImageSpan, for Cc text.
        String content = editable.subSequence(start, end).toString();
        Bitmap bitmap = getTagImage(content);
        MyImageSpanText[] myImageSpans = editable.getSpans(0, editCopyBox.length(), MyImageSpanText.class);
        for (MyImageSpanText myImageSpan : myImageSpans) {
            editable.removeSpan(myImageSpan);
        }
        MyImageSpanImage imageSpan = new MyImageSpanImage(MailEdit.this, bitmap);
        editable.setSpan(imageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 密送人设置标签
     */
    private void setBccImageSpan(Editable editable, int start, int end) {
        String preText = editable.toString();
        Log.i("txtCopyMail", preText);
        // Same steps as setImageSpan, for Bcc text.
        String content = editable.subSequence(start, end).toString();
        Bitmap bitmap = getTagImage(content);
        MyImageSpanText[] myImageSpans = editable.getSpans(0, editBccBox.length(), MyImageSpanText.class);
        for (MyImageSpanText myImageSpan : myImageSpans) {
            editable.removeSpan(myImageSpan);
        }
        MyImageSpanImage imageSpan = new MyImageSpanImage(MailEdit.this, bitmap);
        editable.setSpan(imageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 收件人初始化列表
     */
    private void init() {
        StringBuilder sBuilder = new StringBuilder();
        for (String s : source) {
            s = s.trim();
            s = s.replaceAll(";", "");
            s = s.replaceAll("\n", "");
            s = s.replaceAll("\r", "");
            s = s.replaceAll("\t", "");
            if (s.length() == 0) {
                continue;
            }
            sBuilder.append(s);
        }
        editBox.setText(sBuilder.toString());
        editBox.setSelection(editBox.length());
        int start = 0;
        Editable editable = editBox.getText();
        for (String s : source) {
            s = s.trim();
            s = s.replaceAll(";", "");
            s = s.replaceAll("\n", "");
            s = s.replaceAll("\r", "");
            s = s.replaceAll("\t", "");
            if (s.length() == 0) {
                continue;
            }
            int end = s.length();
            Bitmap bitmap = getTagImage(s);
            MyImageSpanImage imageSpan = new MyImageSpanImage(MailEdit.this, bitmap);

            editable.setSpan(imageSpan, start, start + end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start += end;
        }
    }

    /**
     * 抄送人初始化列表
     */
    private void initEditCopy() {
        // The same two-pass layout as init, into editCopyBox.
        StringBuilder sBuilder = new StringBuilder();
        for (String s : sourceCopy) {
            s = s.trim();
            s = s.replaceAll(";", "");
            s = s.replaceAll("\n", "");
            s = s.replaceAll("\r", "");
            s = s.replaceAll("\t", "");
            if (s.length() == 0) {
                continue;
            }
            sBuilder.append(s);
        }
        editCopyBox.setText(sBuilder.toString());
        editCopyBox.setSelection(editCopyBox.length());
        int start = 0;
        Editable editable = editCopyBox.getText();
        for (String s : sourceCopy) {
            s = s.trim();
            s = s.replaceAll(";", "");
            s = s.replaceAll("\n", "");
            s = s.replaceAll("\r", "");
            s = s.replaceAll("\t", "");
            if (s.length() == 0) {
                continue;
            }
            int end = s.length();
            Bitmap bitmap = getTagImage(s);
            MyImageSpanImage imageSpan = new MyImageSpanImage(MailEdit.this, bitmap);

            editable.setSpan(imageSpan, start, start + end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start += end;
        }
    }

    /**
     * 密送人初始化列表
     */
    private void initEditBcc() {
        // The same two-pass layout as init, into editBccBox.
        StringBuilder sBuilder = new StringBuilder();
        for (String s : sourceCopy) {
            s = s.trim();
            s = s.replaceAll(";", "");
            s = s.replaceAll("\n", "");
            s = s.replaceAll("\r", "");
            s = s.replaceAll("\t", "");
            if (s.length() == 0) {
                continue;
            }
            sBuilder.append(s);
        }
        editBccBox.setText(sBuilder.toString());
        editBccBox.setSelection(editBccBox.length());
        int start = 0;
        Editable editable = editBccBox.getText();
        for (String s : sourceCopy) {
            s = s.trim();
            s = s.replaceAll(";", "");
            s = s.replaceAll("\n", "");
            s = s.replaceAll("\r", "");
            s = s.replaceAll("\t", "");
            if (s.length() == 0) {
                continue;
            }
            int end = s.length();
            Bitmap bitmap = getTagImage(s);
            MyImageSpanImage imageSpan = new MyImageSpanImage(MailEdit.this, bitmap);

            editable.setSpan(imageSpan, start, start + end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start += end;
        }
    }

    /**
     * 读取收件人、抄送人和密送人地址
     */
    private void getEmailAddress() {
        // Tagging comes first because the read-back passes below see only chips; text still being
        // typed would otherwise be left out of the recipient lists.
        initTags();
        initCopyTags();
        initBccTags();

        processImageSpan();
        processCopyImageSpan();
        processBccImageSpan();
    }

    /**
     * 收件人
     */
    private void processImageSpan() {
        Editable text = editBox.getText();
        MyImageSpanImage[] imageSpans = getSortedImageSpans(text);
        // source is refilled from scratch on each call. A span is read only when it is non-empty
        // and does not end where the previous one ended, so two chips over the same range give one
        // address.
        source.clear();
        int preIndex = 0;
        for (MyImageSpanImage preImageSpan : imageSpans) {
            int end = text.getSpanEnd(preImageSpan);
            int start = text.getSpanStart(preImageSpan);
            if (preIndex != end && start != end) {
                String address = text.toString().substring(start, end);
                source.add(address);
            }
            preIndex = end;
        }
        this.source = source;
    }

    /**
     * 抄送人
     */
    private void processCopyImageSpan() {
        Editable text = editCopyBox.getText();
        MyImageSpanImage[] imageSpans = getSortedImageSpans(text);
        // The same read-back as processImageSpan, filling sourceCopy from editCopyBox.
        sourceCopy.clear();
        int preIndex = 0;
        for (MyImageSpanImage preImageSpan : imageSpans) {
            int end = text.getSpanEnd(preImageSpan);
            int start = text.getSpanStart(preImageSpan);
            if (preIndex != end && start != end) {
                String address = text.toString().substring(start, end);
                sourceCopy.add(address);
            }
            preIndex = end;
        }
        this.sourceCopy = sourceCopy;
    }

    /**
     * 密送人
     */
    private void processBccImageSpan() {
        Editable text = editBccBox.getText();
        MyImageSpanImage[] imageSpans = getSortedImageSpans(text);
        // The same read-back as processImageSpan, filling sourceBcc from editBccBox.
        sourceBcc.clear();
        int preIndex = 0;
        for (MyImageSpanImage preImageSpan : imageSpans) {
            int end = text.getSpanEnd(preImageSpan);
            int start = text.getSpanStart(preImageSpan);
            if (preIndex != end && start != end) {
                String address = text.toString().substring(start, end);
                sourceBcc.add(address);
            }
            preIndex = end;
        }
        this.sourceBcc = sourceBcc;
    }

    /**
     * Draws text on one line at 14dp, grey for a hint and dark grey otherwise, into a bitmap as
     * wide as the measured text and 32dp high, with 6dp padding above and below. Returns null for
     * null text.
     */
    private Bitmap getImage(String text, boolean isHint) {
        if (text == null) {
            return null;
        }

        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setPadding(0, getPx(6), 0, getPx(6));
        TextView textView = new TextView(this);
        textView.setMaxLines(1);
        textView.setLines(1);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setText(text);
        textView.setTextColor(isHint ? Color.GRAY : Color.DKGRAY);
        frameLayout.addView(textView);

        Bitmap bitmap = getBitmapViewByMeasure(frameLayout, (int) getTextViewLength(textView, text), getPx(32));

        return bitmap;
    }

    /**
     * 返回局部控件宽
     */
    public static float getTextViewLength(TextView textView, String s) {
        if (s == null) {
            return 0;
        }
        // The width in pixels as the view's own paint would draw the string, at the view's current
        // text size.
        TextPaint paint = textView.getPaint();// 得到使用该paint写上的text的宽度
        return paint.measureText(s);
    }


    private Bitmap getTagImage(String tag) {
        if (tag == null) {
            return null;
        }

        // ';' is stripped from the tag and then drawn once at its end. A tag that is empty after
        // stripping gets no bitmap.
        tag = tag.replaceAll(";", "");
        if (tag.length() == 0) {
            return null;
        }

        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout
                .setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        frameLayout.setPadding(getPx(0), getPx(0), getPx(0), getPx(0));
        TextView textView = new TextView(this);
        textView.setPadding(getPx(3), getPx(2), getPx(3), getPx(2));
        textView.setMaxLines(1);
        textView.setGravity(Gravity.CENTER);
        textView.setLines(1);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setText(tag + ";");
        textView.setTextColor(0xFF507DAF);
        textView.setBackgroundResource(R.drawable.withe_bg);
        frameLayout.addView(textView);

        // Width is the text width without the ';' plus 10dp, and height is 30dp. The text is drawn
        // centred with 3dp and 2dp padding on a background drawable.
        Bitmap bitmap = getBitmapViewByMeasure(frameLayout, (int) getTextViewLength(textView, tag) + getPx(10), getPx(30));

        return bitmap;
    }

    /**
     * Measures the detached view at an exact width, with an exact height when positive and an
     * unbounded one otherwise. It then lays the view out at the origin and returns its drawing
     * cache, or null when reading the cache throws.
     */
    public static Bitmap getBitmapViewByMeasure(View view, int width, int height) {
        view.setDrawingCacheEnabled(true);
        if (height <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        } else if (height > 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        }
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = null;
        try {
            bitmap = view.getDrawingCache();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public int getPx(int i) {
        // Converts dp to px and truncates the result: at density 2.75, getPx(6) is 16.5, which
        // gives 16.
        return (int) (getResources().getDisplayMetrics().density * i);
    }

    /**
     * Counts chars up to 255 as 0.5 and others as 1, then doubles and rounds. So each ASCII or
     * Latin-1 char is worth 1 and any other char 2: 'ab中' gives 0.5+0.5+1 = 2, times 2 = 4.
     */
    public int calculateLength(CharSequence s) {
        double valueLength = 0;
        for (int i = 0; i < s.length(); i++) {
            // 获取一个字符
            char c = s.charAt(i);
            // 判断是否为中文字符
            if ((int) c <= 255) {
                valueLength += 0.5;
            } else {
                valueLength += 1;
            }
        }
        // 进位取整
        return (int) Math.round(valueLength * 2);
    }


    @Override
    public void onBackPressed() {



        // Addresses are read first so the emptiness test sees chips. With no recipients, subject
        // or body the screen just closes. Otherwise the dialog offers save without sending
        // (talk_type 2, type "0") or discard (talk_type 1).
        getEmailAddress();
        if (source.size() <= 0 &&sourceCopy.size() <= 0 && sourceBcc.size() <= 0 && (editTheme.getText().toString().equals("") && mail_content_et.getText().toString().equals(""))){
            finish();
        }else {
            new SavedialogUtil(MailEdit.this, left_bar_ll, new SavedialogUtil.OnItemClickListener() {
                @Override
                public void onClickListener(int talk_type) {
                    Log.i("type","Type="+talk_type);
                    if (talk_type == 2) {
                        saveMailInfo("0");
                    } else if (talk_type == 1) {
                        finish();
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent =null;
        switch (view.getId()) {
            case R.id.left_bar_ll:
                // Cancel takes the same save-or-discard path as the back key.
                onBackPressed();
                break;
            case R.id.right_bar_ll:
                // Send uses type "1". Validation and the request happen in saveMailInfo.
                saveMailInfo("1");
                break;
            case R.id.imgDown:
                // Shows or hides the Cc and Bcc rows together and swaps the arrow icon.
                // isCopyBoxMail remembers which state is shown.
                if (isCopyBoxMail) {
                    imgDown.setImageResource(R.mipmap.down_in_icon);
                    isCopyBoxMail = false;
                    layoutCopyBox.setVisibility(View.GONE);
                    layoutBccBox.setVisibility(View.GONE);
                } else {
                    imgDown.setImageResource(R.mipmap.up_in_icon);
                    isCopyBoxMail = true;
                    layoutCopyBox.setVisibility(View.VISIBLE);
                    layoutBccBox.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.addMail:
                 // selecPos records which box receives the picked contacts. All three buttons use
                 // request 1001.
                 selecPos = 1;
                  intent = new Intent(MailEdit.this, MailAddressList.class);
                startActivityForResult(intent, 1001);
                break;
            case R.id.addCopyMail:
                selecPos = 2;
                 intent = new Intent(MailEdit.this, MailAddressList.class);
                startActivityForResult(intent, 1001);
                break;
            case R.id.addBccMail:
                selecPos = 3;
                intent = new Intent(MailEdit.this, MailAddressList.class);
                startActivityForResult(intent, 1001);
                break;
            case R.id.addFileMail:
                // Shows or hides the attachment area. selecterImg remembers which state is shown.
                if (selecterImg){
                    selecterImg=false;
                    fileLayout.setVisibility(View.GONE);
                }else {
                    selecterImg=true;
                    fileLayout.setVisibility(View.VISIBLE);

                }
                break;
            case R.id.editSend:
                setOption();
                break;
            case R.id.isOutMail:
                // Flips isSendEmail between 1 and 0 and swaps the check icon to match.
                if (isSendEmail == 1) {
                    is_signature_iv.setImageResource(R.mipmap.select_pre_icon);
                    isSendEmail = 0;//不发外部邮件
                } else {
                    isSendEmail = 1;//发外部邮件
                    is_signature_iv.setImageResource(R.mipmap.select_after_icon);
                }
                break;

        }
    }

    /**
     * 发件人
     */
    public void setOption() {
        KeyboardUtils.hideKeyboard(MailEdit.this);
        DiaLogBean defaultDiaLog = new DiaLogBean();
        defaultDiaLog.setValue("全部");
        defaultDiaLog.setKey("");
        List<DiaLogBean> options1Items = new ArrayList<>();
        // One picker row per sender account: the key is the account's value, the shown text is its
        // text, and count holds its email.
        for (int i = 0; i < userMailInfoBeanList.size(); i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            diaLogBean.setKey(userMailInfoBeanList.get(i).getValue());
            diaLogBean.setValue(userMailInfoBeanList.get(i).getText());
            diaLogBean.setCount(userMailInfoBeanList.get(i).getEmail());
            options1Items.add(diaLogBean);
        }
        // On confirm, the chosen account's key goes into editSend's hint and accountId, and its
        // text into editSend. opt1 can index options1Items because options1 is built in the same
        // order.
        OptionsPickerView pvNoLinkOptions = new OptionsPickerView.Builder(MailEdit.this, (opt1, opt2, opt3, v) -> {
            //返回的分别是三个级别的选中位置
            editSend.setHint(options1Items.get(opt1).getKey());
            editSend.setText(options1Items.get(opt1).getValue());
            accountId = options1Items.get(opt1).getKey();
        })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("发件人")
                .build();

        List<String> options1 = new ArrayList<>();
        for (int x = 0; x < options1Items.size(); x++) {
            String name1 = options1Items.get(x).getValue();
            options1.add(name1);
        }

        pvNoLinkOptions.setPicker(options1);
        pvNoLinkOptions.show();
    }


    @Override
    public void onItemClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.file_select_layout:
                // The file row opens the picker through FileUtils.pickFile.
                FileUtils.pickFile(MailEdit.this);
                break;

            default:
                break;
        }
    }

    public void setRefreshDataCallBack(RefreshDataCallBack refreshCallBack) {
        // Writes the static field, so the callback applies to any MailEdit that later gets a reply
        // with id 0.
        MailEdit.refreshDataCallBack = refreshCallBack;
    }

    /**
     * Result holder for getisEquals: whether a chip's text matched a picked contact, and that
     * contact's value.
     */
    public class isEquals {
        public boolean isequals = false;

        public String mailIds = "";

        public boolean isIsequals() {
            return isequals;
        }

        public void setIsequals(boolean isequals) {
            this.isequals = isequals;
        }

        public String getMailIds() {
            return mailIds;
        }

        public void setMailIds(String mailIds) {
            this.mailIds = mailIds;
        }
    }

    public isEquals getisEquals(String msg, List<UserMailInfoBean> userMailInfoBeans) {

        isEquals equals = new isEquals();

        // Compares msg with each contact's text without stopping at a match, so with duplicate
        // texts the last match's value wins. With no match, isequals stays false and mailIds stays
        // empty.
        for (int i = 0; i < userMailInfoBeans.size(); i++) {
            if (msg.equals(userMailInfoBeans.get(i).getText())) {
                equals.setMailIds(userMailInfoBeans.get(i).getValue());
                equals.setIsequals(true);
            }
        }

        return equals;
    }

    private void saveMailInfo(String type) {
        // Chips are read first. To must hold at least one entry and the subject must be non-empty;
        // otherwise a toast is shown and nothing is sent.
        getEmailAddress();
        if (source.size() > 0) {
            String subject = editTheme.getText().toString();
            if (!subject.equals("")) {
                int sendType = getIntent().getIntExtra("sendType", 0);//0回复、1全部回复、2转发
                //收件人
                String toEmpIds = "";
                String toStr = "";
                // Each To chip's text goes into toStr, joined with ';'. A chip matching a picked
                // contact adds that contact's value to toEmpIds, with the ';' chosen by position i
                // > 0. Any other chip must pass UIUtils.checkEmaile, or a toast names its 1-based
                // position and the whole send stops.
                for (int i = 0; i < source.size(); i++) {
                    toStr = toStr + source.get(i);
                    isEquals isEquals = getisEquals(source.get(i), userMailInfoBeans1);
                    if (isEquals.isIsequals()) {
                        if (i > 0) {
                            toEmpIds = toEmpIds + ";" + isEquals.getMailIds();
                        } else {
                            toEmpIds = toEmpIds + isEquals.getMailIds();
                        }
                    } else if (!UIUtils.checkEmaile(source.get(i))) {
                        UIUtils.showToast("收件箱邮箱（" + (i + 1) + "）格式不正确");
                        return;
                    }

                    if (i != source.size() - 1) {
                        toStr = toStr + ";";
                    }
                }


                //抄送人
                String caoEmpIds = "";
                String caoStr = "";
                // Cc follows the same rules as To but may be empty, leaving caoStr and caoEmpIds
                // empty.
                for (int i = 0; i < sourceCopy.size(); i++) {
                    caoStr = caoStr + sourceCopy.get(i);
                    isEquals isEquals = getisEquals(sourceCopy.get(i), userMailInfoBeans2);
                    if (isEquals.isIsequals()) {
                        if (i > 0) {
                            caoEmpIds = caoEmpIds + ";" + isEquals.getMailIds();
                        } else {
                            caoEmpIds = caoEmpIds + isEquals.getMailIds();
                        }
                    } else if (!UIUtils.checkEmaile(sourceCopy.get(i))) {
                        UIUtils.showToast("抄送人邮箱（" + (i + 1) + "）格式不正确");
                        return;
                    }

                    if (i != sourceCopy.size() - 1) {
                        caoStr = caoStr + ";";
                    }
                }

                //密送人
                String micEmpIds = "";
                String micStr = "";
                // Bcc follows the same rules as To but may be empty, leaving micStr and micEmpIds
                // empty.
                for (int i = 0; i < sourceBcc.size(); i++) {
                    micStr = micStr + sourceBcc.get(i);
                    isEquals isEquals = getisEquals(sourceBcc.get(i), userMailInfoBeans3);
                    if (isEquals.isIsequals()) {
                        if (i > 0) {
                            micEmpIds = micEmpIds + ";" + isEquals.getMailIds();
                        } else {
                            micEmpIds = micEmpIds + isEquals.getMailIds();
                        }
                    } else if (!UIUtils.checkEmaile(sourceBcc.get(i))) {
                        UIUtils.showToast("密送人邮箱（" + (i + 1) + "）格式不正确");
                        return;
                    }

                    if (i != sourceBcc.size() - 1) {
                        micStr = micStr + ";";
                    }
                }

                HashMap<String, String> map = new HashMap<>();
                map.put("token", SPUtils.getString("token", ""));
                map.put("s_To", toStr);// 收件人邮箱地址
                map.put("s_To_EmplArr", toEmpIds);//收件人id
                map.put("s_CC", caoStr);// 抄送人邮箱地址
                map.put("s_CC_EmplArr", caoEmpIds);//抄送人id
                map.put("s_BCC", micStr);//密送人邮箱地址
                map.put("s_BCC_EmplArr", micEmpIds);//密送人id
                map.put("sender", editSend.getText().toString());// 发件人邮箱地址
                map.put("subject", editTheme.getText().toString()); // 标题
                map.put("type", type);// type //0-保存且不发, 1-保存且发送
                map.put("isSendEmail", String.valueOf(isSendEmail)); // 是否发送外部邮件
                // The body is wrapped in <p> unless it is empty.
                map.put("botyText", mail_content_et.getText().toString().equals("") ? "" : "<p>" + mail_content_et.getText().toString() + "</p>");
                map.put("accountID", accountId);
                map.put("userInfoDict", BaseApplication.getUserInfoDict());
                //文件
                mAlbumFiles.clear();

                String fileIdsString = "";
                // An entry without an id is a local file to upload; an entry with an id is a
                // server file referenced by id. The ',' after each entry is added by position,
                // whichever kind it was.
                if (fileList.size() > 0) {
                    for (int i = 0; i < fileList.size(); i++) {
                        if (TextUtils.isEmpty(fileList.get(i).getId()) || fileList.get(i).getId().equals("")) {
                            mAlbumFiles.add(fileList.get(i).getFilePath());
                        } else {
                            fileIdsString = fileIdsString + fileList.get(i).getId();
                        }

                        if (i != fileList.size() - 1) {
                            fileIdsString = fileIdsString + ",";
                        }
                    }

                }
                String imgIDString = "";

                if (imgMsgList.size() > 0) {
                    for (int i = 0; i < imgMsgList.size(); i++) {
                        FileMsg msg = imgMsgList.get(i);
                        if (TextUtils.isEmpty(msg.getId()) || msg.getId().equals("")) {
                            mAlbumFiles.add(imgMsgList.get(i).getFilePath());
                        } else {
                            imgIDString = imgIDString + imgMsgList.get(i).getId();
                        }

                        if (i != imgMsgList.size() - 1) {
                            imgIDString = imgIDString + ",";
                        }
                    }
                }

                String attachHistoryArr = "";
                // File ids and image ids are joined with ',' when both are present; otherwise
                // whichever one is non-empty is used.
                if (!fileIdsString.equals("") || !imgIDString.equals("")) {
                    if (!fileIdsString.equals("") && imgIDString.equals("")) {
                        attachHistoryArr = attachHistoryArr + fileIdsString;
                    } else if (fileIdsString.equals("") && !imgIDString.equals("")) {
                        attachHistoryArr = attachHistoryArr + imgIDString;
                    } else if (!fileIdsString.equals("") && !imgIDString.equals("")) {
                        attachHistoryArr = fileIdsString + "," + imgIDString;
                    }
                }

                map.put("attachHistoryArr", attachHistoryArr);//历史文件id

                // With no local files, a plain post with request id 2 is sent. Otherwise the
                // fields and files go through upLoadImageToServer.
                if (mAlbumFiles.size() == 0) {
                    netHelper.postRequest(2, HttpManager.zhongr_toSendEmail, map, null);
                } else {
                    netHelper.upLoadImageToServer(HttpManager.zhongr_toSendEmail, map, mAlbumFiles);
                }

                // The dialog is shown after the request is dispatched. onError and failing replies
                // dismiss it, and successful replies finish the screen.
                mLoadingDialog = new LoadingDialog(MailEdit.this).setMessage("正在提交");
                mLoadingDialog.show();
            } else {
                UIUtils.showToast("请输入主题");
            }

        } else {
            UIUtils.showToast("收件人不能为空");
        }
    }

    protected List<UserMailInfoBean> parseList(String s) {
        // Parses the reply JSON as UserMailListBean and returns its list of accounts.
        return GsonTools.changeGsonToBean(s, UserMailListBean.class).getList();
    }

    public void getAttachData(String AttachId) {
        // Request id 5. onResponse passes the parsed list to setAdapter.
        if (!netHelper.checkUrl(getAttachUrl(AttachId))) {
            Log.i("attachId", AttachId);
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(AttachId), getParameter(), null);
    }

    protected String getAttachUrl(String AttachId) {
        String token = SPUtils.getString("token", "");
        Log.i("attachId",AttachId);
        // The token is read again at call time and sent with the attach id as query parameters.
        return HttpManager.zhongr_getEmailAttachList + "?token=" + token + "&attachId=" + AttachId;
    }

    protected List<?> parseFileList(String s) {
        // Parses the reply JSON as FIleMsgBean and returns its file list; onResponse casts it to
        // FileMsg.
        FIleMsgBean fIleMsgBean = GsonTools.changeGsonToBean(s, FIleMsgBean.class);
        return fIleMsgBean.getFilelist();
    }

    @Override
    protected void onResponse(BaseResponse baseRespons, int id) {
        // Replies are matched by the request id passed when sending. For each id, 103 closes every
        // activity through ActivityCollector and opens login.
        switch (id) {
            case 1:
                int code = baseRespons.getCode();
                // On 200, the sender accounts are stored and the first becomes the default. An
                // empty list leaves the sender unset and shows a toast.
                if (code == 200) {
                    userMailInfoBeanList.clear();
                    List<UserMailInfoBean> listb = parseList(baseRespons.getData());
                    if (listb!=null&&listb.size()>0) {
                        userMailInfoBeanList.addAll(listb);
                        initUIData(listb.get(0));
                    }else {
                        UIUtils.showToast("当前用户未配置邮箱信息");
                    }
                } else if (code == 103) {
                    UIUtils.showToast(baseRespons.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(baseRespons.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                }
                break;
            case 2:
                // A successful send returns RESULT_OK to the caller and closes the screen.
                if (baseRespons.getCode() == 200) {
                    UIUtils.showToast(baseRespons.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else if (baseRespons.getCode() == 103) {
                    UIUtils.showToast(baseRespons.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(baseRespons.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                }
                break;
            case 5:
                // Attachments are split into images and files by setAdapter. After
                // isNotTwohundred, any failure here finishes the screen.
                if (baseRespons.getCode() == 200) {
                    fileMsgList = (List<FileMsg>) parseFileList(baseRespons.getData());
                    setAdapter(fileMsgList);
                } else {
                    isNotTwohundred(baseRespons);
                    if (baseRespons.getCode() == 103) {
                        UIUtils.showToast(baseRespons.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(baseRespons.getDes());
                        finish();
                    }
                }
                break;
            case 0:
                // Notifies the static callback with (3, 0, "") before returning RESULT_OK and
                // finishing.
                if (baseRespons.getCode() == 200) {
                    if (refreshDataCallBack != null) {
                        refreshDataCallBack.refreshData(3, 0, "");
                    }
                    setResult(RESULT_OK);
                    finish();
                } else if (baseRespons.getCode() == 103) {
                    UIUtils.showToast(baseRespons.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(baseRespons.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                }
                break;

        }
    }

    public void setAdapter(List<FileMsg> fileMsgs) {
        // Works from fileMsgList, which the id 5 reply has just set, and replaces the image list,
        // the file list and mAlbumFiles.
        fileList.clear();
        mAlbumFiles.clear();
        imgMsgList.clear();
        if (fileMsgList.size() > 0) {
            for (int i = 0; i < fileMsgList.size(); i++) {
                // The extension test is case-sensitive: one containing png or jpg, or exactly
                // jpeg, counts as an image, so 'JPG' goes to the file list.
                if (fileMsgList.get(i).getFileExtensionName().contains("png")||fileMsgList.get(i).getFileExtensionName().contains("jpg")||fileMsgList.get(i).getFileExtensionName().equals("jpeg")) {
                   imgMsgList.add(fileMsgList.get(i));
                }
            }
           // Images are removed so that only the remaining files become FileInfoBean rows.
           fileMsgList.removeAll(imgMsgList);

            for (int i = 0; i < fileMsgList.size(); i++) {
                FileInfoBean info = new FileInfoBean();
                info.setId(fileMsgList.get(i).getId());
                info.setFileName(fileMsgList.get(i).getFileName());
                info.setFilePath(fileMsgList.get(i).getFilePath());
                fileList.add(info);
            }

            if (imgMsgList.size()>0){
                imagesAdapter.notifyDataSetChanged();
            }
            if (fileList.size() > 0) {
                // The file list is given to the adapter again and the adapter is set on the list
                // again, so the new rows show.
                mAdapter.setNewData(fileList);
                file_list_recycler.setAdapter(mAdapter);
            }
        }
    }

    private void initUIData(UserMailInfoBean bean) {
        // Sets the default sender: the account's text is shown and its value becomes accountId.
        userMailInfoBean = bean;
        editSend.setText(bean.getText());
        accountId = bean.getValue();
    }


    /**
     * Grid adapter for attachment images. Each cell loads its path with Glide, using the same icon
     * as placeholder and error image. A tap opens ImageBrowseActivity at the tapped position with
     * the images given to setImageData, passed as JSON.
     */
    public static class AttachListAdapter extends BaseQuickAdapter<FileMsg, AutoBaseViewHolder> {
        private List<FileMsg> data = new ArrayList<>();

        public AttachListAdapter() {
            super(R.layout.item_approve_attach_pic);
        }

        @Override
        protected void convert(final AutoBaseViewHolder helper, final FileMsg item) {

            String path = item.getFilePath();
            Glide.with(mContext).load(path).placeholder(com.lzy.imagepicker.R.mipmap.menu_error_icon).error(com.lzy.imagepicker.R.mipmap.menu_error_icon).into((ImageView) helper.getView(R.id.item_attach_iv));
            helper.getView(R.id.item_attach_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("pos", "position" + helper.getLayoutPosition() + "     data" + GsonTools.createGsonString(data));


                    Intent intent = new Intent(mContext, ImageBrowseActivity.class);
                    intent.putExtra("position", helper.getLayoutPosition());
                    intent.putExtra("imgs", GsonTools.createGsonString(getImageData()));
                    mContext.startActivity(intent);


                }
            });
        }

        /**
         * Copies the elements into its own list, so later changes to datas are not seen until this
         * is called again.
         */
        public void setImageData(List<FileMsg> datas) {
            data.clear();
            data.addAll(datas);


        }
        public List<FileMsg> getImageData() {
            return data;

        }

    }




    private void pictureFile(Intent data) {

        // Picked images arrive as TImage objects in the 'images' extra. Each becomes a FileMsg
        // holding only its original path, so saveMailInfo uploads it.
        images = (ArrayList<TImage>) data.getSerializableExtra("images");

        for (int i = 0; i < images.size(); i++) {
            FileMsg msg = new FileMsg();
            msg.setFilePath(images.get(i).getOriginalPath().toString());
            imgMsgList.add(msg);
        }
        if (images.size() > 0) {
            imagesAdapter.notifyDataSetChanged();
        }
        // Recomputes the grid height from its children, passing 4.
        UIUtils.setListViewHeightBasedOnChildren(images_gv, 4);
    }



    @Override
    protected void onError(Call call, Exception e, int id) {
        // Any failed request ends the loading dialog, so the user can try again.
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns for any result without data, including cancellations that carry none.
        if (data == null) {
            return;
        }

        switch (requestCode) {
            case 1001: //通讯录选择邮箱
                if (data.hasExtra("userMailListBean")) {
                    UserMailListBean userMailListBean = (UserMailListBean) data.getSerializableExtra("userMailListBean");
                    if (userMailListBean.getList().size() > 0) {
                        StringBuilder sBuilder = new StringBuilder();

                        UserMailInfoBean mUserMailInfoBean;
                        boolean isTrue = false;
                        for (int i = 0; i < userMailListBean.getList().size(); i++) {
                            mUserMailInfoBean = userMailListBean.getList().get(i);
                            // Only contacts with a non-empty address that passes checkEmaile are
                            // kept and added to the list chosen by selecPos. The others set isTrue
                            // for one summary toast.
                            if (!TextUtils.isEmpty(mUserMailInfoBean.getEmail()) && !mUserMailInfoBean.getEmail().equals("") && UIUtils.checkEmaile(mUserMailInfoBean.getEmail())) {
                                if (selecPos == 1) {
                                    userMailInfoBeans1.add(mUserMailInfoBean);
                                } else if (selecPos == 2) {
                                    userMailInfoBeans2.add(mUserMailInfoBean);
                                } else if (selecPos == 3) {
                                    userMailInfoBeans3.add(mUserMailInfoBean);
                                }

                                // The chips show the contact's text, not its email. saveMailInfo
                                // later matches that text back to the contact to send its value.
                                sBuilder.append(mUserMailInfoBean.getText());
                                if (i != userMailListBean.getList().size() - 1) {
                                    sBuilder.append(";");
                                }
                            } else {
                                isTrue = true;
                            }
                        }
                        firstPos = userMailInfoBeans1.size();
                        copyfirstPos = userMailInfoBeans2.size();
                        bccfirstPos = userMailInfoBeans3.size();
                        if (isTrue) {
                            UIUtils.showToast("已为您过滤不正确的邮箱！");
                        }


                        StringBuffer toBuffer = new StringBuffer();
                        // Each name is appended at the end of the chosen box and the box is
                        // re-tagged, so every name becomes its own chip. Example: two picked names
                        // A and B give 'A;B', which splits into A and B.
                        for (String adds : sBuilder.toString().split(";")) {
                            toBuffer.append(adds);
                            if (selecPos == 1) {
                                CharSequence spanned = UIUtils.setTextView(MailEdit.this, adds, editBox);
                                editBox.append(spanned);

                                editBox.setSelection(editBox.getText().toString().length());
                                initTags();
                            } else if (selecPos == 2) {
                                CharSequence spanned = UIUtils.setTextView(MailEdit.this, adds, editCopyBox);
                                editCopyBox.append(spanned);

                                editCopyBox.setSelection(editCopyBox.getText().toString().length());
                                initCopyTags();
                            } else if (selecPos == 3) {
                                CharSequence spanned = UIUtils.setTextView(MailEdit.this, adds, editBccBox);
                                editBccBox.append(spanned);

                                editBccBox.setSelection(editBccBox.getText().toString().length());
                                initBccTags();
                            }
                        }

                    }
                }
                break;
            // Image results with request codes 1 and 2 both go to pictureFile.
            case 1:
                pictureFile(data);
                break;
            case 2:
                pictureFile(data);
                break;
            case 1024:
                // Files from the file picker get an empty id, so saveMailInfo uploads them.
                if (resultCode == RESULT_OK) {
                    ArrayList<NormalFile> list = data.getParcelableArrayListExtra("ResultPickFILE");
                    for (NormalFile listItem : list) {
                        FileInfoBean info = new FileInfoBean();
                        info.setId("");
                        info.setFileName(listItem.getName());
                        info.setFilePath(listItem.getPath());
                        fileList.add(info);
                    }
                    mAdapter.setNewData(fileList);
                }
                break;

            case 2000:
                if (resultCode == RESULT_OK) {
                    // A single pick arrives as getData and a multiple pick as ClipData. Each uri
                    // is added to fileList through FileUtils.addFileList before the adapter is
                    // refreshed.
                    if (data.getData() != null) {
                        try {
                            Uri uri = data.getData();
                            FileUtils.addFileList(getApplicationContext(), uri, infoBean, fileList);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ClipData clipData = data.getClipData();
                        if (clipData != null) {
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                Uri uri = clipData.getItemAt(i).getUri(); // 获取uri
                                FileUtils.addFileList(getApplicationContext(), uri, infoBean, fileList);
                            }
                        }
                    }
                    mAdapter.setNewData(fileList);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private List<String> stringTurnList(String files) {
        List<String> list = new ArrayList<>();
        if (files.indexOf(",") >= 0) {
            String[] temp = files.split(",");
            list = Arrays.asList(temp);
        } else {
            list.add(files);
        }
        return list;
    }
    }
