/*
 * Feeds a grid with one cell per stored BindBean action plus a trailing "add" cell. An action cell
 * shows the bound app's icon for APP_OPEN, or the enum's own image otherwise. Tapping a cell runs
 * its action through DoActionUtils, and a long press opens a rename, replace or delete menu. The
 * optional dialog passed in is dismissed before any step that leaves the grid. Intents get
 * FLAG_ACTIVITY_NEW_TASK when the context is the application rather than an activity. Deletion
 * removes the bean from both the database and the shared list, then redraws the grid.
 */
package com.cyvidor.xycwhiteball.Ball;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvidor.xycwhiteball.AD.ADSDK;
import com.cyvidor.xycwhiteball.AD.MyApp;
import com.cyvidor.xycwhiteball.BallAction.ActionEnum;
import com.cyvidor.xycwhiteball.BallAction.DoActionUtils;
import com.cyvidor.xycwhiteball.Bean.BindBean;
import com.cyvidor.xycwhiteball.Bean.BindBeanSqlUtil;
import com.cyvidor.xycwhiteball.R;
import com.cyvidor.xycwhiteball.Util.ApplicationInfoUtil;
import com.cyvidor.xycwhiteball.Util.EditDialogUtil;
import com.cyvidor.xycwhiteball.Util.LayoutDialogUtil;

import java.util.ArrayList;
import java.util.List;

public class BallAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The caller's list itself; deleting an action removes it from this same list.
     */
    private List<BindBean> mList;
    /**
     * May be null (BallFragment passes null), so every use checks it first.
     */
    private final Dialog mDialog;

    public BallAdapter(Context context, List<BindBean> list, Dialog dialog){
        mContext = context;
        mList = list;
        mDialog = dialog;
    }
    @Override
    public int getCount() {
        // One extra slot for the add cell. With three actions, positions 0 to 2 are actions and 3
        // is add; an empty list still gives one cell.
        return mList.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        // getItem and getItemId return placeholders; getView reads mList directly by position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // A fresh cell is inflated on every call, so each cell gets its own listeners bound to its
        // own bean.
        View inflate = View.inflate(mContext, R.layout.item_ball, null);
        LinearLayout mIdPressMain = (LinearLayout) inflate.findViewById(R.id.id_press_main);
        ImageView add = (ImageView) inflate.findViewById(R.id.id_add);
        ImageView img = (ImageView)inflate.findViewById(R.id.id_img);
        ImageView icon = (ImageView) inflate.findViewById(R.id.id_icon);
        final TextView name = (TextView) inflate.findViewById(R.id.id_action_name);

        // A position equal to the list size can only be the trailing add cell.
        if(i == mList.size()){ //添加视图
            add.setVisibility(View.VISIBLE);
            mIdPressMain.setVisibility(View.GONE);
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mDialog != null){
                        mDialog.dismiss();
                    }

                    // With ADSDK.mIsGDT set, the bind screen opens at once. Otherwise it opens
                    // from the ad's finish callback, whatever boolean the callback receives.
                    if(ADSDK.mIsGDT){
                        Intent intent = new Intent(mContext, BindActionActivity.class);
                        // Starting an activity from the application context rather than an
                        // activity requires FLAG_ACTIVITY_NEW_TASK.
                        if(mContext instanceof MyApp){
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        mContext.startActivity(intent);
                    }else {
                        ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                            @Override
                            public void result(boolean v) {
                                Intent intent = new Intent(mContext, BindActionActivity.class);
                                if(mContext instanceof MyApp){
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                }
                                mContext.startActivity(intent);
                            }
                        });
                    }
                }
            });
        }else {

            add.setVisibility(View.GONE);
            mIdPressMain.setVisibility(View.VISIBLE);

            final BindBean bindBean = mList.get(i);
            name.setText(bindBean.getBindName());

            // Enum.valueOf throws IllegalArgumentException if the stored type string matches no
            // ActionEnum constant.
            ActionEnum ae = ActionEnum.valueOf(bindBean.getBindActionType());
            if(ae.equals(ActionEnum.APP_OPEN)){
                icon.setVisibility(View.VISIBLE);
                img.setVisibility(View.GONE);
                Drawable drawable = ApplicationInfoUtil.findAppIcon(mContext, bindBean.getDetailJson());
                Glide.with(mContext).load(drawable).into(icon);
            }else {
                icon.setVisibility(View.GONE);
                img.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(ae.getActionImg()).into(img);
            }

            inflate.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    //长按显示菜单
                    showMenu(name, bindBean);
                    // Returning true consumes the long press, so the tap listener below does not
                    // also run the action.
                    return true;
                }
            });

            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes first, so it is no longer shown when the action runs.
                    if(mDialog != null){
                        mDialog.dismiss();
                    }
                    //执行动作
                    DoActionUtils.doAction(bindBean);
                }
            });

        }

        return inflate;
    }

    /**
     * Builds a three-entry bottom menu. The switch below relies on the order the entries are added
     * in: 0 rename, 1 replace, 2 delete.
     */
    private void showMenu(final TextView tvName, final BindBean bindBean) {
        List<LayoutDialogUtil.MenuBean> menuBeanList = new ArrayList<>();
        menuBeanList.add(new LayoutDialogUtil.MenuBean(R.drawable.mm_edit, "修改名称"));
        menuBeanList.add(new LayoutDialogUtil.MenuBean(R.drawable.mm_change, "替换动作"));
        menuBeanList.add(new LayoutDialogUtil.MenuBean(R.drawable.mm_del, "删除动作"));
        LayoutDialogUtil.getInstance().buttomMenuDialog(mContext, menuBeanList, new EditDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int position) {
                switch (position){
                    case 0:
                        //修改名称
                        EditDialogUtil.getInstance().edit(mContext, 1, "修改名称", "", "请输入名称",
                                bindBean.getBindName(), new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String newName) {
                                        tvName.setText(newName);
                                        //保存到数据中
                                        bindBean.setBindName(newName);
                                        // The renamed bean is saved through add. The cell's text
                                        // is updated directly, so no redraw of the grid is needed.
                                        BindBeanSqlUtil.getInstance().add(bindBean);
                                    }
                                });
                        break;
                    case 1:
                        //替换动作
                        if(mDialog != null){
                            mDialog.dismiss();
                        }
                        Intent intent = new Intent(mContext, BindActionActivity.class);
                        // The bindID extra tells BindActionActivity which action to replace. The
                        // add cell starts the same screen without it.
                        intent.putExtra("bindID", bindBean.getBindID());
                        if(mContext instanceof MyApp){
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        mContext.startActivity(intent);
                        break;
                    case 2:
                        //删除动作
                        BindBeanSqlUtil.getInstance().delByID(bindBean.getBindID());
                        // Removal uses the bean's equality. notifyDataSetChanged then recounts, so
                        // the add cell moves up one place.
                        mList.remove(bindBean);
                        notifyDataSetChanged();
                        break;
                }
            }
        }, false);
    }
}
