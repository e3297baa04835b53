/*
 * Form for sharing one saved automation (a BindBean) under a chosen category. initData picks the
 * bean from the "autoID" extra or else the first stored one. onResume draws its name and icon, and
 * the category comes from a popup over ShareTypeEnum. The upload button checks the description and
 * the bean, fetches the user's existing shares, and then either shows the limit dialog or calls
 * uploadShareFile. mBindBean and mShareTypeEnum are the state read at upload time, and
 * chosAutoDialog replaces the bean.
 */
package com.cyvidor.xycwhiteball.ShareAction;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MyEditView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;
import com.youyi.yyviewsdklibrary.YYSDK;
import com.cyvidor.xycwhiteball.AD.ADSDK;
import com.cyvidor.xycwhiteball.AD.MyApp;
import com.cyvidor.xycwhiteball.Activity.BaseActivity;
import com.cyvidor.xycwhiteball.Activity.BatWebViewActivity;
import com.cyvidor.xycwhiteball.Bean.SQL.BindBean;
import com.cyvidor.xycwhiteball.Bean.SQL.BindBeanSqlUtil;
import com.cyvidor.xycwhiteball.Bean.SQL.FileBean;
import com.cyvidor.xycwhiteball.R;
import com.cyvidor.xycwhiteball.Util.ActivityUtil;
import com.cyvidor.xycwhiteball.Util.ImgUtil;
import com.cyvidor.xycwhiteball.Util.LayoutDialogUtil;
import com.cyvidor.xycwhiteball.Util.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

