/*
 * Runs the settings screen. onCreateView inflates the layout, finds each row and registers this
 * fragment as the click listener for all of them, and onClick maps the tapped view id to an
 * action. The actions open the SDK share pages, write a feedback email, open this package's store
 * listing, show the service or privacy page in BatWebViewActivity, or ask for confirmation and
 * then exit the app. Every action uses mContext, which is set before the view lookups run. The
 * version label is refreshed on each resume from the installed package's version name.
 */
package com.cyvidor.xycwhiteball.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.youyi.yyviewsdklibrary.YYSDK;
import com.cyvidor.xycwhiteball.AD.ADSDK;
import com.cyvidor.xycwhiteball.AD.MyApp;
import com.cyvidor.xycwhiteball.Activity.BatWebViewActivity;
import com.cyvidor.xycwhiteball.R;
import com.cyvidor.xycwhiteball.Util.LayoutDialogUtil;
import com.cyvidor.xycwhiteball.Util.PhoneUtil;
import com.cyvidor.xycwhiteball.Util.StateBarUtil;

/**
 * 描述：系统设置界面
 */

public class BallSysSettingFragment extends Fragment implements View.OnClickListener {

    /**
     * Shared by the two web page cases; each tap replaces it with a new Intent.
     */
    private Intent mIntent;
    /**
     * Must be an Activity, because onCreateView casts it to Activity for the status bar padding.
     */
    private Context mContext;
    TextView mIdBtExit;
    LinearLayout mIdPrivate;
    LinearLayout mIdServer;
    TextView mIdServerText;
    View mIdServerLine;
    LinearLayout mIdBtUpdate;
    TextView mIdVersion;
    LinearLayout mIdBtQuetion;
    ScrollView mIdRemain;

    /**
     * Leaves mContext null until onCreateView fills it.
     */
    public BallSysSettingFragment() {

    }

    /**
     * 构造函数
     *
     * @param context
     */
    public BallSysSettingFragment(Context context) {

        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fragment the system recreates gets the no-argument constructor; it uses its activity.
        if (mContext == null) {
            mContext = getActivity();
        }
        // Inflated with a null parent, so the fragment manager attaches the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.bz_fragment_ball_setting, null);
        mIdBtQuetion = (LinearLayout) rootView.findViewById(R.id.id_bt_quetion);
        mIdVersion = (TextView) rootView.findViewById(R.id.id_version);
        mIdBtUpdate = (LinearLayout) rootView.findViewById(R.id.id_bt_update);
        mIdServerText = (TextView) rootView.findViewById(R.id.id_server_text);
        mIdServer = (LinearLayout) rootView.findViewById(R.id.id_server);
        mIdServerLine = rootView.findViewById(R.id.id_server_line);
        mIdPrivate = (LinearLayout) rootView.findViewById(R.id.id_private);
        mIdBtExit = (TextView) rootView.findViewById(R.id.id_bt_exit);
        mIdRemain = (ScrollView) rootView.findViewById(R.id.id_remain);

        // These two share rows are fields declared further down the class.
        mBtShareList = (LinearLayout) rootView.findViewById(R.id.bt_share_list);
        mBtShareSdk = (LinearLayout) rootView.findViewById(R.id.bt_share_sdk);
        mBtShareList.setOnClickListener(this);
        mBtShareSdk.setOnClickListener(this);
        mIdBtQuetion.setOnClickListener(this);
        mIdBtUpdate.setOnClickListener(this);
        mIdServer.setOnClickListener(this);
        mIdPrivate.setOnClickListener(this);
        mIdBtExit.setOnClickListener(this);

        // Pads the scroll view for the status bar; a context that is not an Activity would throw
        // ClassCastException here.
        StateBarUtil.setPadding((Activity) mContext, mIdRemain);

        return rootView;
    }

    @Override
    public void onResume() {

        super.onResume();

        // Set in onResume rather than onCreateView, so the label is redrawn each time the screen
        // returns. If getVersion fails it returns an empty string and only the prefix shows.
        mIdVersion.setText(getString(R.string.now_version)+getVersion());

    }

    /**
     * 发邮件
     */
    private void sendMail() {

        // ACTION_SENDTO with a mailto URI matches only mail apps. If none is installed,
        // startActivity throws, and the catch shows an error toast instead.
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            // The body lists the device brand and model, each after a label string, and ends with
            // one more resource string.
            String brand = getString(R.string.pbb) + PhoneUtil.getBrand() + "\n" +
                    getString(R.string.pdn) + PhoneUtil.getModel() + "\n" +
                    getString(R.string.qsn);
            intent.setData(Uri.parse("mailto:feedback@mail.example"));
            // The subject ends with the current version name.
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.bmd) + getVersion());
            intent.putExtra(Intent.EXTRA_TEXT, brand);
            startActivity(intent);
        } catch (Exception e) {

            YYSDK.toast(YYSDK.YToastEnum.err, getString(R.string.pnsp));
            e.printStackTrace();

        }

    }

    /**
     * 获取版本号
     *
     * @return
     */
    private String getVersion() {
        // Reads versionName with flags 0. Any failure, such as a missing package, gives an empty
        // string so callers can concatenate without a null check.
        try {
            String pn = mContext.getPackageName();
            PackageInfo pi = mContext.getPackageManager().getPackageInfo(pn, 0);
            return pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();

            return "";
        }

    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

    }

    private LinearLayout mBtShareList;
    private LinearLayout mBtShareSdk;

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.bt_share_list:

                YYSDK.getInstance().jumpShareList(mContext);

                break;
            case R.id.bt_share_sdk:

                YYSDK.getInstance().jumpShareSDK(mContext);

                break;

            case R.id.id_bt_quetion:

                sendMail();

                break;
            case R.id.id_bt_update:

                // Passes this app's own package name, so the store opens this app's listing.
                openByMarket(mContext, mContext.getPackageName());

                break;

            case R.id.id_server:

                // BatWebViewActivity reads the "title" and "url" extras; the URL is ADSDK.HOST
                // followed by the page path.
                mIntent = new Intent(mContext, BatWebViewActivity.class);
                mIntent.putExtra("title", "《服务协议》");
                mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                startActivity(mIntent);

                break;

            case R.id.id_private:

                mIntent = new Intent(mContext, BatWebViewActivity.class);
                mIntent.putExtra("title", "《隐私政策》");
                mIntent.putExtra("url", ADSDK.HOST + "/private.html");
                startActivity(mIntent);

                break;

            case R.id.id_bt_exit:
                // The arguments are the title, the message, two flags, the cancel label, the
                // confirm label and the callback.
                LayoutDialogUtil.showSureDialog(mContext,
                        "温馨提示",
                        "您是否要退出APP?",
                        true,
                        true,
                        "取消",
                        "确定", new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean isOK) {

                                // The app exits only when the confirm button reports isOK as true;
                                // cancelling does nothing.
                                if (isOK) {
                                    MyApp.getInstance().exit();
                                }

                            }
                        });
                break;
            default:
                break;
        }

    }

    /**
     * 应用市场更新
     *
     * @param context     上下文
     * @param packageName 包名
     */
    public void openByMarket(Context context, String packageName) {

        try {
            // Relies on an installed store app to handle the market scheme. If none does, the
            // exception is only logged and the user sees no feedback.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the context passed in is
            // not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
