/*
 * Main floating-ball page, with a switch that turns the ball on or off, a link to the ball
 * settings screen and a grid of saved actions. Turning the switch on is only recorded once overlay
 * permission is granted and, on Xiaomi devices, the background pop-up permission too. Otherwise
 * the switch resets itself and the user is sent to grant the permission. onResume re-reads the
 * stored switch state and reloads the action list from the database each time the page returns, so
 * changes made in other screens appear. Views are bound in onCreateView and unbound in
 * onDestroyView.
 */
package com.cyvidor.xycwhiteball.Ball;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MyNameDetailView;
import com.cyvidor.xycwhiteball.AD.ADSDK;
import com.cyvidor.xycwhiteball.Activity.SetIconActivity;
import com.cyvidor.xycwhiteball.AD.MyApp;
import com.cyvidor.xycwhiteball.Bean.BindBean;
import com.cyvidor.xycwhiteball.Bean.BindBeanSqlUtil;
import com.cyvidor.xycwhiteball.R;
import com.cyvidor.xycwhiteball.Util.ActivityUtil;
import com.cyvidor.xycwhiteball.Util.DataUtil;
import com.cyvidor.xycwhiteball.Util.LayoutDialogUtil;

import java.util.List;

/**
 * The lint check is suppressed because a constructor taking a Context sits beside the required
 * no-argument one.
 */
@SuppressLint("ValidFragment")
public class BallFragment extends Fragment {

    @Bind(R.id.id_title_float)
    LmiotTitleBar mIdTitleFloat;
    @Bind(R.id.id_open_layout)
    MyNameDetailView mIdOpenLayout;
    @Bind(R.id.id_setting_layout)
    MyNameDetailView mIdSettingLayout;
    @Bind(R.id.id_gridview)
    GridView mIdGridview;
    @Bind(R.id.id_close)
    ImageView mIdClose;
    @Bind(R.id.id_home)
    ImageView mIdHome;
    @Bind(R.id.id_setting)
    ImageView mIdSetting;
    private Context mContext;
    private Intent mIntent;

    @SuppressLint("ValidFragment")
    public BallFragment(){

    }

    /**
     * mContext is used by every handler here to start screens and dialogs; without it (a
     * recreated fragment) onCreateView takes the activity.
     */
    @SuppressLint("ValidFragment")
    public BallFragment(Context context){
        mContext = context;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A fragment the system recreates gets the no-argument constructor; it uses its activity.
        if (mContext == null) {
            mContext = getActivity();
        }
        View root = inflater.inflate(R.layout.fragment_ball, null);
        // Must precede the listener setup below, which works on the bound fields.
        ButterKnife.bind(this, root);

        mIdTitleFloat.setOnItemClickListener(new LmiotTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {

                // Same ad gating as the grid's add cell: open directly when ADSDK.mIsGDT is set,
                // otherwise open after the ad finishes.
                if(ADSDK.mIsGDT){
                    startActivity(new Intent(mContext, SetIconActivity.class));
                }else {
                    ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                        @Override
                        public void result(boolean isFinished) {
                            startActivity(new Intent(mContext, SetIconActivity.class));
                        }
                    });
                }
            }
        });

        mIdOpenLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked(boolean isChecked) {
                //检查权限
                if(isChecked) {
                    // Without overlay permission the user is warned, permission settings open and
                    // the switch flips back off. The return skips saving, so the stored state
                    // stays unchanged.
                    if (!YYPerUtils.hasOp()) {
                        ToastUtil.warning("请先打开悬浮权限！");
                        YYPerUtils.openOp();

                        mIdOpenLayout.setChecked(false);
                        return;
                    }
                    else {
                        if (YYPerUtils.isXiaoMi()) {
                            if (!YYPerUtils.hasXiaoMiOP()) {
                                // The switch is reset before the dialog appears. Only the
                                // confirming button (result true) opens this app's details page.
                                mIdOpenLayout.setChecked(false);
                                LayoutDialogUtil.showSureDialog(mContext, "温馨提示", "小米手机需要允许后台弹出窗口,步骤如下：\n" +
                                        "1.打开应用管理;\n" +
                                        "2.找到应用权限;\n" +
                                        "3.允许后台弹出窗口;", true, false, "取消", "前往打开", new LayoutDialogUtil.
                                        OnResultClickListener() {
                                    @Override
                                    public void result(boolean v) {
                                        if (v) {
                                            gotoSettingByPackName(mContext, mContext.getPackageName());
                                        }
                                    }
                                }, false);
                                // Skips saving, leaving the ball recorded as off until the
                                // permission is granted.
                                return;
                            }
                        }
                    }
                }

                // Reached when turning the switch off, which needs no checks, or when turning it
                // on after every permission check has passed.
                DataUtil.setShowBall(mContext, isChecked);
            }

            @Override
            public void onItemClick(View v) {

            }
        });


        mIdSettingLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked(boolean isChecked) {

            }

            @Override
            public void onItemClick(View v) {
                //跳转设置界面
                ActivityUtil.skipActivity(mContext, SetIconActivity.class);
            }
        });

        return root;
    }

    /**
     * 通过包名 跳转应用详情
     *
     * @param context     上下文
     * @param packageName 包名
     */
    public void gotoSettingByPackName(Context context, String packageName) {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // API 9 and above open the application-details screen with a package: URI; API 8 and
            // below use the legacy settings class. Together the two branches cover every API
            // level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", packageName, null);
                intent.setData(uri);
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                intent.putExtra("com.android.settings.ApplicationPkgName", packageName);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null until onCreateView binds them again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-reads the stored flag on every return, so the switch matches changes made elsewhere.
        mIdOpenLayout.setChecked(DataUtil.getShowBall(MyApp.getContext()));
        //显示动作列表
        showListView();


    }

    /**
     * 从数据库中查找动作列表
     */
    private void showListView() {

        List<BindBean> bindBeans = BindBeanSqlUtil.getInstance().searchList();

        // A new adapter built over a freshly read list each time. The null dialog means the
        // adapter skips all its dismiss steps.
        mIdGridview.setAdapter(new BallAdapter(mContext, bindBeans, null));

    }



}
