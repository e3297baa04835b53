/*
 * Client side of a remote file-sharing service: it shows consent dialogs before sharing actions,
 * sends JSON requests to a fixed base URL and reports each outcome through small listener
 * interfaces declared at the end. Every request payload bean is wrapped by getRealPostBean in a
 * signed head/body envelope and serialized with Gson. Most JSON posts are then passed through
 * AesUtilHttp.set3DesString and sent with OkHttpUtils; responses are parsed back with Gson, where
 * an errcode of 1 means success. Downloads store the received BindBean rows in the local SQL table
 * through BindBeanSqlUtil. Uploads write a local BindBean to a .baf file, optionally upload a
 * picture first, and then upload that file. The class is a singleton whose only mutable field is
 * the intent most recently built by a dialog link.
 */
package com.cyvidor.xycwhiteball.ShareAction;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.youyi.yyviewsdklibrary.ArrayGson;
import com.youyi.yyviewsdklibrary.Dialog.core.XDialog;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnViewBack;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.YYSDK;
import com.cyvidor.xycwhiteball.AD.ADSDK;
import com.cyvidor.xycwhiteball.AD.MyApp;
import com.cyvidor.xycwhiteball.AD.OnBasicListener;
import com.cyvidor.xycwhiteball.Activity.BatWebViewActivity;
import com.cyvidor.xycwhiteball.Bean.SQL.BindBean;
import com.cyvidor.xycwhiteball.Bean.SQL.BindBeanSqlUtil;
import com.cyvidor.xycwhiteball.Bean.SQL.FileBean;
import com.cyvidor.xycwhiteball.R;
import com.cyvidor.xycwhiteball.ShareAction.Bean.AddMsgBean;
import com.cyvidor.xycwhiteball.ShareAction.Bean.BasicPostBean;
import com.cyvidor.xycwhiteball.ShareAction.Bean.BasicResBean;
import com.cyvidor.xycwhiteball.ShareAction.Bean.CheckFileBean;
import com.cyvidor.xycwhiteball.ShareAction.Bean.DelFileBean;
import com.cyvidor.xycwhiteball.ShareAction.Bean.DelMsgBean;
import com.cyvidor.xycwhiteball.ShareAction.Bean.DownloadBean;
import com.cyvidor.xycwhiteball.ShareAction.Bean.SearchFileBeanByNameByPage;
import com.cyvidor.xycwhiteball.ShareAction.Bean.SearchFileBeanByPageRes;
import com.cyvidor.xycwhiteball.ShareAction.Bean.SearchFileBeanByTopByPage;
import com.cyvidor.xycwhiteball.ShareAction.Bean.SearchFileBeanByTypeByPage;
import com.cyvidor.xycwhiteball.ShareAction.Bean.SearchMsgListBean;
import com.cyvidor.xycwhiteball.ShareAction.Bean.SearchMsgListBeanRes;
import com.cyvidor.xycwhiteball.ShareAction.Bean.SearchOneFileBean;
import com.cyvidor.xycwhiteball.ShareAction.Bean.SearchOneFileBeanRes;
import com.cyvidor.xycwhiteball.ShareAction.Bean.SearchUserFile;
import com.cyvidor.xycwhiteball.ShareAction.Bean.SearchUserFileResBean;
import com.cyvidor.xycwhiteball.ShareAction.Bean.UploadBean;
import com.cyvidor.xycwhiteball.Util.DataUtil;
import com.cyvidor.xycwhiteball.Util.FileUtils;
import com.cyvidor.xycwhiteball.Util.ImgUtil;
import com.cyvidor.xycwhiteball.Util.LogUtil;
import com.cyvidor.xycwhiteball.Util.PhoneUtil;
import com.cyvidor.xycwhiteball.Util.RandomUtil;
import com.cyvidor.xycwhiteball.Util.TimeUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * Singleton gateway for all share-service calls. Every network method is asynchronous: it returns
 * at once, and its listener is called later from the OkHttpUtils callback.
 */
public class ShareUtils {
    private static final String TAG = "ShareUtils";
    /**
     * Base address for every endpoint. Each method appends a relative path such as
     * xypro/api/file/down, so this value must keep its trailing slash.
     */
    public static final String URL="https://share-api.example/";
    /**
     * Created eagerly when the class loads. Because the constructor is private, getInstance always
     * returns this one object.
     */
    private static final ShareUtils ourInstance = new ShareUtils();
    /**
     * Shared by every link listener in both tip dialogs and overwritten on each click. It carries
     * nothing between clicks that any later code reads.
     */
    private Intent mIntent;
    /**
     * Page size for the hot and by-type searches. The by-name search uses its own fixed size of
     * 100 instead.
     */
    static final int pageCount=6;

    public static ShareUtils getInstance() {
        return ourInstance;
    }

    private ShareUtils() {
    }

