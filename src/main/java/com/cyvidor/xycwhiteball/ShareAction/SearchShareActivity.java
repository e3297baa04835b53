/*
 * Search screen for shared files. It shows keywords searched before, read from a local table, and
 * a random pick of up to eight hot keywords downloaded as a JSON file. It runs a paged search when
 * a keyword is typed, tapped or passed in. onCreate binds the views, ties the clear icon to the
 * edit box text, starts the hot-list download and draws the history, and only then applies any
 * "keyword" extra from the launching intent. Every search goes through searchKeyWord, which stores
 * the keyword in the history table before the request and redraws the history when results arrive.
 * The mDelFlag field is shared by the history adapter and the click handler: while it is true,
 * each history item shows a delete icon.
 */
package com.cyvidor.xycwhiteball.ShareAction;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.youyi.yyviewsdklibrary.ArrayGson;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MyGridView;
import com.cyvidor.xycwhiteball.AD.ADSDK;
import com.cyvidor.xycwhiteball.AD.MyApp;
import com.cyvidor.xycwhiteball.Activity.BaseActivity;
import com.cyvidor.xycwhiteball.Bean.SQL.FileBean;
import com.cyvidor.xycwhiteball.Bean.SQL.SearchBean;
import com.cyvidor.xycwhiteball.Bean.SQL.SearchBeanSqlUtil;
import com.cyvidor.xycwhiteball.R;
import com.cyvidor.xycwhiteball.ShareAction.Bean.HotBean;
import com.cyvidor.xycwhiteball.Util.FileUtils;
import com.cyvidor.xycwhiteball.Util.LogUtil;
import com.cyvidor.xycwhiteball.Util.RandomUtil;
import com.cyvidor.xycwhiteball.Util.StateBarUtil;
import com.cyvidor.xycwhiteball.Util.TimeUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

/*搜索*/
public class SearchShareActivity extends BaseActivity implements View.OnClickListener {


    MyGridView mIdHistoryGridview;
    TextView mIdHistroyClearAll;
    TextView mIdHistroyClearDone;
    RecyclerView mRecyclerView;

    EditText mIdSearchEdit;
    ImageView mIdSearchBack;
    ImageView mIdSearchClear;
    ImageView mIdSearchSearch;

