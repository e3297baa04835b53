/*
 * Binds shared-script FileBean entries to RecyclerView cards showing the name with optional search
 * highlight, an icon, metadata, and download and delete actions. setData swaps the list and search
 * term together and redraws all rows. The delete button appears only on this device's own entries,
 * and only when the adapter was built with showDel. It asks for confirmation before calling
 * ShareUtils.delShareFile, and a success removes the bean from mList. A long press on the icon
 * deletes directly, but only in a debug build. showMsg fetches a file's comments and opens a
 * bottom dialog that lists them through ToolMsgAdapter and lets the user post a rated comment.
 */
package com.cyvidor.xycwhiteball.ShareAction;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MyButtomView;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;
import com.cyvidor.xycwhiteball.AD.MyApp;
import com.cyvidor.xycwhiteball.AD.OnBasicListener;
import com.cyvidor.xycwhiteball.Bean.SQL.FileBean;
import com.cyvidor.xycwhiteball.R;
import com.cyvidor.xycwhiteball.ShareAction.Bean.SearchMsgListBeanRes;
import com.cyvidor.xycwhiteball.Util.DebugUtli;
import com.cyvidor.xycwhiteball.Util.LayoutDialogUtil;
import com.cyvidor.xycwhiteball.Util.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

public class ToolShareAdapter extends RecyclerView.Adapter {
    private static final String TAG = "ToolShareAdapter";
    private Context mContext;
    private List<FileBean> mList;
    /**
     * Null or empty turns highlighting off; it is set only through setData.
     */
    String mSearchName;
    /**
     * Fixed at construction; it affects only the delete button on the device's own entries.
     */
    boolean mShowDel;

