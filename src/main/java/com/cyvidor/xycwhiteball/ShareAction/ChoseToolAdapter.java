/*
 * Shows bind entries as rows with an icon, a name and a checked or unchecked mark, and keeps one
 * selected ID. Tapping a row stores its ID in mBindID and calls notifyDataSetChanged, which
 * redraws every row so that rows whose ID equals mBindID show the checked image. getBindID returns
 * the current choice to the caller.
 */
package com.cyvidor.xycwhiteball.ShareAction;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvidor.xycwhiteball.Bean.SQL.BindBean;
import com.cyvidor.xycwhiteball.R;
import com.cyvidor.xycwhiteball.Util.ImgUtil;

import java.util.List;

/**
 * 描述：选择绑定项
 */

public class ChoseToolAdapter extends BaseAdapter {

    private List<BindBean> mList;
    private Context mContext;

    /**
     * Must not be null, since getView calls equals on it. If it matches no row, every row shows
     * unchecked.
     */
    private String mBindID;

    public ChoseToolAdapter(Context context, List<BindBean> list, String bindID) {

        this.mContext = context;
        this.mList = list;
        this.mBindID = bindID;

    }

    @Override
    public int getCount() {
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

        // Inflates a new view on every call and ignores convertView.
        View view = View.inflate(mContext, R.layout.bz_item_chose_group_auto, null);

        TextView name = (TextView) view.findViewById(R.id.id_name);
        ImageView checked = (ImageView) view.findViewById(R.id.id_checked);
        ImageView unChecked = (ImageView) view.findViewById(R.id.id_unchecked);
        ImageView icon = (ImageView) view.findViewById(R.id.auto_icon);

        //数据操作
        BindBean model = mList.get(position);

        //图片
        Bitmap bitmap = ImgUtil.stringToBitMap(model.getBindIcon());
        Glide.with(mContext).load(bitmap).into(icon);

        //名称
        name.setText(model.getBindName());

        //ID
        final String autoID = model.getBindID();

        //状态
        if (mBindID.equals(autoID)) {

            checked.setVisibility(View.VISIBLE);
            unChecked.setVisibility(View.GONE);

        } else {

            checked.setVisibility(View.GONE);
            unChecked.setVisibility(View.VISIBLE);

        }

        //item点击
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // autoID is captured per row, so each listener selects its own entry.
                mBindID = autoID;
                notifyDataSetChanged();

            }
        });

        return view;

    }

    public String getBindID() {

        return mBindID;

    }

}
