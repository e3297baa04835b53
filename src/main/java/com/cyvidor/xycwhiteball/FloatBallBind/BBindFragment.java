/*
 * Shows the floating ball settings page: a switch that turns the ball on or off, a grid of the
 * saved bindings, and a title bar whose menu opens the icon settings screen. onCreateView inflates
 * the layout and attaches the listeners. onResume then syncs the switch with the stored flag and
 * reloads the grid from the database, so changes made elsewhere show up each time the page
 * returns. mContext, set by the constructor or by onCreateView, is shared by the menu click, the
 * flag write and the grid adapter.
 */
package com.cyvidor.xycwhiteball.FloatBallBind;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MyNameDetailView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.cyvidor.xycwhiteball.AD.MyApp;
import com.cyvidor.xycwhiteball.Activity.SetIconActivity;
import com.cyvidor.xycwhiteball.Bean.SQL.BindBean;
import com.cyvidor.xycwhiteball.Bean.SQL.BindBeanSqlUtil;
import com.cyvidor.xycwhiteball.R;
import com.cyvidor.xycwhiteball.Util.ActivityUtil;
import com.cyvidor.xycwhiteball.Util.DataUtil;

import java.util.List;

public class BBindFragment extends Fragment implements View.OnClickListener {

    TitleBarView mIdTitleFloat;
    MyNameDetailView mIdOpenLayout;
    GridView mIdGridview;
    ImageView mIdClose;
    ImageView mIdHome;
    ImageView mIdSetting;
    private Context mContext;
    private Intent mIntent;

    public BBindFragment() {
    }

    /**
     * With the no-arg constructor (a recreated fragment), onCreateView sets mContext to the
     * activity, which the menu click and the grid adapter both use.
     */
    public BBindFragment(Context mContext) {
        this.mContext = mContext;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fragment the system recreates gets the no-argument constructor; it uses its activity.
        if (mContext == null) {
            mContext = getActivity();
        }
        // Inflating with a null parent means the root view's layout_ attributes are not applied.
        View view = inflater.inflate(R.layout.bz_fragment_ball, null);
        mIdTitleFloat = (TitleBarView) view.findViewById(R.id.id_title_float);
        mIdOpenLayout = (MyNameDetailView) view.findViewById(R.id.id_open_layout);
        mIdGridview = (GridView) view.findViewById(R.id.id_gridview);
        mIdClose = (ImageView) view.findViewById(R.id.id_close);
        mIdHome = (ImageView) view.findViewById(R.id.id_home);
        mIdSetting = (ImageView) view.findViewById(R.id.id_setting);
        mIdClose.setOnClickListener(this);
        mIdHome.setOnClickListener(this);
        mIdSetting.setOnClickListener(this);

        mIdTitleFloat.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
            }

            @Override
            public void onMenuClick(View view) {
                ActivityUtil.skipActivity(mContext, SetIconActivity.class);
            }

            @Override
            public void onTitleClick(View view) {
            }
        });
        //监听悬浮球开关
        mIdOpenLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
            }

            @Override
            public void onChecked(boolean isChecked) {
                // Turning the switch on without overlay permission warns the user, opens the
                // permission screen and flips the switch back off. It then returns before saving,
                // so this path never stores true while permission is missing.
                if (isChecked && !YYPerUtils.hasOp()) {
                    ToastUtil.warning("请先打开悬浮权限！");
                    YYPerUtils.openOp();
                    mIdOpenLayout.setChecked(false);
                    return;
                }
                //设置是否显示悬浮球
                DataUtil.setShowBall(mContext, isChecked);
            }
        });

        return view;
    }


    /**
     * 跳转到单独应用的应用信息页面
     * @param context
     * @param appPkg
     */
    public void gotoSettingByPackName(Context context, String appPkg) {
        try {
            Intent intent = new Intent();
            // NEW_TASK lets the intent start from a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // API 9 and up open the system app-details screen for a package URI, so
            // "com.example.app" becomes "package:com.example.app". API 8 and below name the legacy
            // settings component and pass the package as an extra. The two tests cover every
            // level, so one branch always applies.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", appPkg, null));
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                intent.putExtra("com.android.settings.ApplicationPkgName", appPkg);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            // If no settings screen is found, or anything else fails, the error is printed and
            // swallowed, so the caller gets no signal that nothing opened.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // Runs on every return to the page, so the switch always shows the stored flag, including
        // after the user comes back from the permission screen.
        super.onResume();
        //初始化悬浮球开关
        mIdOpenLayout.setChecked(DataUtil.getShowBall(MyApp.getContext()));

        showListView();
    }

    private void showListView() {
        // A new adapter is built on each call with the current rows, so bindings added or removed
        // on other pages appear when this page resumes.
        List<BindBean> list = BindBeanSqlUtil.getInstance().searchList();
        mIdGridview.setAdapter(new BBindAdapter(mContext, list, null));
    }


    @Override
    public void onClick(View view) {
        view.getId();
    }


}
