/*
 * Main screen of the app. It inflates the layout and, on first launch only, stores default
 * position, size and alpha values and inserts four tool bindings, then clears the first-run flag.
 * It then sets up bottom navigation that swaps three fragments into one frame and shows the
 * floating view when both the permission check and the stored setting allow it. Each resume
 * reapplies the hide-from-recents setting. Static reflection helpers report whether the system is
 * HarmonyOS and read its version property.
 */
package com.cyvidor.xycwhiteball.Activity;

import android.app.ActivityManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.SignEnum;
import com.youyi.yyviewsdklibrary.YYSDK;
import com.cyvidor.xycwhiteball.AD.ADSDK;
import com.cyvidor.xycwhiteball.AD.MyApp;
import com.cyvidor.xycwhiteball.BallAction.ToolEnum;
import com.cyvidor.xycwhiteball.Bean.SQL.BindBean;
import com.cyvidor.xycwhiteball.Bean.SQL.BindBeanSqlUtil;
import com.cyvidor.xycwhiteball.Bean.ShowBallBean;
import com.cyvidor.xycwhiteball.FloatBallBind.BBindFragment;
import com.cyvidor.xycwhiteball.Fragment.BallSysSettingFragment;
import com.cyvidor.xycwhiteball.R;
import com.cyvidor.xycwhiteball.ShareAction.ShareFragment;
import com.cyvidor.xycwhiteball.Util.ActivityUtil;
import com.cyvidor.xycwhiteball.Util.DataUtil;
import com.cyvidor.xycwhiteball.Util.DebugUtli;
import com.cyvidor.xycwhiteball.Util.ImgUtil;
import com.cyvidor.xycwhiteball.Util.PhoneUtil;
import com.cyvidor.xycwhiteball.Util.TimeUtils;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Method;
import java.util.List;

public class BatMainActivity extends BaseActivity {
    private BBindFragment mBBindFragment;
    private ShareFragment mShareFragment;
    private BallSysSettingFragment mBallSysSettingFragment;

    BottomNavigationView mNavigation;
    FrameLayout mIdMainFramelayout;
    private static final String TAG = "BatMainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bat_main);
        // Must run before setMenu and the debug listener, because both use mNavigation found here.
        initView();

        // In non-debug builds the app exits when YYSDK reports that the signature does not match
        // SignEnum.cyvidor. Debug builds skip this check.
        if (!DebugUtli.isDebugVersion(MyApp.getContext())) {
            if (!YYSDK.getInstance().isRightSign(SignEnum.cyvidor)) {
                MyApp.getInstance().exit();
            }
        }

        if (DataUtil.getFisrtData(MyApp.getContext())) {
            /**
             * 初始化一下数据
             */
            DataUtil.setlocation(this, 300, "X");
            DataUtil.setlocation(this, 300, "Y");
            DataUtil.setSize(this, 150);
            DataUtil.setAlpha(this, 1000);
            // The order of these four calls sets their sort order: each row takes the current row
            // count as its index, so on an empty table they get 0, 1, 2 and 3.
            actionEnums(ToolEnum.TOOL_OCR_RECT);
            actionEnums(ToolEnum.TOOL_SHORTCUT_FULL);
            actionEnums(ToolEnum.WxZxing);
            actionEnums(ToolEnum.ZfbZxing);
            DataUtil.setFisrtData(MyApp.getContext(), false);
        }

