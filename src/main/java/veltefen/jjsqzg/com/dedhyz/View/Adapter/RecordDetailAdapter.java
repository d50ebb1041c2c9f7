/*
 * Renders the steps of a record's processing history with the report_detail_state layout. Each row
 * shows an avatar loaded by Glide, a completion icon chosen by status, the title, content and
 * time, an optional phone row that can open the dialer after a confirmation, and an optional
 * score.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.UiView.UiAlertDialog;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.RecordDetailBean;
import veltefen.jjsqzg.com.dedhyz.R;

public class RecordDetailAdapter extends BaseQuickAdapter<RecordDetailBean, BaseViewHolder> {
    public RecordDetailAdapter() {
        super(R.layout.report_detail_state);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RecordDetailBean item) {
        ImageView icon = (ImageView) helper.getView(R.id.state_circle);
        // Glide shows the default avatar while the image loads and when loading fails.
        Glide.with(mContext)
                .load(item.getIconUrl())
                .placeholder(R.mipmap.user_avatar)
                .error(R.mipmap.user_avatar)
                .into(icon);
        ImageView complete = (ImageView) helper.getView(R.id.state_isComplete);
        // Status 1 or 2 shows the in-progress icon, 3 shows the check mark, and anything else,
        // null included, shows the close icon.
        if ("1".equals(item.getStatus()) || "2".equals(item.getStatus())){
            complete.setImageResource(R.mipmap.icon_appval_load);
        } else if ("3".equals(item.getStatus())){
            complete.setImageResource(R.mipmap.icon_check_ok);
        }else {
            complete.setImageResource(R.mipmap.icon_phone_close);
        }
        // Each text is set in both branches, so a recycled row never keeps an earlier step's text.
        if (TextUtil.isNotEmpty(item.getTitle())) {
            helper.setText(R.id.state_name, item.getTitle());
        } else {
            helper.setText(R.id.state_name, "");
        }
        if (TextUtil.isNotEmpty(item.getContent())) {
            helper.setText(R.id.state_content, item.getContent());
        } else {
            helper.setText(R.id.state_content, "");
        }
        if (TextUtil.isNotEmpty(item.getTime())) {
            helper.setText(R.id.state_time, item.getTime());
        } else {
            helper.setText(R.id.state_time, "");
        }
        // 是否并且能点击联系电话
        View callPhone = helper.getView(R.id.state_call_phone);
        // Only a null phone hides the call row. An empty phone still shows it with no number, and
        // a tap then shows a warning toast instead of dialling.
        if (item.getPhone() == null) {
            // setGone with false sets the view to GONE, so it also takes up no space.
            helper.setGone(R.id.state_call_phone,false);
        }else {
            // Setting VISIBLE again undoes a GONE that an earlier null-phone item left on this
            // recycled row.
            helper.setVisible(R.id.state_call_phone,true);
            if (TextUtil.isNotEmpty(item.getPhone())) {
                helper.setText(R.id.state_phone, item.getPhone());
            } else {
                helper.setText(R.id.state_phone, "");
            }
            // The listener reads the phone at click time from the item captured when this row was
            // bound.
            callPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtil.isNotEmpty(item.getPhone())) {
                        // The dial starts only after the user confirms the alert; any other button
                        // result does nothing.
                        Comm.AlertTip(mContext, "是否拨打号码：" + item.getPhone(), new UiAlertDialog.UiAlertDialogLinster() {
                            @Override
                            public void Click(int type) {
                                if (type == UiAlertDialog.ALERT_OK) {
                                    // The DIAL action opens the dialer with the number filled in
                                    // and does not place the call itself.
                                    mContext.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + item.getPhone())));
                                }
                            }
                        });
                    } else {
                        ToastUtils.warning("暂无号码");
                    }
                }
            });
        }

        // 是否并且能显示客服评价
        if (item.getScore() == null) {
            // A null score hides the score view. An empty score shows it with its text cleared.
            helper.setGone(R.id.state_score,false);
        }else {
            // Restores a score view that an earlier null-score item hid on this recycled row.
            helper.setVisible(R.id.state_score,true);
            if (TextUtil.isNotEmpty(item.getScore())) {
                helper.setText(R.id.state_score, item.getScore());
            } else {
                helper.setText(R.id.state_score, "");
            }
        }


    }
}
