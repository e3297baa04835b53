/*
 * Fills a ListView with comment entries, inflating a new row for each one with author label, star
 * rating, time and text. An entry whose dev_id equals PhoneUtil.getIMEI for the app context counts
 * as this device's own comment. Own comments always show their text and a delete icon. Other
 * users' comments show text only when approved and never show the icon. Deleting calls
 * ShareUtils.delMsg; only on success is the entry removed from the list given to the constructor
 * and the rows redrawn.
 */
package com.cyvidor.xycwhiteball.ShareAction;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.cyvidor.xycwhiteball.AD.MyApp;
import com.cyvidor.xycwhiteball.AD.OnBasicListener;
import com.cyvidor.xycwhiteball.R;
import com.cyvidor.xycwhiteball.ShareAction.Bean.SearchMsgListBeanRes;
import com.cyvidor.xycwhiteball.Util.PhoneUtil;

import java.util.List;

public class ToolMsgAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Kept by reference, not copied, so removals made here also shrink the caller's list.
     */
    private List<SearchMsgListBeanRes.DataBean> mList;

    public ToolMsgAdapter(Context context, List<SearchMsgListBeanRes.DataBean> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // The list must be non-null; a null list makes this throw.
        return mList.size();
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
        View childView = View.inflate(mContext, R.layout.bz_item_msg, null);
        TextView user = childView.findViewById(R.id.id_user);
        RatingBar ratingBar = childView.findViewById(R.id.id_start);
        TextView time = childView.findViewById(R.id.id_time);
        TextView msg = childView.findViewById(R.id.id_msg);
        ImageView del = childView.findViewById(R.id.id_del);
        SearchMsgListBeanRes.DataBean bean = mList.get(position);
        int state = bean.getComment_check_state();
        String commentMsg = bean.getComment_msg();
        String dev_id = bean.getDev_id();
        // dev_id must be non-null or equals throws; the same id check is repeated below to pick
        // visibility.
        if (dev_id.equals(PhoneUtil.getIMEI(MyApp.getContext()))) {
            user.setText("我的评论");
        } else {
            user.setText("用户：" + PhoneUtil.getUserName(dev_id));
        }
        // State 1 means approved. Any other value shows the real text only to its author and a
        // dimmed placeholder to everyone else.
        if (state == 1) {
            msg.setText(commentMsg);
            msg.setAlpha(1f);
            //审核通过
            if (dev_id.equals(PhoneUtil.getIMEI(MyApp.getContext()))) {
                del.setVisibility(View.VISIBLE);
            } else {
                del.setVisibility(View.GONE);
            }
        } else {
            //审核未通过
            if (dev_id.equals(PhoneUtil.getIMEI(MyApp.getContext()))) {
                msg.setText(commentMsg);
                msg.setAlpha(1f);
                del.setVisibility(View.VISIBLE);
            } else {
                msg.setText("评论审核中……");
                msg.setAlpha(0.3f);
                del.setVisibility(View.GONE);
            }
        }
        // The listener captures bean rather than position, so the removal targets the clicked
        // entry even if earlier rows were removed meanwhile.
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.getInstance().delMsg(bean.getFile_id(), bean.getComment_id(), new OnBasicListener() {
                    @Override
                    public void result(boolean isSuccess, String data) {
                        if (!isSuccess) {
                            ToastUtil.err(data);
                            return;
                        }
                        try {
                            // Removes by object identity and equality, not index, then redraws
                            // every row.
                            mList.remove(bean);
                            notifyDataSetChanged();
                            ToastUtil.success("删除成功！");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
        time.setText(bean.getComment_time());
        float start = bean.getComment_start();
        // A failure while setting the rating is logged and the row is still returned.
        try {
            ratingBar.setRating(start);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return childView;
    }
}
