/*
 * Backs a list of saved BindBean actions, often shown inside a dialog, with one extra trailing
 * cell that opens BBindFloatActivity to add a new action. Tapping an item closes the dialog and
 * hands the bean to ToolDoActionMethod.doAction; long-pressing opens a menu to rename, replace the
 * icon, upload, delete or, for action types with details, edit the stored value. Each edit mutates
 * the BindBean held in mList, saves it through BindBeanSqlUtil.add and mostly calls
 * notifyDataSetChanged so the cell redraws. Icons travel as strings converted by ImgUtil, and the
 * icon editor chains permission request, picker, cropper and scaling through callbacks before
 * reporting to an OnBasicListener.
 */
package com.cyvidor.xycwhiteball.FloatBallBind;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.youyi.yychosesdk.SDK.YYChoseSDK;
import com.youyi.yychosesdk.models.album.entity.Photo;
import com.youyi.yycutsdklibrary.SDK.YYCutSDK;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Bean.AppBean;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;
import com.youyi.yyviewsdklibrary.YYSDK;
import com.cyvidor.xycwhiteball.AD.MyApp;
import com.cyvidor.xycwhiteball.AD.OnBasicListener;
import com.cyvidor.xycwhiteball.BallAction.ToolDoActionMethod;
import com.cyvidor.xycwhiteball.BallAction.ToolEnum;
import com.cyvidor.xycwhiteball.Bean.SQL.BindBean;
import com.cyvidor.xycwhiteball.Bean.SQL.BindBeanSqlUtil;
import com.cyvidor.xycwhiteball.Bean.SQL.ValueBean;
import com.cyvidor.xycwhiteball.R;
import com.cyvidor.xycwhiteball.ShareAction.ShareUploadActivity;
import com.cyvidor.xycwhiteball.Util.EditDialogUtil;
import com.cyvidor.xycwhiteball.Util.ImgUtil;
import com.cyvidor.xycwhiteball.Util.LayoutDialogUtil;

import java.util.ArrayList;
import java.util.List;