        setMenu();
        // The ShowBallBean(true) event lets EventBus subscribers learn that the ball is now shown.
        if (YYPerUtils.hasOp() && DataUtil.getShowBall(MyApp.getContext())) {
            MyApp.getInstance().showFloatView();
            EventBus.getDefault().post(new ShowBallBean(true));
        }
        //调试版本长按底部导航进入工具页
        if (DebugUtli.isDebugVersion(MyApp.getContext())) {
            mNavigation.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // In debug builds only, a long press on the navigation bar opens the tool
                    // screen.
                    ActivityUtil.skipActivity(BatMainActivity.this, fballToolActivity001.class);
                    return true;
                }
            });
        }
    }

    /**
     * Builds one BindBean row from a ToolEnum: a null first field, the enum name in two places,
     * its display name, and its icon decoded from resources and turned into a string by ImgUtil.
     * It also stores the current row count as position, a new action ID, and the app version code
     * and name. searchAll() is read on every call, so the positions count up as rows are added.
     */
    private void actionEnums(ToolEnum actionEnums) {
        BindBeanSqlUtil.getInstance().add(new BindBean(null,
                actionEnums.toString(),
                actionEnums.getActionName(),
                ImgUtil.bitmapToString(BitmapFactory.decodeResource(getResources(), actionEnums.getActionImg())),
                actionEnums.toString(),
                BindBeanSqlUtil.getInstance().searchAll().size(),
                TimeUtils.createActionID(),
                PhoneUtil.getAPPVersionCode(),
                PhoneUtil.getAPPVersionName(),
                null));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, so a change to the setting takes effect when the user returns to
        // this screen.
        if (DataUtil.getHideRecent(MyApp.getContext())) {
            setHideFromRecent(true);
        } else {
            setHideFromRecent(false);
        }
    }

    /**
     * Loads com.huawei.system.BuildEx by reflection and calls its static getOsBrand. Any
     * Throwable, such as a missing class on other devices or a null brand, gives false.
     */
    public static boolean isHarmonyOs() {
        try {
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            return "Harmony".equalsIgnoreCase(osBrand.toString());
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * Returns "" when the property is missing or empty.
     */
    public static String getHarmonyVersion() {
        return getProp("hw_sc.build.platform.version", "");
    }

    /**
     * Calls the hidden android.os.SystemProperties.get(String) by reflection. A null or empty
     * result falls back to defaultValue, and a reflection failure is printed before defaultValue
     * is returned.
     */
    private static String getProp(String property, String defaultValue) {
        String value = defaultValue;
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method get = clz.getDeclaredMethod("get", String.class);
            value = (String) get.invoke(clz, property);
            if (TextUtils.isEmpty(value)) {
                value = defaultValue;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 是否在最近任务列表中隐藏正在运行的本Activity
     *
     * @param hide 是否隐藏
     */
    private void setHideFromRecent(boolean hide) {
        // On versions below M nothing is changed. Above it, the flag is set on every task of this
        // app, not only on this activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityManager am = getSystemService(ActivityManager.class);
            List<ActivityManager.AppTask> tasks = am.getAppTasks();
            for (ActivityManager.AppTask task : tasks) {
                task.setExcludeFromRecents(hide);
            }
        }
    }

    private void setMenu() {
        // All three fragments are created once and reused, so switching tabs replaces the view but
        // keeps each fragment instance.
        mBBindFragment = new BBindFragment(this);
        mShareFragment = new ShareFragment(this);
        mBallSysSettingFragment = new BallSysSettingFragment(this);

        // When ADSDK.mIsGDT is true the search item is removed, so the menu never shows
        // ShareFragment.
        if (ADSDK.mIsGDT) {
            mNavigation.getMenu().removeItem(R.id.id_menu_search);
        }

        BatMainActivityHelper.disableShiftMode(mNavigation);
        mNavigation.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.id_menu_ball: {
                                // commitAllowingStateLoss does not throw if the state is already
                                // saved, but that transaction may then be lost on restore.
                                getSupportFragmentManager().beginTransaction().replace(R.id.id_main_framelayout, mBBindFragment).commitAllowingStateLoss();
                                break;
                            }
                            case R.id.id_menu_search: {
                                getSupportFragmentManager().beginTransaction().replace(R.id.id_main_framelayout, mShareFragment).commitAllowingStateLoss();
                                break;
                            }
                            case R.id.id_menu_setting: {
                                getSupportFragmentManager().beginTransaction().replace(R.id.id_main_framelayout, mBallSysSettingFragment).commitAllowingStateLoss();
                                break;
                            }
                        }
                        // Returning true marks the tapped item as selected, even for an id that no
                        // case matches.
                        return true;
                    }
                });
        // Must come after the listener is set, because selecting the item fires it and shows
        // BBindFragment first.
        mNavigation.setSelectedItemId(R.id.id_menu_ball);
    }

    private void initView() {
        mIdMainFramelayout = (FrameLayout) findViewById(R.id.id_main_framelayout);
        mNavigation = (BottomNavigationView) findViewById(R.id.navigation);
    }
}
