/*
 * Collects company registration details from a form and uploads them, together with picked images,
 * to the registration endpoint. The user name and mobile phone arrive as intent extras. Tapping
 * the first grid cell opens a picker popup, and its result comes back through onActivityResult,
 * where the image paths are appended to the list the grid adapter was built with. The next-step
 * button checks the four text fields and, when all are filled, posts them with the stored token
 * and the image paths. onResponse with id 0 moves on to RegistSuccesfuk when the code is 200.
 */
package com.dalvoto.manage.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.SendCode;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.popupwindows.PopupWindowsUtil;
import com.dalvoto.managezr.R;
import com.jaeger.library.StatusBarUtil;
import com.jph.takephoto.model.TImage;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class RegistCompanyActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout back_icon;
    private Button back_btn;
    private Button nextstep_btn;
    private EditText creditCode_et;
    private EditText addr_et;
    private ArrayList<TImage> images;
    private GridView images_gv;
    private ImagesAdapter imagesAdapter;
    private String rid = "";
    private int index = 0;
    private LoadingDialog dialog;
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private SendCode sr = new SendCode();
    private CheckBox agree;
    private String userName;
    private String mobilePhone;
    private EditText companyName_et;
    private EditText legalPerson_et;
    private EditText ip_et;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_registcompany;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void initView() {
        Intent intent=getIntent();
        // getExtras() is read directly, so this screen expects to be started with an extras
        // Bundle.
        userName = intent.getExtras().getString("userName");
        mobilePhone = intent.getExtras().getString("mobilePhone");


        back_icon = viewHelper.getView(R.id.left_bar_ll);
        back_icon.setOnClickListener(this);
        back_btn = viewHelper.getView(R.id.back_button);
        back_btn.setOnClickListener(this);
        nextstep_btn = viewHelper.getView(R.id.nextstep_button);
        nextstep_btn.setOnClickListener(this);
        companyName_et = viewHelper.getView(R.id.companyName_et);
        legalPerson_et = viewHelper.getView(R.id.legalPerson_et);
        addr_et = viewHelper.getView(R.id.addr_et);
        creditCode_et = viewHelper.getView(R.id.creditCode_et);
        agree = viewHelper.getView(R.id.checkBox);
        images_gv = viewHelper.getView(R.id.images_gv);
        // The adapter receives the mAlbumFiles reference, which pictureFile later appends to
        // before notifying it.
        imagesAdapter = new ImagesAdapter(this, mAlbumFiles);
        images_gv.setAdapter(imagesAdapter);
        images_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the first cell opens the PopupWindowsUtil picker, and taps on any other
                // cell are ignored.
                if (position==0){
                    new PopupWindowsUtil(RegistCompanyActivity.this,images_gv,9);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The title-bar back opens LoginActivity without finishing this screen, while
            // back_button finishes it.
            case R.id.left_bar_ll:
                startActivity(LoginActivity.class);
                break;
            case R.id.back_button:
                finish();
                break;
            case R.id.nextstep_button:
                sumbtn();
                break;
        }
    }

    /**
     * Shows the registration agreement from the app's assets in a WebView inside a dialog. Because
     * the dialog is not cancelable, only its button dismisses it.
     */
    private void showDialog() {

        View customView = LayoutInflater.from(this).inflate(R.layout.xieyi, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(customView).setCancelable(false).create();
        Button button = (Button) customView.findViewById(R.id.button);
        WebView webView = (WebView) customView.findViewById(R.id.web_view);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        webView.loadUrl("file:///android_asset/registerAgreement.html");
        dialog.show();
    }

    protected String getUrl1(String emplCode) {
        return HttpManager.judgeIsRegisterCompany + "?loginName=" + emplCode;
    }

    protected String getUrl(String mobilephone) {
        return HttpManager.sendCode_URL + "?phone=" + mobilephone;
    }

    private void sumbtn() {

        String companyName=companyName_et.getText().toString().trim();
        String legalPerson=legalPerson_et.getText().toString().trim();
        String addr=addr_et.getText().toString().trim();
        String creditCode=creditCode_et.getText().toString().trim();


        // Fields are checked in this order: credit code, address, legal person, company name. The
        // first empty one shows its toast and stops the submit, so each tap shows at most one
        // message. Values are trimmed first, so input made only of whitespace counts as empty.
        if (TextUtils.isEmpty(creditCode)) {
            UIUtils.showToast("请输入信用号");
            return;
        }
        if (TextUtils.isEmpty(addr)) {
            UIUtils.showToast("请输入公司地址");
            return;
        }
        if (TextUtils.isEmpty(legalPerson)) {
            UIUtils.showToast("公司法人");
            return;
        }
        if (TextUtils.isEmpty(companyName)) {
            UIUtils.showToast("公司名称");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // The token is read from SPUtils at submit time and is an empty string if none is stored.
        params.put("token", SPUtils.getString("token", ""));
        params.put("userName", userName);
        params.put("mobilePhone", mobilePhone);
        params.put("companyName", companyName);
        params.put("addr", addr);
        params.put("legalPerson", legalPerson);
        params.put("creditCode", creditCode);
        // Every image path collected in mAlbumFiles is sent with the form fields.
        netHelper.upLoadImageToServer(HttpManager.Register,params,mAlbumFiles);


    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Only id 0 is handled. Code 200 shows the server message and opens RegistSuccesfuk. Every
        // other code just shows the message, so the 100 branch acts the same as the default.
        if (id == 0) {
            if (response.getCode() == 200) {
                UIUtils.showToast(response.getDes());
                startActivity(RegistSuccesfuk.class);
            } else if (response.getCode() == 100) {
                UIUtils.showToast(response.getDes());
            } else {
                UIUtils.showToast(response.getDes());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without a result Intent there is nothing to read, so the picked list stays unchanged.
        if (data == null) {
            return;
        }
        // Request codes 1 and 2 are handled the same way, and any other code is ignored.
        switch (requestCode) {
            case 1:
                pictureFile(data);
                break;
            case 2:
                pictureFile(data);
                break;
        }
    }


    private void pictureFile(Intent data) {
        // Each call appends to mAlbumFiles instead of replacing it, so picks build up across
        // returns from the picker, duplicates included.
        images = (ArrayList<TImage>) data.getSerializableExtra("images");
        for (int i = 0; i < images.size(); i++) {
            mAlbumFiles.add(images.get(i).getOriginalPath().toString());
        }
        // The adapter is refreshed only when images arrived, but the grid height is recomputed on
        // every call.
        if (images.size()>0){
            imagesAdapter.notifyDataSetChanged();
        }
        UIUtils.setListViewHeightBasedOnChildren(images_gv,4);
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtil.setTransparent(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private boolean mIsExit = false;

    /**
     * Key code 4 is KEYCODE_BACK. The first press shows a toast and sets mIsExit, which a Runnable
     * clears after 2000 ms, and a second press inside that window finishes the activity. Returning
     * true consumes the back press in both cases.
     */
    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        if (paramInt == 4) {
            if (mIsExit) {
                finish();
            } else {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mIsExit = true;
                Handler localHandler = new Handler();
                Runnable r = new Runnable() {
                    public void run() {
                        mIsExit = false;
                    }
                };
                localHandler.postDelayed(r, 2000L);
            }
            return true;
        }
        return super.onKeyDown(paramInt, paramKeyEvent);
    }
}
