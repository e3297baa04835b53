/*
 * Lists one kind of bindable action, saves the user's choice as a BindBean record and then
 * finishes the host Activity. mState picks the list: 0 tool actions, 1 installed apps loaded on a
 * background thread, 2 system actions; only the app list shows the search bar. ObjAdapter renders
 * the list, marks the row matching the stored record, and on click either saves at once or first
 * asks for a detail through a text, menu or slider dialog. The search watcher filters the same
 * list and hands the term to the adapter for highlighting.
 */
package com.cyvidor.xycwhiteball.Ball;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cyvidor.xycwhiteball.AD.MyApp;
import com.cyvidor.xycwhiteball.BallAction.ActionEnum;
import com.cyvidor.xycwhiteball.BallAction.GroupEnum;
import com.cyvidor.xycwhiteball.Bean.AppBean;
import com.cyvidor.xycwhiteball.Bean.BindBean;
import com.cyvidor.xycwhiteball.Bean.BindBeanSqlUtil;
import com.cyvidor.xycwhiteball.Bean.ChoseActionBean;
import com.cyvidor.xycwhiteball.R;
import com.cyvidor.xycwhiteball.FloatBallBind.BBindFragment_APP;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.cyvidor.xycwhiteball.Util.EditDialogUtil;
import com.cyvidor.xycwhiteball.Util.LayoutDialogUtil;
import com.cyvidor.xycwhiteball.Util.TimeUtils;
import com.youyi.yyviewsdklibrary.View.MyButtomView;
import com.cyvidor.xycwhiteball.AD.OnBasicListener;

import java.util.ArrayList;
import java.util.List;

import static com.cyvidor.xycwhiteball.BallAction.ActionEnum.*;

/**
 * 绑定动作
 */
@SuppressLint("ValidFragment")
public class BindFragment extends Fragment {


    public BindFragment() {
    }

    private Context mContext;
    /**
     * Filled in initView and handed to ObjAdapter as the same object, so items appended by the app
     * loader reach the adapter without a copy.
     */
    private List<ChoseActionBean> mChoseActionBeanList;
    private ObjAdapter mObjAdapter;
    /**
     * 0 shows tool actions, 1 installed apps, 2 system actions; any other value leaves the list
     * empty.
     */
    private int mState=0;
    /**
     * Shared by the search watcher, which writes it, and ObjAdapter.getView, which highlights it;
     * setData also overwrites it.
     */
    private String mSearchName;
    /**
     * Empty or null means a click creates a new record; otherwise the record with this id is
     * loaded and changed.
     */
    private String mBindID;
    private BindBean mBindBean;