public class ShareUploadActivity extends BaseActivity implements View.OnClickListener {
    TextView mIdEmpty;
    LinearLayout mIdTipLayout;
    RoundedImageView mAutoIcon;
    TextView mIdName;
    TextView mIdTime;
    TextView mIdChange;
    TextView mIdShareType;
    TextView mIdChangeType;
    MyEditView mIdEditDetail;
    TextView mBtStart;
    TitleBarView mIdTitleBar;
    private Intent mIntent;
    private BindBean mBindBean;
    private String mAutoID;
    /**
     * TOOL is used unless the popup selects another category.
     */
    private ShareTypeEnum mShareTypeEnum = ShareTypeEnum.TOOL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.btk_share_upload);
        initView();
        setTitle();
        setSpinner();
        initData();
    }

    private void initData() {
        mAutoID = getIntent().getStringExtra("autoID");
        // Without an extra, the first stored bind is used; with none stored, the empty notice
        // shows and mBindBean stays null, which upLoad refuses.
        if (TextUtils.isEmpty(mAutoID)) {
            List<BindBean> bindBeans = BindBeanSqlUtil.getInstance().searchAll();
            if (bindBeans.size() > 0) {
                mBindBean = bindBeans.get(0);
                mIdEmpty.setVisibility(View.GONE);
            } else {
                mIdEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            // With an ID, the empty notice's visibility is left as the layout sets it.
            mBindBean = BindBeanSqlUtil.getInstance().searchByID(mAutoID);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also called directly by chosAutoDialog to redraw the header after a new bind is picked;
        // with no bean, the header is left untouched.
        if (mBindBean != null) {
            String bindName = mBindBean.getBindName();
            mIdName.setText(bindName);
            String bindIcon = mBindBean.getBindIcon();
            // An empty icon string falls back to the bundled icon; otherwise the string is turned
            // into a bitmap by ImgUtil for Glide.
            if (TextUtils.isEmpty(bindIcon)) {
                Glide.with(this).load(R.drawable.icon_small).into(mAutoIcon);
            } else {
                Glide.with(this).load(ImgUtil.stringToBitMap(bindIcon)).into(mAutoIcon);
            }
        }
    }

    private void setSpinner() {
        mIdShareType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Labels are built in values() order, so the popup position indexes straight into
                // shareTypeEnums: position 2 gives AI.
                List<String> values = new ArrayList<String>();
                ShareTypeEnum[] shareTypeEnums = ShareTypeEnum.values();
                for (ShareTypeEnum shareTypeEnum : shareTypeEnums) {
                    values.add(shareTypeEnum.getShareTypeName());
                }
                String[] ss = values.toArray(new String[values.size()]);
                YYSDK.getInstance().showPopup(ShareUploadActivity.this,
                        ss, null, v, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                mShareTypeEnum = shareTypeEnums[position];
                                mIdShareType.setText(mShareTypeEnum.getShareTypeName());
                            }
                        });
            }
        });
    }


    private void setTitle() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {
                //更多点击
            }

            @Override
            public void onTitleClick(View v) {

                //title点击
            }
        });
    }

    private void chosAutoDialog() {
        // Passes the current bind's ID, or an empty string when none is chosen yet.
        LayoutDialogUtil.getInstance().choseAutoList(this, "请选择一个动作", mBindBean == null ? "" : mBindBean.getBindID(), new LayoutDialogUtil.onAutoListListener() {
            @Override
            public void result(String bindID) {
                mBindBean = BindBeanSqlUtil.getInstance().searchByID(bindID);
                // Reuses onResume to redraw the name and icon for the newly chosen bind.
                onResume();
            }
        });
    }

    private void upLoad() {
        try {
            // The description is checked before the bind, so an empty description is reported even
            // when no bind is chosen.
            if (TextUtils.isEmpty(mIdEditDetail.getText().toString())) {
                ToastUtil.warning("描述不能为空！");
            } else if (mBindBean == null) {
                ToastUtil.warning("请先选择一个自动化！");
            } else {
                String contact = new Gson().toJson(mBindBean);
                String bindTitle = mBindBean.getBindName();
                String imei = PhoneUtil.getIMEI(MyApp.getContext());
                String imgString = mBindBean.getBindIcon();
                String fileNote = mIdEditDetail.getText().toString().trim();
                //获取手机机型
                String os_model = PhoneUtil.getBrand();
                String mobile_type = PhoneUtil.getModel();
                int mWidth = MyApp.mWidth;
                int mHeight = MyApp.mHeight;
                String this_version = PhoneUtil.getAPPVersionName();

                // The ID and icon are read from the bean at tap time, so a later change of
                // selection does not alter a request already under way.
                String bindAutoID = mBindBean.getBindID();
                ShareUtils.getInstance().searchSelfShareFile(this, new ShareUtils.OnFileListener() {
                    @Override
                    public void result(boolean success, String msg, List<FileBean> data) {
                        // The count is checked whatever success says; a null result counts as
                        // zero, so the upload goes ahead.
                        if (data == null) {
                            data = new ArrayList<>();
                        }
                        // At most 10 shares per user: with 9 existing the upload goes through,
                        // while 10 or more opens the limit dialog.
                        if (data.size() >= 10) {
                            LayoutDialogUtil.showSureDialog(ShareUploadActivity.this,
                                    "超出10个自动化",
                                    "为保障质量上传的质量;\n每个ID最多只能上传10个自动化;\n请先删除部分自动化后再重新上传，谢谢~",
                                    true, false, "返回", "确定", new LayoutDialogUtil.OnResultClickListener() {
                                        @Override
                                        public void result(boolean isOK) {
                                            if (isOK) {
                                                // Confirming takes the user to their share list,
                                                // where existing uploads are shown.
                                                ActivityUtil.skipActivity(ShareUploadActivity.this, ShareSelfActivity.class);
                                            }
                                        }
                                    }
                            );
                        } else {
                            // The category goes out as the constant's name from toString, for
                            // example "TOOL", not its display name.
                            ShareUtils.getInstance().uploadShareFile(ShareUploadActivity.this, bindAutoID, mShareTypeEnum.toString(),
                                    imgString, fileNote, "", 0, new ShareUtils.OnUploadListener() {
                                        @Override
                                        public void result(boolean isSuc, String suc, String err) {
                                            if (isSuc) {
                                                ToastUtil.success("上传成功,请等待自动审核！");
                                                // Only success closes the screen; on failure the
                                                // form stays filled so the user can try again.
                                                finish();
                                            } else {
                                                ToastUtil.err("上传失败！");
                                            }
                                        }
                                    });
                        }
                    }
                });


            }
        } catch (Exception e) {
            // Exceptions thrown while reading the form and the bean end here with a read-error
            // toast and no upload.
            e.printStackTrace();
            ToastUtil.err("读取数据错误！");
        }
    }

    /**
     * Of these views, only the tip layout, change link and start button are routed to this class's
     * onClick; the category label gets its own listener in setSpinner.
     */
    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdEmpty = (TextView) findViewById(R.id.id_empty);
        mIdTipLayout = (LinearLayout) findViewById(R.id.id_tip_layout);
        mAutoIcon = (RoundedImageView) findViewById(R.id.auto_icon);
        mIdName = (TextView) findViewById(R.id.id_name);
        mIdTime = (TextView) findViewById(R.id.id_time);
        mIdChange = (TextView) findViewById(R.id.id_change);
        mIdShareType = (TextView) findViewById(R.id.id_share_type);
        mIdChangeType = (TextView) findViewById(R.id.id_change_type);
        mIdEditDetail = (MyEditView) findViewById(R.id.id_edit_detail);
        mBtStart = (TextView) findViewById(R.id.bt_start);
        mIdTipLayout.setOnClickListener(this);
        mIdChange.setOnClickListener(this);
        mBtStart.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_start) {
            upLoad();
        } else if (id == R.id.id_change) {
            chosAutoDialog();
        } else if (id == R.id.id_tip_layout) {
            // Opens the sharing-rules page under ADSDK.HOST in the in-app web view, passing the
            // title and URL as extras.
            mIntent = new Intent(ShareUploadActivity.this, BatWebViewActivity.class);
            mIntent.putExtra("title", "《共享须知》");
            mIntent.putExtra("url", ADSDK.HOST + "/know.html");
            startActivity(mIntent);
        }
    }

}