public class BBindAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference from the constructor, so deletions made here also remove items from the
     * caller's list.
     */
    private List<BindBean> mList;
    /**
     * May be null when the adapter is not inside a dialog; every dismiss call checks for that.
     */
    private final Dialog mDialog;

    public BBindAdapter(Context mContext, List<BindBean> list, Dialog dialog) {
        this.mContext = mContext;
        this.mList = list;
        mDialog = dialog;
    }


    @Override
    public int getCount() {
        // One more than the beans: position mList.size() is the add cell, so three beans give four
        // cells with the add cell at position 3.
        return mList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Neither this nor getItemId identifies items; getView reads mList directly by position.
        return null;
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so each call inflates a fresh row and attaches new listeners
        // to it.
        View view = View.inflate(mContext, R.layout.bz_item_ball, null);
        LinearLayout mainRLY = view.findViewById(R.id.id_press_main);
        ImageView addImg = view.findViewById(R.id.id_add);
        RoundedImageView icon = view.findViewById(R.id.id_icon);
        TextView acName = view.findViewById(R.id.id_action_name);

        // The trailing add cell hides the item layout and shows only the add image.
        if (position == mList.size()) {
            //添加
            addImg.setVisibility(View.VISIBLE);
            mainRLY.setVisibility(View.GONE);
            addImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses the host dialog first so it does not stay over the opened screen.
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    Intent intent = new Intent(mContext, BBindFloatActivity.class);
                    // Adds FLAG_ACTIVITY_NEW_TASK when the context is a MyApp; Android requires
                    // that flag whenever startActivity is called from a context that is not an
                    // activity.
                    if (mContext instanceof MyApp) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    mContext.startActivity(intent);
                }
            });
        } else {
            addImg.setVisibility(View.GONE);
            mainRLY.setVisibility(View.VISIBLE);
            // Every other position shows one bean's name and icon, the icon being stored as an
            // encoded string and decoded on each bind before Glide loads it.
            BindBean bindBean = mList.get(position);
            acName.setText(bindBean.getBindName());
            Bitmap bitmap = ImgUtil.stringToBitMap(bindBean.getBindIcon());
            Glide.with(mContext).load(bitmap).into(icon);

            // Returning true consumes the long press, so the click listener below does not also
            // run the action.
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showMenu(acName, bindBean);
                    return true;
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is closed before the action runs, so the action is not performed
                    // underneath it.
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    ToolDoActionMethod.doAction(mContext, bindBean);
                }
            });

        }
        return view;
    }

    /**
     * The order of entries fixes the selectPos values handled below: 0 rename, 1 icon, 2 upload, 3
     * delete, and 4 only when the fifth entry was added.
     */
    private void showMenu(TextView tvName, BindBean bindBean) {
        List<LayoutDialogUtil.MenuBean> buttomList = new ArrayList<>();
        buttomList.add(new LayoutDialogUtil.MenuBean(R.drawable.mm_edit, "修改名称"));
        buttomList.add(new LayoutDialogUtil.MenuBean(R.drawable.crect, "修改图标"));
        buttomList.add(new LayoutDialogUtil.MenuBean(R.drawable.upload, "上传动作"));
        buttomList.add(new LayoutDialogUtil.MenuBean(R.drawable.mm_del, "删除动作"));
        String bindActionType = bindBean.getBindActionType();
        if (!TextUtils.isEmpty(bindActionType)) {
            // valueOf throws IllegalArgumentException if the stored type string matches no
            // ToolEnum constant; an empty or null type skips the lookup and leaves the fifth entry
            // out.
            ToolEnum toolEnum = ToolEnum.valueOf(bindActionType);
            if (toolEnum.isHasDetail()) {
                buttomList.add(new LayoutDialogUtil.MenuBean(R.drawable.info, "编辑属性"));
            }
        }

        LayoutDialogUtil.getInstance().buttomMenuDialog(mContext, buttomList, new EditDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int selectPos) {
                switch (selectPos) {
                    case 0:
                        //修改名称
                        EditDialogUtil.getInstance().edit(mContext, 1, "修改名称", "", "请输入名称",
                                bindBean.getBindName(), new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String edit) {
                                        // The visible text view is updated directly, so this
                                        // branch saves without calling notifyDataSetChanged.
                                        tvName.setText(edit);
                                        bindBean.setBindName(edit);
                                        BindBeanSqlUtil.getInstance().add(bindBean);
                                    }
                                });
                        break;
                    case 1:
                        //选择新图标
                        edit(mContext, bindBean.getBindIcon(), 100, new OnBasicListener() {
                            @Override
                            public void result(boolean isFinish, String values) {
                                if (isFinish) {
                                    bindBean.setBindIcon(values);
                                    BindBeanSqlUtil.getInstance().add(bindBean);
                                    // Unlike the rename, the new icon appears only once the row is
                                    // rebound, hence the refresh.
                                    notifyDataSetChanged();
                                }
                            }
                        });
                        break;
                    case 2:
                        //上传动作
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        Intent intent = new Intent(mContext, ShareUploadActivity.class);
                        if (mContext instanceof MyApp) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        // The upload screen receives the bean's bind ID under the extra key
                        // "autoID".
                        intent.putExtra("autoID", bindBean.getBindID());
                        mContext.startActivity(intent);
                        break;
                    case 3:
                        //删除动作
                        BindBeanSqlUtil.getInstance().delByID(bindBean.getBindID());
                        mList.remove(bindBean);
                        notifyDataSetChanged();
                        break;
                    case 4:
                        //修改属性
                        editValue(bindBean);
                        break;
                }
            }
        }, false);
    }

    /**
     * Repeats showMenu's type checks; an empty type, a type without details and a detailed
     * constant with no editor below all end in the same warning toast.
     */
    private void editValue(BindBean bindBean) {
        String bindActionType = bindBean.getBindActionType();
        if (!TextUtils.isEmpty(bindActionType)) {
            ToolEnum toolEnum = ToolEnum.valueOf(bindActionType);
            if (toolEnum.isHasDetail()) {
                switch (toolEnum) {
                    //阅览图片
                    case TOOL_ShowImg:
                        // Asks for storage permission first; if it is refused nothing happens and
                        // no message is shown here.
                        YYPerUtils.sdMIThree(mContext,
                                "本地存储权限申请目的：\n读取本地图片文件、编辑图片、保存图片、分享图片等",
                                new OnPerListener() {

                                    @Override
                                    public void result(boolean isHadPer, String notHasPerMes) {
                                        if (isHadPer) {
                                            YYChoseSDK.getInstance(mContext).chosePic(false, 1, new YYChoseSDK.OnSelectListener() {
                                                @Override
                                                public void onResult(ArrayList<Photo> pics, boolean isFinal) {
                                                    // The picker was asked for one image, so only the
                                                    // first result's file path is stored as the value;
                                                    // name and icon stay the same, so no redraw is made.
                                                    String choosePic = pics.get(0).path;
                                                    ValueBean mValueBean = bindBean.getMValueBean();
                                                    mValueBean.setValue(choosePic);
                                                    bindBean.setMValueBean(mValueBean);
                                                    BindBeanSqlUtil.getInstance().add(bindBean);
                                                    ToastUtil.success("保存成功！");
                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            });
                                        }
                                    }
                                });

                        break;

                    //QQ聊天
                    case TOOL_QQ:
                        // Each text case prefills the editor with the current stored value, then
                        // writes the new text into the bean's ValueBean, derives a display name
                        // from it and saves; getMValueBean must not return null here.
                        EditDialogUtil.getInstance().edit(mContext, 1, "打开QQ临时对话", "", "请输入QQ号码",
                                bindBean.getMValueBean().getValue(), new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String edit) {
                                        ValueBean mValueBean = bindBean.getMValueBean();
                                        mValueBean.setValue(edit);
                                        bindBean.setBindName("打开QQ：" + edit);
                                        bindBean.setMValueBean(mValueBean);
                                        BindBeanSqlUtil.getInstance().add(bindBean);
                                        ToastUtil.success("保存成功！");
                                        notifyDataSetChanged();
                                    }
                                });
                        break;
                    //拨号
                    case TOOL_CALL:
                        EditDialogUtil.getInstance().edit(mContext, 3, "快速拨号", "", "请输入号码",
                                bindBean.getMValueBean().getValue(), new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String edit) {
                                        ValueBean mValueBean = bindBean.getMValueBean();
                                        mValueBean.setValue(edit);
                                        bindBean.setMValueBean(mValueBean);
                                        // The name is rebuilt from the number, so entering 5551234
                                        // gives "拨号：5551234".
                                        bindBean.setBindName("拨号：" + edit);
                                        BindBeanSqlUtil.getInstance().add(bindBean);
                                        ToastUtil.success("保存成功！");
                                        notifyDataSetChanged();
                                    }
                                });
                        break;

                    //Url Scheme跳转
                    case TOOL_URL_SCHEME:
                        // The dialog returns both a name and a URL, and the typed name replaces
                        // the bind name as is.
                        EditDialogUtil.getInstance().editUrlScheme(mContext, bindBean.getBindName(), bindBean.getMValueBean().getValue()
                                , new EditDialogUtil.UrlChemeMethod() {
                                    @Override
                                    public void edit(String name, String url) {
                                        ValueBean mValueBean = bindBean.getMValueBean();
                                        mValueBean.setValue(url);
                                        bindBean.setBindName(name);
                                        bindBean.setMValueBean(mValueBean);
                                        BindBeanSqlUtil.getInstance().add(bindBean);
                                        ToastUtil.success("保存成功！");
                                        notifyDataSetChanged();
                                    }
                                });
                        break;
                    //打开网页
                    case TOOL_WEB:
                        EditDialogUtil.getInstance().editOpenWeb(mContext, bindBean.getBindName(), bindBean.getMValueBean().getValue()
                                , new EditDialogUtil.UrlChemeMethod() {
                                    @Override
                                    public void edit(String name, String url) {
                                        ValueBean mValueBean = bindBean.getMValueBean();
                                        mValueBean.setValue(url);
                                        bindBean.setBindName(name);
                                        bindBean.setMValueBean(mValueBean);
                                        BindBeanSqlUtil.getInstance().add(bindBean);
                                        ToastUtil.success("保存成功！");
                                        notifyDataSetChanged();
                                    }
                                });
                        break;
                    //系统音量调整
                    case SYSTEM_VOLUME_NUM:
                        // The chosen progress is stored and also built into the name, so 60 gives
                        // "音量60%".
                        LayoutDialogUtil.getInstance().buttomProgress(mContext, "音量",
                                bindBean.getMValueBean().getProgress(), new LayoutDialogUtil.OnProgerssListener() {
                                    @Override
                                    public void result(int values) {
                                        ValueBean mValueBean = bindBean.getMValueBean();
                                        mValueBean.setProgress(values);
                                        bindBean.setMValueBean(mValueBean);
                                        bindBean.setBindName("音量" + values + "%");
                                        BindBeanSqlUtil.getInstance().add(bindBean);
                                        ToastUtil.success("保存成功！");
                                        notifyDataSetChanged();
                                    }
                                });
                        break;
                    //屏幕亮度调整
                    case SYSTEM_SCREEN_NUM:
                        LayoutDialogUtil.getInstance().buttomProgress(mContext, "屏幕亮度",
                                bindBean.getMValueBean().getProgress(), new LayoutDialogUtil.OnProgerssListener() {
                                    @Override
                                    public void result(int values) {
                                        ValueBean mValueBean = bindBean.getMValueBean();
                                        mValueBean.setProgress(values);
                                        bindBean.setMValueBean(mValueBean);
                                        bindBean.setBindName("屏幕亮度" + values + "%");
                                        BindBeanSqlUtil.getInstance().add(bindBean);
                                        ToastUtil.success("保存成功！");
                                        notifyDataSetChanged();
                                    }
                                });
                        break;
                    // Constants that report details but have no editor here fall through to the
                    // warning.
                    default:
                        ToastUtil.warning("此动作不支持编辑");
                        break;
                }
            } else {
                ToastUtil.warning("此动作不支持编辑");
            }
        } else {
            ToastUtil.warning("此动作不支持编辑");
        }
    }


    /**
     * 更改图标
     *
     * @param oldIcon  当前图标 Base64格式
     * @param cutWidth 生成宽度，为0时不缩放
     * @param listener 回调，Base64格式
     */
    public void edit(Context mContext, String oldIcon, int cutWidth, OnBasicListener listener) {
        // Menu order fixes selectPos: 0 camera, 1 album, 2 an installed app's icon, 3 recrop the
        // current icon.
        List<EditDialogUtil.MenuBean> menus = new ArrayList<>();
        menus.add(new EditDialogUtil.MenuBean(R.drawable.zacp_camera, "前往拍照", null));
        menus.add(new EditDialogUtil.MenuBean(R.drawable.zac_chose_pic, "选择相册", null));
        menus.add(new EditDialogUtil.MenuBean(R.drawable.zac_group_app, "应用图标", null));
        menus.add(new EditDialogUtil.MenuBean(R.drawable.zac_mm_edit, "编辑图片", null));
        EditDialogUtil.getInstance().buttomMenuDialog(mContext, menus, new EditDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int selectPos) {
                switch (selectPos) {
                    //前往拍照
                    case 0:
                        // Camera and album both need a permission first and then pass the result
                        // to resloveIcon; a refused permission or a cancelled pick leaves the
                        // listener uncalled.
                        YYPerUtils.cameraThree(mContext,
                                "相机权限申请目的：\n用于拍照获取图片、扫描识别二维码、条形码、打开闪光灯等",
                                new OnPerListener() {
                                    @Override
                                    public void result(boolean isHadPer, String notHasPerMes) {
                                        if (isHadPer) {
                                            YYChoseSDK.getInstance(mContext).camera(new YYChoseSDK.OnSelectListener() {
                                                @Override
                                                public void onResult(ArrayList<Photo> pics, boolean isFinal) {
                                                    resloveIcon(mContext, isFinal, cutWidth, pics, listener);
                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            });
                                        }
                                    }
                                });

                        break;


                    //选择相册
                    case 1:
                        YYPerUtils.sdMIThree(mContext,
                                "本地存储权限申请目的：\n读取本地图片文件、编辑图片、保存图片、分享图片等",
                                new OnPerListener() {

                                    @Override
                                    public void result(boolean isHadPer, String notHasPerMes) {
                                        if (isHadPer) {
                                            YYChoseSDK.getInstance(mContext).chosePic(false, 1, new YYChoseSDK.OnSelectListener() {
                                                @Override
                                                public void onResult(ArrayList<Photo> pics, boolean isFinal) {
                                                    resloveIcon(mContext, isFinal, cutWidth, pics, listener);
                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            });
                                        }
                                    }
                                });
                        break;
                    //应用图标
                    case 2:
                        YYSDK.getInstance().choseAPP(mContext, "请选择一个图标", new YYSDK.OnAppChoseListener() {
                            @Override
                            public void result(boolean success, AppBean bean) {
                                if (success) {
                                    // App icons are rendered at their intrinsic size and encoded
                                    // without cropping or cutWidth scaling; a failed app choice
                                    // reports false.
                                    String icon = ImgUtil.bitmapToString(drawableToBitamp(bean.getAppIcon()));
                                    if (listener != null) {
                                        listener.result(true, icon);
                                    }
                                } else {
                                    if (listener != null) {
                                        listener.result(false, null);
                                    }
                                }
                            }
                        });
                        break;
                    case 3:
                        // The current icon is decoded and written to an app file named "temp" so
                        // the cropper, which takes a file path, can edit it.
                        String cutPath = ImgUtil.saveBitmpToAPPFileJPG(ImgUtil.stringToBitMap(oldIcon), "temp");
                        YYCutSDK.getInstance(mContext).cut(cutPath, true, YYCutSDK.CutShape.Squar,
                                new YYCutSDK.OnYYCutListener() {
                                    @Override
                                    public void result(boolean success, String imagePath, Bitmap mIcon) {
                                        if (success) {
                                            // A nonzero cutWidth scales the cropped bitmap through
                                            // ImgUtil.zoomImgWidth before encoding; with 0 the
                                            // crop is encoded unchanged.
                                            String icon = ImgUtil.bitmapToString(cutWidth != 0
                                                    ? ImgUtil.zoomImgWidth(mIcon, cutWidth) : mIcon);
                                            if (listener != null) {
                                                listener.result(true, icon);
                                            }
                                        } else {
                                            if (listener != null) {
                                                listener.result(false, null);
                                            }
                                        }
                                    }
                                });
                        break;

                }
            }
        });
    }

    /**
     * Crops the first picked photo to a square and reports the encoded, optionally width-scaled
     * result; when isFinal is false nothing is done and the listener is never called.
     */
    private void resloveIcon(Context mContext, boolean isFinal, int cutWidth, List<Photo> pics, OnBasicListener listener) {
        if (isFinal) {
            //裁剪所选图片
            String choosePic = pics.get(0).path;
            YYCutSDK.getInstance(mContext).cut(choosePic, true,
                    YYCutSDK.CutShape.Squar, new YYCutSDK.OnYYCutListener() {
                        @Override
                        public void result(boolean success, String imagePath, Bitmap mIcon) {
                            if (success) {
                                String icon = ImgUtil.bitmapToString(cutWidth != 0
                                        ? ImgUtil.zoomImgWidth(mIcon, cutWidth) : mIcon);
                                if (listener != null) {
                                    listener.result(true, icon);
                                }
                            } else {
                                if (listener != null) {
                                    listener.result(false, null);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Drawable转换成Bitmap
     */
    private Bitmap drawableToBitamp(Drawable drawable) {
        // Renders a drawable into a new bitmap of its intrinsic size; a drawable without an
        // intrinsic size reports -1, which createBitmap rejects with an exception.
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        System.out.println("Drawable转Bitmap");
        // Non-opaque drawables need the alpha channel of ARGB_8888; opaque ones use RGB_565 at 2
        // bytes per pixel, so a 96 by 96 icon takes 18,432 bytes instead of 36,864.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888: Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(w,h,config);
        Canvas canvas = new Canvas(bitmap);
        // A drawable paints only inside its bounds, so setting them to the full bitmap size makes
        // it fill the canvas.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
