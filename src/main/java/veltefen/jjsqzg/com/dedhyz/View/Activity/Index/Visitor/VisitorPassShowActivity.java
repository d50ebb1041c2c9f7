/*
 * Displays a visitor pass from a Visitor object that is parsed from the intent as JSON. It fills
 * in text fields, renders the pass's QR code to an image file and shows that image. The activity
 * also offers a popup for sharing a screenshot through WeChat or QQ via ShareSDK. onCreate binds
 * views before initView and initPopupWindow run. share opens the popup, the popup rows come back
 * to onClick, and ShareListener closes the activity after a completed share.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Visitor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ImageUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.QRCodeUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.Visitor;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;

import java.io.File;
import java.util.HashMap;

/**
 * The OnClickListener interface serves only the popup's rows; the top-bar buttons are wired by
 * ButterKnife annotations.
 */
public class VisitorPassShowActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.xiaoqu_name)
    TextView xiaoquName;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_qrcode)
    TextView userQrcode;
    @BindView(R.id.user_qrcode_img)
    ImageView userQrcodeImg;
    @BindView(R.id.user_start_time)
    TextView mUserStartTime;
    @BindView(R.id.user_end_time)
    TextView mUserEndTime;

    private Visitor visitor;
    /**
     * Path of the generated QR image file. onClick declares a local with the same name for the
     * screenshot file, which hides this field there.
     */
    private String filePath;
    @BindView(R.id.rootView)
    RelativeLayout mRootView;

    private  PopupWindow shareWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_pass_show);
        ButterKnife.bind(this);
        initView();
        initPopupWindow();
    }

    private void initView() {

        // The extra key is spelled "vistior_data" and must match exactly what the caller put in
        // the intent.
        String Data=getIntent().getStringExtra("vistior_data");
        visitor= JSON.parseObject(Data,Visitor.class);

        topTitle.setText("访客通行");

        // Each text is set only when isNotEmpty passes, so an empty value leaves the layout's
        // default text in place.
        if (isNotEmpty(visitor.getCommunityName())){
            xiaoquName.setText(visitor.getCommunityName());
        }
        if (isNotEmpty(visitor.getVisitName())){
            userName.setText("尊敬的 "+visitor.getVisitName()+"");
        }
        if (isNotEmpty(visitor.getPass())){
            userQrcode.setText(visitor.getPass());
        }

        if (isNotEmpty(visitor.getValidityStart())){
            mUserStartTime.setText("到访时间："+visitor.getValidityStart());
        }

        if (isNotEmpty(visitor.getValidityEnd())){
            mUserEndTime.setText("截至时间："+visitor.getValidityEnd());
        }

        // The file name is the MD5 of the QR content joined with the current milliseconds. For
        // example, content "ABC" at time 1000 hashes "ABC1000", so each opening writes a new file
        // instead of reusing one.
        filePath = ImageUtil.getAppRootPath(mContext) + File.separator + Comm
                .MD5(visitor.getQrcode() + System
                        .currentTimeMillis())+".jpg";

        // Draws a 600x600 QR image with the app's mipmap icon as the logo and writes it to
        // filePath. The boolean reports whether that succeeded.
        boolean iscreat = QRCodeUtil.createQRImage(visitor.getQrcode(), 600, 600,
                BitmapFactory.decodeResource(getResources(), R.mipmap.jjcommunity), filePath);

        // On failure the image view is left without a bitmap.
        if (iscreat) {
            userQrcodeImg.setImageBitmap(Comm.getDiskBitmap(filePath));
        }
    }

    private void initPopupWindow() {
        // The layout is inflated without a parent because the PopupWindow becomes its container.
        View layoutView = LayoutInflater.from(VisitorPassShowActivity.this).inflate(R.layout.pop_share_item, null, false);

        RelativeLayout layout_wechat = (RelativeLayout)Comm.getView(layoutView, R.id.pop_share_wechat);
        RelativeLayout layout_qq = (RelativeLayout)Comm.getView(layoutView, R.id.pop_share_qq);
        View spaceView = Comm.getView(layoutView,R.id.pop_share_space);

        // The popup is full-screen and focusable, so pop_share_space fills the area around the
        // share rows and acts as a tap-to-dismiss zone.
        shareWindow=new PopupWindow(layoutView
                , ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);

        layout_wechat.setOnClickListener(this);
        layout_qq.setOnClickListener(this);
        spaceView.setOnClickListener(this);
    }

    @OnClick(R.id.top_prev)
    public void back() {
        finish();


    }

    @OnClick(R.id.top_toshare)
    public void share(){
        // Anchored to mRootView at the bottom center with no offset.
        shareWindow.showAtLocation(mRootView,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onClick(View v) {

        // A screenshot is captured and saved on every popup click before the switch, including a
        // dismiss tap.
        Bitmap bitmap=Comm.takeScreenShot(VisitorPassShowActivity.this);
        String filePath= Comm.saveBitmap(mContext, bitmap);

        switch (v.getId()){

            case R.id.pop_share_wechat:
                Platform.ShareParams sp = new Platform.ShareParams();
                // WeChat receives the bitmap itself as image data, with the share type set to
                // image.
                sp.setShareType(Platform.SHARE_IMAGE);
                sp.setImageData(bitmap);

                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.setPlatformActionListener(new ShareListener());
                wechat.share(sp);
                break;

            case R.id.pop_share_qq :
                Platform.ShareParams params = new Platform.ShareParams();
                // QQ receives only the saved file's path; no share type is set.
                params.setImagePath(filePath);

                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.setPlatformActionListener(new ShareListener());
                qq.share(params);
                break;

            case R.id.pop_share_space:
                // Dismissing is guarded so that it only happens while the popup is actually
                // showing.
                if (shareWindow.isShowing()){
                    shareWindow.dismiss();
                }
                break;

        }
    }

    /**
     * Reports the share outcome with a toast. Only a completed share finishes the activity; an
     * error or a cancel leaves the pass on screen.
     */
    class ShareListener implements PlatformActionListener {

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            ToastUtils.success("发送成功!");
            finish();
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            ToastUtils.error("发送失败!");
        }

        @Override
        public void onCancel(Platform platform, int i) {
            ToastUtils.notify("发送取消!");
        }
    }
}