    RelativeLayout mIdSearchLayout;
    ImageView mIdHotResh;
    MyGridView mIdHotGridview;
    ImageView mIdHistroyClear;
    /**
     * Turned on by the history clear icon and off by "clear all" and "done". HistoryAdapter reads
     * it only when it builds a view, so a change shows only after the grid's adapter is set again.
     */
    private boolean mDelFlag;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.btk_share_search);
        initView();
        //设置沉浸式状态栏
        StateBarUtil.immersive(this);
        StateBarUtil.setMargin(this, mIdSearchLayout);
        setEdit();
        // The download is asynchronous, so the hot grid stays empty until its callback arrives,
        // while the history is drawn at once from the local table.
        downHotList();
        showHistory();

        DefaultItemDecoration dd = new DefaultItemDecoration(getResources().getColor(R.color.transparent),-1,20,99);
        mRecyclerView.addItemDecoration(dd);
        LinearLayoutManager ll = new LinearLayoutManager(this, OrientationHelper.VERTICAL,false);
        mRecyclerView.setLayoutManager(ll);
        mRecyclerView.setFocusable(false);



        // An optional "keyword" extra starts a search straight away. Putting it in the edit box
        // also fires the TextWatcher, so the clear icon becomes visible.
        String keyword = getIntent().getStringExtra("keyword");
        if (!TextUtils.isEmpty(keyword)) {
            mIdSearchEdit.setText(keyword);
            searchKeyWord(keyword);
        }
    }

    /**
     * Reads the whole history table. With entries, it puts the controls in normal mode (clear icon
     * only) and binds a new adapter. With none, it hides all three clear controls and keeps the
     * grid's current adapter.
     */
    private void showHistory() {
        List<SearchBean> mList = SearchBeanSqlUtil.getInstance().searchAll();
        if (mList.size() > 0) {
            mIdHistroyClear.setVisibility(View.VISIBLE);
            mIdHistroyClearAll.setVisibility(View.GONE);
            mIdHistroyClearDone.setVisibility(View.GONE);
            mIdHistoryGridview.setAdapter(new HistoryAdapter(mList));
        } else {
            mIdHistroyClear.setVisibility(View.GONE);
            mIdHistroyClearAll.setVisibility(View.GONE);
            mIdHistroyClearDone.setVisibility(View.GONE);
        }
    }

    /**
     * Grid adapter for history keywords; each item view is inflated fresh, without reusing
     * convertView. Tapping an item reruns its search, and the delete icon, shown only in delete
     * mode, removes that keyword from the table.
     */
    private class HistoryAdapter extends BaseAdapter {

        private List<SearchBean> mList;

        public HistoryAdapter(List<SearchBean> mList) {
            this.mList = mList;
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
            View view = View.inflate(SearchShareActivity.this, R.layout.bz_item_share_histroy, null);
            TextView mIdName = view.findViewById(R.id.id_name);
            ImageView mIdDel = view.findViewById(R.id.id_del);

            SearchBean bean = mList.get(position);
            mIdName.setText(bean.getKeyWord());

            if (mDelFlag) {
                mIdDel.setVisibility(View.VISIBLE);
            } else {
                mIdDel.setVisibility(View.GONE);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchKeyWord(bean.getKeyWord());
                }
            });
            mIdDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The keyword text is what identifies the row to delete.
                    SearchBeanSqlUtil.getInstance().delByID(bean.getKeyWord());
                    // Reloads from the table instead of removing the item locally, so the grid
                    // shows exactly what is stored.
                    mList = SearchBeanSqlUtil.getInstance().searchAll();
                    notifyDataSetChanged();
                }
            });
            return view;
        }
    }

    /*热门搜索*/
    private ArrayList<HotBean> mHotBeanList;

    /*加载服务器热词*/
    private void downHotList() {
        Context context = MyApp.getContext();
        File dir = context.getFilesDir();
        // The path includes ADSDK.appFlag, so each app flag has its own hot-list file.
        String url = "https://www.download-host.example/download/" + ADSDK.appFlag + "/" + "hotlist.txt";
        // The response is saved in the app's files directory under the fixed name "nt.xy" and then
        // read back as text. Progress and errors are ignored, so a failed download leaves
        // mHotBeanList null and the hot grid empty.
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(dir.getAbsolutePath(), "nt.xy") {
            @Override
            public void inProgress(float progress, long total) {

            }

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(File response) {
                if (response == null)
                    return;
                String string = FileUtils.readFileToString(response);
                LogUtil.d("SearchShareActivity", "mHotBeanList.size():" + string);
                // The file text is parsed as a JSON array of HotBean, and a random sample is drawn
                // from it at once.
                mHotBeanList = new ArrayGson().fromJsonList(string, HotBean.class);
                showRandomHistview();
            }
        });
    }

    /**
     * Also bound to the refresh icon, so each tap draws a fresh sample of up to eight. Any
     * exception while building the adapter is caught and printed, so the rest of the screen keeps
     * working.
     */
    private void showRandomHistview() {
        try {
            List<HotBean> mList = getRandom(mHotBeanList, 8);
            mIdHotGridview.setAdapter(new HotAdapter(mList));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty source gives an empty list. A source smaller than maxSize is returned as the
     * same list object, in its own order: 5 hot words with maxSize 8 shows all 5. At 8 or more
     * words, the items come from the indices in RandomUtil.getRandomSet(maxSize, size). Because
     * those indices are held in a Set, no word appears twice; for example, 20 words give one entry
     * per index in that set.
     */
    private List<HotBean> getRandom(List<HotBean> mHotBeanList, int maxSize) {
        List<HotBean> mList = new ArrayList<>();
        if (mHotBeanList != null)
            if (mHotBeanList.size() > 0) {
                if (mHotBeanList.size() < maxSize)
                    return mHotBeanList;

                Set<Integer> randomNum = RandomUtil.getRandomSet(maxSize, mHotBeanList.size());
                for (Integer num : randomNum) {
                    mList.add(mHotBeanList.get(num));
                }
            }
        return mList;
    }

    /**
     * Grid adapter for hot keywords. Tapping one runs the same search path, so the keyword is also
     * stored in the history.
     */
    private class HotAdapter extends BaseAdapter {

        private List<HotBean> mList;

        public HotAdapter(List<HotBean> mList) {
            this.mList = mList;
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
            View view = View.inflate(SearchShareActivity.this, R.layout.bz_item_share_hot, null);
            TextView mIdName = view.findViewById(R.id.id_name);
            HotBean bean = mList.get(position);
            mIdName.setText(bean.getKeyword());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchKeyWord(bean.getKeyword());
                }
            });
            return view;
        }
    }


    /**
     * Binds the views by id and routes every button through this activity's onClick.
     */
    private void initView() {
        mIdSearchEdit = (EditText) findViewById(R.id.id_search_edit);
        mIdSearchBack = (ImageView) findViewById(R.id.id_search_back);
        mIdSearchClear = (ImageView) findViewById(R.id.id_search_clear);
        mIdSearchSearch = (ImageView) findViewById(R.id.id_search_search);
        mIdSearchLayout = (RelativeLayout) findViewById(R.id.id_search_layout);
        mIdHotResh = (ImageView) findViewById(R.id.id_hot_resh);
        mIdHotGridview = (MyGridView) findViewById(R.id.id_hot_gridview);
        mIdHistroyClearAll = (TextView) findViewById(R.id.id_histroy_clear_all);
        mIdHistroyClearDone = (TextView) findViewById(R.id.id_histroy_clear_done);
        mIdHistroyClear = (ImageView) findViewById(R.id.id_histroy_clear);
        mIdHistoryGridview = (MyGridView) findViewById(R.id.id_history_gridview);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mIdSearchBack.setOnClickListener(this);
        mIdSearchClear.setOnClickListener(this);
        mIdSearchSearch.setOnClickListener(this);
        mIdHotResh.setOnClickListener(this);
        mIdHistroyClear.setOnClickListener(this);
        mIdHistroyClearAll.setOnClickListener(this);
        mIdHistroyClearDone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The history area has two modes. Normal mode shows only the clear icon. Tapping it enters
        // delete mode, which shows "clear all" and "done" and redraws the items with delete icons.
        // "Clear all" empties the table, and "done" returns to normal through showHistory.
        switch (v.getId()) {
            case R.id.id_search_back:
                finish();
                break;
            case R.id.id_search_clear:
                mIdSearchEdit.setText("");
                break;
            case R.id.id_search_search:
                // The text is trimmed, so whitespace-only input gets the warning instead of a
                // search.
                String keyword = mIdSearchEdit.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtil.warning("搜索内容不能为空！");
                    return;
                }
                searchKeyWord(keyword);
                break;
            case R.id.id_hot_resh:
                showRandomHistview();
                break;
            case R.id.id_histroy_clear:
                mIdHistroyClear.setVisibility(View.GONE);
                mIdHistroyClearAll.setVisibility(View.VISIBLE);
                mIdHistroyClearDone.setVisibility(View.VISIBLE);
                mDelFlag = true;
                // A new adapter makes every item be rebuilt, so the delete icons appear now that
                // the flag is set.
                mIdHistoryGridview.setAdapter(new HistoryAdapter(SearchBeanSqlUtil.getInstance().searchAll()));
                break;
            case R.id.id_histroy_clear_all:
                mIdHistroyClear.setVisibility(View.VISIBLE);
                mIdHistroyClearAll.setVisibility(View.GONE);
                mIdHistroyClearDone.setVisibility(View.GONE);
                SearchBeanSqlUtil.getInstance().delAll();
                mDelFlag = false;
                // After delAll, the reload returns an empty list, which empties the grid.
                mIdHistoryGridview.setAdapter(new HistoryAdapter(SearchBeanSqlUtil.getInstance().searchAll()));
                break;
            case R.id.id_histroy_clear_done:
                mIdHistroyClear.setVisibility(View.VISIBLE);
                mIdHistroyClearAll.setVisibility(View.GONE);
                mIdHistroyClearDone.setVisibility(View.GONE);
                mDelFlag = false;
                showHistory();
                break;
        }
    }

    /**
     * Only the clear icon's visibility follows the text; typing never starts a search.
     */
    private void setEdit() {
        mIdSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    mIdSearchClear.setVisibility(View.GONE);
                } else {
                    mIdSearchClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Every search, including taps on history or hot items, is first added to the history table
     * with the current time. Page 1 of the results for that name is then requested.
     */
    private void searchKeyWord(String keyword) {
        SearchBean mSearchBean = new SearchBean(null, keyword, TimeUtils.getCurrentTime());
        SearchBeanSqlUtil.getInstance().add(mSearchBean);
        ShareUtils.getInstance().searchByNameByPage(keyword, 1, new ShareUtils.OnFileListener() {
            @Override
            public void result(boolean result, String errorString, List<FileBean> mList) {
                // A null list is treated as empty, so the adapter always gets a list. An empty
                // result shows a warning but is still bound, replacing any earlier results. The
                // result flag and errorString are not read here.
                if (mList == null) {
                    mList = new ArrayList<>();
                }
                if (mList.size() == 0) {
                    ToastUtil.warning("搜索结果为空！");
                }
                mRecyclerView.setVisibility(View.VISIBLE);
                ToolShareAdapter mAdapter = new ToolShareAdapter(SearchShareActivity.this,true,mList);
                mRecyclerView.setAdapter(mAdapter);
                mRecyclerView.setNestedScrollingEnabled(false);
                // Redraws the history so the keyword saved at the start of this search appears.
                showHistory();
            }
        });
    }

}
