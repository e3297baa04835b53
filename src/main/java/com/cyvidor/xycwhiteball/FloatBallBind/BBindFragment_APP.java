/*
 * Lists every installed app with a search box, and a tap on a row binds or unbinds that app to the
 * floating ball. onResume loads the app list on a background thread, then returns to the UI thread
 * to build the adapter. The search listener filters that list by name, and the adapter highlights
 * the match. mAllApp and mSearchName are shared by the loader, the search listener and the
 * adapter. A search typed before loading finishes is kept and applied once the list arrives.
 * Bindings are stored through BindBeanSqlUtil, keyed by package name.
 */
package com.cyvidor.xycwhiteball.FloatBallBind;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.View.MyEditView;
import com.youyi.yyviewsdklibrary.YYSDK;
import com.cyvidor.xycwhiteball.AD.MyApp;
import com.cyvidor.xycwhiteball.BallAction.ToolEnum;
import com.cyvidor.xycwhiteball.BallAction.ToolGroupEnum;
import com.cyvidor.xycwhiteball.Bean.AppBean;
import com.cyvidor.xycwhiteball.Bean.SQL.BindBean;
import com.cyvidor.xycwhiteball.Bean.SQL.BindBeanSqlUtil;
import com.cyvidor.xycwhiteball.Bean.SQL.ValueBean;
import com.cyvidor.xycwhiteball.R;
import com.cyvidor.xycwhiteball.Util.ImgUtil;
import com.cyvidor.xycwhiteball.Util.PhoneUtil;
import com.cyvidor.xycwhiteball.Util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有app列表
 */

public class BBindFragment_APP extends Fragment {

    ListView mIdListview;
    TextView mIdEmpty;
    MyEditView mIdSearchView;

    private Context mContext;
    private List<AppBean> mAllApp;

    private APPAdapter mAppAdapter;
    /**
     * Holds the current search text. Both the search listener and the adapter's setData write it,
     * and getView reads it for highlighting.
     */
    private String mSearchName;
    private MyEditView.OnTextChangeListener mSearchListener;
    Activity mActivity;

    ToolGroupEnum mToolGroupEnum;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public BBindFragment_APP() {
    }

    /**
     * The no-argument constructor leaves the context null, and onCreateView then falls back to the
     * activity stored by onAttach.
     */
    public BBindFragment_APP(Context context, ToolGroupEnum toolGroupEnum) {
        this.mContext = context;
        this.mToolGroupEnum = toolGroupEnum;
    }

    @Override
    public void onAttach(Activity mActivity) {
        super.onAttach(mActivity);
        // Stored so onCreateView has a context when the fragment was created without one.
        this.mActivity = mActivity;
    }

