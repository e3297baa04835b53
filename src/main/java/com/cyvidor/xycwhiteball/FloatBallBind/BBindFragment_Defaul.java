/*
 * Lists every ToolEnum whose group matches this fragment's ToolGroupEnum and lets the user bind
 * those actions by writing BindBean records through BindBeanSqlUtil. The list is rebuilt in each
 * onResume, and each row reads the database to show whether its action is already bound. Rows
 * without detail toggle a single record keyed by the enum name. Rows with detail first collect a
 * value (a picture path, a number, a web address or scheme, or a slider level), then add a new
 * record and close the hosting BBindFloatActivity. The context and group come from the
 * two-argument constructor or, after recreation, from the attached activity and the "group"
 * argument.
 */
package com.cyvidor.xycwhiteball.FloatBallBind;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.youyi.yychosesdk.SDK.YYChoseSDK;
import com.youyi.yychosesdk.models.album.entity.Photo;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.YYSDK;
import com.cyvidor.xycwhiteball.AD.OnBasicListener;
import com.cyvidor.xycwhiteball.BallAction.ToolEnum;
import com.cyvidor.xycwhiteball.BallAction.ToolGroupEnum;
import com.cyvidor.xycwhiteball.Bean.SQL.BindBean;
import com.cyvidor.xycwhiteball.Bean.SQL.BindBeanSqlUtil;
import com.cyvidor.xycwhiteball.Bean.SQL.ValueBean;
import com.cyvidor.xycwhiteball.R;
import com.cyvidor.xycwhiteball.Util.EditDialogUtil;
import com.cyvidor.xycwhiteball.Util.ImgUtil;
import com.cyvidor.xycwhiteball.Util.LayoutDialogUtil;
import com.cyvidor.xycwhiteball.Util.PhoneUtil;
import com.cyvidor.xycwhiteball.Util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are backed by ToolEnum entries; whether an action is bound is kept only in the database,
 * never in fields here.
 */
public class BBindFragment_Defaul extends Fragment {

    /**
     * Set in onAttach and used as the context when the fragment was built with the no-argument
     * constructor.
     */
    Activity mActivity;
    private Context mContext;
    /**
     * Selects which ToolEnum entries are listed; it is compared with each entry's getGroupType().
     */
    ToolGroupEnum mToolGroupEnum;
    ListView mIdListview;
    /**
     * Replaced by a fresh list on every showListView call and handed to a new adapter.
     */
    private List<ToolEnum> mToolEnumList;
    private APPAdapter mAppAdapter;
    private int mProgress;

    /**
     * Leaves mContext and mToolGroupEnum null; onCreateView then reads them from the attached
     * activity and from the arguments, so it relies on the arguments holding "group".
     */
    public BBindFragment_Defaul() {
    }

    /**
     * The group is also kept as an argument: the no-arg constructor (a recreated fragment) leaves
     * mContext and mToolGroupEnum null until onCreateView.
     */
    public BBindFragment_Defaul(Context context, ToolGroupEnum toolGroupEnum) {
        mContext = context;
        mToolGroupEnum = toolGroupEnum;
        Bundle args = new Bundle();
        // This key must match the one read back in onCreateView.
        args.putSerializable("group", toolGroupEnum);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept so onCreateView can fall back to it; onAttach runs before onCreateView.
        mActivity = activity;
    }

    public Activity getMyActivity() {
        return mActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to the attached activity and the group argument when the fragment was built
        // without a context.
        if (mContext == null) {
            mContext = getMyActivity();
            // The cast restores the ToolGroupEnum that the two-argument constructor stored.
            mToolGroupEnum = (ToolGroupEnum) getArguments().getSerializable("group");
        }
        // Inflated without a parent, so the container's layout params are not applied to the root
        // here.
        View view = View.inflate(mContext, R.layout.bz_fragment_float_bind_other, null);
        mIdListview = (ListView) view.findViewById(R.id.id_listview);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding here rather than once in onCreateView re-reads the database, so the checked
        // marks are refreshed each time the fragment comes back into view.
        showListView();
    }


