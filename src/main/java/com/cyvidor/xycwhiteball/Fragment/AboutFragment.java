/*
 * Shows the about screen. onCreateView inflates fragment_user, binds views through ButterKnife,
 * pads the scroll view through StateBarUtil and hides the appreciation button when ADSDK.mIsGDT is
 * set. onResume refreshes the version label each time the fragment comes back. onViewClicked sends
 * the six buttons to an ad, a feedback mail, an upgrade check, two WebViewActivity pages or an
 * exit prompt. getVersion and the click actions depend on mContext, which comes from the
 * constructor or else from getActivity.
 */
package com.cyvidor.xycwhiteball.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.bugly.beta.Beta;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.cyvidor.xycwhiteball.AD.ADSDK;
import com.cyvidor.xycwhiteball.Activity.WebViewActivity;
import com.cyvidor.xycwhiteball.AD.MyApp;
import com.cyvidor.xycwhiteball.R;
import com.cyvidor.xycwhiteball.Util.LayoutDialogUtil;
import com.cyvidor.xycwhiteball.Util.PhoneUtil;
import com.cyvidor.xycwhiteball.Util.StateBarUtil;

import java.io.FileInputStream;

/**
 * Lint warns about fragments with non-default constructors because the system recreates fragments
 * through the no-argument one; the annotation silences that rule for this class.
 */
@SuppressLint("ValidFragment")
public class AboutFragment extends Fragment {

    private static final String TAG = "AboutFragment";
    @Bind(R.id.img_user_logo)
    RoundedImageView mImgUserLogo;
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
    private Intent mIntent;
    /**
     * It is set by the context constructor or, when that one wasn't used, in onCreateView. It must
     * be non-null before getVersion or any click handler runs.
     */
    private Context mContext;
    private FileInputStream mInputStream;
    private Dialog mDialog;
    private String mFilePath;
    @SuppressLint("ValidFragment")
    public AboutFragment() {
    }

    @SuppressLint("ValidFragment")
    public AboutFragment(Context context) {
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A fragment the system recreates gets the no-argument constructor; it uses its activity.
        if (mContext == null) {
            mContext = getActivity();
        }
        // Because it is inflated with a null parent, layout params from the container are not
        // applied; the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_user, null);
        ButterKnife.bind(this, view);
        // The cast requires mContext to be an Activity; the context passed to the constructor must
        // therefore be one.
        StateBarUtil.setPadding((Activity) mContext,mIdRemain);
        // The flag is read only when the view is created, so the button's visibility stays fixed
        // until the view is recreated.
        if (ADSDK.mIsGDT) {
            mIdBtZan.setVisibility(View.GONE);
        } else {
            mIdBtZan.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * This runs on every resume. If getVersion fails, it returns an empty string and the label
     * shows only the now_version prefix.
     */
    @Override
    public void onResume() {
        super.onResume();
        //显示版本号
        mIdVersion.setText(getString(R.string.now_version) + getVersion());
    }

    /**
     * For example, a 4000x3000 file with a 1000x1000 request gives a height ratio of 3 and a width
     * ratio of 4. The smaller one, 3, is used. If the file can't be decoded, the final decodeFile
     * returns null to the caller.
     */
    public static Bitmap decodeSampledBitmapFromFile(String filePath, int reqWidth,
                                                     int reqHeight) {
        // 首先解析到options不加载到内存
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // 通过options判断获取缩放(sample)
        options.inSampleSize = calculateInSampleSize(options, reqWidth,
                reqHeight);
        // 最终加载到内存
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Math.round means small overshoots don't count: a 1400-pixel side against 1000 gives a ratio
     * of 1.4, which rounds to 1, so no downsampling happens.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options,
                                             int reqWidth, int reqHeight) {
        // 原始宽高
        final int width = options.outWidth;
        final int height = options.outHeight;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // Taking the smaller ratio keeps the side nearer its request from being shrunk below
            // it by much.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;

        }
        return inSampleSize;
    }


    @OnClick({R.id.id_bt_zan, R.id.id_bt_quetion, R.id.id_bt_update, R.id.id_server, R.id.id_private, R.id.id_bt_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_bt_zan://赞赏作者
                // The success flag is ignored, so the thank-you toast appears whatever the ad
                // outcome.
                ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                    @Override
                    public void result(boolean success) {
                        ToastUtil.success("感谢支持！");
                    }
                });
                break;
            case R.id.id_bt_quetion://用户反馈
                sendMail();
                break;
            case R.id.id_bt_update://检查更新
                // Delegates to the Bugly Beta SDK's manual upgrade check, which handles its own
                // prompts.
                Beta.checkUpgrade();
                break;
            case R.id.id_server://服务协议
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("title", "《服务协议》");
                // Both page buttons build the URL from ADSDK.HOST plus a fixed path and pass a
                // title extra for WebViewActivity.
                mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                startActivity(mIntent);
                break;
            case R.id.id_private://隐私政策
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("title", "《隐私政策》");
                mIntent.putExtra("url", ADSDK.HOST + "/private.html");
                startActivity(mIntent);
                break;
            case R.id.id_bt_exit://退出APP
                LayoutDialogUtil.showSureDialog(mContext, "温馨提示", "您是否要退出APP?",
                        true, true, "取消", "确定",
                        new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean success) {
                                // Only the confirm button reports success; cancelling leaves the
                                // app running.
                                if (success) {
                                    MyApp.getInstance().exit();
                                }
                            }
                        }, false);
                break;
        }
    }


    /**
     * 打开邮箱反馈问题
     */
    private void sendMail() {
        // Any failure, such as no installed app handling mailto, is caught and shown as the pnsp
        // toast instead of crashing.
        try {
            // ACTION_SENDTO with a mailto URI limits handlers to email apps. The body lists brand
            // and model under string-resource labels, and the subject appends the version.
            Intent data = new Intent(Intent.ACTION_SENDTO);
            String Content = getString(R.string.pbb) + PhoneUtil.getBrand()
                    + "\n" + getString(R.string.pdn) + PhoneUtil.getModel()
                    + "\n" + getString(R.string.qsn);
            data.setData(Uri.parse("mailto:" + "feedback" + "@mail.example"));
            data.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.bmd)
                    + getVersion());
            data.putExtra(Intent.EXTRA_TEXT, Content);
            startActivity(data);
        } catch (Exception E) {
            ToastUtil.err(getString(R.string.pnsp));
            E.printStackTrace();
        }
    }

    /**
     * 获取版本号
     */
    private String getVersion() {
        try {
            // Flag 0 requests no extra package details; versionName is enough here.
            PackageManager manager = mContext.getPackageManager();
            PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
            String version = info.versionName;
            return version;
        } catch (Exception e) {
            e.printStackTrace();
            // An empty string lets callers append the result without a null check.
            return "";
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the bound fields through the generated unbind so the fragment keeps no views
        // after its view is destroyed; onCreateView binds them again.
        ButterKnife.unbind(this);
    }
}