    public Activity getMyActivity() {
        return mActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //重建后没有传入context时，使用所依附的activity
        if (mContext == null) {
            mContext = getMyActivity();
        }
        View view = View.inflate(mContext, R.layout.bz_fragment_float_bind_app, null);
        mIdEmpty = (TextView) view.findViewById(R.id.id_empty);
        mIdSearchView = (MyEditView) view.findViewById(R.id.id_search_view);
        mIdListview = (ListView) view.findViewById(R.id.id_listview);
        setFind();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        //执行异步任务
        BackgroundExecutor.execute(new Runnable() {
            // The app list is gathered on the background executor so the UI thread is not blocked.
            // mContext must be a BBindFloatActivity for the cast that posts back, or a
            // ClassCastException is thrown on the background thread.
            @Override
            public void run() {
                //执行需要异步运行的代码
                mAllApp = getAllApp(mContext);
                ((BBindFloatActivity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showListView();
                    }
                });
            }
        });

    }


    private void showListView() {
        // The list is skipped when the view was never created or the fragment is not visible; it
        // then waits for the next onResume to load again. Exceptions while building the adapter
        // are printed and swallowed.
        if (mIdEmpty != null && isVisible()) {
            try {
                //有数据，隐藏提示
                mIdEmpty.setVisibility(View.GONE);
                // A fresh adapter shows the full list, filtered again by any search text still set.
                mAppAdapter = new APPAdapter(mAllApp);
                mIdListview.setAdapter(mAppAdapter);
                if (!TextUtils.isEmpty(mSearchName)) {
                    mSearchListener.change(mSearchName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 获取所有安装的应用或游戏
     */
    public static ArrayList<AppBean> getAllApp(Context context) {
        // Copies each library bean into the app's own AppBean: name, package, version name,
        // version code and icon. The list comes from the application context, not the argument.
        ArrayList<AppBean> arrayList = new ArrayList<>();
        for (com.youyi.yyviewsdklibrary.Bean.AppBean bean : YYSDK.getAllApp(MyApp.getContext())) {
            arrayList.add(new AppBean(bean.getAppName(), bean.getPackageName(), bean.getVersionName(), bean.getVersionCode(), bean.getAppIcon()));
        }
        return arrayList;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 设置app搜索功能
     */
    private void setFind() {
        mSearchListener = new MyEditView.OnTextChangeListener() {
            @Override
            public void change(String name) {
                mSearchName = name;
                // Empty text restores the full list with no highlight. Non-empty text that arrives
                // before loading finishes only records mSearchName, and showListView replays it
                // later.
                if (TextUtils.isEmpty(mSearchName)) {
                    if (mAppAdapter != null) {
                        mAppAdapter.setData(mAllApp, null);
                    }
                } else if (mAllApp != null) {
                    List<AppBean> list = new ArrayList<>();
                    // Matching is a case-sensitive substring test, so "Cam" keeps "Camera" but not
                    // "camera".
                    for (AppBean app : mAllApp) {
                        if (app.getAppName().contains(mSearchName)) {
                            list.add(app);
                        } else if (app.getAppName().equals(mSearchName)) {
                            list.add(app);
                        }
                    }
                    if (mAppAdapter != null) {
                        mAppAdapter.setData(list, mSearchName);
                    }
                }
            }

            @Override
            public void onclick(String s) {

            }
        };
        mIdSearchView.setOnTextChangeListener(mSearchListener);
    }


    private class APPAdapter extends BaseAdapter {
        private List<AppBean> mList;

        public APPAdapter(List<AppBean> list) {
            this.mList = list;
        }


        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A fresh row is built on every call instead of reusing the recycled view, so
            // listeners and tick states never carry over from another app.
            view = View.inflate(mContext, R.layout.bz_item_chose_app, null);
            ImageView imgView = (ImageView) view.findViewById(R.id.id_img);
            final ImageView checked = (ImageView) view.findViewById(R.id.id_checked);
            final ImageView unchecked = (ImageView) view.findViewById(R.id.id_unchecked);
            TextView nameView = (TextView) view.findViewById(R.id.id_name);
            TextView detailView = (TextView) view.findViewById(R.id.id_detail);
            final AppBean appBean = mList.get(i);
            final String appName = appBean.getAppName();
            Glide.with(mContext).load(appBean.getAppIcon()).into(imgView);
            // Every occurrence of the search text is wrapped in a red font tag and parsed as HTML.
            // For example, "Cam" in "Camera" renders as a red "Cam" followed by a plain "era".
            if (TextUtils.isEmpty(mSearchName)) {
                nameView.setText(appName);
            } else {
                nameView.setText(Html.fromHtml(appName.replace(mSearchName, "<font color='#FF0000'>"
                        + mSearchName + "</font>")));
            }
            detailView.setText(appBean.getPackageName());
            // The tick shows whether a binding already exists for this package, checked against
            // the database for every row drawn.
            if (BindBeanSqlUtil.getInstance().searchByID(appBean.getPackageName()) != null) {
                unchecked.setVisibility(View.GONE);
                checked.setVisibility(View.VISIBLE);
            } else {
                unchecked.setVisibility(View.VISIBLE);
                checked.setVisibility(View.GONE);
            }
            view.setOnClickListener(new View.OnClickListener() {
                // The database is checked again at click time rather than trusting the icon, so
                // each tap toggles the stored binding: it deletes the binding when present and
                // adds it when absent.
                @Override
                public void onClick(View view) {
                    //删除
                    if (BindBeanSqlUtil.getInstance().searchByID(appBean.getPackageName()) != null) {
                        BindBeanSqlUtil.getInstance().delByID(appBean.getPackageName());
                        unchecked.setVisibility(View.VISIBLE);
                        checked.setVisibility(View.GONE);
                    } else {
                        //保存
                        String imgStr = ImgUtil.bitmapToString(ImgUtil.drawableToBitamp(appBean.getAppIcon()));
                        // The icon drawable is turned into a bitmap and then into a string so it
                        // can be stored in the binding row.
                        ValueBean valueBean = new ValueBean();
                        valueBean.setValue(appBean.getPackageName());

                        // The new binding is an APP_OPEN action whose value is the package name,
                        // and TimeUtils supplies its action id. Its order index is the current
                        // number of bindings, so with three stored it gets 3, one past the
                        // existing ones.
                        BindBeanSqlUtil.getInstance().add(new BindBean(null, appBean.getPackageName(), appName, imgStr, ToolEnum.APP_OPEN.toString(), BindBeanSqlUtil.getInstance().searchAll().size(), TimeUtils.createActionID(), PhoneUtil.getAPPVersionCode(), PhoneUtil.getAPPVersionName(), valueBean));
                        unchecked.setVisibility(View.GONE);
                        checked.setVisibility(View.VISIBLE);
                    }
                }
            });
            return view;
        }

        /**
         * Also overwrites the fragment's search text, which getView uses for highlighting; passing
         * null clears it.
         */
        public void setData(List<AppBean> list, String name) {
            this.mList = list;
            mSearchName = name;
            notifyDataSetChanged();
        }
    }
}
