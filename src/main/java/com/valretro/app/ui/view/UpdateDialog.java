/*
 * Shows a full-screen update popup over a dimmed activity, filled with the version and notes from
 * an UpdateBean. Tapping submit either passes a non-apk link to a system chooser or downloads the
 * apk on a background thread. During the download it switches to a progress layout, posts progress
 * to the UI thread and, when finished, sends message 1012 to the handler registered as main. force
 * values 1 and 2 turn off tap-to-dismiss, and force 2 also hides the cancel icon and sends the
 * download failure on to the main handler.
 */
package com.valretro.app.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.valretro.app.R;
import com.valretro.app.bean.UpdateBean;
import com.valretro.app.utils.QUtils;
import com.valretro.app.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class UpdateDialog extends PopupWindow {

    private View view;
    private View emptyView;
    QRocketProgressBar pb;
    /**
     * Becomes true once a download begins and is never reset; isDownloading returns it.
     */
    boolean isDownload;

    public UpdateDialog(Activity activity, final UpdateBean bean, OnDismissListener listener) {
        QUtils.Companion.setBackgroundAlpha(0.7f, activity);
        view = LayoutInflater.from(activity).inflate(R.layout.dialog_update, null);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        ConstraintLayout layoutFirst = view.findViewById(R.id.dialogUpdate_layout_first);
        ConstraintLayout layoutSecond = view.findViewById(R.id.dialogUpdate_layout_second);
        ImageView ivCancel = view.findViewById(R.id.dialogUpdate_iv_cancel);
        emptyView = view.findViewById(R.id.dialogUpdate_view);
        view.findViewById(R.id.layout).setEnabled(false);
        float radius = QUtils.Companion.dip2px(activity, 12);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Radii come in pairs for top-left, top-right, bottom-right and bottom-left, so only the
        // two bottom corners are rounded, by 12dp.
        gradientDrawable.setCornerRadii(new float[]{0, 0, 0, 0, radius, radius, radius, radius});
        gradientDrawable.setColor(ResourcesCompat.getColor(activity.getResources(), R.color.white, null));
        layoutFirst.setBackground(gradientDrawable);
        pb = view.findViewById(R.id.dialogUpdate_pb);
        ((TextView) view.findViewById(R.id.dialogUpdate_tv_versionName)).setText(activity.getResources().getString(R.string.update_version_name, bean.getVer() + ""));
        ((TextView) view.findViewById(R.id.dialogUpdate_tv_content)).setText(bean.getText());
        TextView tv = view.findViewById(R.id.dialogUpdate_bt_submit);
        tv.setBackground(QUtils.Companion.getGradientDrawable(activity, 20, R.color.theme_color));

        if (bean.getForce() == 2)
            ivCancel.setVisibility(View.GONE);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(bean.getDownurl())) {
                    ToastUtils.Companion.showMessage(activity, "下载地址为空");
                } else {
                    String url = bean.getDownurl();

                    // 匹配是否为.apk结尾的
                    String apk = url.substring(url.length() - 4);
                    if (apk.contains(".apk")) {
                        // 是apk
                    } else {
                        // 交给系统中能打开链接的应用处理
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri uri = Uri.parse(bean.getDownurl());
                        intent.setData(uri);
                        // With no app able to open the link, nothing happens and the dialog stays
                        // open.
                        if (intent.resolveActivity(activity.getPackageManager()) == null) {
                            //找不到浏览器
                        } else {
                            activity.startActivity(Intent.createChooser(intent, ""));
                        }
                        // The chooser path neither downloads nor dismisses the popup.
                        return;
                    }

                    // Set on the UI thread before the worker starts, so isDownloading reports true
                    // at once.
                    isDownload = true;

                    layoutFirst.setVisibility(View.GONE);
                    layoutSecond.setVisibility(View.VISIBLE);

                    // Cancel is hidden so the download cannot be abandoned from the dialog.
                    ivCancel.setVisibility(View.GONE);
                    setFocusable(false);
                    setBackgroundDrawable(null);

                    new Thread(() -> {
                        try {
                            OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
                            Request requset = new Request.Builder().url(bean.getDownurl()).get().build();
                            Response response = okHttpClient.newCall(requset).execute();
                            if (!response.isSuccessful()) {
                                // A non-2xx reply is turned into an IOException so it takes the
                                // same failure path as network errors.
                                throw new IOException("HTTP " + response.code());
                            }
                            ResponseBody responseBody = response.body();
                            InputStream is = responseBody.byteStream();
                            long total = responseBody.contentLength();
                            File file1 = new File(QUtils.Companion.getApkPath(activity));
                            // Any earlier file at the apk path is removed before writing.
                            if (file1.exists()) {
                                file1.delete();
                            }
                            FileOutputStream fileOutputStream = new FileOutputStream(file1);
                            long sum = 0;
                            byte[] buf = new byte[1024];
                            int len;
                            while ((len = is.read(buf)) != -1) {
                                fileOutputStream.write(buf, 0, len);
                                sum += len;
                                // Fraction of the body read so far: 512 of 2048 bytes gives 0.25,
                                // which the UI thread turns into 25.
                                float progress1 = sum * 1.0f / total;
                                // 下载中
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int progress = (int) (progress1 * 100);
                                        pb.setCurrent(progress);
                                    }
                                });
                            }
                            fileOutputStream.flush();
                            // 下载完
                            is.close();
                            fileOutputStream.close();
                            System.out.println("");

                            // Sent only after both streams are closed, so the receiver gets a
                            // finished file.
                            QUtils.handlers.get("main").sendEmptyMessage(1012);
                        } catch (IOException e) {
                            e.printStackTrace();
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // With force 2 the dialog cannot be closed, so the failure
                                    // goes to the main handler as 1013; otherwise a toast is shown
                                    // and the popup is dismissed.
                                    if (bean.getForce() == 2) {
                                        QUtils.handlers.get("main").sendEmptyMessage(1013);
                                    } else {
                                        Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
                                        dismiss();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            // Other exceptions are only printed, which leaves the progress layout
                            // showing.
                            e.printStackTrace();
                        }
                    }).start();

                }
            }
        });

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(view);
        setOnDismissListener(listener);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // Only force values other than 1 and 2 let a tap anywhere on the full-screen content view
        // dismiss the popup.
        if (bean.getForce() != 1 && bean.getForce() != 2) {
            //点击空白处时，隐藏掉pop窗口 (强制更新不可隐藏)
            setFocusable(true);
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            view.setOnClickListener(v -> dismiss());
        }
        // This runs after the force check, so in every case the popup ends up non-focusable and
        // ignores outside touches; it can be closed only by the content click handler or the
        // cancel icon.
        setFocusable(false);
        setOutsideTouchable(false);
        // 动画效果
        setAnimationStyle(R.style.sign_pop_anim);
        // Shown at once, centred on the activity's decor view.
        if (activity != null)
            showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, -1, -1);
    }


    /**
     * 判断 BACK 键事件是否 Down
     *
     * @param popupWindow 弹窗
     * @return {@code true} yes, {@code false} no
     */
    public static boolean isKeyDown(PopupWindow popupWindow) {
        // Returns false when there is no content or parent yet. Otherwise it asks the dispatcher
        // state of the content's grandparent whether a back key is being tracked, and resets that
        // tracking when it is, so an immediate second call returns false.
        View contentView = popupWindow.getContentView();
        if (contentView == null) return false;
        ViewParent parentFirst = contentView.getParent();
        if (parentFirst == null) return false;
        ViewParent parentSecond = parentFirst.getParent();
        // The cast requires the grandparent to be a View.
        KeyEvent.DispatcherState state = ((View) parentSecond).getKeyDispatcherState();
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        boolean isKeyDown = state.isTracking(event);
        if (isKeyDown) state.reset();
        return isKeyDown;
    }

    public boolean isDownloading() {
        return isDownload;
    }
}