    private void showListView() {
        try {
            // values() follows the enum's declaration order, so rows appear in that order.
            ToolEnum[] values = ToolEnum.values();
            mToolEnumList = new ArrayList<>();
            for (ToolEnum value : values) {
                //根据标签来归类功能
                if (value.getGroupType().equals(mToolGroupEnum)) {
                    mToolEnumList.add(value);
                }
            }
            // Skips the adapter when the list view has not been found yet; the filtered list is
            // still rebuilt.
            if (mIdListview != null) {
                mAppAdapter = new APPAdapter(mToolEnumList);
                mIdListview.setAdapter(mAppAdapter);
            }
        } catch (Exception e) {
            // Any failure while filtering or setting the adapter is only printed, and the list
            // view keeps whatever adapter it had.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /*****************************************************************************************************
     * 自定义Adapter
     ******************************************************************************************************/
    private class APPAdapter extends BaseAdapter {

        /**
         * The same list object that showListView built; it is not copied.
         */
        private List<ToolEnum> mList;

        public APPAdapter(List<ToolEnum> mList) {
            this.mList = mList;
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
            View inflate = null;
            // A new row is inflated on every call and the recycled view is ignored, so each row's
            // listeners and visibility are set from scratch.
            inflate = View.inflate(mContext, R.layout.bz_item_chose_default, null);
            //获取控件
            ImageView mIdImg = inflate.findViewById(R.id.id_img);
            ImageView mIdChecked = inflate.findViewById(R.id.id_checked);
            ImageView mIdUnchecked = inflate.findViewById(R.id.id_unchecked);
            ImageView mIdEnter = inflate.findViewById(R.id.id_enter);
            TextView mIdName = inflate.findViewById(R.id.id_name);
            TextView mIdDetail = inflate.findViewById(R.id.id_detail);
            //数据显示与定义
            final ToolEnum toolEnum = mList.get(i);
            String name = toolEnum.getActionName();
            // Glide loads the action image, given as a resource id, into the icon.
            Glide.with(mContext).load(toolEnum.getActionImg()).into(mIdImg);
            mIdName.setText(name);
            //详情
            String remark = toolEnum.getActionRemark();
            // Null or empty remarks hide the detail line instead of leaving a blank gap.
            if (TextUtils.isEmpty(remark)) {
                mIdDetail.setVisibility(View.GONE);
                mIdDetail.setText("");
            } else {
                mIdDetail.setVisibility(View.VISIBLE);
                mIdDetail.setText(remark);
            }
            //判断是否有二级详情
            if (toolEnum.isHasDetail()) {
                // Detail rows show only the enter arrow and never a checked state, because each
                // pick adds a new record rather than toggling one.
                mIdUnchecked.setVisibility(View.GONE);
                mIdChecked.setVisibility(View.GONE);
                mIdEnter.setVisibility(View.VISIBLE);
                // Each case asks for a value, then calls addBean or addProgress, which saves and
                // closes the host activity; enum values without a case do nothing on click.
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //选择添加
                        switch (toolEnum) {
                            case TOOL_ShowImg:
                                // The picker opens only after storage permission is granted; a
                                // refusal leaves the screen unchanged.
                                YYPerUtils.sdThree(mContext, "本地存储权限申请目的：\n读取本地图片文件、编辑图片、保存图片、分享图片等", new OnPerListener() {
                                    @Override
                                    public void result(boolean isOK, String errorCode) {
                                        if (isOK) {
                                            //存储权限申请成功
                                            YYChoseSDK.getInstance(mContext).chosePic(false, 1, new YYChoseSDK.OnSelectListener() {
                                                @Override
                                                public void onResult(ArrayList<Photo> data, boolean isOriginal) {
                                                    // One picture is requested (count 1), so the first
                                                    // entry's path becomes the stored value, labelled
                                                    // with the action's own name.
                                                    addBean(toolEnum, toolEnum.getActionName(), data.get(0).path);
                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            });
                                        }
                                    }
                                });
                                break;
                            case TOOL_CALL:
                                // Input type 3 is InputType.TYPE_CLASS_PHONE, giving a dial pad;
                                // entering 10086 stores the label "拨号：10086" with value "10086".
                                EditDialogUtil.getInstance().edit(mContext, 3, "快速拨号", "", "请输入号码", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String content) {
                                        addBean(toolEnum, "拨号：" + content, content);
                                    }
                                });
                                break;
                            case TOOL_QQ:
                                // Plain text input; the label is "QQ号：" plus the entered number,
                                // which is also the stored value.
                                EditDialogUtil.getInstance().edit(mContext, InputType.TYPE_CLASS_TEXT, "打开QQ临时对话", "", "请输入QQ号码", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String content) {
                                        addBean(toolEnum, "QQ号：" + content, content);
                                    }
                                });
                                break;
                            case TOOL_WEB:
                                // The dialog returns both a display name and a value, which go
                                // straight to addBean; the URL scheme case below works the same
                                // way.
                                EditDialogUtil.getInstance().editOpenWeb(mContext, "", "", new EditDialogUtil.UrlChemeMethod() {
                                    @Override
                                    public void edit(String name, String value) {
                                        addBean(toolEnum, name, value);
                                    }
                                });
                                break;
                            case TOOL_URL_SCHEME:
                                EditDialogUtil.getInstance().editUrlScheme(mContext, "", "", new EditDialogUtil.UrlChemeMethod() {
                                    @Override
                                    public void edit(String name, String value) {
                                        addBean(toolEnum, name, value);
                                    }
                                });
                                break;
                            case SYSTEM_VOLUME_NUM:
                                // The slider starts at 50; choosing 30 saves the name "音量:30" with
                                // progress 30 through addProgress.
                                LayoutDialogUtil.getInstance().buttomProgress(mContext, "音量", 50, new LayoutDialogUtil.OnProgerssListener() {
                                    @Override
                                    public void result(int progress) {
                                        addProgress(toolEnum, "音量:" + progress, progress);
                                    }
                                });
                                break;
                            case SYSTEM_SCREEN_NUM:
                                LayoutDialogUtil.getInstance().buttomProgress(mContext, "屏幕亮度", 50, new LayoutDialogUtil.OnProgerssListener() {
                                    @Override
                                    public void result(int progress) {
                                        addProgress(toolEnum, "屏幕亮度:" + progress, progress);
                                    }
                                });
                                break;
                        }
                    }
                });
            } else {
                // Toggle rows own one record whose id is the enum name, so
                // searchByID(toolEnum.toString()) tells whether the action is bound.
                mIdEnter.setVisibility(View.GONE);
                //查询是否已经被添加
                BindBean bindBean = BindBeanSqlUtil.getInstance().searchByID(toolEnum.toString());
                if (bindBean != null) {
                    //表示已经拥有
                    mIdUnchecked.setVisibility(View.GONE);
                    mIdChecked.setVisibility(View.VISIBLE);
                } else {
                    mIdUnchecked.setVisibility(View.VISIBLE);
                    mIdChecked.setVisibility(View.GONE);
                }
                // The state is read again at click time, so the toggle follows the stored record
                // rather than the marks drawn when the row was built.
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //选择添加
                        String actionID = toolEnum.toString();
                        BindBean bindBean = BindBeanSqlUtil.getInstance().searchByID(actionID);
                        if (bindBean != null) {
                            //表示添加过了，则进行删除
                            BindBeanSqlUtil.getInstance().delByID(actionID);
                            //删除后状态更新
                            mIdUnchecked.setVisibility(View.VISIBLE);
                            // The marks are flipped in place without notifying the adapter, since
                            // only this row changed.
                            mIdChecked.setVisibility(View.GONE);
                        } else {
                            //表示没有添加过则添加
                            String icon = ImgUtil.bitmapToString(BitmapFactory.decodeResource(mContext.getResources(), toolEnum.getActionImg()));
                            ValueBean bean = new ValueBean();
                            // Unlike addBean, the record id is the enum name instead of a
                            // generated id, which lets the toggle find and delete it later; the
                            // ValueBean stays empty. The position argument is the current record
                            // count, so with 4 records stored it is 4.
                            BindBeanSqlUtil.getInstance().add(new BindBean(null, toolEnum.toString(), toolEnum.getActionName(),
                                    icon, toolEnum.toString(), BindBeanSqlUtil.getInstance().searchAll().size(), TimeUtils.createActionID(),
                                    PhoneUtil.getAPPVersionCode(), PhoneUtil.getAPPVersionName(), bean));
                            //添加后状态更新
                            mIdUnchecked.setVisibility(View.GONE);
                            mIdChecked.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
            return inflate;
        }
    }

    /**
     * Shows a two-entry bottom menu and reports the choice as a boolean: the first entry gives
     * true and any other position false, along with the chosen text.
     */
    private void buttomSwitch(String text01, String text02, final OnBasicListener listener) {
        //弹出菜单，选择模式
        List<String> stringArray = new ArrayList<>();
        stringArray.add(text01);
        stringArray.add(text02);
        String[] strings = stringArray.toArray(new String[stringArray.size()]);
        YYSDK.getInstance().showBottomListMenu(mContext, null, strings, new OnSelectListener() {
            @Override
            public void onSelect(int position, String value) {
                switch (position) {
                    case 0:
                        listener.result(true, value);
                        break;
                    default:
                        listener.result(false, value);
                        break;
                }
            }
        });
    }

    /**
     * 添加带值的绑定动作
     *
     * @param name 显示的名称
     * @param url  动作的值
     */
    private void addBean(ToolEnum toolEnum, String name, String url) {
        // The action image is decoded from its resource and stored as a string, so the record
        // carries its own icon.
        String icon = ImgUtil.bitmapToString(BitmapFactory.decodeResource(mContext.getResources(), toolEnum.getActionImg()));
        ValueBean bean = new ValueBean();
        bean.setValue(url);
        // A generated id is used, so picking the same action again creates a separate record; the
        // position argument is the current record count, as in the toggle rows.
        BindBeanSqlUtil.getInstance().add(new BindBean(null, TimeUtils.createID(), name, icon, toolEnum.toString(),
                BindBeanSqlUtil.getInstance().searchAll().size(), TimeUtils.createActionID(), PhoneUtil.getAPPVersionCode(), PhoneUtil.getAPPVersionName(), bean));
        // After saving, the host is finished, so mContext must be a BBindFloatActivity or the cast
        // fails.
        ToastUtil.success("添加成功！");
        ((BBindFloatActivity) mContext).finish();
    }

    /**
     * 添加带开关状态的绑定动作
     *
     * @param name 显示的名称
     */
    private void addEnable(ToolEnum toolEnum, String name, boolean enable) {
        String icon = ImgUtil.bitmapToString(BitmapFactory.decodeResource(mContext.getResources(), toolEnum.getActionImg()));
        ValueBean bean = new ValueBean();
        // Only the open flag is set on the ValueBean; the record is otherwise built and saved as
        // in addBean.
        bean.setOpen(enable);
        BindBeanSqlUtil.getInstance().add(new BindBean(null, TimeUtils.createID(), name, icon, toolEnum.toString(),
                BindBeanSqlUtil.getInstance().searchAll().size(), TimeUtils.createActionID(), PhoneUtil.getAPPVersionCode(), PhoneUtil.getAPPVersionName(), bean));
        ToastUtil.success("添加成功！");
        ((BBindFloatActivity) mContext).finish();
    }

    /**
     * 添加带进度值的绑定动作
     *
     * @param name 显示的名称
     */
    private void addProgress(ToolEnum toolEnum, String name, int progress) {
        String icon = ImgUtil.bitmapToString(BitmapFactory.decodeResource(mContext.getResources(), toolEnum.getActionImg()));
        ValueBean bean = new ValueBean();
        // Only the progress is set on the ValueBean; the record is otherwise built as in addBean,
        // and the host activity closes the same way.
        bean.setProgress(progress);
        BindBeanSqlUtil.getInstance().add(new BindBean(null, TimeUtils.createID(), name, icon, toolEnum.toString(),
                BindBeanSqlUtil.getInstance().searchAll().size(), TimeUtils.createActionID(), PhoneUtil.getAPPVersionCode(), PhoneUtil.getAPPVersionName(), bean));
        ToastUtil.success("添加成功！");
        ((BBindFloatActivity) mContext).finish();
    }


}