    public ToolShareAdapter(Context context, boolean showDel, List<FileBean> mList) {
        this.mContext = context;
        this.mList = mList;
        // A null list becomes empty so binding and counting work from the start.
        if (mList == null) {
            this.mList = new ArrayList<>();
        }
        this.mShowDel = showDel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.bz_item_share, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        final FileBean bean = mList.get(position);
        // replace strips every ".baf", not just a trailing one: "a.baf.baf" becomes "a".
        String name = bean.getFile_name().replace(".baf", "");

        if (TextUtils.isEmpty(mSearchName)) {
            myViewHolder.name.setText(name);
        } else {
            //高亮显示搜索词
            String searchStr = "<font color='#FF0000'>search</font>";
            // Case-sensitive and covers every occurrence. For example, search "ab" on name
            // "xabyab" gives "x<font color='#FF0000'>ab</font>y<font color='#FF0000'>ab</font>",
            // rendered through Html.fromHtml.
            searchStr = searchStr.replace("search", mSearchName);
            String result = name.replace(mSearchName, searchStr);
            myViewHolder.name.setText(Html.fromHtml(result));
        }

        String img_url = bean.getFile_img_url();
        // A non-empty image path is a relative name joined to a fixed base and the package name.
        // Both branches load something, so a recycled card never keeps the previous entry's icon.
        if (!TextUtils.isEmpty(img_url)) {
            img_url = "https://www.share-host.example/images/" + MyApp.getContext().getPackageName() + "/" + img_url;
            //从网络加载
            RequestOptions options = new RequestOptions()
                    .fitCenter();

            Glide.with(MyApp.getContext())
                    .load(img_url)
                    .apply(options)
                    .into(myViewHolder.autoIcon);
        } else {
            Glide.with(mContext)
                    .load(R.drawable.icon_small)
                    .into(myViewHolder.autoIcon);
        }
        // Captured as a final local so the click callbacks below can use it after binding returns.
        final String file_id = bean.getFile_id();

        // dev_id must be non-null; it is compared with this device's id to decide ownership.
        if (bean.getDev_id().equals(PhoneUtil.getIMEI(MyApp.getContext()))) {
            if (mShowDel) {
                myViewHolder.delBt.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.delBt.setVisibility(View.GONE);
            }
            if (bean.getFile_check_state() == 1) {
                String search = "作者：我";
                String result_state = search.replace("我", "<font color='#FF0000'>我</font>");
            } else {
                String search = "作者：我(审核中)";
                String replace = search.replace("我(审核中)", "<font color='#FF0000'>我(审核中)</font>");
            }
        } else {
            // Entries from other devices always hide delete, whatever mShowDel says.
            myViewHolder.delBt.setVisibility(View.GONE);
        }

        myViewHolder.updateTime.setText("更新：" + bean.getFile_time());
        myViewHolder.detail.setText("简介：" + bean.getFile_detail());
        myViewHolder.downText.setText(bean.getFile_down_num() + "下载");
        // The download result is only reported by toast; the card itself is not changed.
        myViewHolder.downBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.getInstance().downShareFile(mContext, bean, new OnBasicListener() {
                    @Override
                    public void result(boolean isSuccess, String data) {
                        if (isSuccess) {
                            ToastUtil.success("下载成功，请前往首页查看");
                        } else {
                            ToastUtil.err(data);
                        }
                    }
                });
            }
        });
        myViewHolder.autoIcon.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //调试版本才能开启删除动作
                if (DebugUtli.isDebugVersion(MyApp.getContext())) {
                    // Passes the entry's own dev_id, whereas the delete button passes this
                    // device's id.
                    ShareUtils.getInstance().delShareFile(file_id, bean.getDev_id(), new OnBasicListener() {
                        @Override
                        public void result(boolean isSuccess, String data) {
                            if (isSuccess) {
                                ToastUtil.success("删除成功！");
                                // Removes by object, then redraws everything, since positions
                                // after the removed card shift.
                                mList.remove(bean);
                                notifyDataSetChanged();
                            } else {
                                ToastUtil.err(data);
                            }
                        }
                    });
                }
                return true;
            }
        });
        myViewHolder.delBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Deletion proceeds only when the user confirms; cancelling leaves the list
                    // untouched.
                    LayoutDialogUtil.showSureDialog(mContext, "温馨提示", "您确定要删除共享市场的脚本吗？", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                        @Override
                        public void result(boolean isSure) {
                            if (isSure) {
                                ShareUtils.getInstance().delShareFile(file_id, PhoneUtil.getIMEI(MyApp.getContext()), new OnBasicListener() {
                                    @Override
                                    public void result(boolean isSuccess, String data) {
                                            if (isSuccess) {
                                                ToastUtil.success("删除成功！");
                                                mList.remove(bean);
                                                notifyDataSetChanged();
                                            } else {
                                                ToastUtil.err(data);
                                            }

                                    }
                                });
                            }
                        }
                    });
            }
        });
    }

    @Override
    public int getItemCount() {
        // Treats null as zero items, because setData may assign any list.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Looks up the card's child views once per inflated card, so rebinding does not search again.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView autoIcon;
        TextView name;
        TextView updateTime;
        TextView detail;
        TextView downBt;
        TextView downText;
        TextView delBt;

        public MyViewHolder(View itemView) {
            super(itemView);
            autoIcon = itemView.findViewById(R.id.auto_icon);
            name = itemView.findViewById(R.id.id_name);
            updateTime = itemView.findViewById(R.id.id_time);
            detail = itemView.findViewById(R.id.id_detail);
            downBt = itemView.findViewById(R.id.id_down);
            downText = itemView.findViewById(R.id.id_down_num);
            delBt = itemView.findViewById(R.id.id_del);
        }
    }

    /**
     * Replaces the list reference and the search term together, so every visible name is
     * re-highlighted against the new term.
     */
    public void setData(List<FileBean> mList, String searchName) {
        this.mList = mList;
        this.mSearchName = searchName;
        notifyDataSetChanged();
    }

    /**
     * The dialog opens whatever the outcome; a null list becomes empty, so a failed fetch shows an
     * empty comment list.
     */
    private void showMsg(final String file_id) {
        ShareUtils.getInstance().searchMsgList(file_id, new ShareUtils.OnMsgListListener() {
            @Override
            public void result(boolean isSuccess, String data, List<SearchMsgListBeanRes.DataBean> list) {
                if (list == null) {
                    list = new ArrayList<>();
                }
                showScriptMsgDialog(file_id, list);
            }
        });
    }

    private void showScriptMsgDialog(final String file_id, List<SearchMsgListBeanRes.DataBean> list) {
        // Every view below is looked up in this dialog's layout, not the card's.
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(mContext, R.layout.dgg_msglist);
        dialog.setCancelable(true);
        final MyButtomView buttom = dialog.findViewById(R.id.id_my_buttomview);
        // Both buttons only dismiss; sending goes through the send view instead.
        buttom.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                dialog.dismiss();
            }
        });
        ListView listView = dialog.findViewById(R.id.id_listivew);
        final RatingBar ratingBar = dialog.findViewById(R.id.id_ratingbar);
        final EditText msg = dialog.findViewById(R.id.id_edit);
        final TextView send = dialog.findViewById(R.id.id_send);

        final ImageView closeEdit = dialog.findViewById(R.id.img_close);
        closeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msg.setText("");
            }
        });

        msg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // The clear icon is shown only while the box has text, and clearing it hides the icon
            // again through this callback.
            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
                if (TextUtils.isEmpty(s.toString())) {
                    closeEdit.setVisibility(View.GONE);
                } else {
                    closeEdit.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Receives the same list, so comments deleted in the dialog vanish from it directly.
        ToolMsgAdapter adapter = new ToolMsgAdapter(mContext, list);
        listView.setAdapter(adapter);

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = msg.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.warning("内容不能为空！");
                    return;
                }
                // The dialog closes before the request is sent, and the result is reported by
                // toast only.
                dialog.dismiss();
                // The rating is truncated, then clamped to 1..5: 0 becomes 1, 3.5 becomes 3, and
                // anything above 5 becomes 5.
                int count = (int) ratingBar.getRating();
                if (count < 1) {
                    count = 1;
                }
                if (count > 5) {
                    count = 5;
                }

                // Sends the file id, the text and the clamped star count; the comment list is not
                // refreshed here.
                ShareUtils.getInstance().addMsg(mContext, file_id, content, count, new OnBasicListener() {
                    @Override
                    public void result(boolean isSuccess, String data) {
                        if (isSuccess) {
                            ToastUtil.success("评价成功！");
                        } else {
                            ToastUtil.err(data);
                        }
                    }
                });
            }
        });
    }
}
