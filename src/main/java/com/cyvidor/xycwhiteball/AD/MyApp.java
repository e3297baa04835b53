/*
 * Sets up app-wide state once in onCreate. It opens the four database helpers, registers for
 * EventBus events, caches the window manager and screen size, and tracks live screens through
 * lifecycle callbacks. The floating ball is an overlay view owned by this object: ShowBallBean
 * events on the main thread add or remove it. showFloatView removes any earlier ball before adding
 * one, so at most one is attached. A tap on the ball opens a dialog of bound actions, and
 * resloveBitmap saves a screenshot and shows it. exit removes the ball and finishes the screens
 * before killing the process.
 */
package com.cyvidor.xycwhiteball.AD;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;

import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.YYSDK;
import com.cyvidor.xycwhiteball.Bean.SQL.BindBeanSqlUtil;
import com.cyvidor.xycwhiteball.Bean.SQL.FileBeanSqlUtil;
import com.cyvidor.xycwhiteball.Bean.SQL.SearchBeanSqlUtil;
import com.cyvidor.xycwhiteball.Bean.ShowBallBean;
import com.cyvidor.xycwhiteball.FloatBallBind.BBindAdapter;
import com.cyvidor.xycwhiteball.R;
import com.cyvidor.xycwhiteball.Util.DataUtil;
import com.cyvidor.xycwhiteball.Util.ImgUtil;
import com.cyvidor.xycwhiteball.Util.TimeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The application: databases, screen size, the open screens, and the floating ball drawn as an overlay
 * window over other apps.
 */
public class MyApp extends Application {
    /**
     * Set in onCreate, so getContext and getInstance return null until the application object has
     * been created.
     */
    private static MyApp sInstance;
    /** True while a screenshot is being cut. */
    public static boolean isCut;
    /**
     * Screen size in pixels, read once in onCreate from the display metrics; nothing here
     * refreshes it later.
     */
    public static int mWidth;
    public static int mHeight;

    /**
     * Screens created and not yet destroyed, in creation order, kept by the lifecycle callbacks so
     * exit can finish each one.
     */
    private final List<Activity> mActivityList = new ArrayList<>();
    private WindowManager mWindowManager;
    /**
     * The ball currently attached to the window manager, or null when none is shown; hideFloatView
     * relies on the null to avoid removing the same view twice.
     */
    private View mBallView;

    public static Context getContext() {
        return sInstance;
    }

    public static MyApp getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // Each database helper is initialised here, before the rest of the app queries it. The
        // last one shares its class name with an imported class, so it needs its fully qualified
        // name.
        BindBeanSqlUtil.getInstance().initDbHelp(this);
        FileBeanSqlUtil.getInstance().initDbHelp(this);
        SearchBeanSqlUtil.getInstance().initDbHelp(this);
        com.cyvidor.xycwhiteball.Bean.BindBeanSqlUtil.getInstance().initDbHelp(this);
        // Registering for the whole process lifetime lets onShowBall receive every ShowBallBean
        // post, including the hide and show sent around a screen cut.
        EventBus.getDefault().register(this);
        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        mWidth = metrics.widthPixels;
        mHeight = metrics.heightPixels;
        // Only creation and destruction matter for mActivityList; the other callbacks are left
        // empty.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mActivityList.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mActivityList.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * MAIN thread mode runs the window changes on the UI thread even when the event is posted from
     * another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowBall(ShowBallBean showBallBean) {
        if (showBallBean.isShow()) {
            showFloatView();
        } else {
            hideFloatView();
        }
    }