    /**
     * Context is later cast to Activity to close the screen, so it must be an Activity. The bind ID
     * and state are also kept as arguments for a fragment the system recreates. mBindBean is
     * looked up once here and only drives the checked marks; with no matching record it stays null
     * and every row shows unchecked.
     */
    @SuppressLint("ValidFragment")
    public BindFragment(Context context, String bindID, int state) {
        mContext = context;
        mBindID=bindID;
        mState=state;
        mBindBean=BindBeanSqlUtil.getInstance().searchByID(mBindID);
        Bundle args = new Bundle();
        args.putString("bindID", bindID);
        args.putInt("state", state);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Set in onAttach and used for runOnUiThread and as the context of a recreated fragment, so it
     * must be set before onCreateView.
     */
    Activity mActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    public Activity getMyActivity() {
        return mActivity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A fragment the system recreates gets the no-argument constructor and its arguments.
        if (mContext == null) {
            mContext = getMyActivity();
            mBindID = getArguments().getString("bindID");
            mState = getArguments().getInt("state");
            mBindBean = BindBeanSqlUtil.getInstance().searchByID(mBindID);
        }

        // ButterKnife.bind must run before initView, because initView and setFind dereference the
        // bound view fields straight away.
        View rootView = View.inflate(mContext, R.layout.fragment_bind_action, null);
        ButterKnife.bind(this, rootView);

        initView();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * setFind comes first so the watcher exists before the list is filled; the adapter is created
     * last, after the synchronous cases have filled the list.
     */
    public void initView() {
        setFind();
        mChoseActionBeanList = new ArrayList<>();
        switch (mState){
            case 0:
                mIdSearchLayout.setVisibility(View.GONE);
                add(TOOL_SHORTCUT_FULL,TOOL_SHORTCUT_RECT,TOOL_OCR_FULL,TOOL_OCR_RECT,
                        TOOL_QQ,TOOL_CALL,TOOL_SYS_INTENT,TOOL_URL_SCHEME,TOOL_WEB,
                        TOOL_ZXING_RESLOVE,TOOL_WX_SAO,TOOL_ZFB_SAO,TOOL_ZFB_SHOU,TOOL_ZFB_FU);
                break;
            case 1:
                // The loading text replaces the list until the background app scan returns.
                mIdLoading.setVisibility(View.VISIBLE);
                mIdListview.setVisibility(View.GONE);
                mIdSearchLayout.setVisibility(View.VISIBLE);
                BackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The app scan runs off the UI thread; only the results are applied on it,
                        // because the list and views must be changed on the UI thread.
                        final List<AppBean> allApp = BBindFragment_APP.getAllApp(MyApp.getContext());
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The view is unbound (fields null) once the screen is left.
                                if (mIdLoading == null) {
                                    return;
                                }
                                mIdLoading.setVisibility(View.GONE);
                                mIdListview.setVisibility(View.VISIBLE);
                                if(allApp.size()>0){
                                    for(AppBean appBean:allApp){

                                        Drawable drawable = appBean.getAppIcon();
                                        ChoseActionBean bean = new ChoseActionBean(GroupEnum.APP, APP_OPEN, appBean.getAppName(),
                                                appBean.getPackageName(), drawable);
                                        mChoseActionBeanList.add(bean);
                                        if(mObjAdapter!=null){
                                            mObjAdapter.setData(mChoseActionBeanList,"");
                                        }
                                    }
                                }
                                // Filters the apps by any search typed while they were loading.
                                mIdSearchEdit.setText(mIdSearchEdit.getText().toString());
                                mIdSearchEdit.setSelection(mIdSearchEdit.length());
                            }
                        });
                    }
                });

                break;
            case 2:
                mIdSearchLayout.setVisibility(View.GONE);
                add(SYSTEM_WIFI,SYSTEM_BLUE,SYSTEM_LIGHT,SYSTEM_VOLUME_NUM,SYSTEM_SCREEN_NUM,SYSTEM_MODEL_QUEIT,
                        SYSTEM_MODEL_VIBRARY,SYSTEM_MODEL_STANDER,SYSTEM_GOTO_SETTING,SYSTEM_GOTO_WIFI,SYSTEM_GOTO_FLY,
                        SYSTEM_GOTO_DEV,SYSTEM_GOTO_TF,SYSTEM_GOTO_APP,SYSTEM_GOTO_AS);
                break;
        }

        // The adapter wraps mChoseActionBeanList itself; in case 1 it starts empty and grows when
        // the app loader appends to that same list.
        mObjAdapter = new ObjAdapter(mChoseActionBeanList);
        mIdListview.setAdapter(mObjAdapter);
    }


    /**
     * Each tool or system action becomes a row using the enum's own group, name and icon, with an
     * empty detail and no drawable.
     */
    private void add(ActionEnum... shortcutFull) {
        for(ActionEnum t:shortcutFull){
            mChoseActionBeanList.add(new ChoseActionBean(t.getGroupType(),t,t.getActionName(), "", null));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    /**
     * Rows come from mList, which is either the full list or a filtered copy from the search
     * watcher; getItem and getItemId are not used by the shown code.
     */
    private class ObjAdapter extends BaseAdapter {
        public ObjAdapter(List<ChoseActionBean> list) {
            mList = list;
        }

        private List<ChoseActionBean> mList;

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();

        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call and every listener is set on it, so each row
            // is built entirely from the bean at this position.
            View view = View.inflate(mContext, R.layout.item_chose, null);
            final  ImageView idImg = (ImageView) view.findViewById(R.id.id_img);
            RoundedImageView autoImg = (RoundedImageView) view.findViewById(R.id.auto_icon);
            final ImageView  idChecked = (ImageView) view.findViewById(R.id.id_checked);
            final ImageView  idUnChecked = (ImageView) view.findViewById(R.id.id_unchecked);
            TextView idName = (TextView) view.findViewById(R.id.id_name);
            final ChoseActionBean bean = mList.get(position);
            final ActionEnum actionEnum = bean.getActionType();
            switch (actionEnum){
                // App rows show the icon drawable read from the app in the rounded view; every
                // other action shows the enum's own image in the plain view.
                case APP_OPEN:
                    idImg.setVisibility(View.GONE);
                    autoImg.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(bean.getDrawable()).into(autoImg);
                    break;
                default:
                    idImg.setVisibility(View.VISIBLE);
                    autoImg.setVisibility(View.GONE);
                    Glide.with(mContext).load(actionEnum.getActionImg()).into(idImg);

                    break;
            }


            final String showName = bean.getShowName();
            // Matches are wrapped in a red font tag and rendered through Html.fromHtml; for
            // example the term "Wi" in "WiFi" becomes "<font color='#FF0000'>Wi</font>Fi", and
            // every occurrence is wrapped, not just the first.
            if(TextUtils.isEmpty(mSearchName)){
                idName.setText(showName);
            }else{
                idName.setText(Html.fromHtml(showName.replace(mSearchName, "<font color='#FF0000'>" + mSearchName + "</font>")));
            }

            // A row is checked when the stored record's action type equals this enum's name; app
            // rows must also match the stored detail, because every app shares the APP_OPEN type
            // and only the detail tells them apart.
            if(mBindBean!=null){
                //判断选中状态
                if(mBindBean.getBindActionType().equals(actionEnum.toString())){
                    if(actionEnum.equals(APP_OPEN)){
                        //比较详情
                        final String detailJson = bean.getDetailJson();
                        if(mBindBean.getDetailJson().equals(detailJson)){
                            idChecked.setVisibility(View.VISIBLE);
                            idUnChecked.setVisibility(View.GONE);
                        }else {
                            idChecked.setVisibility(View.GONE);
                            idUnChecked.setVisibility(View.VISIBLE);
                        }
                    }else{
                        idChecked.setVisibility(View.VISIBLE);
                        idUnChecked.setVisibility(View.GONE);
                    }
                }else {
                    idChecked.setVisibility(View.GONE);
                    idUnChecked.setVisibility(View.VISIBLE);
                }
            }else {
                idChecked.setVisibility(View.GONE);
                idUnChecked.setVisibility(View.VISIBLE);
            }
            // Actions that need a detail open a dialog whose confirmed value is saved by
            // resultDetailBean; the rest save at once with the row's name and detail and then
            // finish the Activity.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(actionEnum.isHasDetail()){
                        // A detail action absent from this switch does nothing on click.
                        switch (actionEnum){

                            case TOOL_QQ:
                            case TOOL_URL_SCHEME:
                            case TOOL_SYS_INTENT:
                            case TOOL_CALL:
                            case TOOL_WEB:

                                String title = actionEnum.getActionName();
                                // Plain text input is the default; QQ switches to a number
                                // keyboard and call to a phone keyboard, and the hint string is
                                // passed to the dialog as its default text.
                                int inputType = InputType.TYPE_CLASS_TEXT;
                                String hint = "请输入";
                                switch (actionEnum){
                                    case TOOL_QQ:
                                        hint = "请输入QQ号码";
                                        inputType = InputType.TYPE_CLASS_NUMBER;
                                        break;
                                    case TOOL_URL_SCHEME:
                                        hint = "请输入URL Scheme";
                                        break;
                                    case TOOL_SYS_INTENT:
                                        hint = "请输入intent";
                                        break;
                                    case TOOL_CALL:
                                        inputType = InputType.TYPE_CLASS_PHONE;
                                        hint = "请输入手机号码";
                                        break;
                                    case TOOL_WEB:
                                        hint = "请输入要打开的网页";
                                        break;
                                }
                                buttomToolText(title, inputType, hint, new OnBasicListener() {
                                    @Override
                                    public void result(boolean flag, String name) {
                                        if(flag){
                                            resultDetailBean(actionEnum,name);
                                        }
                                    }
                                });
                                break;
                                // Volume and brightness both use the slider dialog; the confirmed
                                // value is the whole-number position as a string, for example
                                // "75", and the unit only affects the label.
                                case SYSTEM_VOLUME_NUM://音量
                                case SYSTEM_SCREEN_NUM://屏幕
                                    String title1 = "设置音量大小";
                                    String unit = "";
                                    switch (actionEnum){
                                        case SYSTEM_VOLUME_NUM://音量
                                            title1 = "设置音量大小";
                                            unit = "%";
                                            break;
                                        case SYSTEM_SCREEN_NUM://屏幕
                                            title1 = "设置屏幕亮度";
                                            unit = "%";
                                            break;
                                    }
                                    buttomProgress(title1,unit, new OnBasicListener() {
                                        @Override
                                        public void result(boolean flag, String name) {
                                            if(flag){
                                                resultDetailBean(actionEnum,name);
                                            }
                                        }
                                    });
                                    break;
                            // Two-choice actions store "1" for the first menu entry and "0" for
                            // the second; cancelling reports false, so nothing is saved.
                            case TOOL_SHORTCUT_FULL:
                            case TOOL_SHORTCUT_RECT:
                                String activeText="截图完成后分享";
                                String activeText2="直接截图不分享";
                                buttomSwitch(activeText,activeText2, new OnBasicListener() {
                                    @Override
                                    public void result(boolean flag, String name) {
                                        if(flag){
                                            resultDetailBean(actionEnum,name);
                                        }
                                    }
                                });
                                break;
                            case SYSTEM_WIFI:
                                String activeText3="打开wifi";
                                String activeText4="关闭wifi";
                                buttomSwitch(activeText3,activeText4, new OnBasicListener() {
                                    @Override
                                    public void result(boolean flag, String name) {
                                        if(flag){
                                            resultDetailBean(actionEnum,name);
                                        }
                                    }
                                });
                                break;
                            case SYSTEM_BLUE:
                                String activeText5="打开蓝牙";
                                String activeText6="关闭蓝牙";
                                buttomSwitch(activeText5,activeText6, new OnBasicListener() {
                                    @Override
                                    public void result(boolean flag, String name) {
                                        if(flag){
                                            resultDetailBean(actionEnum,name);
                                        }
                                    }
                                });
                                break;
                            case SYSTEM_LIGHT:
                                String activeText7="打开手电筒";
                                String activeText8="关闭手电筒";
                                buttomSwitch(activeText7,activeText8, new OnBasicListener() {
                                    @Override
                                    public void result(boolean flag, String name) {
                                        if(flag){
                                            resultDetailBean(actionEnum,name);
                                        }
                                    }
                                });
                                break;
                        }

                    }else{
                        //直接点击绑定
                        if(TextUtils.isEmpty(mBindID)){
                            //创建了新的动作
                            BindBeanSqlUtil.getInstance().add(new BindBean(null,
                                    TimeUtils.createID(),
                                    bean.getShowName(),
                                    actionEnum.toString(),
                                    actionEnum.getActionName(),
                                    actionEnum.getActionRemark(),
                                    bean.getDetailJson(),
                                    0, TimeUtils.createActionID()
                            ));
                        }else {
                            //修改原来的动作
                            BindBean bean1 = BindBeanSqlUtil.getInstance().searchByID(mBindID);
                            // The record is written back through the same add call used for new
                            // records, with its create time set to now.
                            bean1.setBindName(bean.getShowName());
                            bean1.setBindActionType(actionEnum.toString());
                            bean1.setBindActionName(actionEnum.getActionName());
                            bean1.setDetailJson(bean.getDetailJson());
                            bean1.setCreateTime(TimeUtils.getCurrentTime());
                            BindBeanSqlUtil.getInstance().add(bean1);
                        }

                        // Finishing the Activity closes the picker once the record is stored;
                        // mContext must therefore be an Activity.
                        Activity act = (Activity)mContext;
                        act.finish();
                    }

                }
            });

            return view;
        }

        /**
         * Replaces the rows and the highlight term together, so rows and highlighting stay
         * consistent; a null or empty term shows plain names.
         */
        public void setData(List<ChoseActionBean> list, String searchName) {
            mList = list;
            mSearchName = searchName;
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike a direct click, the stored bind name here is the action name rather than the row's
     * name, and the detail is the dialog's result string.
     */
    private void resultDetailBean(ActionEnum actionEnum, String detailJson) {
        //点击绑定某一个item后调用的方法

        if(TextUtils.isEmpty(mBindID)){
                        //创建了新的动作
            BindBeanSqlUtil.getInstance().add(new BindBean(null,
                TimeUtils.createID(),
                actionEnum.getActionName(),
                actionEnum.toString(),
                actionEnum.getActionName(),
                actionEnum.getActionRemark(),
                detailJson,
                0, TimeUtils.createActionID()
        ));
        }else {
                        //修改原来的动作
            BindBean bean1 = BindBeanSqlUtil.getInstance().searchByID(mBindID);
            // Only name, type, action name, detail and time are changed; the record's id and other
            // fields stay as they were.
            bean1.setBindName(actionEnum.getActionName());
            bean1.setBindActionType(actionEnum.toString());
            bean1.setBindActionName(actionEnum.getActionName());
            bean1.setDetailJson(detailJson);
            bean1.setCreateTime(TimeUtils.getCurrentTime());
            BindBeanSqlUtil.getInstance().add(bean1);
        }

        // Closes the picker after saving; mContext must be an Activity, as for a direct click.
        Activity act = (Activity)mContext;
        act.finish();
    }

    /*整体的查找*/
    private void setFind() {
        // Clearing the text fires onTextChanged with an empty term, which restores the full list
        // and hides the clear button.
        mIdClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIdSearchEdit.setText("");
            }
        });
        mIdSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke rebuilds the filtered list from the full mChoseActionBeanList, so
                // deleting characters widens the results again.
                mSearchName = charSequence.toString();
                if(TextUtils.isEmpty(mSearchName)){
                    mIdClear.setVisibility(View.GONE);
                    if(mObjAdapter !=null){
                        // A null term is treated like an empty one by TextUtils.isEmpty in
                        // getView, so names show without highlighting.
                        mObjAdapter.setData(mChoseActionBeanList,null);
                    }
                }else {
                    mIdClear.setVisibility(View.VISIBLE);
                    List<ChoseActionBean> list = new ArrayList<>();
                    // While the app list is still empty nothing is pushed; the loader reapplies
                    // the typed text once apps arrive.
                    if(mChoseActionBeanList!=null&&mChoseActionBeanList.size()>0){
                        for(ChoseActionBean noticeBean:mChoseActionBeanList){
                            // The match is case-sensitive substring matching on the shown name;
                            // for example "Cam" matches "Camera" but "cam" does not.
                            if(noticeBean.getShowName().contains(mSearchName)||noticeBean.getShowName().equals(mSearchName)){
                                list.add(noticeBean);
                            }
                        }
                        if(mObjAdapter !=null){
                            mObjAdapter.setData(list,mSearchName);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * The dialog callback always reports true with the entered text, so the caller saves whatever
     * string comes back, including an empty one.
     */
    public void buttomToolText(String title, int inputType, String defaultText,final OnBasicListener onBasicListener){
        EditDialogUtil.getInstance().edit(mContext,inputType,title,"",defaultText,"", new EditDialogUtil.EditMethod() {
            @Override
            public void edit(String result) {
                onBasicListener.result(true,result);
            }
        });

    }

    /**
     * Builds a two-entry bottom menu; position -1 is cancel, 0 the first text and 1 the second,
     * mapped to the strings "1" and "0".
     */
    private void buttomSwitch(String activeText,String activeText2,final OnBasicListener onBasicListener){
        final List<LayoutDialogUtil.MenuBean> list = new ArrayList<>();
        list.add(new LayoutDialogUtil.MenuBean(0, activeText));
        list.add(new LayoutDialogUtil.MenuBean(0, activeText2));
        //底部弹出菜单
        LayoutDialogUtil.getInstance().buttomMenuListDialog(mContext, list,
                new EditDialogUtil.OnMenuClickListener() {
                    @Override
                    public void click(int position) {
                        switch (position) {
                            case -1://取消
                                onBasicListener.result(false,"0");
                                break;
                            case 0://第一条
                                onBasicListener.result(true,"1");
                                break;
                            case 1://第2条
                                onBasicListener.result(true,"0");
                                break;
                        }
                    }
                }, false);
    }

    /**
     * The slider starts at 50 and the value is kept as an Integer in the label's tag, so
     * confirming without moving it reports "50".
     */
    public void buttomProgress(String title, final String unit, final OnBasicListener onBasicListener){
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(mContext, R.layout.dialog_buttom_edit_progress);
        final TextView tvValue = (TextView) dialog.findViewById(R.id.id_value);
        SeekBar seekbar = (SeekBar) dialog.findViewById(R.id.id_seekbar);

        tvValue.setText(50+"%");
        tvValue.setTag(50);
        seekbar.setProgress(50);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar arg0) {}

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {}

            public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
                // The tag, not the displayed text, is what onSureClick reads, so the unit suffix
                // never reaches the saved value.
                tvValue.setText(arg1 + unit);
                tvValue.setTag(arg1);
            }
        });

        MyButtomView myButtomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);

        myButtomView.setTitle(title);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View v) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View v) {
                dialog.dismiss();
                // The tag was always set as an int, first to 50 and then to each slider position,
                // so this cast holds.
                int v1 = (int) tvValue.getTag();

                onBasicListener.result(true,""+v1);
            }
        });
    }
    /**
     * Bound in onCreateView and set to null in onDestroyView, so code running after the view is
     * gone must check them for null.
     */
    @Bind(R.id.id_search_edit)
    EditText mIdSearchEdit;
    @Bind(R.id.id_clear)
    ImageView mIdClear;
    @Bind(R.id.id_search_layout)
    LinearLayout mIdSearchLayout;
    @Bind(R.id.id_listview)
    ListView mIdListview;
    @Bind(R.id.id_loading)
    TextView mIdLoading;
}
