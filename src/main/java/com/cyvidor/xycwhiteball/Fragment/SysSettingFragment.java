/*
 * Settings screen. onCreateView inflates the layout and binds its views, and hides the support row
 * when ADSDK.mIsGDT is set. onResume refreshes the version label, and one click handler dispatches
 * the six tappable rows to an ad, a feedback e-mail, an upgrade check, two web pages or an exit
 * confirmation. The Context passed to the constructor, or the hosting activity when none was
 * given, serves version lookup, intents, ads and dialogs, so it must be set before any of these
 * run. onDestroyView releases the views bound in onCreateView.
 */
package com.cyvidor.xycwhiteball.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.bugly.beta.Beta;
import com.youyi.yyviewsdklibrary.YYSDK;
import com.cyvidor.xycwhiteball.AD.ADSDK;
import com.cyvidor.xycwhiteball.Activity.WebViewActivity;
import com.cyvidor.xycwhiteball.AD.MyApp;
import com.cyvidor.xycwhiteball.R;
import com.cyvidor.xycwhiteball.Util.LayoutDialogUtil;
import com.cyvidor.xycwhiteball.Util.PhoneUtil;
import com.cyvidor.xycwhiteball.Util.StateBarUtil;

/**
 * Silences the lint warning caused by the extra Context constructor, since a fragment the system
 * recreates goes only through the no-argument one.
 */
@SuppressLint("ValidFragment")
public class SysSettingFragment extends Fragment {

    @Bind(R.id.id_bt_zan)
    LinearLayout mIdBtZan;
    @Bind(R.id.id_bt_quetion)
    LinearLayout mIdBtQuetion;
    @Bind(R.id.id_version)
    TextView mIdVersion;
    @Bind(R.id.id_bt_update)
    LinearLayout mIdBtUpdate;
    @Bind(R.id.id_server_text)
    TextView mIdServerText;
    @Bind(R.id.id_server)
    LinearLayout mIdServer;
    @Bind(R.id.id_server_line)
    View mIdServerLine;
    @Bind(R.id.id_private)
    LinearLayout mIdPrivate;
    @Bind(R.id.id_bt_exit)
    TextView mIdBtExit;
    @Bind(R.id.id_remain)
    ScrollView mIdRemain;
    /**
     * Shared by both web page rows; each click overwrites it before starting the activity.
     */
    private Intent mIntent;
    private Context mContext;

    public SysSettingFragment() {
    }

    public SysSettingFragment(Context mContext) {
        this.mContext = mContext;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A fragment the system recreates gets the no-argument constructor; it uses its activity.
        if (mContext == null) {
            mContext = getActivity();
        }
        View view = inflater.inflate(R.layout.fragment_sys_setting, null);
        ButterKnife.bind(this, view);
        // The cast requires mContext to be an Activity, otherwise it throws ClassCastException.
        StateBarUtil.setPadding(((Activity) mContext), mIdRemain);

        // The support row is either hidden or explicitly made visible, so its state never depends
        // on the layout default.
        if (ADSDK.mIsGDT) {
            mIdBtZan.setVisibility(View.GONE);
        } else {
            mIdBtZan.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only once; when getVersion fails it returns an empty string
        // and the label shows just the prefix.
        mIdVersion.setText(getString(R.string.now_version) + getVersion());
    }

    @OnClick({R.id.id_bt_zan, R.id.id_bt_quetion, R.id.id_bt_update, R.id.id_server, R.id.id_private, R.id.id_bt_exit})
    public void onViewClicked(View view) {
        // Only ids listed in @OnClick reach this handler, and an id with no matching case does
        // nothing.
        switch (view.getId()) {
            case R.id.id_bt_zan:
                ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                    @Override
                    public void result(boolean isFinish) {
                        // The thanks toast appears whenever the ad callback fires, whatever the
                        // value of isFinish.
                        YYSDK.toast(YYSDK.YToastEnum.success, "感谢支持！");
                    }
                });
                break;
            case R.id.id_bt_quetion:
                sendMail();
                break;
            case R.id.id_bt_update:
                Beta.checkUpgrade();
                break;
            case R.id.id_server:
                // Both web rows pass a title extra and a url extra to WebViewActivity, with the
                // url built as ADSDK.HOST followed by a page path.
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("title", "《服务协议》");
                mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                startActivity(mIntent);
                break;
            case R.id.id_private:
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("title", "《隐私政策》");
                mIntent.putExtra("url", ADSDK.HOST + "/private.html");
                startActivity(mIntent);
                break;
            case R.id.id_bt_exit:
                LayoutDialogUtil.showSureDialog(mContext, "温馨提示", "您是否要退出APP?", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean result) {
                        // The app exits through MyApp only on a true result; a false result just
                        // closes the dialog and leaves the app running.
                        if (result) {
                            MyApp.getInstance().exit();
                        }
                    }
                }, false);

                break;
        }
    }

    /**
     * 调用手机E-mail
     */
    private void sendMail() {
        try {
            // ACTION_SENDTO with a mailto URI limits the handlers to e-mail apps.
            Intent intent = new Intent(Intent.ACTION_SENDTO);

            // The body puts the phone brand and the model on separate lines, each after a string
            // resource label, and ends with another resource line.
            String phoneName = getString(R.string.pbb) + PhoneUtil.getBrand() + "\n"
                    + getString(R.string.pdn) + PhoneUtil.getModel() + "\n" + getString(R.string.qsn);
            Uri uri = Uri.parse("mailto:feedback@support.example");
            intent.setData(uri);

            // The subject carries the current app version, so a failed lookup leaves only the
            // resource text.
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.bmd) + getVersion());
            intent.putExtra(Intent.EXTRA_TEXT, phoneName);
            startActivity(intent);
        } catch (Exception e) {
            YYSDK.toast(YYSDK.YToastEnum.err, getString(R.string.pnsp));
            e.printStackTrace();
        }
    }

    /**
     * 获取版本号
     */
    private String getVersion() {
        try {
            // Reads the versionName of this app's own package with no flags; any exception falls
            // through to the empty string below.
            PackageManager manager = mContext.getPackageManager();
            String packageName = mContext.getPackageName();
            PackageInfo info = manager.getPackageInfo(packageName, 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view hierarchy is gone; onCreateView binds them
        // again when the view is recreated.
        ButterKnife.unbind(this);
    }
}