    /**
     * TYPE_APPLICATION_OVERLAY is used from Android 8.0 on and TYPE_PHONE before it, since apps
     * cannot use the older type for overlays on newer versions.
     */
    private static int overlayType() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
    }

    /**
     * (Re)draws the floating ball when it is switched on and the overlay permission is granted, at the
     * saved size, alpha and position. Dragging moves it and saves the position; a tap opens the actions.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void showFloatView() {
        // Removing first makes a repeated show replace the ball instead of stacking a second
        // overlay.
        hideFloatView();
        // When the setting is off or the overlay permission is missing, nothing is shown; the hide
        // above still took effect.
        if (!DataUtil.getShowBall(this) || !YYPerUtils.hasOp()) {
            return;
        }
        int size = DataUtil.getSize(this);
        // The window is a square of the saved size; FLAG_NOT_FOCUSABLE leaves key input with the
        // app underneath.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(size, size, overlayType(),
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // With TOP|START gravity, x and y are offsets from the top-left corner, the same frame the
        // saved location uses.
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = DataUtil.getlocation(this, "X");
        params.y = DataUtil.getlocation(this, "Y");
        final ImageView ball = new ImageView(this);
        ball.setImageResource(R.drawable.icon_small);
        // The stored alpha is divided by 1000, so a stored 600 gives a view alpha of 0.6.
        ball.setAlpha(DataUtil.getAlpha(this) / 1000f);
        ball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showActionDialog();
            }
        });
        ball.setOnTouchListener(new View.OnTouchListener() {
            // Raw screen coordinates and ball position at the press, plus whether this press has
            // become a drag.
            private float mDownX, mDownY;
            private int mStartX, mStartY;
            private boolean mMoved;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Raw coordinates are used because the view itself moves while dragging,
                        // which would shift view-relative ones.
                        mDownX = event.getRawX();
                        mDownY = event.getRawY();
                        mStartX = params.x;
                        mStartY = params.y;
                        mMoved = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int dx = (int) (event.getRawX() - mDownX);
                        int dy = (int) (event.getRawY() - mDownY);
                        // Moving more than 10 pixels on either axis turns the press into a drag,
                        // e.g. dx 12 counts but dx 8 does not. Once set, mMoved stays true until
                        // the next press, so later small moves still follow the finger.
                        if (Math.abs(dx) > 10 || Math.abs(dy) > 10) {
                            mMoved = true;
                        }
                        if (mMoved) {
                            // New position is the start position plus the finger's total travel,
                            // e.g. start x 100 and dx 40 gives 140.
                            params.x = mStartX + dx;
                            params.y = mStartY + dy;
                            mWindowManager.updateViewLayout(v, params);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // A drag saves the final position. A press with no drag is turned into a
                        // click by hand, because returning true for every event keeps the view's
                        // own click detection from running.
                        if (mMoved) {
                            DataUtil.setlocation(MyApp.this, params.x, "X");
                            DataUtil.setlocation(MyApp.this, params.y, "Y");
                        } else {
                            v.performClick();
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
        mWindowManager.addView(ball, params);
        mBallView = ball;
    }

    private void hideFloatView() {
        if (mBallView != null) {
            mWindowManager.removeView(mBallView);
            mBallView = null;
        }
    }

    /** The grid of bound actions, over other apps. */
    private void showActionDialog() {
        Dialog dialog = new Dialog(this);
        GridView gridView = new GridView(this);
        gridView.setNumColumns(4);
        // The grid lists the bound actions from the database, four per row, and the adapter also
        // gets the dialog.
        gridView.setAdapter(new BBindAdapter(this, BindBeanSqlUtil.getInstance().searchList(), dialog));
        dialog.setContentView(gridView);
        YYSDK.show(dialog, this);
    }

    /** Removes the ball, closes every open screen and ends the process. */
    public void exit() {
        hideFloatView();
        // Walks a copy so that removals made by onActivityDestroyed cannot disturb the loop.
        for (Activity activity : new ArrayList<>(mActivityList)) {
            activity.finish();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /** Saves a screenshot and shows it. */
    public void resloveBitmap(Bitmap bitmap) {
        // The file is named by TimeUtils.createID; the returned path is decoded again for display.
        String path = ImgUtil.saveBitmpToAPPFileJPG(bitmap, TimeUtils.createID());
        showImgDialog(new File(path));
    }

    /** Shows a picture over other apps; a tap closes it. */
    public void showImgDialog(File file) {
        final Dialog dialog = new Dialog(this);
        ImageView imageView = new ImageView(this);
        // The saved file is decoded whole into the view.
        imageView.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(imageView);
        YYSDK.show(dialog, this);
    }
}
