package com.cyvidor.xycwhiteball.Activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cyvidor.xycwhiteball.BallAction.ToolDoActionMethod;
import com.cyvidor.xycwhiteball.BallAction.ToolEnum;
import com.cyvidor.xycwhiteball.Bean.SQL.BindBean;
import com.cyvidor.xycwhiteball.Bean.SQL.ValueBean;
import com.cyvidor.xycwhiteball.R;

/**
 * 调试工具页 (debug builds): every ToolEnum; a tap runs it through ToolDoActionMethod.
 */
public class fballToolActivity001 extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bz_fragment_float_bind_other);
        final ToolEnum[] tools = ToolEnum.values();
        String[] names = new String[tools.length];
        for (int i = 0; i < tools.length; i++) {
            names[i] = tools[i].getActionName();
        }
        ListView listView = findViewById(R.id.id_listview);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            BindBean bindBean = new BindBean();
            bindBean.setBindActionType(tools[position].toString());
            bindBean.setMValueBean(new ValueBean());
            ToolDoActionMethod.doAction(this, bindBean);
        });
    }
}