    /**
     * 下载共享文件
     *
     * @param context
     * @param fileBean
     * @param onBasicListener
     */
    public void downShareFile(final Context context, final FileBean fileBean, final OnBasicListener onBasicListener) {
        // Runs the consent dialog first. A confirm leads to downFile, sometimes after an ad. On
        // cancel the dialog reports false, and this inner callback then does nothing, so
        // onBasicListener is never called for a cancelled download.
        downTipDialog(context, new OnBasicListener() {
            @Override
            public void result(boolean isSuccess, String data) {
                // The file id and password come from the FileBean captured when downShareFile was
                // called, not from the dialog.
                if (isSuccess) {
                    //查询会员
                    if (DataUtil.getVip(MyApp.getContext())) {
                        ShareUtils.getInstance().downFile(context, fileBean.getFile_id(), fileBean.getFile_password(), onBasicListener);
                    } else {
                        //查询广告
                        if (ADSDK.mIsGDT) {
                            ShareUtils.getInstance().downFile(context, fileBean.getFile_id(), fileBean.getFile_password(), onBasicListener);
                        } else {
                            // Only a draw equal to 2 shows an ad before the download. Every other
                            // value from RandomUtil.getRandomNum(1,4) downloads directly.
                            int num=RandomUtil.getRandomNum(1,4);
                            if (num==2){
                                // The download starts in the ad-finish callback whatever isSuccess
                                // it reports, so a failed or skipped ad never blocks the download.
                                ADSDK.getInstance().showAD(context, false, new ADSDK.OnADFinishListener() {
                                    @Override
                                    public void result(boolean isSuccess) {
                                        ShareUtils.getInstance().downFile(context, fileBean.getFile_id(), fileBean.getFile_password(), onBasicListener);
                                    }
                                });
                            }else {
                                ShareUtils.getInstance().downFile(context, fileBean.getFile_id(), fileBean.getFile_password(), onBasicListener);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows the download consent dialog. Two text links open web pages, cancel reports false, and
     * confirm reports true only while the agreement checkbox is ticked. The dialog is built by the
     * SDK's showDefine, and the view is wired inside its OnViewBack callback.
     */
    public void downTipDialog(final Context context, final OnBasicListener onBasicListener) {
        YYSDK.getInstance().showDefine(context, false, true, R.layout.dgg_share_tip_down, new OnViewBack() {
            @Override
            public void result(final XDialog xDialog, View view) {
                TextView tvMian = view.findViewById(R.id.id_mian);

                TextView tvKnow = view.findViewById(R.id.id_know);

                TextView tvCancel = view.findViewById(R.id.tv_cancel);

                TextView tvSure = view.findViewById(R.id.tv_sure);

                final CheckBox checkBox = view.findViewById(R.id.id_checkbox);
                // Pre-ticks the checkbox once the user has accepted before, so a returning user
                // can confirm with a single tap.
                checkBox.setChecked(DataUtil.getHasReadShareDown(MyApp.getContext()));

                tvMian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both links open BatWebViewActivity and pass the page title and address
                        // as the "title" and "url" extras.
                        mIntent = new Intent(context, BatWebViewActivity.class);
                        mIntent.putExtra("title", "《免责声明》");
                        mIntent.putExtra("url", ADSDK.HOST + "/state.html");
                        // Starting an activity from the application object rather than from an
                        // Activity needs FLAG_ACTIVITY_NEW_TASK. Without it, Android refuses the
                        // start with a runtime exception.
                        if (context instanceof MyApp) {
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(mIntent);
                    }
                });

                tvKnow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(context, BatWebViewActivity.class);
                        mIntent.putExtra("title", "《共享须知》");
                        mIntent.putExtra("url", ADSDK.HOST + "/know.html");
                        if (context instanceof MyApp) {
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(mIntent);
                    }
                });

                // Cancel dismisses the dialog before reporting, so the listener always runs after
                // the dialog is gone.
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        xDialog.dismiss();
                        if (onBasicListener != null) {
                            onBasicListener.result(false, "");
                        }
                    }
                });

                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With the box unticked, the dialog stays open and shows an error toast.
                        // No callback fires, so the caller waits until the user ticks the box or
                        // cancels.
                        if (!checkBox.isChecked()) {
                            YYSDK.toast(YYSDK.YToastEnum.err, "请先勾选同意按钮才可继续！");
                            return;
                        }
                        // Saves the acceptance before dismissing, so the next download dialog
                        // opens with the box already ticked.
                        DataUtil.setHasReadShareDown(MyApp.getContext(), true);
                        xDialog.dismiss();
                        if (onBasicListener != null) {
                            onBasicListener.result(true, "");
                        }
                    }
                });
            }
        });
    }

    /**
     * Mirrors downTipDialog with the upload layout. It reads and writes a separate upload-accepted
     * flag, so accepting one dialog never pre-ticks the other.
     */
    public void uploadTipDialog(final Context context, final OnBasicListener onBasicListener) {
        YYSDK.getInstance().showDefine(context, false, true, R.layout.dgg_share_tip_upload, new OnViewBack() {
            @Override
            public void result(final XDialog xDialog, View view) {
                TextView tvMian = view.findViewById(R.id.id_mian);

                TextView tvKnow = view.findViewById(R.id.id_know);

                TextView tvCancel = view.findViewById(R.id.tv_cancel);

                TextView tvSure = view.findViewById(R.id.tv_sure);

                final CheckBox checkBox = view.findViewById(R.id.id_checkbox);
                // Reads the upload flag, which is independent of the download flag set in
                // downTipDialog.
                checkBox.setChecked(DataUtil.getHasReadShareUpload(MyApp.getContext()));

                tvMian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(context, BatWebViewActivity.class);
                        mIntent.putExtra("title", "《免责声明》");
                        mIntent.putExtra("url", ADSDK.HOST + "/state.html");
                        if (context instanceof MyApp) {
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(mIntent);
                    }
                });

                tvKnow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(context, BatWebViewActivity.class);
                        mIntent.putExtra("title", "《共享须知》");
                        mIntent.putExtra("url", ADSDK.HOST + "/know.html");
                        if (context instanceof MyApp) {
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(mIntent);
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        xDialog.dismiss();
                        if (onBasicListener != null) {
                            onBasicListener.result(false, "");
                        }
                    }
                });

                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!checkBox.isChecked()) {
                            YYSDK.toast(YYSDK.YToastEnum.err, "请先勾选同意按钮才可继续！");
                            return;
                        }
                        // Stores the upload acceptance, which only the upload dialog reads.
                        DataUtil.setHasReadShareUpload(MyApp.getContext(), true);
                        xDialog.dismiss();
                        if (onBasicListener != null) {
                            onBasicListener.result(true, "");
                        }
                    }
                });
            }
        });
    }

    /**
     * 查询评论列表
     *
     * @param fileId
     * @param onMsgListListener
     */
    public void searchMsgList(String fileId, final OnMsgListListener onMsgListListener) {
        // Asks the server for the comments on one file, scoped by this app's package name. On
        // errcode 1 the listener gets the data list; on any other code it gets the server errmsg
        // and a null list.
        SearchMsgListBean searchMsgListBean = new SearchMsgListBean();
        searchMsgListBean.setFile_id(fileId);
        searchMsgListBean.setApp_packname(MyApp.getContext().getPackageName());
        BasicPostBean postBean = getRealPostBean(searchMsgListBean);
        // Serializes the envelope, which holds this payload in its body's data field, not the bare
        // bean.
        String data = new Gson().toJson(postBean);

        // The URL path selects the operation, while the encrypted envelope carries the arguments,
        // the same pattern every JSON post in this class uses.
        OkHttpUtils.postString()//
                .url(URL + "xypro/api/comment/searchlistbyfile")
                .content(AesUtilHttp.set3DesString(data))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (onMsgListListener != null) {
                            // Network failures prefix the exception message with a fixed failure
                            // text and pass a null list.
                            onMsgListListener.result(false, "请求失败：" + e.getMessage(), null);
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.d(TAG, "查询评论：" + response);
                        // The response arrives as plain JSON and is parsed without decryption,
                        // even though the request was encrypted.
                        SearchMsgListBeanRes res = new Gson().fromJson(response, SearchMsgListBeanRes.class);
                        if (res.getErrcode() == 1) {
                            List<SearchMsgListBeanRes.DataBean> data = res.getData();
                            if (onMsgListListener != null) {
                                onMsgListListener.result(true, "", data);
                            }
                        } else {
                            if (onMsgListListener != null) {
                                onMsgListListener.result(false, res.getErrmsg(), null);
                            }
                        }
                    }
                });
    }

    /**
     * 添加评论
     *
     * @param context
     * @param file_id
     * @param msg
     * @param start
     * @param onBasicListener
     */
    public void addMsg(Context context, String file_id, String msg, int start, final OnBasicListener onBasicListener) {
        // Builds a new comment entirely on the client: its id, timestamp, device id, app name,
        // package and version are all filled in here. The file_id links the comment to a shared
        // file, and start is stored unchanged in comment_start.
        AddMsgBean addMsgBean = new AddMsgBean();
        // The comment id is generated locally by TimeUtils.createID. delMsg later needs this same
        // id to remove the comment.
        addMsgBean.setComment_id(TimeUtils.createID());
        addMsgBean.setComment_msg(msg);
        addMsgBean.setComment_start(start);
        addMsgBean.setComment_time(TimeUtils.getCurrentTime());
        addMsgBean.setFile_id(file_id);
        // The device id returned by PhoneUtil.getIMEI acts as the author identity.
        // searchSelfShareFile and downFile use the same value.
        addMsgBean.setDev_id(PhoneUtil.getIMEI(MyApp.getContext()));
        addMsgBean.setApp_name(MyApp.getContext().getString(R.string.app_name));
        addMsgBean.setApp_packname(MyApp.getContext().getPackageName());
        addMsgBean.setApp_version(PhoneUtil.getAPPVersionName());
        BasicPostBean postBean = getRealPostBean(addMsgBean);
        String data = new Gson().toJson(postBean);

        OkHttpUtils.postString()//
                .url(URL + "xypro/api/comment/add")
                .content(AesUtilHttp.set3DesString(data))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (onBasicListener != null) {
                            onBasicListener.result(false, "请求失败：" + e.getMessage());
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        // Success is decided by the shared parser: errcode 1 means true, and in
                        // both cases the server errmsg is passed on.
                        resloveBasicRes(response, onBasicListener);
                    }
                });
    }

    /**
     * 删除评论
     *
     * @param file_id
     * @param comment_id
     * @param onBasicListener
     */
    public void delMsg(String file_id, String comment_id, final OnBasicListener onBasicListener) {
        // Deletes a comment identified by both file_id and comment_id within this app's package.
        // The outcome is reported through resloveBasicRes.
        DelMsgBean delMsgBean = new DelMsgBean();
        delMsgBean.setComment_id(comment_id);
        delMsgBean.setFile_id(file_id);
        delMsgBean.setApp_packname(MyApp.getContext().getPackageName());
        BasicPostBean postBean = getRealPostBean(delMsgBean);
        String data = new Gson().toJson(postBean);
        OkHttpUtils.postString()//
                .url(URL + "xypro/api/comment/del")
                .content(AesUtilHttp.set3DesString(data))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (onBasicListener != null) {
                            onBasicListener.result(false, "请求失败：" + e.getMessage());
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        resloveBasicRes(response, onBasicListener);
                    }
                });
    }

    /**
     * 解析基础返回结果
     *
     * @param response
     * @param onBasicListener
     */
    private void resloveBasicRes(String response, final OnBasicListener onBasicListener) {
        // An empty or null response produces no callback at all, so a listener waiting on it gets
        // nothing. Any non-empty body must parse as BasicResBean. For example, an errcode of 0
        // gives result(false, errmsg), and an errcode of 1 gives result(true, errmsg).
        if (!TextUtils.isEmpty(response)) {
            BasicResBean bean = new Gson().fromJson(response, BasicResBean.class);
            if (bean.getErrcode() == 1) {
                if (onBasicListener != null) {
                    onBasicListener.result(true, bean.getErrmsg());
                }
            } else {
                if (onBasicListener != null) {
                    onBasicListener.result(false, bean.getErrmsg());
                }
            }
        }
    }

    /**
     * 搜索单文件
     *
     * @param fileId
     * @param onFileListener
     */
    public void searchOneFile(String fileId, final OnFileOneListener onFileListener) {
        // Rebuilds the remote file id that uploadShareFile uses for the same binding: device id +
        // "_share_" + bind id + ".baf". For a device id "D1" and bind id "B7" that gives
        // "D1_share_B7.baf". If no local row matches fileId, the lookup has no BindBean to read
        // the id from.
        BindBean bindBean = BindBeanSqlUtil.getInstance().searchByID(fileId);
        String file_id = PhoneUtil.getIMEI(MyApp.getContext()) + "_share_" + bindBean.getBindID() + ".baf";
        SearchOneFileBean fileBean = new SearchOneFileBean();
        fileBean.setFile_id(file_id);
        fileBean.setDev_id(PhoneUtil.getIMEI(MyApp.getContext()));
        BasicPostBean postBean = getRealPostBean(fileBean);
        String data = new Gson().toJson(postBean);
        // Logs the plain envelope before encryption, so the log shows the readable request.
        LogUtil.d(TAG, "搜索个人文件：" + data);
        OkHttpUtils.postString()//
                .url(URL + "xypro/api/file/searchone")
                .content(AesUtilHttp.set3DesString(data))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.d(TAG, "搜索个人文件失败：" + e.getMessage());
                        if (onFileListener != null) {
                            onFileListener.result(false, "请求失败：" + e.getMessage(), null);
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        // An empty body gives no callback. Success passes the single FileBean from
                        // data, and failure passes null with the server errmsg.
                        if (!TextUtils.isEmpty(response)) {
                            SearchOneFileBeanRes bean = new Gson().fromJson(response, SearchOneFileBeanRes.class);
                            if (bean.getErrcode() == 1) {
                                FileBean fileBean = bean.getData();
                                if (onFileListener != null) {
                                    onFileListener.result(true, bean.getErrmsg(), fileBean);
                                }
                            } else {
                                if (onFileListener != null) {
                                    onFileListener.result(false, bean.getErrmsg(), null);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 搜索文件
     *
     * @param shareTypeEnum
     * @param pageNum
     * @param onFileListener
     */
    public void searchByType(ShareTypeEnum shareTypeEnum, int pageNum, final OnFileListener onFileListener) {
        // A null type falls back to Hot. Hot is served by the hot-list endpoint, and every other
        // enum value goes to the by-type endpoint.
        if (shareTypeEnum == null) {
            shareTypeEnum = ShareTypeEnum.Hot;
        }
        if (shareTypeEnum.equals(ShareTypeEnum.Hot)) {
            searchByTopByPage(pageNum, onFileListener);
        } else {
            searchByTypeByPage(shareTypeEnum, pageNum, onFileListener);
        }
    }

    /**
     * 分页分类搜索文件
     *
     * @param shareTypeEnum
     * @param pageNum
     * @param onFileListener
     */
    public void searchByTypeByPage(ShareTypeEnum shareTypeEnum, int pageNum, final OnFileListener onFileListener) {
        // Sends the enum's toString as the share-type string together with the page number and a
        // page size of pageCount (6). The server splits the pages, and pageNum is passed through
        // unchanged.
        SearchFileBeanByTypeByPage fileBean = new SearchFileBeanByTypeByPage();
        fileBean.setApp_packname(MyApp.getContext().getPackageName());
        fileBean.setFile_share_type(shareTypeEnum.toString());
        fileBean.setPageNum(pageNum);
        fileBean.setPageCount(pageCount);
        BasicPostBean postBean = getRealPostBean(fileBean);
        String data = new Gson().toJson(postBean);
        LogUtil.d(TAG, "搜索分类文件：" + data);
        OkHttpUtils.postString()//
                .url(URL + "xypro/api/file/searchlistbytypebypage")
                .content(AesUtilHttp.set3DesString(data))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.d(TAG, "搜索分类文件失败：" + e.getMessage());
                        if (onFileListener != null) {
                            onFileListener.result(false, "请求失败：" + e.getMessage(), null);
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.d(TAG, "搜索分类文件结果：" + response);
                        if (!TextUtils.isEmpty(response)) {
                            SearchFileBeanByPageRes bean = new Gson().fromJson(response, SearchFileBeanByPageRes.class);
                            if (bean.getErrcode() == 1) {
                                // Paged responses nest the rows one level down: data holds a page
                                // object, and its dataList is what the listener receives.
                                List<FileBean> data = bean.getData().getDataList();
                                if (onFileListener != null) {
                                    onFileListener.result(true, bean.getErrmsg(), data);
                                }
                            } else {
                                if (onFileListener != null) {
                                    onFileListener.result(false, bean.getErrmsg(), null);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 分页名称搜索文件
     *
     * @param name
     * @param pageNum
     * @param onFileListener
     */
    public void searchByNameByPage(String name, int pageNum, final OnFileListener onFileListener) {
        // Searches by file name within this app's package. pageNum is passed through, but the page
        // size is fixed at 100, so one page normally returns far more rows than the type or hot
        // searches.
        SearchFileBeanByNameByPage fileBean = new SearchFileBeanByNameByPage();
        fileBean.setApp_packname(MyApp.getContext().getPackageName());
        fileBean.setFile_name(name);
        fileBean.setPageNum(pageNum);
        fileBean.setPageCount(100);
        BasicPostBean postBean = getRealPostBean(fileBean);
        String data = new Gson().toJson(postBean);
        LogUtil.d(TAG, "搜索名称文件：" + data);
        OkHttpUtils.postString()//
                .url(URL + "xypro/api/file/searchlistbynamebypage")
                .content(AesUtilHttp.set3DesString(data))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.d(TAG, "搜索名称文件失败：" + e.getMessage());
                        if (onFileListener != null) {
                            onFileListener.result(false, "请求失败：" + e.getMessage(), null);
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.d(TAG, "搜索名称文件结果：" + response);
                        if (!TextUtils.isEmpty(response)) {
                            SearchFileBeanByPageRes bean = new Gson().fromJson(response, SearchFileBeanByPageRes.class);
                            if (bean.getErrcode() == 1) {
                                List<FileBean> data = bean.getData().getDataList();
                                if (onFileListener != null) {
                                    onFileListener.result(true, bean.getErrmsg(), data);
                                }
                            } else {
                                if (onFileListener != null) {
                                    onFileListener.result(false, bean.getErrmsg(), null);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 分页热门搜索文件
     *
     * @param pageNum
     * @param onFileListener
     */
    public void searchByTopByPage(int pageNum, final OnFileListener onFileListener) {
        // Requests the hot list with no type filter, paged by pageNum with pageCount rows per
        // page. Parsing follows the same nested dataList pattern as the other paged searches.
        SearchFileBeanByTopByPage fileBean = new SearchFileBeanByTopByPage();
        fileBean.setApp_packname(MyApp.getContext().getPackageName());
        fileBean.setPageNum(pageNum);
        fileBean.setPageCount(pageCount);
        BasicPostBean postBean = getRealPostBean(fileBean);
        String data = new Gson().toJson(postBean);
        LogUtil.d(TAG, "搜索热门文件：" + data);
        OkHttpUtils.postString()//
                .url(URL + "xypro/api/file/searchlistbyhotbypage")
                .content(AesUtilHttp.set3DesString(data))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.d(TAG, "搜索热门文件失败：" + e.getMessage());
                        if (onFileListener != null) {
                            onFileListener.result(false, "请求失败：" + e.getMessage(), null);
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.d(TAG, "搜索热门文件结果：" + response);
                        // An empty response gives no callback, as in the other search handlers.
                        if (!TextUtils.isEmpty(response)) {
                            SearchFileBeanByPageRes bean = new Gson().fromJson(response, SearchFileBeanByPageRes.class);
                            if (bean.getErrcode() == 1) {
                                List<FileBean> data = bean.getData().getDataList();
                                if (onFileListener != null) {
                                    onFileListener.result(true, bean.getErrmsg(), data);
                                }
                            } else {
                                if (onFileListener != null) {
                                    onFileListener.result(false, bean.getErrmsg(), null);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Marks a shared file as checked by sending a fixed state of 1 and a fixed approval message
     * for the given id. Every request from this method therefore records approval.
     */
    public void checkShareFile(String fileId, final OnBasicListener onBasicListener) {
        CheckFileBean fileBean = new CheckFileBean();
        fileBean.setFile_id(fileId);
        fileBean.setFile_check_state(1);
        fileBean.setFile_check_msg("审核通过");
        fileBean.setApp_packname(MyApp.getContext().getPackageName());
        BasicPostBean postBean = getRealPostBean(fileBean);
        String data = new Gson().toJson(postBean);
        LogUtil.d(TAG, "开始审核：" + data);
        OkHttpUtils.postString()//
                .url(URL + "xypro/api/file/check")
                .content(AesUtilHttp.set3DesString(data))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()//
                .execute(new StringCallback() {
                    // Both a network error and an empty response report false with an empty
                    // message, so here the caller always gets a callback, unlike with
                    // resloveBasicRes.
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.d(TAG, "审核失败：" + e.getMessage());
                        if (onBasicListener != null) {
                            onBasicListener.result(false, "");
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.d(TAG, "审核结果：" + response);
                        if (!TextUtils.isEmpty(response)) {
                            BasicResBean bean = new Gson().fromJson(response, BasicResBean.class);
                            if (bean.getErrcode() == 1) {
                                if (onBasicListener != null) {
                                    onBasicListener.result(true, bean.getErrmsg());
                                }
                            } else {
                                if (onBasicListener != null) {
                                    onBasicListener.result(false, bean.getErrmsg());
                                }
                            }
                        } else {
                            if (onBasicListener != null) {
                                onBasicListener.result(false, "");
                            }
                        }
                    }
                });
    }

    /**
     * 删除共享文件
     *
     * @param file_id
     * @param dev_id
     * @param onBasicListener
     */
    public void delShareFile(String file_id, String dev_id, final OnBasicListener onBasicListener) {
        // Removes a shared file by id. The caller supplies dev_id, which is sent unchanged with
        // the package name. The outcome goes through resloveBasicRes, so an empty reply produces
        // no callback.
        DelFileBean fileBean = new DelFileBean();
        fileBean.setFile_id(file_id);
        fileBean.setDev_id(dev_id);
        fileBean.setApp_packname(MyApp.getContext().getPackageName());
        BasicPostBean postBean = getRealPostBean(fileBean);
        String data = new Gson().toJson(postBean);
        LogUtil.d(TAG, "删除文件：" + data);
        MyApp.getContext().getFilesDir();
        OkHttpUtils.postString()//
                .url(URL + "xypro/api/file/del")
                .content(AesUtilHttp.set3DesString(data))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.d(TAG, "搜索文件失败：" + e.getMessage());
                        if (onBasicListener != null) {
                            onBasicListener.result(false, "请求失败：" + e.getMessage());
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        resloveBasicRes(response, onBasicListener);
                    }
                });
    }

    /**
     * 获取请求上传的真实JavaBean
     *
     * @param object
     * @return
     */
    private BasicPostBean getRealPostBean(Object object) {
        // Wraps any payload in the request envelope. The head holds command 1001, a 32-character
        // random nonce, the current time in milliseconds as a string, and a sign from
        // AesUtilHttp.getSign. The body holds errcode 1, an empty errmsg and the payload as data.
        // Each call makes a fresh nonce and timestamp, so every request builds its own envelope.
        BasicPostBean basicPostBean = new BasicPostBean();
        BasicPostBean.HeadBean head = new BasicPostBean.HeadBean();
        String noncestr = RandomUtil.getRandomString(32);
        String timestamp = "" + System.currentTimeMillis();
        head.setCmd(1001);
        // The sign is computed from the same command, nonce and timestamp that are then placed in
        // the head, so the head carries exactly the inputs of its signature.
        String sign = AesUtilHttp.getSign(1001, noncestr, timestamp);
        head.setCmd(1001);
        head.setNoncestr(noncestr);
        head.setTimestamp(timestamp);
        head.setSign(sign);
        basicPostBean.setHead(head);

        BasicPostBean.BodyBean body = new BasicPostBean.BodyBean();
        body.setErrcode(1);
        body.setErrmsg("");
        // The payload is stored as a plain Object, and Gson serializes it by its runtime fields
        // when the envelope is converted to JSON.
        body.setData(object);
        basicPostBean.setBody(body);

        return basicPostBean;
    }

    /**
     * Requests a shared file's content for this device and package. A successful reply is a JSON
     * array of BindBean rows; they are saved locally, and the first row's bindID is returned so
     * the caller can open it.
     */
    public void downFile(final Context context, String file_id, String file_password, final OnBasicListener onBasicListener) {
        DownloadBean downloadBean = new DownloadBean();
        downloadBean.setDev_id(PhoneUtil.getIMEI(MyApp.getContext()));
        downloadBean.setFile_id(file_id);
        downloadBean.setApp_packname(MyApp.getContext().getPackageName());
        BasicPostBean postBean = getRealPostBean(downloadBean);
        String data = new Gson().toJson(postBean);
        LogUtil.d(TAG, "下载文件：" + data);
        // This endpoint receives the plain Gson JSON. The body is not passed through
        // AesUtilHttp.set3DesString as the other JSON posts are.
        OkHttpUtils.postString()//
                .url(URL + "xypro/api/file/down")
                .content(data)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()//
                .execute(new StringCallback() {
                    // A network failure reports a fixed download-failed message, and the exception
                    // is not logged here.
                    @Override
                    public void onError(Call call, Exception e) {
                        if (onBasicListener != null) {
                            onBasicListener.result(false, "下载失败!");
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.d(TAG, "下载结果：" + response);
                        if (!TextUtils.isEmpty(response)) {
                            // A leading "[" tells an array of rows apart from an error envelope.
                            // For example, "[{...},{...}]" stores both rows and returns
                            // result(true, bindID of the first), while "[]" returns false with an
                            // empty-data message.
                            if (response.startsWith("[")) {
                                try {
                                    List<BindBean> bindBeanList = new ArrayGson().fromJsonList(response, BindBean.class);
                                    LogUtil.d(TAG, "下载结果：" + bindBeanList.size());
                                    if (bindBeanList.size() > 0) {
                                        // Rows are written to the local table before the listener
                                        // runs, so the returned bindID can already be looked up
                                        // with BindBeanSqlUtil.
                                        BindBeanSqlUtil.getInstance().addList(bindBeanList);
                                        onBasicListener.result(true, bindBeanList.get(0).getBindID());
                                    } else {
                                        onBasicListener.result(false, "数据为空！");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtil.err("数据解析失败!");
                                    onBasicListener.result(false, "数据解析失败！");
                                }
                            } else {
                                // A body that is not an array is read as a standard error
                                // envelope, so the server's errmsg reaches the caller.
                                resloveBasicRes(response, onBasicListener);
                            }
                        } else {
                            if (onBasicListener != null) {
                                onBasicListener.result(false, "下载失败!");
                            }
                        }
                    }
                });
    }

    /**
     * 搜索自己分享的文件
     *
     * @param context
     * @param onFileListener
     */
    public void searchSelfShareFile(Context context, final OnFileListener onFileListener) {

        // Lists the files this device has shared, using type "share", the device id and the
        // package. Unlike the searches, the response data is a plain list with no page wrapper,
        // and an empty body gives no callback.
        SearchUserFile searchUserFile = new SearchUserFile();
        searchUserFile.setFile_type("share");
        searchUserFile.setDev_id(PhoneUtil.getIMEI(MyApp.getContext()));
        searchUserFile.setApp_packname(MyApp.getContext().getPackageName());
        BasicPostBean postBean = getRealPostBean(searchUserFile);
        String data = new Gson().toJson(postBean);
        LogUtil.d(TAG, "搜索个人文件：" + data);
        OkHttpUtils.postString()//
                .url(URL + "xypro/api/file/searchlistbyuser")
                .content(AesUtilHttp.set3DesString(data))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.d(TAG, "搜索个人文件失败：" + e.getMessage());
                        if (onFileListener != null) {
                            onFileListener.result(false, "请求失败：" + e.getMessage(), null);
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        if (!TextUtils.isEmpty(response)) {
                            SearchUserFileResBean bean = new Gson().fromJson(response, SearchUserFileResBean.class);
                            if (bean.getErrcode() == 1) {
                                List<FileBean> data = bean.getData();
                                if (onFileListener != null) {
                                    onFileListener.result(true, bean.getErrmsg(), data);
                                }
                            } else {
                                if (onFileListener != null) {
                                    onFileListener.result(false, bean.getErrmsg(), null);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 上传共享文件
     * 1/先上传图片
     * 2/再上传其他
     *
     * @param context
     * @param bindId
     * @param file_share_flag
     * @param imagePath
     * @param fileNote
     * @param filePassword
     * @param point
     * @param onUploadListener
     */
    public void uploadShareFile(Context context, String bindId, String file_share_flag, String imagePath, String fileNote, String filePassword, int point, final OnUploadListener onUploadListener) {
        // Uploads a local binding as a shared file. The row is written to an app file first. If
        // imagePath is empty, that file is uploaded with no image path. Otherwise the picture is
        // uploaded first, and the file is uploaded from its callback with the image path filled in
        // when the picture succeeded.
        LogUtil.d(TAG, "file_share_flag:" + file_share_flag);
        // The binding must exist locally, because its name and id make up both the uploaded file's
        // name and its title.
        final BindBean autoBean = BindBeanSqlUtil.getInstance().searchByID(bindId);
        String name = PhoneUtil.getIMEI(MyApp.getContext()) + "_share_" + bindId;
        List<BindBean> bindBeanList = new ArrayList<>();
        bindBeanList.add(autoBean);
        // The single row is wrapped in a list so the file holds a JSON array. downFile requires
        // that array shape, through its "[" check, when the share is downloaded.
        String gsonBean = new Gson().toJson(bindBeanList);
        // Saves the file as device id + "_share_" + bindId + ".baf", the same name searchOneFile
        // rebuilds to find the share.
        String filePath = FileUtils.saveAPPFile(name + ".baf", gsonBean);
        final File file = new File(filePath);
        if (TextUtils.isEmpty(imagePath)) {
//            没有图片，直接上传文件
            UploadBean fileBean = new UploadBean(file.getName(), autoBean.getBindName() + ".baf",
                    autoBean.getBindName(), "share",
                    "", file_share_flag, 1, fileNote,
                    "1", point, filePassword,
                    TimeUtils.getCurrentTime(),
                    MyApp.getContext().getString(R.string.app_name) + "#ff0000",
                    MyApp.getContext().getPackageName(),
                    PhoneUtil.getAPPVersionName(),
                    PhoneUtil.getIMEI(MyApp.getContext()),
                    PhoneUtil.getBrand() + PhoneUtil.getModel(),
                    MyApp.mWidth + "*" + MyApp.mHeight);
            // Goes straight to the file upload with an empty image path.
            uploadFile(context, file, fileBean, onUploadListener);
        } else {
//            先上传图片
            final UploadBean fileBean = new UploadBean(file.getName(), autoBean.getBindName() + ".png",
                    autoBean.getBindName(), "share",
                    "", file_share_flag, 1, fileNote,
                    "1", point, filePassword,
                    TimeUtils.getCurrentTime(),
                    MyApp.getContext().getString(R.string.app_name) + "#ff0000",
                    MyApp.getContext().getPackageName(),
                    PhoneUtil.getAPPVersionName(),
                    PhoneUtil.getIMEI(MyApp.getContext()),
                    PhoneUtil.getBrand() + PhoneUtil.getModel(),
                    MyApp.mWidth + "*" + MyApp.mHeight);
            // This envelope is sent as the json form field of the image upload. getFile_name()
            // from the same bean also names the local picture that uploadImg writes.
            BasicPostBean postBean = getRealPostBean(fileBean);
            String data = new Gson().toJson(postBean);

            // uploadImg always calls back, with success or failure, so the file upload always
            // follows. The outcome only decides the file_path stored with the share.
            uploadImg(data, fileBean.getFile_name(), imagePath, new OnBasicListener() {
                @Override
                public void result(boolean isSuccess, String data) {
                    // Without an uploaded picture the share names none, as one without an image does.
                    String file_path = isSuccess ? PhoneUtil.getIMEI(MyApp.getContext()) + "/" + autoBean.getBindName() + ".png" : "";
                    // The bean is rebuilt, not reused, so it carries the .baf name, the image path
                    // and a new timestamp. For device id "D1" and bind name "Home", a successful
                    // picture gives the path "D1/Home.png".
                    UploadBean uploadBean = new UploadBean(file.getName(), autoBean.getBindName() + ".baf",
                            autoBean.getBindName(), "share",
                            file_path, file_share_flag, 1, fileNote,
                            "1", point, filePassword,
                            TimeUtils.getCurrentTime(),
                            MyApp.getContext().getString(R.string.app_name) + "#ff0000",
                            MyApp.getContext().getPackageName(),
                            PhoneUtil.getAPPVersionName(),
                            PhoneUtil.getIMEI(MyApp.getContext()),
                            PhoneUtil.getBrand() + PhoneUtil.getModel(),
                            MyApp.mWidth + "*" + MyApp.mHeight);
                    uploadFile(context, file, uploadBean, onUploadListener);
                }
            });
        }

    }

    /**
     * 上传文件
     *
     * @param context
     * @param file
     * @param onUploadListener
     */
    public void uploadFile(Context context, final File file, final UploadBean fileBean, final OnUploadListener onUploadListener) {
        // Sends a multipart form: the envelope JSON goes in the "json" field and the file in the
        // "fileName" part. On errcode 1 the listener receives fileBean.getFile_id() from the local
        // bean, not an id returned by the server.
        BasicPostBean postBean = getRealPostBean(fileBean);
        String data = new Gson().toJson(postBean);
        LogUtil.d(TAG, "文件上传：" + URL + "xypro/api/file/upload");
        LogUtil.d(TAG, "文件上传：" + data);
        // The json form field carries the unencrypted envelope, unlike the JSON-body posts that
        // use set3DesString.
        OkHttpUtils.post()//
                .addParams("json", data)//
                .addFile("fileName", "fileName", file)//
                .url(URL + "xypro/api/file/upload").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.d(TAG, "文件上传失败：" + e.getMessage());
                if (onUploadListener != null) {
                    onUploadListener.result(false, e.getMessage(), "");
                }
            }

            @Override
            public void onResponse(String response) {
                LogUtil.d(TAG, "文件上传结果：" + response);
                // An empty response gives no callback, so the upload's caller waits without a
                // result.
                if (!TextUtils.isEmpty(response)) {
                    BasicResBean bean = new Gson().fromJson(response, BasicResBean.class);
                    if (bean.getErrcode() == 1) {
                        if (onUploadListener != null) {
                            onUploadListener.result(true, bean.getErrmsg(), fileBean.getFile_id());
                        }
                    } else {
                        if (onUploadListener != null) {
                            onUploadListener.result(false, bean.getErrmsg(), "");
                        }
                    }
                }
            }
        });
    }

    /**
     * 上传图片
     *
     * @param data
     * @param name
     * @param base64
     * @param onBasicListener
     */
    public void uploadImg(String data, String name, String base64, final OnBasicListener onBasicListener) {
        // Decodes the base64 string into a bitmap, saves it in app storage under the given name,
        // and posts it as the "full.png" part together with the envelope. A failed save leaves no
        // file, and the method then reports "not found" at once without sending any request.
        Bitmap bitmap = ImgUtil.stringToBitMap(base64);
        String path = ImgUtil.saveBitmpToAPPFileJPG(bitmap, name);
        LogUtil.d(TAG, "上传图片：" + path);
        File file = new File(path);
        // Only an existing file is sent. Otherwise the listener gets false synchronously, before
        // this method returns.
        if (file.exists()) {
            OkHttpUtils.post()//
                    .addParams("json", data)//
                    .addFile("full.png", "full.png", file)//
                    .url(URL + "xypro/api/file/uploadimg").build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onBasicListener.result(false, "图片上传失败");
                    LogUtil.d(TAG, "上传图片失败：" + e.getMessage());
                }

                @Override
                public void onResponse(String s) {
                    LogUtil.d(TAG, "上传图片成功：" + s);
                    onBasicListener.result(true, s);
                }
            });
        } else {
            onBasicListener.result(false, "图片不存在");
        }
    }

    /**
     * Reports an upload result. fileId is the local bean's id on success and an empty string on
     * failure.
     */
    public interface OnUploadListener {
        void result(boolean isSuccess, String msg, String fileId);
    }

    /**
     * Reports a list search. The list is null on every failure path and comes from the response's
     * data on success.
     */
    public interface OnFileListener {
        void result(boolean isSuccess, String msg, List<FileBean> fileBeanList);
    }

    /**
     * Reports a single-file lookup. The FileBean is null on failure.
     */
    public interface OnFileOneListener {
        void result(boolean isSuccess, String msg, FileBean fileBean);
    }

    /**
     * Reports comment rows. The list is null when the request or the server reports failure.
     */
    public interface OnMsgListListener {
        void result(boolean isSuccess, String msg, List<SearchMsgListBeanRes.DataBean> msgBeanList);
    }
}
