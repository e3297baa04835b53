/*
 * Lists every ToolEnum constant by its action name, in declaration order, and runs the tapped tool
 * at once through ToolDoActionMethod with an empty value. Tools that need a value are refused with
 * a warning instead.
 */
package com.cyvidor.xycwhiteball.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cyvidor.xycwhiteball.BallAction.ToolDoActionMethod;
import com.cyvidor.xycwhiteball.BallAction.ToolEnum;
import com.cyvidor.xycwhiteball.Bean.SQL.BindBean;
import com.cyvidor.xycwhiteball.Bean.SQL.ValueBean;
import com.cyvidor.xycwhiteball.R;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

/**
 * 调试工具页 (debug builds): every ToolEnum; a tap runs it through ToolDoActionMethod, but for the tools that
 * need a value.
 */
public class fballToolActivity001 extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bz_fragment_float_bind_other);
        // The same array backs both the names and the click handler, so a list position maps
        // straight to its tool.
        final ToolEnum[] tools = ToolEnum.values();
        String[] names = new String[tools.length];
        for (int i = 0; i < tools.length; i++) {
            names[i] = tools[i].getActionName();
        }
        ListView listView = findViewById(R.id.id_listview);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // a tool that needs a value (an app, a link, a number...) runs only from a binding
                if (tools[position] == ToolEnum.APP_OPEN || tools[position].isHasDetail()) {
                    ToastUtil.warning(tools[position].getActionName() + "需要先设置值，请添加到悬浮球后使用");
                    return;
                }
                // A throwaway binding built only in memory: the tool's constant name as action
                // type and a blank ValueBean as its value.
                BindBean bindBean = new BindBean();
                bindBean.setBindActionType(tools[position].toString());
                bindBean.setMValueBean(new ValueBean());
                ToolDoActionMethod.doAction(fballToolActivity001.this, bindBean);
            }
        });
    }
}
