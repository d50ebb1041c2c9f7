/*
 * Builds a bottom-sheet grid of share targets and sends a title, text, link and image to QQ,
 * WeChat, WeChat Moments or Weibo through ShareSDK. Each public showShareHtml overload shows the
 * grid only when Comm.isLogin is true. A tap passes the grid position to a private share overload,
 * which prepares the text and calls a doShare overload whose switch maps the position to a
 * platform, so the label order must match those case numbers. The product overload adds two local
 * actions: copying a code to the clipboard, with a dialog that can open WeChat, and a multi-image
 * share to Moments.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Util;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.Gravity;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.GridHolder;
import com.orhanobut.dialogplus.OnItemClickListener;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.CodeSuccessDialog;
import veltefen.jjsqzg.com.dedhyz.Field.ProductShareDetailBean;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerShareAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ShareUtils {
    /**
     * Only static members are used, so the constructor is private to block instances.
     */
    private ShareUtils() {

    }

    /**
     * 弹出不带登录界面
     *
     * @param mContext
     */
    public static void showShareHtml(final Context mContext, final String title, final String content, final String url, @NonNull final String imageUrl) {
        // When the user is not logged in, nothing is shown and no message is given.
        boolean islogin = Comm.isLogin(mContext);
        if (islogin) {
            // The index of each label is the position doShare switches on: 0 QQ, 1 WeChat, 2
            // Moments, 3 Weibo.
            List<String> list = new ArrayList<>();
            //提供的必须都有才行
            list.add("QQ");
            list.add("微信");
            list.add("朋友圈");
            list.add("微博");
            RecyclerShareAdapter sharAdapter = new RecyclerShareAdapter();
            sharAdapter.setData(list, mContext);
            // GridHolder(4) lays the four targets out in one row of a dialog pinned to the bottom
            // of the screen.
            DialogPlus.newDialog(mContext)
                    .setGravity(Gravity.BOTTOM)
                    .setContentHolder(new GridHolder(4))
                    .setAdapter(sharAdapter)
                    .setContentBackgroundResource(R.color.white)
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                            // This overload does not check whether WeChat is installed before
                            // sharing; the dialog is dismissed inside doShare.
                            share(dialog, position, title, content, url, imageUrl);
                        }
                    })
                    .create()
                    .show();
        }

    }


    /**
     * 对各个平台进行分享
     *
     * @param dialog
     * @param position
     * @param title    标题
     * @param content  文本
     * @param url      分享地址
     */
    private static void share(DialogPlus dialog, int position, String title, String content, String url, String imageUrl) {
        // The result callbacks only report the outcome as a toast: success, error (with the stack
        // trace printed) or cancel.
        final PlatformActionListener paListener = new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtils.success("分享成功!");

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                throwable.printStackTrace();
                ToastUtils.error("分享失败!");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.notify("取消分享!");
            }
        };
        final Platform.ShareParams sp = new Platform.ShareParams();
        // Every occurrence of the substring null is replaced with a space, including inside longer
        // words, so "price:null" becomes "price: "; a null content throws here.
        if (content.contains("null")) {
            content = content.replace("null", " ");
        }
        // If Html.fromHtml throws, content keeps its unconverted text and that is shared
        // instead.
        try {
            // Html.fromHtml parses the markup into styled text, and concatenating it with an empty
            // string keeps only its plain characters, so tags are dropped and entities decoded.
            content = Html.fromHtml(content) + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        doShare(dialog, position, title, content, url, imageUrl, paListener, sp);
    }

    /**
     * Fills the given ShareParams for the chosen position and starts the share. QQ takes the link
     * through setTitleUrl, while both WeChat targets use setUrl with the web-page share type.
     * Title, link and image are set only when TextUtil.isNotEmpty accepts them. A position outside
     * 0 to 3 shares nothing but still closes the dialog.
     */
    private static void doShare(DialogPlus dialog, int position, String title, String content, String url, String imageUrl, PlatformActionListener paListener, Platform.ShareParams sp) {
        switch (position) {
            case 0://qq分享
                Platform qqs;
                if (TextUtil.isNotEmpty(title))
                    sp.setTitle(title);  //分享标题
                // QQ and WeChat always receive the text, even when it is empty; Moments and Weibo
                // set it only when StringUtil.isEmptyandnull returns false.
                sp.setText(content);
                if (TextUtil.isNotEmpty(url))
                    sp.setTitleUrl(url);  //网友点进链接后，可以看到分享的详情
                if (TextUtil.isNotEmpty(imageUrl))
                    sp.setImageUrl(imageUrl);
                //得到QQ平台对象
                qqs = ShareSDK.getPlatform(QQ.NAME);
                // The listener is attached before share is called so the result toasts can fire.
                qqs.setPlatformActionListener(paListener);
                qqs.share(sp);
                break;
            case 1://微信
                sp.setShareType(Platform.SHARE_WEBPAGE);
                if (TextUtil.isNotEmpty(title))
                    sp.setTitle(title);
                sp.setText(content);
                if (TextUtil.isNotEmpty(url))
                    sp.setUrl(url);
                if (TextUtil.isNotEmpty(imageUrl))
                    sp.setImageUrl(imageUrl);
                //得到微信平台对象
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.setPlatformActionListener(paListener);
                wechat.share(sp);
                break;
            case 2://微信朋友圈
                sp.setShareType(Platform.SHARE_WEBPAGE);
                if (TextUtil.isNotEmpty(title))
                    sp.setTitle(title);
                if (!StringUtil.isEmptyandnull(content))
                    sp.setText(content);
                if (TextUtil.isNotEmpty(url))
                    sp.setUrl(url);
                if (TextUtil.isNotEmpty(imageUrl))
                    sp.setImageUrl(imageUrl);
                //得到朋友圈平台对象
                Platform wechatMoment = ShareSDK.getPlatform(WechatMoments.NAME);
                wechatMoment.setPlatformActionListener(paListener);
                wechatMoment.share(sp);
                break;
            case 3://微博
                if (!StringUtil.isEmptyandnull(content))
                    sp.setText(content);
                // When both title and link are present, they replace the text set just above,
                // joined by two spaces: title T and link U give the text "T  U", and the content
                // is dropped.
                if (TextUtil.isNotEmpty(title) && TextUtil.isNotEmpty(url)) {
                    sp.setText(title + "  " + url);
                }
                if (TextUtil.isNotEmpty(imageUrl))
                    sp.setImageUrl(imageUrl);
                //得到微博平台对象
                Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                sinaWeibo.setPlatformActionListener(paListener);
                sinaWeibo.share(sp);
                break;
        }
        // Runs after every case, so the dialog closes whatever the position, once the share has
        // been started.
        dialog.dismiss();
    }


    /**
     * Same grid as the four-argument overload, but the shared text is the content followed by a
     * detail line. Positions 1 and 2 first check that WeChat is installed; if it is not, a toast
     * asks for it and the dialog stays open.
     */
    public static void showShareHtml(final Context mContext, final String title, final String content, final String detail, final String url, @NonNull final String imageUrl) {
        boolean islogin = Comm.isLogin(mContext);
        if (islogin) {
            List<String> list = new ArrayList<>();
            //提供的必须都有才行
            list.add("QQ");
            list.add("微信");
            list.add("朋友圈");
            list.add("微博");
            final RecyclerShareAdapter shaAdapter = new RecyclerShareAdapter();
            shaAdapter.setData(list, mContext);
            DialogPlus.newDialog(mContext)
                    .setGravity(Gravity.BOTTOM)
                    .setContentHolder(new GridHolder(4))
                    .setAdapter(shaAdapter)
                    .setContentBackgroundResource(R.color.white)
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                            if ((position == 1 || position == 2) && !isWeixinInstalled(mContext)) {
                                ToastUtils.notify("请安装微信客户端");
                            } else
                                share(dialog, position, title, content, detail, url, imageUrl);
                        }
                    })
                    .create()
                    .show();
        }

    }


    /**
     * 对各个平台进行分享
     *
     * @param dialog
     * @param position
     * @param title    标题
     * @param content  文本
     * @param url      分享地址
     */
    private static void share(DialogPlus dialog, int position, String title, String content, String detail, String url, String imageUrl) {
        // Unlike the first share overload, content is not searched for null here; only detail goes
        // through Html.fromHtml before being appended.
        PlatformActionListener paListener = new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtils.success("分享成功!");

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                throwable.printStackTrace();
                ToastUtils.error("分享失败!");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.notify("取消分享!");
            }
        };
        final Platform.ShareParams sp = new Platform.ShareParams();
        // A null or empty detail becomes the placeholder 暂无说明, so content "P" with no detail is
        // shared as "P", a newline, then that placeholder.
        if (detail == null || StringUtil.isEmptyandnull(detail))
            detail = "暂无说明";
        try {
            detail = Html.fromHtml(detail) + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        content += "\n" + detail;
        doShare(dialog, position, title, content, url, imageUrl, paListener, sp);
    }


    /**
     * 判断是否安装微信客户端
     *
     * @param context
     * @return
     */
    private static boolean isWeixinInstalled(Context context) {
        // Scans every installed package for the WeChat package name. The lowercase comparison uses
        // an English locale so case folding does not depend on the device language. Returns false
        // when the list is null or no name matches.
        PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.toLowerCase(Locale.ENGLISH).equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 带集口令和多图转发的分享弹窗
     *
     * @param mContext
     * @param shareDetailBean
     */
    public static void showShareHtml(final Context mContext, final ProductShareDetailBean shareDetailBean) {
        // Uses six entries, so the four-column grid wraps to a second row; position 4 copies the
        // code and position 5 sends the image list to Moments. Positions 1, 2 and 5 need WeChat
        // installed. Otherwise the dialog is dismissed before share runs, since this doShare has
        // no dialog to close.
        boolean islogin = Comm.isLogin(mContext);
        if (islogin) {
            List<String> list = new ArrayList<>();
            //提供的必须都有才行
            list.add("QQ");
            list.add("微信");
            list.add("朋友圈");
            list.add("微博");
            list.add("集口令");
            list.add("多图转发");
            RecyclerShareAdapter sharAdapter = new RecyclerShareAdapter();
            sharAdapter.setData(list, mContext);
            DialogPlus.newDialog(mContext)
                    .setGravity(Gravity.BOTTOM)
                    .setContentHolder(new GridHolder(4))
                    .setAdapter(sharAdapter)
                    .setContentBackgroundResource(R.color.white)
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                            // isWeixinInstalled scans the whole package list, so it runs again on
                            // each tap of positions 1, 2 or 5.
                            if ((position == 1 || position == 2 || position == 5) && !isWeixinInstalled(mContext)) {
                                ToastUtils.notify("请安装微信客户端");
                            } else {
                                dialog.dismiss();
                                share(mContext, position, shareDetailBean);
                            }

                        }
                    })
                    .create()
                    .show();
        }

    }


    /**
     * 对各个平台进行分享
     */

    private static void share(Context mContext, int position, ProductShareDetailBean shareDetailBean) {

        // The detail is appended to the bean's price content and written back with
        // setPriceContent, so the bean is changed in place; sharing the same bean again appends
        // the detail a second time.
        String detail = shareDetailBean.getMdetails();
        String content = shareDetailBean.getPriceContent();
        PlatformActionListener paListener = new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtils.success("分享成功!");

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                throwable.printStackTrace();
                ToastUtils.error("分享失败!");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.notify("取消分享!");
            }
        };
        if (detail == null || StringUtil.isEmptyandnull(detail))
            detail = "暂无说明";
        try {
            detail = Html.fromHtml(detail) + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        content += "\n" + detail;
        shareDetailBean.setPriceContent(content);
        doShare(mContext, position, paListener, shareDetailBean);
    }

    /**
     * 进行第三方分享
     *
     * @param mContext
     * @param position
     * @param paListener
     * @param shareDetailBean
     */
    private static void doShare(Context mContext, int position, PlatformActionListener paListener, ProductShareDetailBean shareDetailBean) {
        // A fresh ShareParams and option map are built for every call, so nothing carries over
        // between positions within this method.
        final Platform.ShareParams sp = new Platform.ShareParams();
        Platform qqs, wechat, wechatMoment, sinaWeibo;
        HashMap<String, Object> optionMap = new HashMap<>();
        switch (position) {
            case 0://qq分享
                if (TextUtil.isNotEmpty(shareDetailBean.getTitle()))
                    sp.setTitle(shareDetailBean.getTitle());  //分享标题
                // For QQ the text is set even when empty, and it is the price content that share
                // has already extended with the detail.
                sp.setText(shareDetailBean.getPriceContent());
                if (TextUtil.isNotEmpty(shareDetailBean.getShareUrl()))
                    sp.setTitleUrl(shareDetailBean.getShareUrl());  //网友点进链接后，可以看到分享的详情
                if (TextUtil.isNotEmpty(shareDetailBean.getImgUrl()))
                    sp.setImageUrl(shareDetailBean.getImgUrl());
                //得到QQ平台对象
                qqs = ShareSDK.getPlatform(QQ.NAME);
                qqs.setPlatformActionListener(paListener);
                qqs.share(sp);
                break;
            case 1://微信
                optionMap.put("BypassApproval", false);
                sp.setShareType(Platform.SHARE_WEBPAGE);
                if (TextUtil.isNotEmpty(shareDetailBean.getTitle()))
                    sp.setTitle(shareDetailBean.getTitle());
                sp.setText(shareDetailBean.getPriceContent());
                if (TextUtil.isNotEmpty(shareDetailBean.getShareUrl()))
                    sp.setUrl(shareDetailBean.getShareUrl());
                if (TextUtil.isNotEmpty(shareDetailBean.getImgUrl()))
                    sp.setImageUrl(shareDetailBean.getImgUrl());
                //得到微信平台对象
                wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.setPlatformActionListener(paListener);
                wechat.share(sp);
                break;
            case 2://微信朋友圈

                // ShareSDK.setPlatformDevInfo is a static setting for the Moments platform; case 2
                // writes BypassApproval false and case 5 writes true, so each resets what the
                // other left.
                optionMap.put("BypassApproval", false);
                ShareSDK.setPlatformDevInfo(WechatMoments.NAME, optionMap);
                sp.setShareType(Platform.SHARE_WEBPAGE);
                if (TextUtil.isNotEmpty(shareDetailBean.getTitle()))
                    sp.setTitle(shareDetailBean.getTitle());
                if (!StringUtil.isEmptyandnull(shareDetailBean.getPriceContent()))
                    sp.setText(shareDetailBean.getPriceContent());
                if (TextUtil.isNotEmpty(shareDetailBean.getShareUrl()))
                    sp.setUrl(shareDetailBean.getShareUrl());
                if (TextUtil.isNotEmpty(shareDetailBean.getImgUrl()))
                    sp.setImageUrl(shareDetailBean.getImgUrl());
                //得到朋友圈平台对象
                wechatMoment = ShareSDK.getPlatform(WechatMoments.NAME);
                wechatMoment.setPlatformActionListener(paListener);
                wechatMoment.share(sp);
                break;
            case 3://微博
                if (!StringUtil.isEmptyandnull(shareDetailBean.getPriceContent()))
                    sp.setText(shareDetailBean.getPriceContent());
                if (TextUtil.isNotEmpty(shareDetailBean.getTitle()) && TextUtil.isNotEmpty(shareDetailBean.getShareUrl())) {
                    // With both a title and a share link present, the Weibo text becomes the title
                    // and link joined by two spaces, replacing the price content.
                    sp.setText(shareDetailBean.getTitle() + "  " + shareDetailBean.getShareUrl());
                }
                if (TextUtil.isNotEmpty(shareDetailBean.getImgUrl()))
                    sp.setImageUrl(shareDetailBean.getImgUrl());
                //得到微博平台对象
                sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                sinaWeibo.setPlatformActionListener(paListener);
                sinaWeibo.share(sp);
                break;
            case 4:
                //添加到剪切板
                ClipboardManager wordClipManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // The code content is copied as plain text under the label word, then a dialog
                // confirms the copy and offers to open WeChat.
                ClipData clip = ClipData.newPlainText("word", shareDetailBean.getCodeContent());
                wordClipManager.setPrimaryClip(clip);
                showClipSuccessDialog(mContext, shareDetailBean.getCodeContent());
                break;
            case 5:
                // A null or empty image array stops here with a toast, before anything is copied
                // or shared.
                if (shareDetailBean.getImgList() == null || shareDetailBean.getImgList().length == 0) {
                    ToastUtils.notify("暂无图片");
                    return;
                }
                //添加到剪切板
                ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // The title is copied because this image share carries no text; the toast tells
                // the user to paste it when posting to Moments.
                ClipData clipData = ClipData.newPlainText("label", shareDetailBean.getTitle());
                clipboardManager.setPrimaryClip(clipData);
                ToastUtils.notify("标题已复制,分享到朋友圈时请粘贴");
                optionMap.put("BypassApproval", true);
                ShareSDK.setPlatformDevInfo(WechatMoments.NAME, optionMap);
                // setImageArray with SHARE_IMAGE sends every image in the array to Moments in one
                // share.
                sp.setImageArray(shareDetailBean.getImgList());
                sp.setShareType(Platform.SHARE_IMAGE);
                Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
                platform.share(sp);
                break;
        }
    }

    /**
     * 显示复制成功的弹出
     *
     * @param mContext
     * @param codeContent
     */
    private static void showClipSuccessDialog(Context mContext, String codeContent) {
        // updateData runs after show; when the dialog calls onSelect, WeChat is launched.
        CodeSuccessDialog codeSuccessDialog = new CodeSuccessDialog(mContext);
        codeSuccessDialog.show();
        codeSuccessDialog.updateData(codeContent);
        codeSuccessDialog.setCodeSelectCallback(new CodeSuccessDialog.CodeSelectCallback() {
            @Override
            public void onSelect() {
                getWechatApi(mContext);
            }
        });
    }

    /**
     * 打开手机上的微信应用
     */
    private static void getWechatApi(Context mContext) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN); //跳转微信
            // Targets WeChat's launcher activity by explicit component name;
            // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity.
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // startActivity throws ActivityNotFoundException when that component does not exist,
            // which is how a missing WeChat is detected here.
            ToastUtils.notify("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

}
